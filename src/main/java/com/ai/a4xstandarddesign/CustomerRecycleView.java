/*
 * Adapts the pull-to-refresh base to a RecyclerView. The base asks this class to build the
 * scrolling child and a loading indicator, and repeatedly asks whether the list sits at its start
 * or end so a pull may begin. Both readiness checks read the current layout manager and adapter at
 * call time. They compare top and bottom edges for vertical scrolling and left and right edges
 * otherwise.
 */
package com.ai.a4xstandarddesign;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ai.addxbase.R;
import com.ai.addxbase.view.refreshview.CustomerRotateLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.internal.FlipLoadingLayout;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.handmark.pulltorefresh.library.internal.RotateLoadingLayout;

public class CustomerRecycleView extends PullToRefreshBase<RecyclerView> {
    public CustomerRecycleView(Context context) {
        super(context);
    }

    public CustomerRecycleView(Context context, PullToRefreshBase.Mode mode) {
        super(context, mode);
    }

    public CustomerRecycleView(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.AnimationStyle animStyle) {
        super(context, mode, animStyle);
    }

    public CustomerRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        // Attributes given to the wrapper pass on to the inner RecyclerView. The fixed id lets the
        // inner view be found by id, and Android's view state saving only stores views that have
        // one.
        RecyclerView gridView = new RecyclerView(context, attrs);
        gridView.setId(R.id.pull_to_refresh_recycle_view);
        return gridView;
    }

    // Ready to pull from the start when the list is empty or the first item is fully shown.
    @Override
    protected final boolean isReadyForPullStart() {
        // With no layout manager or no adapter the method falls through to true, so an
        // unconfigured list always allows a pull from the start.
        RecyclerView.LayoutManager layoutManager = getRefreshableView().getLayoutManager();
        RecyclerView.Adapter adapter = getRefreshableView().getAdapter();
        if (layoutManager != null && adapter != null) {
            int firstVisibleItemIndex = 0;
            View firstVisibleItemView = null;
            // GridLayoutManager subclasses LinearLayoutManager, so grids take this branch. Any
            // other layout manager leaves the index 0 and the view null, so a non-empty list
            // reports false.
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
                firstVisibleItemIndex = llm.findFirstVisibleItemPosition();
                firstVisibleItemView = llm.getChildAt(0);
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager sglm = (StaggeredGridLayoutManager) layoutManager;
                // Only the first span's entry is checked; findFirstVisibleItemPositions fills one
                // entry per span, so the array must be spanCount long.
                int spanCount = sglm.getSpanCount();
                int[] into = new int[spanCount];
                sglm.findFirstVisibleItemPositions(into);
                firstVisibleItemIndex = into[0];
                firstVisibleItemView = sglm.getChildAt(0);
            }
            int itemCount = adapter.getItemCount();
            if (itemCount == 0) {
                return true;
            } else if (firstVisibleItemIndex < 1 && firstVisibleItemView != null) {
                if (this.getPullToRefreshScrollDirection() == Orientation.VERTICAL) {
                    return firstVisibleItemView.getTop() < getRefreshableView().getTop() ? false : true;
                } else {
                    return firstVisibleItemView.getLeft() < getRefreshableView().getLeft() ? false : true;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public Orientation getPullToRefreshScrollDirection() {
        return super.getPullToRefreshScrollDirection();
    }

    // Ready to pull from the end when the last item is laid out and fully shown.
    @Override
    protected final boolean isReadyForPullEnd() {
        // The last adapter position is looked up among laid-out views. findViewByPosition gives
        // null when that item has no view, and a null view (or a missing manager or adapter)
        // returns false.
        RecyclerView.LayoutManager layoutManager = getRefreshableView().getLayoutManager();
        View lastItem = null;
        if (layoutManager != null) {
            RecyclerView.Adapter adapter = getRefreshableView().getAdapter();
            if (adapter != null) {
                lastItem = layoutManager.findViewByPosition(adapter.getItemCount() - 1);
            }
        }

        if (lastItem != null) {
            if (getPullToRefreshScrollDirection() == Orientation.VERTICAL) {
                // Example: RecyclerView bottom 1000 and last item bottom 1000 gives true. A
                // last-item bottom of 1080 means part of it is hidden, so it returns false.
                return getRefreshableView().getBottom() < lastItem.getBottom() ? false : true;
            } else {
                return getRefreshableView().getRight() < lastItem.getRight() ? false : true;
            }
        }

        return false;
    }

    @Override
    protected final LoadingLayout createLoadingLayout(Context context, Mode mode, TypedArray attrs) {
        LoadingLayout layout;
        // mLoadingAnimationStyle comes from the base class. FLIP and CUSTOMER get their own
        // layouts and any other style gets the rotating one, each oriented by mode and scroll
        // direction.
        switch (mLoadingAnimationStyle) {
            case FLIP:
                layout = new FlipLoadingLayout(context, mode, getPullToRefreshScrollDirection(), attrs);
                break;
            case CUSTOMER:
                layout = new CustomerRotateLayout(context, mode, getPullToRefreshScrollDirection(), attrs);
                break;
            default:
                layout = new RotateLoadingLayout(context, mode, getPullToRefreshScrollDirection(), attrs);
                break;
        }

        return layout;
    }
}
