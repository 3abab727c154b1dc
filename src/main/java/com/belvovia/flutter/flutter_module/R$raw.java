/*
 * Holds int IDs for four raw resources, type byte 0x12, with entries 0x0000, 0x0005, 0x0006 and
 * 0x0017, not consecutive.
 */
package com.belvovia.flutter.flutter_module;

public final class R$raw {

    public static final int beep = 0x7f120000;

    public static final int com_android_billingclient_heterodyne_info = 0x7f120005;

    public static final int com_android_billingclient_registration_info = 0x7f120006;

    public static final int scan_wifi = 0x7f120017;

    private R$raw() {}
}
