/*
 * Routes each frame of a ValueAnimator to one of three static handlers, chosen by the integer kind
 * fixed at construction. The stored target is cast to the class that kind expects, so a mismatched
 * target and kind throws ClassCastException on the first update.
 */
package com.ai.guard.vicohome.modules.home;

import android.animation.ValueAnimator;
import android.view.View;

import com.ai.guard.vicohome.weiget.dialog.PirCallDialog;
import com.ai.guard.vicohome.weiget.dialog.PirDialog;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    /**
     * 0 selects CameraFragment, 1 selects PirCallDialog, and any other value selects PirDialog.
     */
    public final int kind;
    public final View.OnCreateContextMenuListener target;
    /**
     * Passed unchanged, together with the animator, to the chosen handler on every frame.
     */
    public final int argument;

    public AnimatorUpdateDispatcher(View.OnCreateContextMenuListener target, int argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (this.kind) {
            case 0: {
                CameraFragment.updateErrorMsgHeight((CameraFragment) this.target, this.argument, animator);
                return;
            }
            case 1: {
                PirCallDialog.onDrawerAnimate((PirCallDialog) this.target, this.argument, animator);
                return;
            }
            // Reached by any kind other than 0 or 1, for example 2 or -1.
            default: {
                PirDialog.applyDrawerAnimation((PirDialog) this.target, this.argument, animator);
                return;
            }
        }
    }
}
