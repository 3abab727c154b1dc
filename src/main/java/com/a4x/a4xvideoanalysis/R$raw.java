/*
 * Holds two raw resource IDs, which calls such as Resources.openRawResource read as bytes.
 */
package com.a4x.a4xvideoanalysis;

public final class R$raw {
    public static final int beep = 2131886080;
    public static final int scan_wifi = 2131886103;

    private R$raw() {
    }
}
