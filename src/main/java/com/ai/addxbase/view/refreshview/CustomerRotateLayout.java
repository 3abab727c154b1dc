/*
 * Pull-to-refresh loading layout that inflates its own head view holding a CircleProgressBar and a
 * RippleView. While the user pulls, the ring fills with the pull amount and the ripple is hidden.
 * Once refreshing starts, the ring is hidden and the ripple shown. The drawable hook and the pull,
 * release and reset state hooks are left empty.
 */
package com.ai.addxbase.view.refreshview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;

import com.ai.addxbase.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;

public class CustomerRotateLayout extends LoadingLayout {


    private final CircleProgressBar progressBar;
    private final RippleView ripple;

    public CustomerRotateLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
        super(context, mode, scrollDirection, attrs);

        // Both views are looked up in the inflated head layout, so that layout must contain these
        // ids.
        progressBar = findViewById(R.id.pull_to_refresh_cpb);

        ripple = findViewById(R.id.pull_to_refresh_ripple);
    }


    @Override protected final void onLoadingDrawableSet(Drawable imageDrawable) {

    }

    @Override protected final void pullToRefreshImpl() {
    }

    @Override protected final void releaseToRefreshImpl() {
    }

    @Override protected final void resetImpl() {

    }

    /**
     * Inflates the head layout directly into this layout as its content.
     */
    @Override protected final void buildContent(Context context) {
        LayoutInflater.from(context)
                .inflate(R.layout.pull_to_refresh_verical_head, this);
    }

    @Override protected int getDefaultDrawableResId() {
        return R.drawable.default_ptr_rotate;
    }

    /**
     * Scale maps linearly to progress without animation: 0.5 gives 50, a half ring, and 1.0 gives
     * a full ring. Scales above 1 produce progress above max.
     */
    @Override protected final void onPullImpl(float scale) {
        progressBar.setProgress((int) (scale * 100));
        ripple.setVisibility(INVISIBLE);
        progressBar.setVisibility(VISIBLE);
    }

    @Override protected final void refreshingImpl() {
        ripple.setVisibility(VISIBLE);
        progressBar.setVisibility(INVISIBLE);
    }
}
