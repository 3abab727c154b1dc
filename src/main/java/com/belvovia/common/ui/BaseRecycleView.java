/*
 * Every constructor funnels into the three-argument one, so over-scroll is switched off whether
 * the view is built in code or inflated from XML.
 */
package com.belvovia.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** The RecyclerView that the app's layouts use, without over-scroll glow. */
public class BaseRecycleView extends RecyclerView {

    public BaseRecycleView(@NonNull Context context) {
        this(context, null);
    }

    public BaseRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // OVER_SCROLL_NEVER removes the edge effect shown when the list is pulled past either end.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }
}
