/*
 * A click listener that forwards a tap, together with the clicked View, to one of
 * ConnResultActivity's static retry, help or next handlers, picked by the classId given at
 * construction.
 */
package com.ai.addxbind.devicebind.ui;

import android.view.View;

public final class ConnResultClickHandler implements View.OnClickListener {
    public final int classId;
    public final ConnResultActivity activity;

    public ConnResultClickHandler(ConnResultActivity connResultActivity, int i) {
        this.classId = i;
        this.activity = connResultActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.classId;
        ConnResultActivity connResultActivity = this.activity;
        // 0 is retry and 1 is help; any other id falls to onNextClick, so an unexpected id acts as
        // next.
        switch (i) {
            case 0:
                ConnResultActivity.onRetryClick(connResultActivity, view);
                return;
            case 1:
                ConnResultActivity.onHelpClick(connResultActivity, view);
                return;
            default:
                ConnResultActivity.onNextClick(connResultActivity, view);
                return;
        }
    }
}
