/*
 * Wraps a RecyclerView in the pull-to-refresh base so the list can be pulled from its start or its
 * end. The base calls isReadyForPullStart and isReadyForPullEnd to learn whether the list is at
 * either edge, using the current layout manager and adapter. It builds the header and footer
 * through createLoadingLayout from the animation style it holds.
 */
package com.ai.guard.vicohome.weiget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.internal.FlipLoadingLayout;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.handmark.pulltorefresh.library.internal.RotateLoadingLayout;
import com.mb.eooeies.R;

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
    public Orientation getPullToRefreshScrollDirection() {
        return super.getPullToRefreshScrollDirection();
    }

    @Override
    protected final RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        // The attribute set is passed on so XML attributes reach the inner list, and the fixed id
        // lets that list be found within the layout.
        RecyclerView recyclerView = new RecyclerView(context, attrs);
        recyclerView.setId(R.id.pull_to_refresh_recycle_view);
        return recyclerView;
    }

    @Override
    protected final boolean isReadyForPullStart() {
        RecyclerView.LayoutManager layoutManager = getRefreshableView().getLayoutManager();
        RecyclerView.Adapter adapter = getRefreshableView().getAdapter();
        if (null == layoutManager || null == adapter) {
            // With no layout manager or adapter there is nothing to scroll, so a pull from the
            // start is allowed.
            return true;
        }

        int firstVisibleItemPosition = 0;
        View firstVisibleChild = null;
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            firstVisibleChild = linearLayoutManager.getChildAt(0);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            // Only the first span's entry is used. The array is sized to the span count because
            // the manager fills in one position per span.
            firstVisibleItemPosition = staggeredGridLayoutManager.findFirstVisibleItemPositions(new int[staggeredGridLayoutManager.getSpanCount()])[0];
            firstVisibleChild = staggeredGridLayoutManager.getChildAt(0);
        }
        if (adapter.getItemCount() == 0) {
            return true;
        } else if (firstVisibleItemPosition < 1 && null != firstVisibleChild) {
            if (getPullToRefreshScrollDirection() == Orientation.VERTICAL) {
                // Example: the first item is at position 0 with its top at 0, and the list's top
                // is also 0, which gives true. After scrolling 12 px the item's top is -12, which
                // gives false.
                return firstVisibleChild.getTop() >= getRefreshableView().getTop();
            } else {
                return firstVisibleChild.getLeft() >= getRefreshableView().getLeft();
            }
        }
        return false;
    }

    @Override
    protected final boolean isReadyForPullEnd() {
        RecyclerView.LayoutManager layoutManager = getRefreshableView().getLayoutManager();
        View lastVisibleChild = null;
        if (layoutManager != null) {
            RecyclerView.Adapter adapter = getRefreshableView().getAdapter();
            if (adapter != null)
                lastVisibleChild = layoutManager.findViewByPosition(adapter.getItemCount() - 1);
        }
        if (lastVisibleChild != null)
            if (getPullToRefreshScrollDirection() == Orientation.VERTICAL) {
                // This is true when the last item's bottom does not pass the list's bottom, for
                // example 800 against 800.
                return getRefreshableView().getBottom() >= lastVisibleChild.getBottom();
            } else {
                return getRefreshableView().getRight() >= lastVisibleChild.getRight();
            }
        return false;
    }

    @Override
    protected final LoadingLayout createLoadingLayout(Context context, Mode mode, TypedArray attrs) {
        LoadingLayout layout;
        // FLIP and CUSTOMER pick their own layouts, and any other style gets the rotating one.
        switch (mLoadingAnimationStyle) {
            default:
                layout = new RotateLoadingLayout(context, mode, getPullToRefreshScrollDirection(), attrs);
                break;
            case FLIP:
                layout = new FlipLoadingLayout(context, mode, getPullToRefreshScrollDirection(), attrs);
                break;
            case CUSTOMER:
                layout = new CustomerRotateLayout(context, mode, getPullToRefreshScrollDirection(), attrs);
                break;
        }
        return layout;
    }
}
