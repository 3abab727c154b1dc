/*
 * Holds three int constants sharing the high half 0x7f17, whose values rise with the names, in a
 * final class with a private constructor.
 */
package com.ai.addx.theme2;

public final class R$xml {
  public static final int com_android_billingclient_phenotype = 0x7f170000;

  public static final int network_security_config = 0x7f170002;

  public static final int zendesk_user_attachments = 0x7f170003;

  private R$xml() {}
}
