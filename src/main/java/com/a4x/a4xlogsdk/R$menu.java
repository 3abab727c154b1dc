/*
 * Three menu constants on consecutive values, 0x7f0f0000 to 0x7f0f0002, that are read statically
 * and never instantiated.
 */
package com.a4x.a4xlogsdk;

public final class R$menu {
    public static final int zs_fragment_help_menu_conversations = 0x7f0f0000;
    public static final int zs_view_request_conversations_disabled_menu = 0x7f0f0001;
    public static final int zui_message_options_copy_retry_delete = 0x7f0f0002;

    private R$menu() {
    }
}
