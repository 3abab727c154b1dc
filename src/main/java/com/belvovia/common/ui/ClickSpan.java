package com.belvovia.common.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/** A clickable span drawn in the text's link colour, without underline. */
public abstract class ClickSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }
}
