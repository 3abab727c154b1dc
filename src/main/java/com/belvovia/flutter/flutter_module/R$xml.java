/*
 * Holds int IDs for three XML resources, type byte 0x17, with entry indexes 0, 2 and 3.
 */
package com.belvovia.flutter.flutter_module;

public final class R$xml {

    public static final int com_android_billingclient_phenotype = 0x7f170000;

    public static final int network_security_config = 0x7f170002;

    public static final int zendesk_user_attachments = 0x7f170003;

    private R$xml() {}
}
