package com.a4x.player;

/**
 * Holder for two strings.
 *
 */
public final class StringPair {
    /**
     * First string.
     */
    public String first;

    /**
     * Second string.
     */
    public String second;
}
