/*
 * Provides a pull-to-refresh header with a circular progress bar that fills as the user pulls.
 * While refreshing, the bar is swapped for a ripple view. The header inflates its own layout into
 * itself and ignores the base drawable and the pull and release state changes.
 */
package com.ai.guard.vicohome.weiget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import com.ai.addxbase.view.refreshview.CircleProgressBar;
import com.ai.addxbase.view.refreshview.RippleView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.mb.eooeies.R;

public class CustomerRotateLayout extends LoadingLayout {

    private final CircleProgressBar progressBar;
    private final RippleView ripple;

    public CustomerRotateLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
        super(context, mode, scrollDirection, attrs);
        // These lookups run after the superclass constructor returns, so they rely on the views
        // inflated by buildContent already being present.
        progressBar = (CircleProgressBar) findViewById(R.id.pull_to_refresh_cpb);
        ripple = (RippleView) findViewById(R.id.pull_to_refresh_ripple);
    }

    @Override
    protected final void pullToRefreshImpl() {
        // NO-OP
    }


    @Override
    protected final void releaseToRefreshImpl() {
        // NO-OP

    }


    @Override
    protected final void refreshingImpl() {
        ripple.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Visibility stays as refreshingImpl left it, and the next pull shows the bar again.
     */
    @Override
    protected final void resetImpl() {
        // NO-OP
    }

    @Override
    protected final void onPullImpl(float scaleOfLayout) {
        // The scale is turned into a percent and truncated, so 0.456 becomes 45.
        progressBar.setProgress((int) (scaleOfLayout * 100));
        ripple.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected final void onLoadingDrawableSet(Drawable imageDrawable) {
        // NO-OP
    }

    @Override
    protected int getDefaultDrawableResId() {
        return R.drawable.default_ptr_rotate;
    }


    @Override
    protected final void buildContent(Context context) {
        LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_verical_head, this);
    }
}
