/*
 * Holds two XML resource identifiers with consecutive values; no instances allowed.
 */
package com.ai.feedbackui;

public final class R$xml {
   public static final int network_security_config = 2132213762;
   public static final int zendesk_user_attachments = 2132213763;

   private R$xml() {
   }
}
