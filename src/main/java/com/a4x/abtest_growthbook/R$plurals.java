/*
 * Holds one fixed int identifier, for a single plurals name.
 */
package com.a4x.abtest_growthbook;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131820544;

    private R$plurals() {}
}
