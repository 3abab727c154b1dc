/*
 * Maps each raw resource name to an integer identifier that code passes to Android resource APIs
 * to open the bundled file as is.
 */
package com.ai.addxbind;

public final class R$raw {
    /**
     * The values are unique but not consecutive; 0x7f120004 is skipped, for example, so code must
     * refer to these names rather than compute an identifier by offset.
     */
    public static final int beep = 0x7f120000;
    public static final int bind_success = 0x7f120001;
    public static final int blue_connecting = 0x7f120002;
    public static final int blue_connecting_small = 0x7f120003;
    public static final int com_android_billingclient_heterodyne_info = 0x7f120005;
    public static final int com_android_billingclient_registration_info = 0x7f120006;
    public static final int connect_complete = 0x7f120007;
    public static final int connect_scale = 0x7f120008;
    public static final int device_wait_logo_big_animail = 0x7f120009;
    public static final int icon_expand = 0x7f12000b;
    public static final int icon_to_big = 0x7f12000c;
    public static final int icon_to_small = 0x7f12000d;
    public static final int live_ani = 0x7f12000f;
    public static final int live_magicpix_auto_to_open = 0x7f120010;
    public static final int live_magicpix_close_to_auto = 0x7f120011;
    public static final int live_magicpix_open_to_auto = 0x7f120012;
    public static final int live_magicpix_open_to_close = 0x7f120013;
    public static final int menling = 0x7f120014;
    public static final int scan_qrcode_ding = 0x7f120016;
    public static final int scan_wifi = 0x7f120017;

    /**
     * The private constructor keeps the class a pure constant holder that cannot be instantiated
     * from outside.
     */
    private R$raw() {
    }
}
