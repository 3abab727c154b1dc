/*
 * Forwards a view's focus changes to one of two static handlers, chosen by the opcode fixed at
 * construction, and casts the stored target to the type that handler expects.
 */
package com.ai.guard.vicohome.weiget.view;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.datepicker.DateSelector;

/**
 * Focus change listener that forwards to the handler selected by opcode.
 */
public final class BindHelper implements android.view.View.OnFocusChangeListener {
    public final int opcode;
    public final Object target;

    public BindHelper(Object obj, int opcode) {
        this.opcode = opcode;
        this.target = obj;
    }

    @Override
    public final void onFocusChange(android.view.View view, boolean hasFocus) {
        switch (this.opcode) {
            case 0 : 
                VerifyEditText.handleFocusChange(((VerifyEditText) this.target), view);
                break;
            default: 
                // Every opcode other than 0 lands here, so the target must then be an EditText
                // array or the cast throws.
                DateSelector.eooeies_1743164323807_0o00OOoo0(((EditText[]) this.target), view, hasFocus);
                break;
        }
    }
}
