/*
 * Two independent ways to blur a bitmap. RenderScriptBlur runs the platform intrinsic blur into a
 * new ARGB_8888 bitmap and releases the RenderScript context whether or not it succeeds. FastBlur
 * reads the pixels into an int array and runs three box-blur rounds, each a horizontal pass into a
 * scratch array and a vertical pass back, which together approximate a Gaussian blur; boxBlur uses
 * clamp and index to walk rows or columns with the edge pixel repeated.
 */
package com.belvovia.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * Two ways to blur a bitmap: RenderScript's intrinsic blur, and a plain Java blur for when
 * RenderScript fails.
 */
public final class BlurUtils {

    private BlurUtils() {
    }

    /** ScriptIntrinsicBlur; the radius is clamped to 1..25. */
    public static final class RenderScriptBlur {

        private RenderScriptBlur() {
        }

        /** A blurred copy of bitmap. */
        public static Bitmap blur(Context context, Bitmap bitmap, int radius) {
            Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            RenderScript rs = RenderScript.create(context);
            try {
                Allocation in = Allocation.createFromBitmap(rs, bitmap);
                Allocation outAlloc = Allocation.createFromBitmap(rs, out);
                ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                // The intrinsic accepts radii only up to 25; example: 40 becomes 25 and 0 becomes
                // 1.
                script.setRadius(Math.max(1, Math.min(25, radius)));
                script.setInput(in);
                script.forEach(outAlloc);
                outAlloc.copyTo(out);
                return out;
            } finally {
                // Destroyed in finally so the RenderScript context is freed even when an
                // allocation or the script throws.
                rs.destroy();
            }
        }
    }

    /** Three passes of a horizontal and vertical box blur, in Java. */
    public static final class FastBlur {

        private FastBlur() {
        }

        /**
         * A blurred bitmap; with canReuseInBitmap the pixels are written back into bitmap itself
         * (it must then be mutable), else into a copy.
         */
        public static Bitmap blur(Bitmap bitmap, int radius, boolean canReuseInBitmap) {
            // An immutable bitmap is copied even when reuse is asked for, since setPixels needs a
            // mutable one.
            Bitmap target = canReuseInBitmap && bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
            // A radius below 1 returns the target unblurred, which is a copy unless reuse applied.
            if (radius < 1) {
                return target;
            }
            int w = target.getWidth();
            int h = target.getHeight();
            int[] pix = new int[w * h];
            int[] tmp = new int[w * h];
            target.getPixels(pix, 0, w, 0, 0, w, h);
            for (int pass = 0; pass < 3; pass++) {
                boxBlur(pix, tmp, w, h, radius, true);
                boxBlur(tmp, pix, w, h, radius, false);
            }
            target.setPixels(pix, 0, w, 0, 0, w, h);
            return target;
        }

        private static void boxBlur(int[] src, int[] dst, int w, int h, int r, boolean horizontal) {
            int lines = horizontal ? h : w;
            int len = horizontal ? w : h;
            for (int line = 0; line < lines; line++) {
                long a = 0, red = 0, g = 0, b = 0;
                int count = 0;
                // Primes a sliding sum over the 2r+1 samples centred on position 0, edges clamped,
                // so count is always 2r+1. Example r=1 over 10, 20, 30, 40: the first sum is
                // 10+10+20, giving 13, then 20, 30 and 36 as each step drops sample i-r and adds
                // i+r+1.
                for (int i = -r; i <= r; i++) {
                    int p = src[index(line, clamp(i, len), w, horizontal)];
                    // Alpha is read with >>> so the top byte comes out as 0..255; each average is
                    // at most 255, so the channels packed back on the write do not overlap.
                    a += p >>> 24; red += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
                    count++;
                }
                for (int i = 0; i < len; i++) {
                    dst[index(line, i, w, horizontal)] = (int) (a / count) << 24 | (int) (red / count) << 16
                            | (int) (g / count) << 8 | (int) (b / count);
                    int out = src[index(line, clamp(i - r, len), w, horizontal)];
                    int in = src[index(line, clamp(i + r + 1, len), w, horizontal)];
                    a += (in >>> 24) - (out >>> 24);
                    red += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                    g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                    b += (in & 0xff) - (out & 0xff);
                }
            }
        }

        private static int clamp(int i, int len) {
            return i < 0 ? 0 : (i >= len ? len - 1 : i);
        }

        private static int index(int line, int i, int w, boolean horizontal) {
            // For a horizontal pass line is a row and i a column; for a vertical pass line is a
            // column and i a row.
            return horizontal ? line * w + i : i * w + line;
        }
    }
}
