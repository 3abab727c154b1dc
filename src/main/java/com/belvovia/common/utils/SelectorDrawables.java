package com.belvovia.common.utils;

import android.graphics.drawable.GradientDrawable;

/** Shape drawables built in code. */
public final class SelectorDrawables {

    private SelectorDrawables() {
    }

    /** A rounded rectangle filled with fillColor, with a strokeWidth px border in strokeColor. */
    public static GradientDrawable getRectGraientDrawble(int strokeWidth, int strokeColor, int fillColor, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        drawable.setColor(fillColor);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    public static GradientDrawable getRectGraientDrawble(int strokeWidth, int strokeColor, int fillColor, int radius) {
        return getRectGraientDrawble(strokeWidth, strokeColor, fillColor, (float) radius);
    }
}
