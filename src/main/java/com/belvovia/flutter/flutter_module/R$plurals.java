/*
 * Holds the single plurals resource ID, type byte 0x11, entry zero.
 */
package com.belvovia.flutter.flutter_module;

public final class R$plurals {

    public static final int mtrl_badge_content_description = 0x7f110000;

    private R$plurals() {}
}
