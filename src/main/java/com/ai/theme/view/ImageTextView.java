/*
 * A vertical LinearLayout built in code: a square 24 dp ImageView above a 10 sp TextView, with a 2
 * dp gap. setSelected(selected, animate) marks the layout, icon and label together. When the item
 * newly becomes selected and animation is asked for, the icon scales from 80% back to full size.
 */
package com.ai.theme.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

/**
 * A bottom-tab item: an icon above a label. Selecting it selects both (so selector drawables and
 * colour lists switch), optionally with a short bounce of the icon.
 */
public class ImageTextView extends LinearLayout {

    private final ImageView imageView;
    private final TextView textView;

    public ImageTextView(Context context) {
        this(context, null);
    }

    public ImageTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Density converts the dp sizes below to pixels.
        float density = context.getResources().getDisplayMetrics().density;
        imageView = new ImageView(context);
        // For example, density 3.0 makes the icon 72 px square.
        int size = (int) (24 * density);
        addView(imageView, new LayoutParams(size, size));
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        textView.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = (int) (2 * density);
        addView(textView, lp);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setDrawable(@DrawableRes int resId) {
        imageView.setImageResource(resId);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTextView() {
        return textView;
    }

    /** Selects or deselects icon and label; with animate, a newly selected icon bounces. */
    public void setSelected(boolean selected, boolean animate) {
        // Worked out before setSelected, because afterwards the state always equals the argument.
        boolean changed = isSelected() != selected;
        setSelected(selected);
        imageView.setSelected(selected);
        textView.setSelected(selected);
        // The bounce only plays on a change to selected, never on deselecting or on reselecting an
        // item that is already selected.
        if (animate && selected && changed) {
            // A running bounce is cancelled first, so a quick reselect restarts from 80% instead
            // of fighting the old animation.
            imageView.animate().cancel();
            imageView.setScaleX(0.8f);
            imageView.setScaleY(0.8f);
            imageView.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
        }
    }
}
