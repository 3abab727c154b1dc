/*
 * Maps raw resource names to int IDs, which callers open as streams or media sources through the
 * Android resource API.
 */
package com.ai.addxvideo;

public final class R$raw {
   /**
    * Values here skip numbers, for example 2131886080 to 2131886085, so each must be referenced by
    * name.
    */
   public static final int beep = 2131886080;
   public static final int com_android_billingclient_heterodyne_info = 2131886085;
   public static final int com_android_billingclient_registration_info = 2131886086;
   public static final int live_ani = 2131886095;
   public static final int live_magicpix_auto_to_open = 2131886096;
   public static final int live_magicpix_close_to_auto = 2131886097;
   public static final int live_magicpix_open_to_auto = 2131886098;
   public static final int live_magicpix_open_to_close = 2131886099;
   public static final int menling = 2131886100;
   public static final int scan_wifi = 2131886103;

   private R$raw() {
   }
}
