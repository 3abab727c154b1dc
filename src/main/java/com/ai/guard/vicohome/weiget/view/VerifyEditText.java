package com.ai.guard.vicohome.weiget.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Verification code input: a row of one-character boxes. Typing moves focus to the next box,
 * delete in an empty box goes back one; focus always stays on the current box. The listener gets
 * every change and, when all boxes are filled, inputComplete.
 */
public class VerifyEditText extends LinearLayout {

    public interface InputListener {
        void onTextChanged(VerifyEditText textView, String content);

        void inputComplete(VerifyEditText textView, String content);
    }

    public static final int DEFAULT_VALUE = 0;
    /** Boxes of a verification code. */
    private static final int DEFAULT_COUNT = 6;
    /** Offset of the cursor inside a box: boxes hold one character, so it sits at 0 or 1. */
    public static int cursorOffset = 0;

    final List<HelperEditText> editTexts = new ArrayList<>();
    int currentIndex = 0;
    InputListener listener;

    public VerifyEditText(Context context) {
        this(context, null);
    }

    public VerifyEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < DEFAULT_COUNT; i++) {
            HelperEditText box = new HelperEditText(context);
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            box.setLayoutParams(params);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
            box.addTextChangedListener(new VerifyTextWatcher(this));
            box.setOnKeyListener(new VerifyKeyListener(this));
            box.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus && editTexts.indexOf(v) != currentIndex) {
                    post(new DispatchRunnable(this, 0));
                }
            });
            editTexts.add(box);
            addView(box);
        }
    }

    public void setInputListener(InputListener listener) {
        this.listener = listener;
    }

    /** The characters of all boxes, in order. */
    public String getContent() {
        StringBuilder builder = new StringBuilder();
        for (HelperEditText box : editTexts) {
            if (box.getText() != null) {
                builder.append(box.getText().toString());
            }
        }
        return builder.toString();
    }

    public boolean isInputComplete() {
        return isComplete(this);
    }

    /** Whether every box holds a character. */
    public static boolean isComplete(VerifyEditText view) {
        for (HelperEditText box : view.editTexts) {
            if (box.getText() == null || box.getText().length() == 0) {
                return false;
            }
        }
        return true;
    }

    /** Puts focus back on the current box, with the cursor after its character. */
    public static void refreshFocus(VerifyEditText view) {
        HelperEditText box = view.editTexts.get(view.currentIndex);
        box.requestFocus();
        box.post(new DispatchRunnable(box, 1));
    }

    /**
     * Delete in an empty box clears the box before it and moves there; consumed then. Other keys
     * are left to the box.
     */
    public static boolean handleKey(VerifyEditText view, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_DEL || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        HelperEditText current = view.editTexts.get(view.currentIndex);
        if (current.getText() != null && current.getText().length() > 0) {
            return false;
        }
        if (view.currentIndex == 0) {
            return false;
        }
        view.currentIndex--;
        HelperEditText previous = view.editTexts.get(view.currentIndex);
        previous.requestFocus();
        previous.setText("");
        return true;
    }
}
