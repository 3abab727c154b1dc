// Stand-in for com.handmark.pulltorefresh (not served by any registry here): a LinearLayout holding a loading header, the refreshable view and a loading footer; pulling past the header's size while the view is at its start (or end) starts a refresh and calls the listener.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.internal.FlipLoadingLayout;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.handmark.pulltorefresh.library.internal.RotateLoadingLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** The pull is divided by this before it opens the header. */
    private static final float FRICTION = 2.0f;

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public enum AnimationStyle { ROTATE, FLIP, CUSTOMER }

    public enum Orientation { VERTICAL, HORIZONTAL }

    private enum State { RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** The animation style of the loading layouts (read by createLoadingLayout). */
    protected AnimationStyle mLoadingAnimationStyle = AnimationStyle.ROTATE;

    private Mode mode = Mode.PULL_FROM_START;
    private Mode currentPull = Mode.PULL_FROM_START;
    private State state = State.RESET;
    private T refreshableView;
    private LoadingLayout headerLayout;
    private LoadingLayout footerLayout;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;
    private final int touchSlop;
    private float initialMotion;
    private float lastMotion;
    private float initialCross;
    private boolean beingDragged;
    private boolean layoutBuilt;

    public PullToRefreshBase(Context context) {
        this(context, (AttributeSet) null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        init(context, attrs);
    }

    public PullToRefreshBase(Context context, Mode mode) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.mode = mode;
        init(context, null);
    }

    public PullToRefreshBase(Context context, Mode mode, AnimationStyle animStyle) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.mode = mode;
        this.mLoadingAnimationStyle = animStyle;
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(getPullToRefreshScrollDirection() == Orientation.HORIZONTAL ? HORIZONTAL : VERTICAL);
        refreshableView = createRefreshableView(context, attrs);
        // No attribute ids are asked for, so ptr attributes set in a layout file (mode, animation
        // style) are not read here, unlike the library, which reads its own styleable set.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[0]);
        try {
            headerLayout = createLoadingLayout(context, Mode.PULL_FROM_START, a);
            footerLayout = createLoadingLayout(context, Mode.PULL_FROM_END, a);
        } finally {
            a.recycle();
        }
        addView(headerLayout, closedParams());
        LinearLayout.LayoutParams lp = getPullToRefreshScrollDirection() == Orientation.HORIZONTAL
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f);
        addView(refreshableView, lp);
        addView(footerLayout, closedParams());
        layoutBuilt = true;
    }

    /** Children given later (from a layout file) go into the refreshable view when it is a ViewGroup. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (layoutBuilt && refreshableView instanceof ViewGroup) {
            ((ViewGroup) refreshableView).addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    private LinearLayout.LayoutParams closedParams() {
        return getPullToRefreshScrollDirection() == Orientation.HORIZONTAL
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
    }

    /** Makes the view that is pulled (a list, a scroll view...). */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the refreshable view shows its start, so that a pull there may begin. */
    protected boolean isReadyForPullStart() {
        // Returns false here and at 152, so a subclass that does not override these never starts a
        // pull; the library leaves both abstract.
        return false;
    }

    /** Whether the refreshable view shows its end, so that a pull there may begin. */
    protected boolean isReadyForPullEnd() {
        return false;
    }

    /** Makes the header (PULL_FROM_START) or footer (PULL_FROM_END) loading layout. */
    protected LoadingLayout createLoadingLayout(Context context, Mode mode, TypedArray attrs) {
        if (mLoadingAnimationStyle == AnimationStyle.FLIP) {
            return new FlipLoadingLayout(context, mode, getPullToRefreshScrollDirection(), attrs);
        }
        return new RotateLoadingLayout(context, mode, getPullToRefreshScrollDirection(), attrs);
    }

    public Orientation getPullToRefreshScrollDirection() {
        // Fixed to VERTICAL in this stub; in the library this method is abstract and each subclass
        // gives its own direction.
        return Orientation.VERTICAL;
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final Mode getMode() {
        return mode;
    }

    public final void setMode(Mode mode) {
        if (mode != null && mode != this.mode) {
            this.mode = mode;
            onRefreshComplete();
        }
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        onRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    /** Both loading layouts, for setting their labels at once. */
    public final ILoadingLayout getLoadingLayoutProxy() {
        return new ILoadingLayout() {
            @Override
            public void setLastUpdatedLabel(CharSequence label) {
                headerLayout.setLastUpdatedLabel(label);
                footerLayout.setLastUpdatedLabel(label);
            }

            @Override
            public void setRefreshingLabel(CharSequence refreshingLabel) {
                headerLayout.setRefreshingLabel(refreshingLabel);
                footerLayout.setRefreshingLabel(refreshingLabel);
            }

            @Override
            public void setAllLabelSpace() {
                headerLayout.setAllLabelSpace();
                footerLayout.setAllLabelSpace();
            }
        };
    }

    public final boolean isRefreshing() {
        return state == State.REFRESHING;
    }

    /** Shows the header refreshing and calls the refresh listener, unless a refresh is running. */
    public final void setRefreshing() {
        setRefreshing(true);
    }

    /**
     * doScroll is ignored: the layout opens at once either way, while the library uses it to
     * choose whether to scroll to the refreshing view.
     */
    public final void setRefreshing(boolean doScroll) {
        if (isRefreshing() || mode == Mode.DISABLED) {
            return;
        }
        currentPull = mode.permitsPullFromStart() ? Mode.PULL_FROM_START : Mode.PULL_FROM_END;
        startRefreshing();
    }

    /** Ends a refresh: the loading layouts close and reset. */
    public final void onRefreshComplete() {
        // Resets even when no refresh is running and closes the layouts without animation, unlike
        // the library, which acts only while refreshing and scrolls the header back.
        reset();
    }

    /** Ends a refresh at once, without any closing animation. */
    public final void onRefreshCompleteNoAnim() {
        reset();
    }

    private void reset() {
        state = State.RESET;
        beingDragged = false;
        setOpen(headerLayout, 0);
        setOpen(footerLayout, 0);
        headerLayout.reset();
        footerLayout.reset();
    }

    private void startRefreshing() {
        state = State.REFRESHING;
        LoadingLayout layout = currentPull == Mode.PULL_FROM_START ? headerLayout : footerLayout;
        setOpen(layout, layout.getContentSize());
        layout.refreshing();
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (currentPull == Mode.PULL_FROM_START) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    /**
     * Opens a layout by setting its height (width when horizontal), where the library keeps the
     * layouts' size and scrolls the whole view by the pulled amount.
     */
    private void setOpen(LoadingLayout layout, int size) {
        ViewGroup.LayoutParams lp = layout.getLayoutParams();
        if (lp == null) {
            return;
        }
        if (getPullToRefreshScrollDirection() == Orientation.HORIZONTAL) {
            lp.width = size;
        } else {
            lp.height = size;
        }
        layout.setLayoutParams(lp);
    }

    private float mainAxis(MotionEvent event) {
        return getPullToRefreshScrollDirection() == Orientation.HORIZONTAL ? event.getX() : event.getY();
    }

    private float crossAxis(MotionEvent event) {
        return getPullToRefreshScrollDirection() == Orientation.HORIZONTAL ? event.getY() : event.getX();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || isRefreshing()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialMotion = lastMotion = mainAxis(event);
                initialCross = crossAxis(event);
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float diff = mainAxis(event) - lastMotion;
                float crossDiff = Math.abs(crossAxis(event) - initialCross);
                if (Math.abs(diff) > touchSlop && Math.abs(diff) > crossDiff) {
                    if (diff > 0 && mode.permitsPullFromStart() && isReadyForPullStart()) {
                        currentPull = Mode.PULL_FROM_START;
                        beingDragged = true;
                    } else if (diff < 0 && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
                        currentPull = Mode.PULL_FROM_END;
                        beingDragged = true;
                    }
                    lastMotion = mainAxis(event);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                break;
            default:
                break;
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || isRefreshing()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialMotion = lastMotion = mainAxis(event);
                return isReadyForPullStart() || isReadyForPullEnd();
            case MotionEvent.ACTION_MOVE:
                if (beingDragged) {
                    lastMotion = mainAxis(event);
                    pullEvent();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    if (state == State.RELEASE_TO_REFRESH) {
                        startRefreshing();
                    } else {
                        reset();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void pullEvent() {
        LoadingLayout layout = currentPull == Mode.PULL_FROM_START ? headerLayout : footerLayout;
        float pulled = currentPull == Mode.PULL_FROM_START
                ? Math.max(0f, lastMotion - initialMotion) : Math.max(0f, initialMotion - lastMotion);
        int open = Math.round(pulled / FRICTION);
        int size = layout.getContentSize();
        setOpen(layout, open);
        layout.onPull(size == 0 ? 0f : open / (float) size);
        if (open >= size && state != State.RELEASE_TO_REFRESH) {
            state = State.RELEASE_TO_REFRESH;
            layout.releaseToRefresh();
        } else if (open < size && state != State.PULL_TO_REFRESH) {
            state = State.PULL_TO_REFRESH;
            layout.pullToRefresh();
        }
    }
}
