/*
 * Text helpers. copyText copies text to the system clipboard through the application context from
 * Utils.getApp. disableEmoji adds an input filter to an EditText that rejects surrogate and
 * other-symbol characters. handleText trims a string to a width budget in which a char below 128
 * counts one and any other char counts two.
 */
package com.belvovia.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

public final class TextHelper {
    public static void copyText(CharSequence charSequence){
        ClipboardManager clipboardManager = (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's label is the app package name.
        ClipData clipData = ClipData.newPlainText(Utils.getApp().getPackageName(), charSequence);
        clipboardManager.setPrimaryClip(clipData);
    }

    public static void disableEmoji(EditText editText) {
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int index = start; index < end; index++) {
                    int type = Character.getType(source.charAt(index));
                    if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                        // One matching char drops the whole inserted range, not just that char.
                        return "";
                    }
                }
                // Returning null tells the framework to accept the input unchanged.
                return null;
            }
        };

        InputFilter[] inputFilters = editText.getFilters();
        if (inputFilters != null) {
            // Existing filters keep their order, and the new filter runs last.
            InputFilter[] newInputFilters = new InputFilter[inputFilters.length + 1];
            for (int index = 0; index < inputFilters.length; index++)
                newInputFilters[index] = inputFilters[index];
            newInputFilters[newInputFilters.length - 1] = inputFilter;
            editText.setFilters(newInputFilters);
        } else {
            editText.setFilters(new InputFilter[]{inputFilter});
        }
    }

    /**
     * 处理过长的字符串, 取指定长度 且一个中文等于两个英文字符
     * @param content 内容
     * @param maxLength 指定文字长度
     * @return 处理后的文字
     */
    public static String handleText(String content, int maxLength) {
        if (TextUtils.isEmpty(content)) {
            return content;
        }
        int strLength = 0;
        int cutNum = 0;
        char[] chars = content.toCharArray();
        // Width rises by one or two per char, so each equality test below can match at most once.
        // For example, "ab中文" with maxLength 4 has widths 1, 2, 4, 6; cutNum becomes 2 at 中 and
        // the result is "ab中".
        for (int index = 0; index < content.length(); index++) {
            int num = chars[index];
            if (num < 128) {
                strLength++;
            } else {
                strLength += 2;
            }
            if (maxLength == strLength) {
                cutNum = index;
            } else if (num >= 128) {
                if (maxLength + 1 == strLength) {
                    cutNum = index;
                }
            }
        }
        // A string whose total width fits is returned whole, without cutting.
        if (strLength <= maxLength) {
            return content;
        } else {
            return content.substring(0, cutNum + 1);
        }
    }


}
