/*
 * Holds the integer identifier for one plurals resource as a constant.
 */
package com.a4x.tracker_snowplow;

public final class R$plurals { 
  
  
  
  
  public static final int mtrl_badge_content_description = 0x7f110000;
  
  private R$plurals() {} }
