/*
 * A click listener that sends a tap to OtherErrorActivity's static retry or close handler, chosen
 * by the classId given at construction; the clicked View is dropped.
 */
package com.ai.addxbind.devicebind.ui;

import android.view.View;

public final class OtherErrorClickHandler implements View.OnClickListener {
    public final int classId;
    public final OtherErrorActivity activity;

    public OtherErrorClickHandler(OtherErrorActivity otherErrorActivity, int i) {
        this.classId = i;
        this.activity = otherErrorActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.classId;
        OtherErrorActivity otherErrorActivity = this.activity;
        // Only 0 retries; any other id closes.
        switch (i) {
            case 0:
                OtherErrorActivity.onRetryClick(otherErrorActivity);
                return;
            default:
                OtherErrorActivity.onCloseClick(otherErrorActivity);
                return;
        }
    }
}
