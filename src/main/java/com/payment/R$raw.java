/*
 * Holds four raw resource identifiers as compile-time int constants, rising with gaps from
 * 2131886080 to 2131886103.
 */
package com.payment;

public final class R$raw {
    public static final int beep = 2131886080;

    public static final int com_android_billingclient_heterodyne_info = 2131886085;

    public static final int com_android_billingclient_registration_info = 2131886086;

    public static final int scan_wifi = 2131886103;

    private R$raw() {
    }
}
