/*
 * Holds three xml resource identifiers as compile-time int constants: 2132213760, then 2132213762
 * and 2132213763.
 */
package com.payment;

public final class R$xml {
    public static final int com_android_billingclient_phenotype = 2132213760;

    public static final int network_security_config = 2132213762;

    public static final int zendesk_user_attachments = 2132213763;

    private R$xml() {
    }
}
