/*
 * Fills a round rect with one color, using CommonHelper's dp(12.0F) as every corner radius, and
 * reports the given width and height as its intrinsic size.
 */
package com.ai.guard.vicohome.weiget.view;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

import com.ai.addxbase.CommonHelper;

/**
 * A light-weight dynamic round rect filler.
 */
public final class RoundedColorDrawable extends ShapeDrawable {

    private final int width;
    private final int height;

    public RoundedColorDrawable(int color, int width, int height) {
        this.width = width;
        this.height = height;

        final float r = CommonHelper.INSTANCE.dp(12.0F);
        // Eight values: an x and a y radius for each of the four corners.
        final float[] radius = {r, r, r, r, r, r, r, r};

        // A null inset and inner rect give a solid shape with no hole.
        setShape(new RoundRectShape(radius, null, null));
        getPaint().setColor(color);

        setIntrinsicWidth(width);
        setIntrinsicHeight(height);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

}
