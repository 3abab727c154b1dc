/*
 * Holds a single int constant, 0x7f110000, in a final class with a private constructor.
 */
package com.ai.addx.theme2;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 0x7f110000;
  private R$plurals() {}
}
