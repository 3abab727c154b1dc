/*
 * Makes the children act as a single-choice group. Each added child gets the container as its
 * click listener, and a click becomes a check on that child's index. check stores the index,
 * notifies the listener, then marks only that child selected. clearCheck deselects all children
 * without notifying. The listener is dropped on detach, so it must be set again after the view is
 * reattached.
 */
package com.ai.guard.vicohome.weiget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

public class CheckLinearLayoutContainer extends LinearLayoutCompat implements View.OnClickListener {

    /**
     * -1 means nothing is checked, and getCheckedIndex returns it unchanged.
     */
    private int checkedIndex = -1;
    private OnCheckedChangeListener checkListener;

    public CheckLinearLayoutContainer(Context context) {
        super(context);
    }

    public CheckLinearLayoutContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckLinearLayoutContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // This replaces any click listener the child already had, so taps reach onClick unless the
        // child's listener is set again later.
        child.setOnClickListener(this);
    }

    public void check(int position) {
        if (checkedIndex == position)
            return;
        if (position >= getChildCount() || position < 0)
            return;
        checkedIndex = position;
        // The listener runs before the loop below, so during the callback the children still show
        // the previous selection.
        if (checkListener != null)
            checkListener.onChange(position, getChildAt(position));
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(checkedIndex == i);
        }
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    public void clearCheck() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
        checkedIndex = -1;
    }

    @Override
    protected final void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        checkListener = null;
    }

    @Override
    public void onClick(View v) {
        // A view that is not a child gives -1, which check rejects.
        check(indexOfChild(v));
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        checkListener = onCheckedChangeListener;
    }

    public interface OnCheckedChangeListener {
        void onChange(int index, View child);
    }
}
