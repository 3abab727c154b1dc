/*
 * Lets the image of a Fresco drawee view be pinch-zoomed between 1x and 4x and dragged while
 * zoomed, by keeping one Matrix that onDraw applies to the canvas before the normal drawing.
 * onTouchEvent feeds each event first to a scale detector, which scales the matrix about the pinch
 * focus, then to a gesture detector, which pans it on scroll and hands taps and long presses to
 * tapListener. Every scale or pan is followed by limitTranslation, so the zoomed image keeps
 * covering the view.
 */
package com.ai.addxsettings.imageDisplay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A SimpleDraweeView whose image can be pinch-zoomed (1x to 4x) and panned while zoomed. Taps are
 * passed to the listener set with setTapListener.
 */
public class ZoomableDraweeView extends SimpleDraweeView {

    /**
     * Upper bound for both pinching and zoomTo; the lower bound 1 is the unzoomed image.
     */
    private static final float MAX_SCALE = 4f;

    /**
     * Only ever gets equal-factor postScale, postTranslate, reset or a translation-only setValues,
     * so it holds a uniform scale plus a shift and MSCALE_X alone gives the zoom.
     */
    private final Matrix transform = new Matrix();
    /**
     * Scratch buffer shared by getScaleFactor and limitTranslation so reading the matrix allocates
     * nothing per touch event.
     */
    private final float[] values = new float[9];
    private final GestureListenerDelegate tapListener = new GestureListenerDelegate();
    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleDetector;
    /**
     * True by default: the parent may take over touches even while zoomed.
     */
    private boolean allowTouchInterceptionWhileZoomed = true;

    public ZoomableDraweeView(Context context) {
        super(context);
        init(context);
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down makes the gesture detector report the event handled, so
                // this view keeps getting the moves and the up of the same gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At 1x there is nothing outside the view to pan to, so the scroll is left
                // unconsumed.
                if (getScaleFactor() <= 1f) {
                    return false;
                }
                // The distances are old minus new finger position, so they are negated to move the
                // image with the finger.
                transform.postTranslate(-distanceX, -distanceY);
                limitTranslation();
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return tapListener.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return tapListener.onDoubleTap(e);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                tapListener.onLongPress(e);
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = getScaleFactor();
                // Example: at 3.5x a pinch factor of 1.5 gives 5.25, clamped to 4, so 4 / 3.5 ≈
                // 1.143 is applied and the zoom lands exactly on 4.
                float target = Math.max(1f, Math.min(MAX_SCALE, current * detector.getScaleFactor()));
                float factor = target / current;
                transform.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                limitTranslation();
                invalidate();
                return true;
            }
        });
    }

    /** When false, the parent may not take over touch events while the image is zoomed in. */
    public void setAllowTouchInterceptionWhileZoomed(boolean allow) {
        this.allowTouchInterceptionWhileZoomed = allow;
    }

    public void setIsLongpressEnabled(boolean enabled) {
        gestureDetector.setIsLongpressEnabled(enabled);
    }

    /** Receives single taps, double taps and long presses. */
    public void setTapListener(GestureDetector.SimpleOnGestureListener listener) {
        tapListener.setListener(listener);
    }

    /**
     * Valid only because the matrix scale is uniform; see transform.
     */
    public float getScaleFactor() {
        transform.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public void zoomTo(float scale, float focusX, float focusY) {
        float target = Math.max(1f, Math.min(MAX_SCALE, scale));
        // The requested scale is absolute, so it is turned into a factor relative to now: at 1.5x,
        // zoomTo(2, ...) applies 1.333.
        float factor = target / getScaleFactor();
        transform.postScale(factor, factor, focusX, focusY);
        limitTranslation();
        invalidate();
    }

    public void resetZoom() {
        // Identity matrix: 1x and no shift.
        transform.reset();
        invalidate();
    }

    /** Keeps the zoomed image covering the view, so no empty border can be panned into sight. */
    private void limitTranslation() {
        transform.getValues(values);
        float scale = values[Matrix.MSCALE_X];
        // Example: width 1000 at 2x gives minX -1000, so the shift stays in [-1000, 0] and the
        // image's edges never come inside the view's; at 1x the range is [0, 0], which recentres
        // the image.
        float minX = getWidth() - getWidth() * scale;
        float minY = getHeight() - getHeight() * scale;
        values[Matrix.MTRANS_X] = Math.max(minX, Math.min(0f, values[Matrix.MTRANS_X]));
        values[Matrix.MTRANS_Y] = Math.max(minY, Math.min(0f, values[Matrix.MTRANS_Y]));
        transform.setValues(values);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);
        // Checked on every event, so the parent is kept from intercepting for as long as the image
        // stays zoomed.
        if (!allowTouchInterceptionWhileZoomed && getScaleFactor() > 1f) {
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        // Events neither detector handled still reach the drawee's own touch handling.
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The matrix is concatenated before super.onDraw so the image is drawn scaled, and
        // restored after so nothing drawn later is affected.
        int saveCount = canvas.save();
        canvas.concat(transform);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
