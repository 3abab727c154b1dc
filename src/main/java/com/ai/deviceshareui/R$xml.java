/*
 * Holds XML resource IDs 0x7f170002 and 0x7f170003 as compile-time int constants.
 */
package com.ai.deviceshareui;

public final class R$xml {
  public static final int network_security_config=0x7f170002;

  public static final int zendesk_user_attachments=0x7f170003;

  private R$xml() {}
}
