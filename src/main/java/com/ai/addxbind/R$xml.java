/*
 * Identifier constants for XML resources, read by name through Android resource lookups.
 */
package com.ai.addxbind;

public final class R$xml {
    public static final int com_android_billingclient_phenotype = 0x7f170000;
    public static final int network_security_config = 0x7f170002;
    public static final int zendesk_user_attachments = 0x7f170003;

    private R$xml() {
    }
}
