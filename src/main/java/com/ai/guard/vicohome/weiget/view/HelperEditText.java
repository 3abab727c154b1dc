package com.ai.guard.vicohome.weiget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * One box of VerifyEditText. The cursor is kept after the last character: a selection moved
 * elsewhere is put back there on the next pass of the message queue.
 */
public class HelperEditText extends AppCompatEditText {

    public HelperEditText(Context context) {
        super(context);
    }

    public HelperEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HelperEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (getText() != null && (selStart != getText().length() || selEnd != getText().length())) {
            post(new DispatchRunnable(this, 1));
        }
    }
}
