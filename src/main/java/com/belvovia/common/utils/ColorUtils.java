package com.belvovia.common.utils;

/** Colour blending and formatting. */
public final class ColorUtils {

    private ColorUtils() {
    }

    /** The ARGB colour fraction (0..1) of the way from startColor to endColor. */
    public static int calculateColor(float fraction, int startColor, int endColor) {
        int a = blend((startColor >>> 24) & 0xff, (endColor >>> 24) & 0xff, fraction);
        int r = blend((startColor >> 16) & 0xff, (endColor >> 16) & 0xff, fraction);
        int g = blend((startColor >> 8) & 0xff, (endColor >> 8) & 0xff, fraction);
        int b = blend(startColor & 0xff, endColor & 0xff, fraction);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    private static int blend(int from, int to, float fraction) {
        return Math.round(from + (to - from) * fraction);
    }

    /** "AARRGGBB" with alpha, else "RRGGBB", upper case. */
    public static String toHexString(int color, boolean withAlpha) {
        return withAlpha ? String.format("%08X", color) : String.format("%06X", color & 0xffffff);
    }
}
