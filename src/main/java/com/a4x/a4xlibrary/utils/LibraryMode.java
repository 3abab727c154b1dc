/*
 * Keeps one static mode value shared process-wide; only zero counts as cloud mode.
 */
package com.a4x.a4xlibrary.utils;

/**
 * Description:云库模式和本地库模式
 */
public final class LibraryMode {

    private static int libraryMode = 0;// 0: 云库

    public static final boolean getIsLibraryCloud() {
        return libraryMode == 0;
    }

    public static final void setLibraryMode(int libraryMode) {
        // No range check is made, so any nonzero value reads as not cloud.
        LibraryMode.libraryMode = libraryMode;
    }
}
