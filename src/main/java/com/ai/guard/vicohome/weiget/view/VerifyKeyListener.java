/*
 * Adapts a VerifyEditText to View.OnKeyListener, forwarding each key event to its static
 * handleKey.
 */
package com.ai.guard.vicohome.weiget.view;

import android.view.KeyEvent;
import android.view.View;

public final class VerifyKeyListener implements View.OnKeyListener {
    public final VerifyEditText editText;

    public VerifyKeyListener(VerifyEditText editText) {
        this.editText = editText;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // The returned boolean tells Android whether handleKey consumed the event.
        return VerifyEditText.handleKey(this.editText, keyCode, keyEvent);
    }
}
