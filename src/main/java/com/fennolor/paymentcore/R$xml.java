/*
 * Holds XML resource identifiers as int constants; 2132213761 falls between the first two values
 * and belongs to no field here.
 */
package com.fennolor.paymentcore;

public final class R$xml {

  public static final int com_android_billingclient_phenotype = 2132213760;

  public static final int network_security_config = 2132213762;

  public static final int zendesk_user_attachments = 2132213763;

  private R$xml() {
  }
}
