package com.ai.addxsettings.imageDisplay;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Taps on a ZoomableDraweeView: a confirmed single tap goes to the SingleTabListener, a double
 * tap toggles between the fitted image and a 2x zoom around the tapped point.
 */
public class ZoomGestureDetector extends GestureDetector.SimpleOnGestureListener {

    private static final float DOUBLE_TAP_SCALE = 2f;

    private final ZoomableDraweeView view;
    private SingleTabListener singleTabListener;

    public ZoomGestureDetector(ZoomableDraweeView view) {
        this.view = view;
        view.setTapListener(this);
    }

    public void setSingleTabGestureListener(SingleTabListener listener) {
        this.singleTabListener = listener;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (singleTabListener != null) {
            singleTabListener.onSingleTab(e);
            return true;
        }
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (view.getScaleFactor() > 1f) {
            view.resetZoom();
        } else {
            view.zoomTo(DOUBLE_TAP_SCALE, e.getX(), e.getY());
        }
        return true;
    }
}
