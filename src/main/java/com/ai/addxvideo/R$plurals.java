/*
 * Holds the int ID of one plurals resource for quantity-string lookups.
 */
package com.ai.addxvideo;

public final class R$plurals {
   public static final int mtrl_badge_content_description = 2131820544;

   private R$plurals() {
   }
}
