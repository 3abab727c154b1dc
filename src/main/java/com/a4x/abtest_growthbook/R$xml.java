/*
 * Fixed int identifiers for two xml entries, with consecutive values.
 */
package com.a4x.abtest_growthbook;

public final class R$xml {
    public static final int network_security_config = 2132213762;
    public static final int zendesk_user_attachments = 2132213763;

    private R$xml() {}
}
