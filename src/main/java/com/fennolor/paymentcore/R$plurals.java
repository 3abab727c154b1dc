/*
 * Holds one plurals resource identifier as an int constant that javac inlines into any class that
 * reads it.
 */
package com.fennolor.paymentcore;

public final class R$plurals {

  public static final int mtrl_badge_content_description = 2131820544;

  private R$plurals() {
  }
}
