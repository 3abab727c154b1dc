package com.base.resmodule.view;

import android.view.View;

/**
 * Click listener of CommonEditText's end icons: action 0 (delete icon) clears the text, action 1
 * (eye icon) toggles whether the password is shown.
 */
public final class IconClickListener implements View.OnClickListener {
    private final CommonEditText editText;
    private final int action;

    public IconClickListener(CommonEditText editText, int action) {
        this.editText = editText;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        if (action == 0) {
            editText.getMEditText().setText("");
        } else {
            CommonEditText.toggleEye(editText);
        }
    }
}
