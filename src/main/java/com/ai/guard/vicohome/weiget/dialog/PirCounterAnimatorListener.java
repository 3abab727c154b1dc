/*
 * On each frame, the animator's current value becomes the y field of the dialog window's layout
 * params, and the params are then written back to the window.
 */
package com.ai.guard.vicohome.weiget.dialog;

import android.animation.ValueAnimator;
import android.view.Window;
import android.view.WindowManager;

import com.belvovia.common.utils.LogUtils;

/**
 * Moves the PIR counter dialog's window to the animated y position.
 */
public final class PirCounterAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        PirCounterDialog dialog = this.dialogHolder;
        // The value is cast to Integer, so the animator driving this listener must produce int
        // values. A float animator would throw ClassCastException here.
        int newY = (Integer) animation.getAnimatedValue();
        Window window = dialog.getWindow();
        // A dialog with no window is skipped for that frame.
        if (window != null) {
            try {
                WindowManager.LayoutParams params = window.getAttributes();
                params.y = newY;
                dialog.getWindow().setAttributes(params);
            } catch (Exception e) {
                LogUtils.d("PirCounterDialog", e);
            }
        }
    }

    public PirCounterAnimatorListener(PirCounterDialog dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    /**
     * The callback whose dialog window is moved.
     */
    public final PirCounterDialog dialogHolder;
}
