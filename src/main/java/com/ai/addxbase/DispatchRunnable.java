/*
 * Defers one of four fixed calls by storing a mode and four untyped arguments, then casting them
 * in run() to the types that call needs. The field named sdcard is simply the first argument in
 * every mode; in mode 2 it is a List. Arguments must match the chosen mode's casts or run() throws
 * ClassCastException. Modes 0, 1 and 2 are matched exactly, and every other mode takes the
 * LoadCallback branch.
 */
package com.ai.addxbase;

import android.transition.ChangeBounds;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ai.addxvideo.addxvideoplay.LiveAddxVideoView;
import com.ai.guard.vicohome.weiget.view.MultiMediaContainerView;

import java.util.List;

public final class DispatchRunnable implements Runnable {
    public final int mode;
    public final Object sdcard;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * The mode comes last in the constructor's arguments but is the value run() switches on.
     */
    public DispatchRunnable(Object sdcard, Object firstArg, Object secondArg, Object thirdArg, int i) {
        this.mode = i;
        this.sdcard = sdcard;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Object thirdArg = this.thirdArg;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        Object sdcard = this.sdcard;
        switch (i) {
            case 0:
                SDCardManager.executeRequest((SDCardManager) sdcard, (String) firstArg, (String) secondArg, (ResultListener) thirdArg);
                return;
            case 1:
                LiveAddxVideoView.applyLayoutTransition((LiveAddxVideoView) sdcard, (LinearLayout) firstArg, (ChangeBounds) secondArg, (RelativeLayout.LayoutParams) thirdArg);
                return;
            case 2:
                MultiMediaContainerView.renderMediaList((List) sdcard, (Boolean) firstArg, (MultiMediaContainerView) secondArg, (View.OnClickListener) thirdArg);
                return;
            default:
                ((com.a4x.payment.fragment.LoadCallback) sdcard).loadTask((tasks.LoadTask) firstArg, (Integer) secondArg, (Runnable) thirdArg);
                return;
        }
    }
}
