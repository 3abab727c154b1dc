/*
 * A single plurals constant, inlined into its readers; the class cannot be instantiated.
 */
package com.a4x.a4xlogsdk;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 0x7f110000;

    private R$plurals() {
    }
}
