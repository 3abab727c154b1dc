/*
 * Holds one plurals ID for Resources.getQuantityString, which picks text by a count.
 */
package com.a4x.a4xvideoanalysis;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131820544;

    private R$plurals() {
    }
}
