/*
 * Holds one plurals identifier, 2131820544, as a compile-time int constant.
 */
package com.payment;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131820544;

    private R$plurals() {
    }
}
