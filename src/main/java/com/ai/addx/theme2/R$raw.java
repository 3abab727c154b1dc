/*
 * Holds compile-time int constants sharing the high half 0x7f12, which javac copies into readers'
 * code. Their values rise with the names, from beep 0x7f120000 to scan_wifi 0x7f120017, in a class
 * that cannot be instantiated.
 */
package com.ai.addx.theme2;

public final class R$raw {
  public static final int beep = 0x7f120000;
  public static final int com_android_billingclient_heterodyne_info = 0x7f120005;
  public static final int com_android_billingclient_registration_info = 0x7f120006;

  public static final int live_ani = 0x7f12000f;

  public static final int live_magicpix_auto_to_open = 0x7f120010;

  public static final int live_magicpix_close_to_auto = 0x7f120011;

  public static final int live_magicpix_open_to_auto = 0x7f120012;

  public static final int live_magicpix_open_to_close = 0x7f120013;

  public static final int menling = 0x7f120014;

  public static final int scan_wifi = 0x7f120017;

  private R$raw() {}
}
