/*
 * Holds raw resource IDs as int constants whose low halves are not consecutive.
 */
package com.ai.deviceshareui;

public final class R$raw {
  public static final int beep=0x7f120000;

  public static final int scan_wifi=0x7f120017;

  private R$raw() {}
}
