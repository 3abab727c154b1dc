/*
 * A pull-to-refresh container whose scrolling child is a RecyclerView. The base class calls
 * createRefreshableView to build the list and createLoadingLayout to build the indicators for the
 * configured animation style. It uses the two isReadyFor checks to decide whether a pull at either
 * end starts a refresh rather than scrolling the list.
 */
package com.ai.addxsettings.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ai.addxbase.view.refreshview.CustomerRotateLayout;
import com.ai.addxsettings.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.internal.FlipLoadingLayout;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.handmark.pulltorefresh.library.internal.RotateLoadingLayout;

public class CustomerRecycleView extends PullToRefreshBase<RecyclerView> {
    public CustomerRecycleView(Context context) {
        super(context);
    }

    public CustomerRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomerRecycleView(Context context, Mode mode) {
        super(context, mode);
    }

    public CustomerRecycleView(Context context, Mode mode, AnimationStyle animStyle) {
        super(context, mode, animStyle);
    }

    @Override
    protected final RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        RecyclerView customerRecycleView = new RecyclerView(context, attrs);
        // A fixed id lets the view system save and restore the list's state when it is recreated.
        customerRecycleView.setId(R.id.pull_to_refresh_recycle_view);
        return customerRecycleView;
    }

    @Override
    protected final LoadingLayout createLoadingLayout(Context context, Mode mode, TypedArray attrs) {
        // FLIP and CUSTOMER get their own layouts; any other style uses the rotating indicator.
        switch (mLoadingAnimationStyle) {
            case FLIP:
                return new FlipLoadingLayout(context, mode, getPullToRefreshScrollDirection(), attrs);
            case CUSTOMER:
                return new CustomerRotateLayout(context, mode, getPullToRefreshScrollDirection(), attrs);
            default:
                return new RotateLoadingLayout(context, mode, getPullToRefreshScrollDirection(), attrs);
        }
    }

    // Ready when the list is empty or its first item is fully shown at the start
    @Override
    protected final boolean isReadyForPullStart() {
        RecyclerView.LayoutManager layoutManager = getRefreshableView().getLayoutManager();
        RecyclerView.Adapter adapter = getRefreshableView().getAdapter();
        // With no layout manager or no adapter, the check falls through and reports ready.
        if (!(layoutManager == null || adapter == null)) {
            int i = 0;
            View firstChild;
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                i = linearLayoutManager.findFirstVisibleItemPosition();
                firstChild = linearLayoutManager.getChildAt(0);
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                // For staggered grids, only the first span's first visible position is used.
                i = staggeredGridLayoutManager.findFirstVisibleItemPositions(new int[staggeredGridLayoutManager.getSpanCount()])[0];
                firstChild = staggeredGridLayoutManager.getChildAt(0);
            } else {
                // With any other layout manager, i stays 0 and there is no child, so a list with
                // items reports not ready.
                firstChild = null;
            }
            if (adapter.getItemCount() != 0) {
                // If position 3 is the first visible item, i is 3 and a pull at the start scrolls
                // instead of refreshing.
                if (i >= 1 || firstChild == null) {
                    return false;
                }
                if (getPullToRefreshScrollDirection() == Orientation.VERTICAL) {
                    // A first item pushed partly past the list's top edge means the list can still
                    // scroll back.
                    if (firstChild.getTop() < getRefreshableView().getTop()) {
                        return false;
                    }
                } else if (firstChild.getLeft() < getRefreshableView().getLeft()) {
                    return false;
                }
            }
        }
        return true;
    }

    // Ready when the last item is laid out and its end edge is within the list
    @Override
    protected final boolean isReadyForPullEnd() {
        RecyclerView.LayoutManager layoutManager = getRefreshableView().getLayoutManager();
        View view = null;
        // With no layout manager there are no laid-out items, so the end is never ready.
        if (layoutManager == null) {
            return false;
        }
        RecyclerView.Adapter adapter = getRefreshableView().getAdapter();
        if (adapter != null) {
            // findViewByPosition returns null unless the last item is currently laid out, so an
            // off-screen last item blocks the pull.
            view = layoutManager.findViewByPosition(adapter.getItemCount() - 1);
        }
        if (view == null) {
            return false;
        }
        if (getPullToRefreshScrollDirection() == Orientation.VERTICAL) {
            // With a list bottom of 1200 and a last item bottom of 1180, the end is ready; a last
            // item bottom of 1250 still extends past the edge.
            return getRefreshableView().getBottom() >= view.getBottom();
        }
        return getRefreshableView().getRight() >= view.getRight();
    }

    @Override
    public Orientation getPullToRefreshScrollDirection() {
        return super.getPullToRefreshScrollDirection();
    }
}
