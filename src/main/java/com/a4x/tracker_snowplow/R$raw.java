/*
 * Holds integer identifiers for raw resource files as static constants.
 */
package com.a4x.tracker_snowplow;

public final class R$raw { 
  
  
  
  
  public static final int beep = 0x7f120000;
  
  
  public static final int scan_wifi = 0x7f120017;
  
  private R$raw() {} }
