/*
 * Weighs text with each char above 127 counting as two, and installs an input filter that refuses
 * edits whose weighted length would pass a limit.
 */
package com.ai.addxsettings.ui.aiassistant;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

public final class TextLengthUtils {

    /**
     * 计算字符个数，非单字节字符按两个计算
     */
    public static int getCharacterNum(String content) {
        // For example, "a中" weighs 2 + 1 = 3.
        if (!content.equals("")) {
            return content.length() + getChineseNum(content);
        } else {
            return 0;
        }
    }

    /**
     * 计算输入的中文字符个数
     */
    public static int getChineseNum(String s) {
        int num = 0;
        char[] myChar = s.toCharArray();
        for (int i = 0; i < myChar.length; i++) {
            // The byte cast keeps the low 8 bits and casting back sign-extends, so only chars 0 to
            // 127 survive unchanged; all others count, accented Latin letters included.
            if ((char) (byte) myChar[i] != myChar[i]) {
                num++;
            }
        }
        return num;
    }

    /**
     * 长度筛选
     */
    public static void lengthFilter(final Context mContext, EditText editText, final int maxLength, final String tipString) {
        // This filter method replaces LengthFilter's own check, and setFilters drops any filters
        // already set on the view.
        InputFilter[] filters = {new InputFilter.LengthFilter(maxLength) {

            /**
             * 该方法的返回值CharSequence为筛选而过滤了 字符的 新的输入字符
             */
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Example: with maxLength 4 and "ab中" present (weight 4), typing "c" gives a total
                // of 5 and is refused.
                int destLen = getCharacterNum(dest.toString())
                        - getCharacterNum(dest.subSequence(dstart, dend).toString());
                int sourceLen = getCharacterNum(source.toString());
                // The whole insertion is dropped, not truncated; the span being replaced is
                // not counted in dest.
                if (destLen + sourceLen > maxLength) {
                    return "";
                }

                return source;
            }

        }};
        editText.setFilters(filters);
    }
}
