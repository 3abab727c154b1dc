package com.belvovia.common.utils;

/** Holds the question asked before something is replaced. */
public final class ReplaceUtils {

    private ReplaceUtils() {
    }

    /** Answers whether a replacement may go ahead. */
    public interface ReplaceListener {
        boolean onReplace();
    }
}
