/*
 * Builds button backgrounds and text color selectors in code. Every background state is a rounded
 * rectangle from getRectGraientDrawble, and the selector methods make one per state and register
 * it in a StateListDrawable. Registration order matters because the first matching state set wins.
 * The default variant uses a 1 dp stroke converted to pixels by DensityUtils, plus the shared
 * color pairs.
 */
package com.ai.guard.vicohome.utils;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import com.belvovia.common.utils.DensityUtils;

public final class ButtonSelectors {

    /**
     * Each array is a {stroke, fill} pair read by index in getPressDisableSelector; a fill of 0 is
     * a fully transparent color.
     */
    public static final int[] normalColors = new int[]{Color.parseColor("#666666"), 0};
    public static final int[] disabledColors = new int[]{Color.parseColor("#cccccc"), 0};
    public static final int[] pressedColors = new int[]{Color.parseColor("#666666"), Color.parseColor("#666666")};

    public static StateListDrawable getPressSelector(int strokeColor, int normalFillColor, int pressedFillColor, float cornerRadius) {
        return getPressSelector(DensityUtils.dp2px(1F), strokeColor, normalFillColor, pressedFillColor, cornerRadius);
    }

    public static StateListDrawable getPressSelector(int strokeWidth, int strokeColor, int normalFillColor, int pressedFillColor, float cornerRadius) {
        GradientDrawable normal = getRectGraientDrawble(strokeWidth, strokeColor, normalFillColor, cornerRadius);
        GradientDrawable pressed = getRectGraientDrawble(strokeWidth, strokeColor, pressedFillColor, cornerRadius);

        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_pressed}, pressed);
        // The empty state set matches every state, so it has to come after pressed or the pressed
        // drawable would never show.
        bg.addState(new int[]{}, normal);
        return bg;
    }

    public static GradientDrawable getRectGraientDrawble(int strokeWidth, int strokeColor, int color, float cornerRadius) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setStroke(strokeWidth, strokeColor);
        gd.setColor(color);
        // The radius is in pixels and applies to all four corners.
        gd.setCornerRadius(cornerRadius);
        return gd;
    }

    public static ColorStateList getTextSelector(int checkedTextColor, int normalTextColor) {
        // The first color applies in the selected state, and the empty set gives the second color
        // in every other state.
        return new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{checkedTextColor, normalTextColor});
    }

    /**
     * Each array needs at least two elements, stroke at index 0 and fill at index 1, or indexing
     * throws.
     */
    public static StateListDrawable getPressDisableSelector(int strokeWidth, int[] normalColors, int[] checkedColors, int[] disableColors, float cornerRadius) {
        GradientDrawable normal = getRectGraientDrawble(strokeWidth, normalColors[0], normalColors[1], cornerRadius);
        GradientDrawable pressed = getRectGraientDrawble(strokeWidth, checkedColors[0], checkedColors[1], cornerRadius);
        GradientDrawable disabled = getRectGraientDrawble(strokeWidth, disableColors[0], disableColors[1], cornerRadius);

        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_pressed}, pressed);
        // A negated attribute matches when the view is not enabled; pressed is listed first, so it
        // is tested before disabled.
        bg.addState(new int[]{-android.R.attr.state_enabled}, disabled);
        bg.addState(new int[]{}, normal);
        return bg;
    }

    public static StateListDrawable getDefaultPressEnableSelector(float cornerRadius) {
        // The result has grey strokes in every state and transparent fills, except that pressed is
        // filled #666666.
        return getPressDisableSelector(DensityUtils.dp2px(1F), normalColors, pressedColors, disabledColors, cornerRadius);
    }
}
