/*
 * Holds integer identifiers for XML resources; the private constructor prevents instantiation.
 */
package com.a4x.tracker_snowplow;

public final class R$xml { 
  
  
  
  
  public static final int network_security_config = 0x7f170002;
  
  
  public static final int zendesk_user_attachments = 0x7f170003;
  
  private R$xml() {} }
