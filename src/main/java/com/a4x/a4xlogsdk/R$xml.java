/*
 * Two xml constants on adjacent values, 0x7f170002 and 0x7f170003, with no instances allowed.
 */
package com.a4x.a4xlogsdk;

public final class R$xml {
    public static final int network_security_config = 0x7f170002;
    public static final int zendesk_user_attachments = 0x7f170003;

    private R$xml() {
    }
}
