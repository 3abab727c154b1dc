/*
 * Forwards each gesture callback from a GestureDetector to a replaceable SimpleOnGestureListener,
 * so the listener given to the detector stays fixed while the handling behind it can be swapped at
 * runtime through setListener. Until it is swapped, a default listener with no behaviour answers,
 * and its boolean callbacks return false.
 */
package com.ai.addxsettings.imageDisplay;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class GestureListenerDelegate extends
        GestureDetector.SimpleOnGestureListener {

    /**
     * Starts as a plain listener so the forwarding methods have a target before setListener is
     * first called.
     */
    private GestureDetector.SimpleOnGestureListener delegate = new GestureDetector.SimpleOnGestureListener();

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return delegate.onDoubleTap(e);
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return delegate.onDoubleTapEvent(e);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return delegate.onDown(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return delegate.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        delegate.onLongPress(e);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return delegate.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public void onShowPress(MotionEvent e) {
        delegate.onShowPress(e);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return delegate.onSingleTapConfirmed(e);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return delegate.onSingleTapUp(e);
    }

    /**
     * Each callback reads this field when it runs, so a gesture already in progress continues on
     * the new listener from its next event.
     */
    public void setListener(GestureDetector.SimpleOnGestureListener delegate) {
        this.delegate = delegate;
    }
}
