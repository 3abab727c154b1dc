/*
 * A click listener bound to one AddAPDevice1Activity that forwards a tap to one of that activity's
 * static handlers, with classId choosing which; the clicked View is not passed on.
 */
package com.ai.addxbind.devicebind.ui;

import android.view.View;

public final class AddAPDevice1ClickHandler implements View.OnClickListener {
    public final int classId;
    public final AddAPDevice1Activity activity;

    public AddAPDevice1ClickHandler(AddAPDevice1Activity addAPDevice1Activity, int i) {
        this.classId = i;
        this.activity = addAPDevice1Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.classId;
        AddAPDevice1Activity addAPDevice1Activity = this.activity;
        // 0 goes to onNextClick; every other value, not only 1, goes to onHelpClick.
        switch (i) {
            case 0:
                AddAPDevice1Activity.onNextClick(addAPDevice1Activity);
                return;
            default:
                AddAPDevice1Activity.onHelpClick(addAPDevice1Activity);
                return;
        }
    }
}
