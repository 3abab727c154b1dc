/*
 * Dispatches clicks for LibraryEventPlayActivity by kind: 0 calls onRightClick, 1 calls
 * handleLeftClick, and any other value calls showPlayerPager.
 */
package com.a4x.a4xlibrary.ui;

import android.view.View;

public final class PlayActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final LibraryEventPlayActivity activity;

    public PlayActivityClickListener(LibraryEventPlayActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LibraryEventPlayActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                LibraryEventPlayActivity.onRightClick(activity);
                return;
            case 1:
                LibraryEventPlayActivity.handleLeftClick(activity);
                return;
            // Every kind besides 0 and 1 opens the player pager.
            default:
                LibraryEventPlayActivity.showPlayerPager(activity);
                return;
        }
    }
}
