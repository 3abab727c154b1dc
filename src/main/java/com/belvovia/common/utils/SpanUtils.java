/*
 * Hands off to StringUtils.getSingleSpan, which makes the target bold, coloured and clickable and
 * leaves the text plain when the target is missing.
 */
package com.belvovia.common.utils;

import android.text.SpannableString;
import android.view.View;

/** Highlight spans; the same as StringUtils.getSingleSpan. */
public final class SpanUtils {

    private SpanUtils() {
    }

    public static SpannableString getSingleSpan(String text, String target, int color, View.OnClickListener listener) {
        return StringUtils.getSingleSpan(text, target, color, listener);
    }
}
