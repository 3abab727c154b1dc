package com.belvovia.common.utils;

import android.icu.text.Transliterator;

/** Pinyin of Chinese text through ICU's Han-Latin transliteration. */
public final class PinyinUtils {

    private static Transliterator transliterator;

    private PinyinUtils() {
    }

    private static synchronized Transliterator get() {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator;
    }

    /** The first letter of the pinyin of text ("北京" gives "b"); "" for empty text. */
    public static String getPinyinFirstLetter(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        String latin = get().transliterate(text.substring(0, 1)).trim();
        return latin.isEmpty() ? text.substring(0, 1) : latin.substring(0, 1);
    }
}
