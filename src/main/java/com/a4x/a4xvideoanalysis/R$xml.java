/*
 * Holds two XML resource IDs, consecutive from 2132213762, which calls such as Resources.getXml
 * read.
 */
package com.a4x.a4xvideoanalysis;

public final class R$xml {
    public static final int network_security_config = 2132213762;
    public static final int zendesk_user_attachments = 2132213763;

    private R$xml() {
    }
}
