/*
 * Watches one digit box of a VerifyEditText: trims it to one character, reports the content to the
 * listener, hides the keyboard and fires inputComplete once all boxes are full, then moves focus
 * to the next box.
 */
package com.ai.guard.vicohome.weiget.view;

import android.text.Editable;
import android.text.TextWatcher;

import com.belvovia.common.utils.KeyboardUtils;
import com.belvovia.common.utils.LogUtils;

final class VerifyTextWatcher implements TextWatcher {
    final VerifyEditText editText;

    VerifyTextWatcher(VerifyEditText verifyEditText) {
        this.editText = verifyEditText;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // Keep a single character per box by dropping the older one.
        if (editable.length() > 1) {
            // Deleting re-enters afterTextChanged with the shortened text, so the return avoids
            // reporting the two-character state.
            editable.delete(0, 1);
            return;
        }
        LogUtils.d("VerifyEditText", "afterTextChanged  s = " + editable.toString());
        if (this.editText.listener != null) {
            this.editText.listener.onTextChanged(this.editText, this.editText.getContent());
        }
        if (VerifyEditText.isComplete(this.editText)) {
            if (this.editText.listener != null) {
                // The keyboard is hidden only when a listener exists; without one, completion
                // passes silently.
                KeyboardUtils.hideSoftInput(this.editText);
                this.editText.listener.inputComplete(this.editText, this.editText.getContent());
            }
        }
        // An emptied box, as after a deletion, keeps focus where it is.
        if (editable.toString().isEmpty()) {
            return;
        }
        VerifyEditText verifyEditText = this.editText;
        int currentIndex = verifyEditText.currentIndex;
        // Stops at the last box, e.g. with 4 boxes currentIndex never goes past 3.
        if (currentIndex < verifyEditText.editTexts.size() - 1) {
            this.editText.currentIndex++;
            this.editText.editTexts.get(this.editText.currentIndex).requestFocus();
        }
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        LogUtils.d("VerifyEditText", "beforeTextChanged  s = " + charSequence.toString());
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        LogUtils.d("VerifyEditText", "onTextChanged  s = " + charSequence.toString());
    }
}
