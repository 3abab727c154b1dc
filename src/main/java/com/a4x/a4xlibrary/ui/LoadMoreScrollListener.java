/*
 * Brings back the record list's load-more footer when the user starts a drag after the footer was
 * hidden at the end of loading.
 */
package com.a4x.a4xlibrary.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    final LibraryFragment fragment;

    LoadMoreScrollListener(LibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            // The check limits the reset to drags that begin while the footer is hidden; otherwise
            // nothing changes.
            if (fragment.loadMoreView.isLoadEndGone()) {
                fragment.loadMoreView.setLoadMoreEndGone(false);
                fragment.loadMoreView.setLoadMoreStatus(1);
                // Setting the fragment's records again makes the list redraw with the new footer
                // state.
                fragment.recordAdapter.setNewData(fragment.records);
            }
        }
    }
}
