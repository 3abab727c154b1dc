// Stand-in for com.handmark.pulltorefresh (not served by any registry here): a loading layout whose arrow flips when the pull is far enough, with a label.
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class FlipLoadingLayout extends LoadingLayout {

    private TextView arrow;
    private TextView label;

    public FlipLoadingLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
        super(context, mode, scrollDirection, attrs);
    }

    @Override
    protected void buildContent(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        arrow = new TextView(context);
        label = new TextView(context);
        label.setPadding(pad, 0, 0, 0);
        row.addView(arrow);
        row.addView(label);
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    protected int getDefaultDrawableResId() {
        // Returns 0, so no drawable is loaded and the arrow is a text glyph; the library's flip
        // layout loads its own arrow image and animates it turning.
        return 0;
    }

    @Override
    protected void onLoadingDrawableSet(Drawable imageDrawable) {
    }

    private String restingArrow() {
        return mMode == PullToRefreshBase.Mode.PULL_FROM_END ? "\u2191" : "\u2193";
    }

    private String flippedArrow() {
        return mMode == PullToRefreshBase.Mode.PULL_FROM_END ? "\u2193" : "\u2191";
    }

    @Override
    protected void refreshingImpl() {
        if (arrow != null) {
            arrow.setText("");
        }
    }

    @Override
    protected void pullToRefreshImpl() {
        if (arrow != null) {
            arrow.setText(restingArrow());
        }
    }

    @Override
    protected void releaseToRefreshImpl() {
        if (arrow != null) {
            arrow.setText(flippedArrow());
        }
    }

    @Override
    protected void resetImpl() {
        if (arrow != null) {
            arrow.setText(restingArrow());
        }
    }

    @Override
    protected void onLabel(CharSequence text) {
        if (label != null) {
            label.setText(text);
        }
    }
}
