/*
 * Assigns fixed int identifiers to three menu names, using consecutive values from 2131689472 to
 * 2131689474.
 */
package com.a4x.abtest_growthbook;

public final class R$menu {
    public static final int zs_fragment_help_menu_conversations = 2131689472;
    public static final int zs_view_request_conversations_disabled_menu = 2131689473;
    public static final int zui_message_options_copy_retry_delete = 2131689474;

    private R$menu() {}
}
