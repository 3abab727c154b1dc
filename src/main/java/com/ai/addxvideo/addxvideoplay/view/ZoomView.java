package com.ai.addxvideo.addxvideoplay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Container that lets the user pinch to zoom its content (the video surface) and drag it while
 * zoomed. isZoomed tells the player whether the content is currently enlarged, so touches on its
 * controls can be ignored during a zoom. Zooming is off until setZoomEnable(true).
 */
public class ZoomView extends FrameLayout {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    public boolean isZoomed = false;

    private boolean zoomEnable = false;
    private float scale = MIN_SCALE;
    private float lastX;
    private float lastY;
    private final ScaleGestureDetector scaleDetector;

    public ZoomView(Context context) {
        this(context, null);
    }

    public ZoomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setScale(scale * detector.getScaleFactor());
                return true;
            }
        });
    }

    public void setZoomEnable(boolean enable) {
        this.zoomEnable = enable;
        if (!enable) {
            setScale(MIN_SCALE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Two fingers always start a zoom; one finger is only taken over while zoomed, to pan.
        if (zoomEnable && (ev.getPointerCount() >= 2 || isZoomed)) {
            lastX = ev.getX();
            lastY = ev.getY();
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomEnable) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isZoomed && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    panBy(event.getX() - lastX, event.getY() - lastY);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        return true;
    }

    private void setScale(float newScale) {
        scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, newScale));
        isZoomed = scale > MIN_SCALE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setScaleX(scale);
            child.setScaleY(scale);
            if (!isZoomed) {
                child.setTranslationX(0f);
                child.setTranslationY(0f);
            } else {
                clampTranslation(child);
            }
        }
    }

    private void panBy(float dx, float dy) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setTranslationX(child.getTranslationX() + dx);
            child.setTranslationY(child.getTranslationY() + dy);
            clampTranslation(child);
        }
    }

    // Keeps the enlarged content covering the container: it may move at most by the part that
    // sticks out on each side.
    private void clampTranslation(View child) {
        float maxX = child.getWidth() * (scale - 1f) / 2f;
        float maxY = child.getHeight() * (scale - 1f) / 2f;
        child.setTranslationX(Math.max(-maxX, Math.min(maxX, child.getTranslationX())));
        child.setTranslationY(Math.max(-maxY, Math.min(maxY, child.getTranslationY())));
    }
}
