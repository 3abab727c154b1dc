/*
 * A ViewPager whose swiping can be switched off at runtime: while the flag is false, both touch
 * handlers return false without calling the superclass, so the pager neither consumes nor
 * intercepts gestures.
 */
package com.a4x.a4xlibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class LibraryCustomViewPager extends ViewPager {
    /**
     * Starts true, so swiping works until setPagingEnabled(false) is called.
     */
    private boolean pagingEnabled = true;
    public LibraryCustomViewPager(Context context) {
        super(context);
    }

    public LibraryCustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getPagingEnable() {
        return pagingEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // An IllegalArgumentException from the superclass is logged and reported as not
        // intercepting, rather than propagating.
        try {
            return pagingEnabled && super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException exception){
            exception.printStackTrace();
            return false;
        }
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }
}
