// Stand-in for com.handmark.pulltorefresh (not served by any registry here): the header/footer shown while pulling and refreshing; subclasses fill it and react to each stage.
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.FrameLayout;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public abstract class LoadingLayout extends FrameLayout implements ILoadingLayout {

    private static final int DEFAULT_SIZE_DP = 64;

    protected final PullToRefreshBase.Mode mMode;
    protected final PullToRefreshBase.Orientation mScrollDirection;
    protected CharSequence mPullLabel = "Pull to refresh";
    protected CharSequence mReleaseLabel = "Release to refresh";
    protected CharSequence mRefreshingLabel = "Loading...";
    protected CharSequence mLastUpdatedLabel;

    public LoadingLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
        super(context);
        mMode = mode;
        mScrollDirection = scrollDirection;
        buildContent(context);
        int drawableResId = getDefaultDrawableResId();
        if (drawableResId != 0) {
            try {
                onLoadingDrawableSet(context.getDrawable(drawableResId));
            } catch (Resources.NotFoundException ignored) {
                onLoadingDrawableSet(null);
            }
        }
        reset();
    }

    /** Builds the layout's content (its views) into this layout. */
    protected abstract void buildContent(Context context);

    protected abstract int getDefaultDrawableResId();

    protected abstract void onLoadingDrawableSet(Drawable imageDrawable);

    /** Called as the pull goes on, with the pulled size over the layout's size (1 = fully open). */
    protected void onPullImpl(float scaleOfLayout) {
    }

    /** Called when the refresh starts. */
    protected void refreshingImpl() {
    }

    /** Called when a pull is not (or no more) far enough to refresh on release. */
    protected abstract void pullToRefreshImpl();

    /** Called when a pull is far enough to refresh on release. */
    protected abstract void releaseToRefreshImpl();

    /** Called when the layout goes back to its resting state. */
    protected abstract void resetImpl();

    /** The size the layout takes when fully open: its content's natural size, else 64dp. */
    public final int getContentSize() {
        if (getChildCount() > 0) {
            android.view.View content = getChildAt(0);
            boolean horizontal = mScrollDirection == PullToRefreshBase.Orientation.HORIZONTAL;
            int across = horizontal ? getHeight() : getWidth();
            int acrossSpec = across > 0 ? MeasureSpec.makeMeasureSpec(across, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int alongSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            content.measure(horizontal ? alongSpec : acrossSpec, horizontal ? acrossSpec : alongSpec);
            int measured = horizontal ? content.getMeasuredWidth() : content.getMeasuredHeight();
            if (measured > 0) {
                return measured;
            }
        }
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_SIZE_DP,
                getResources().getDisplayMetrics()));
    }

    public final void onPull(float scaleOfLayout) {
        onPullImpl(scaleOfLayout);
    }

    public final void pullToRefresh() {
        onLabel(mPullLabel);
        pullToRefreshImpl();
    }

    public final void releaseToRefresh() {
        onLabel(mReleaseLabel);
        releaseToRefreshImpl();
    }

    public final void refreshing() {
        onLabel(mRefreshingLabel);
        refreshingImpl();
    }

    public final void reset() {
        onLabel(mPullLabel);
        resetImpl();
    }

    /** Shows the label of the current stage; layouts with a text view override it. */
    protected void onLabel(CharSequence label) {
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        mLastUpdatedLabel = label;
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
        mRefreshingLabel = refreshingLabel;
    }

    @Override
    public void setAllLabelSpace() {
        mPullLabel = " ";
        mReleaseLabel = " ";
        mRefreshingLabel = " ";
    }
}
