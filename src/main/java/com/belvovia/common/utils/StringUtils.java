package com.belvovia.common.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * String checks and case helpers, and spans that highlight one part (target) of a text.
 * A target that the text does not contain leaves the text unstyled.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** True for null or a text of whitespace only. */
    public static boolean isSpace(String s) {
        if (s == null) {
            return true;
        }
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isTrimEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    /** Every word starts with an upper case letter; the rest is kept. */
    public static String upperAllWords(String s) {
        if (isEmpty(s)) {
            return s;
        }
        StringBuilder sb = new StringBuilder(s.length());
        boolean start = true;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (Character.isWhitespace(c)) {
                start = true;
                sb.append(c);
            } else if (start) {
                sb.append(Character.toUpperCase(c));
                start = false;
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public static String upperFirstLetter(String s) {
        if (isEmpty(s) || !Character.isLowerCase(s.charAt(0))) {
            return s;
        }
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    /** The text with accents and other combining marks removed ("Åland" gives "Aland"). */
    public static String replaceUnicode(String s) {
        if (s == null) {
            return "";
        }
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}+", "");
    }

    /** The joined ids without their trailing separator ("a,b," gives "a,b"). */
    public static String getSubString(CharSequence s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        String str = s.toString();
        return str.endsWith(",") ? str.substring(0, str.length() - 1) : str;
    }

    /**
     * The items of source (split at separator) that are not in remove, each followed by the
     * separator: used to take un-marked ids out of the mark list.
     */
    public static String getUnion(String source, String remove, String separator) {
        if (isEmpty(source)) {
            return source;
        }
        List<String> removed = isEmpty(remove) ? new ArrayList<String>() : Arrays.asList(remove.split(separator));
        StringBuilder sb = new StringBuilder();
        for (String item : source.split(separator)) {
            if (item.length() > 0 && !removed.contains(item)) {
                sb.append(item).append(separator);
            }
        }
        return sb.toString();
    }

    private static int[] range(String text, String target) {
        if (text == null || isEmpty(target)) {
            return null;
        }
        int start = text.indexOf(target);
        if (start < 0) {
            start = text.toLowerCase(Locale.ROOT).indexOf(target.toLowerCase(Locale.ROOT));
        }
        return start < 0 ? null : new int[]{start, start + target.length()};
    }

    private static ClickableSpan clickSpan(final int color, final boolean underline, final View.OnClickListener listener) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onClick(widget);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(underline);
            }
        };
    }

    /** target in bold and color. */
    public static SpannableString getSingleSpan(String text, String target, int color) {
        SpannableString ss = new SpannableString(text == null ? "" : text);
        int[] r = range(text, target);
        if (r != null) {
            ss.setSpan(new ForegroundColorSpan(color), r[0], r[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new StyleSpan(Typeface.BOLD), r[0], r[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /** target in bold and color, and clickable (the TextView needs LinkMovementMethod). */
    public static SpannableString getSingleSpan(String text, String target, int color, View.OnClickListener listener) {
        SpannableString ss = getSingleSpan(text, target, color);
        int[] r = range(text, target);
        if (r != null) {
            ss.setSpan(clickSpan(color, false, listener), r[0], r[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /** target in color, underlined and clickable. */
    public static SpannableString getSingleSpanClick(String text, String target, int color, View.OnClickListener listener) {
        SpannableString ss = new SpannableString(text == null ? "" : text);
        int[] r = range(text, target);
        if (r != null) {
            ss.setSpan(clickSpan(color, true, listener), r[0], r[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /** target in color and clickable, not bold, not underlined. */
    public static SpannableString getSingleSpanNoBold(String text, String target, int color, View.OnClickListener listener) {
        SpannableString ss = new SpannableString(text == null ? "" : text);
        int[] r = range(text, target);
        if (r != null) {
            ss.setSpan(clickSpan(color, false, listener), r[0], r[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /** target in color and underlined. */
    public static SpannableString getSingleSpanUnderline(String text, String target, int color) {
        SpannableString ss = new SpannableString(text == null ? "" : text);
        int[] r = range(text, target);
        if (r != null) {
            ss.setSpan(new ForegroundColorSpan(color), r[0], r[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new UnderlineSpan(), r[0], r[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /** target in color and in the given typeface. */
    public static SpannableString getColorTypefaceSpan(String text, String target, int color, Typeface typeface) {
        SpannableString ss = new SpannableString(text == null ? "" : text);
        int[] r = range(text, target);
        if (r != null) {
            ss.setSpan(new ForegroundColorSpan(color), r[0], r[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new TypefaceSpan(typeface), r[0], r[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /** target scaled by proportion and in color. */
    public static SpannableString getScaleColorSpannableText(String text, String target, float proportion, int color) {
        SpannableString ss = new SpannableString(text == null ? "" : text);
        int[] r = range(text, target);
        if (r != null) {
            ss.setSpan(new RelativeSizeSpan(proportion), r[0], r[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(color), r[0], r[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * Marks target inside spannable (whose text is fullText) as a clickable link in color,
     * underlined when underline is true; returns spannable.
     */
    public static SpannableString adapterSpanString(SpannableString spannable, String fullText, String target, int color,
                                                    boolean underline, View.OnClickListener listener) {
        int[] r = range(fullText, target);
        if (r != null && r[1] <= spannable.length()) {
            spannable.setSpan(clickSpan(color, underline, listener), r[0], r[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
