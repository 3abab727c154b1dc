package com.belvovia.common.utils;

import java.io.Closeable;
import java.io.IOException;

/** Quiet closing of streams, cursors and other Closeables. */
public final class IoUtils {

    private IoUtils() {
    }

    /** Closes each non-null closeable, ignoring IOExceptions. */
    public static void closeIO(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable c : closeables) {
            if (c != null) {
                try {
                    c.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
