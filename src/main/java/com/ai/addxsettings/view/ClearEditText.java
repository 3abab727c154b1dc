/*
 * An edit text that shows a clear icon at its end only while it has focus and holds text, and
 * empties itself when that icon is tapped. The constructor registers the view as its own focus and
 * text listener, so focus changes and typing keep toggling the icon. The cached hasFocus flag
 * keeps onTextChanged from showing the icon while the field is unfocused. It also offers a
 * sideways shake animation.
 */
package com.ai.addxsettings.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatEditText;

import com.belvovia.common.utils.DrawableUtils;
import com.ai.addxsettings.R;

public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    private Drawable clearIcon;
    private boolean hasFocus;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public static Animation shakeAnimation(int i) {
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 10.0f, 0.0f, 0.0f);
        // The cycle interpolator swings the move between -10 and +10 pixels i times within the
        // one-second duration, so a value of 5 gives five shakes.
        translateAnimation.setInterpolator(new CycleInterpolator((float) i));
        translateAnimation.setDuration(1000L);
        return translateAnimation;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (this.hasFocus) {
            setClearIconVisible(charSequence.length() > 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // A tap released inside the clear icon's area clears the text
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            Drawable[] compoundDrawables = getCompoundDrawables();
            // Index 2 holds the clear icon while it is shown. The tap counts only when its x lies
            // between the inner edge of the total right padding, which includes the icon, and the
            // plain right padding, that is, over the icon itself.
            if (compoundDrawables[2] != null && motionEvent.getX() > ((float) (getWidth() - getTotalPaddingRight())) && motionEvent.getX() < ((float) (getWidth() - getPaddingRight()))) {
                setText("");
            }
        }
        return super.onTouchEvent(motionEvent);
    }

    protected void setClearIconVisible(boolean z) {
        Drawable drawable;
        if (z) {
            drawable = this.clearIcon;
        } else {
            drawable = null;
        }
        Drawable[] compoundDrawables = getCompoundDrawables();
        // Keeps the other three drawables and swaps only the end slot, so a start icon from the
        // layout survives.
        setCompoundDrawablesRelative(compoundDrawables[0], compoundDrawables[1], drawable, compoundDrawables[3]);
    }

    public ClearEditText(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // An end drawable given in the layout becomes the clear icon; otherwise the bundled image
        // is used.
        Drawable drawable = getCompoundDrawables()[2];
        this.clearIcon = drawable;
        if (drawable == null) {
            this.clearIcon = getResources().getDrawable(R.mipmap.edit_text_clear);
        }
        // setCompoundDrawablesRelative draws a drawable at its existing bounds, so the icon needs
        // bounds before it is first shown.
        this.clearIcon.setBounds(0, 0, this.clearIcon.getIntrinsicWidth(), this.clearIcon.getIntrinsicHeight());
        // The icon starts hidden; onFocusChange shows it once focus arrives while text is present.
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
        Drawable[] compoundDrawables = getCompoundDrawables();
        Drawable left = compoundDrawables[0];
        if (left != null) {
            compoundDrawables[0] = DrawableUtils.tintDrawable(left, getResources().getColor(R.color.theme_color));
        }
    }

    public void setShakeAnimation() {
        setAnimation(shakeAnimation(5));
    }
}
