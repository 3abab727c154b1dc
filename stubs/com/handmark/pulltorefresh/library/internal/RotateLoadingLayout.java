// Stand-in for com.handmark.pulltorefresh (not served by any registry here): a loading layout with a spinner that turns with the pull and a label.
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class RotateLoadingLayout extends LoadingLayout {

    private ProgressBar progress;
    private TextView label;

    public RotateLoadingLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
        super(context, mode, scrollDirection, attrs);
    }

    @Override
    protected void buildContent(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        progress = new ProgressBar(context);
        progress.setIndeterminate(false);
        label = new TextView(context);
        label.setPadding(pad, 0, 0, 0);
        row.addView(progress, new LinearLayout.LayoutParams(pad * 2, pad * 2));
        row.addView(label);
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    protected int getDefaultDrawableResId() {
        // Returns 0, so no image is loaded; the library's rotate layout loads its own drawable and
        // turns it, where this stub turns a ProgressBar instead.
        return 0;
    }

    @Override
    protected void onLoadingDrawableSet(Drawable imageDrawable) {
    }

    @Override
    protected void onPullImpl(float scaleOfLayout) {
        if (progress != null) {
            progress.setRotation(scaleOfLayout * 90f);
        }
    }

    @Override
    protected void refreshingImpl() {
        if (progress != null) {
            progress.setIndeterminate(true);
        }
    }

    @Override
    protected void pullToRefreshImpl() {
    }

    @Override
    protected void releaseToRefreshImpl() {
    }

    @Override
    protected void resetImpl() {
        if (progress != null) {
            progress.setIndeterminate(false);
            progress.setRotation(0f);
        }
    }

    @Override
    protected void onLabel(CharSequence text) {
        if (label != null) {
            label.setText(text);
        }
    }
}
