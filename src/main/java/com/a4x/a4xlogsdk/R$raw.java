/*
 * Two raw constants whose values are not adjacent: 0x7f120000 and 0x7f120017.
 */
package com.a4x.a4xlogsdk;

public final class R$raw {
    public static final int beep = 0x7f120000;
    public static final int scan_wifi = 0x7f120017;

    private R$raw() {
    }
}
