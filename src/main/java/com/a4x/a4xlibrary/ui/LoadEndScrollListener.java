/*
 * Listens to a list's scroll state and, each time the user starts dragging, calls isLoadEndGone on
 * the given load-more view.
 */
package com.a4x.a4xlibrary.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

final class LoadEndScrollListener extends RecyclerView.OnScrollListener {

    final app.ui.CustomLoadMoreView helper;

    LoadEndScrollListener(app.ui.CustomLoadMoreView helper) {
        this.helper = helper;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Idle and settling states pass only through the base listener.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            helper.isLoadEndGone();
        }
    }
}
