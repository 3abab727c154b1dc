/*
 * Turns the paging phase into child visibility: setLoadMoreStatus stores one of the four STATUS
 * constants, and convert, given the footer's holder, shows the matching child and hides the rest
 * with GONE. Only the end view is optional, by returning 0 as its id.
 */
package com.ai.addxbase.adapter.base.loadmore;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.ai.addxbase.adapter.base.BaseViewHolder;

/**
 * Footer row that BaseQuickAdapter shows while paging: a subclass names its layout and the three
 * child views shown while loading, after a failure and at the end of the data.
 */
public abstract class LoadMoreView {
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    /**
     * Any int is accepted; values other than the four constants display like STATUS_DEFAULT, which
     * shows none of the views.
     */
    private int loadMoreStatus = STATUS_DEFAULT;
    /**
     * Only stored and returned; nothing in this class reads it.
     */
    private boolean loadMoreEndGone = false;

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.loadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return loadMoreStatus;
    }

    public final void setLoadMoreEndGone(boolean loadMoreEndGone) {
        this.loadMoreEndGone = loadMoreEndGone;
    }

    public final boolean isLoadEndGone() {
        return loadMoreEndGone;
    }

    /**
     * Shows the child view that matches the current status and hides the others.
     */
    public void convert(BaseViewHolder holder) {
        // Each case sets all three views, so a rebound footer hides whatever the previous status
        // showed.
        switch (loadMoreStatus) {
            case STATUS_LOADING:
                visibleLoading(holder, true);
                visibleLoadFail(holder, false);
                visibleLoadEnd(holder, false);
                break;
            case STATUS_FAIL:
                visibleLoading(holder, false);
                visibleLoadFail(holder, true);
                visibleLoadEnd(holder, false);
                break;
            case STATUS_END:
                visibleLoading(holder, false);
                visibleLoadFail(holder, false);
                visibleLoadEnd(holder, true);
                break;
            case STATUS_DEFAULT:
            default:
                visibleLoading(holder, false);
                visibleLoadFail(holder, false);
                visibleLoadEnd(holder, false);
                break;
        }
    }

    private void visibleLoading(BaseViewHolder holder, boolean visible) {
        // Loading and failure ids go unchecked, so both must exist in the layout.
        holder.setGone(getLoadingViewId(), visible);
    }

    private void visibleLoadFail(BaseViewHolder holder, boolean visible) {
        holder.setGone(getLoadFailViewId(), visible);
    }

    private void visibleLoadEnd(BaseViewHolder holder, boolean visible) {
        int loadEndViewId = getLoadEndViewId();
        // With id 0 the end view is skipped, so STATUS_END shows nothing.
        if (loadEndViewId != 0) {
            holder.setGone(loadEndViewId, visible);
        }
    }

    @LayoutRes
    public abstract int getLayoutId();

    @IdRes
    protected abstract int getLoadingViewId();

    @IdRes
    protected abstract int getLoadFailViewId();

    @IdRes
    protected abstract int getLoadEndViewId();
}
