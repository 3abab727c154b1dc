package com.belvovia.common.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/** Tinting drawables and colouring bitmaps. */
public final class DrawableUtils {

    private DrawableUtils() {
    }

    /** A mutated copy of drawable tinted with color. */
    public static Drawable tintDrawable(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTintList(wrapped, ColorStateList.valueOf(color));
        return wrapped;
    }

    /** The drawable resource drawableRes tinted with the colour resource colorRes. */
    public static Drawable tintDrawable(Context context, int drawableRes, int colorRes) {
        return tintDrawable(ContextCompat.getDrawable(context, drawableRes), ContextCompat.getColor(context, colorRes));
    }

    /**
     * The drawable resource drawn into a bitmap and its shape filled with colors: one colour
     * fills it plainly, several run as a top-to-bottom gradient.
     */
    public static Bitmap getGradientBitmap(Context context, int drawableRes, int[] colors) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (colors.length > 1) {
            paint.setShader(new LinearGradient(0, 0, 0, h, colors, null, Shader.TileMode.CLAMP));
        } else {
            paint.setColor(colors[0]);
        }
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawRect(0, 0, w, h, paint);
        return bitmap;
    }
}
