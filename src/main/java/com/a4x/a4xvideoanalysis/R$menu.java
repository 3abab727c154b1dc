/*
 * Holds three menu resource IDs, consecutive from 2131689472, for calls such as
 * MenuInflater.inflate.
 */
package com.a4x.a4xvideoanalysis;

public final class R$menu {
    public static final int zs_fragment_help_menu_conversations = 2131689472;
    public static final int zs_view_request_conversations_disabled_menu = 2131689473;
    public static final int zui_message_options_copy_retry_delete = 2131689474;

    private R$menu() {
    }
}
