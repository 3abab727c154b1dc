/*
 * Holds two raw resource identifiers, beep and scan_wifi, as int constants.
 */
package com.ai.feedbackui;

public final class R$raw {
   public static final int beep = 2131886080;
   public static final int scan_wifi = 2131886103;

   private R$raw() {
   }
}
