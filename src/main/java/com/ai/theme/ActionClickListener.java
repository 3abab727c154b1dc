/*
 * Routes a click to one of two AddMenuPopup handlers, chosen by the mode fixed at construction.
 */
package com.ai.theme;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final AddMenuPopup target;

    public ActionClickListener(AddMenuPopup target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                target.onAddCameraClicked(view);
                break;
            // Any mode other than 0, including negatives, goes to the add-friend handler.
            default:
                target.onAddFriendClicked(view);
                break;
        }
    }
}
