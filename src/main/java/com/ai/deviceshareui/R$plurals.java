/*
 * Holds the single plurals resource ID as a compile-time int constant.
 */
package com.ai.deviceshareui;

public final class R$plurals {
  public static final int mtrl_badge_content_description=0x7f110000;

  private R$plurals() {}
}
