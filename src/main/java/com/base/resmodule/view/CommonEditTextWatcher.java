/*
 * Watches a CommonEditText and logs each change under the editor's tag. When the editor's
 * deleteIconVisible flag is set, it shows the end delete icon only while the text is non-empty.
 */
package com.base.resmodule.view;

import android.text.Editable;
import android.view.View;

import com.belvovia.common.utils.LogUtils;

public final class CommonEditTextWatcher extends CommonEditText.EmptyTextWatcher {
    final CommonEditText editText;

    CommonEditTextWatcher(CommonEditText commonEditText) {
        this.editText = commonEditText;
    }

    @Override
    public void afterTextChanged(final Editable s) {
        LogUtils.d(editText.getTAG(),"afterTextChanged---s:" + s);
        if (editText.deleteIconVisible) {
            // A null or zero-length Editable hides the icon. Any character, even a single space,
            // shows it.
            if (s == null || !(s.toString().length() > 0)) {
                editText.getMEndDeleteIcon().setVisibility(View.GONE);
            } else {
                editText.getMEndDeleteIcon().setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        LogUtils.d(editText.getTAG(),"onTextChanged---start:" + start + "--before:" + before + "----count:" + count);
    }
}
