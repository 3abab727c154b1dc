/*
 * Turns rightward drags into a swipe-to-dismiss while swipeable is set; when it is not, both touch
 * methods defer to FrameLayout. onInterceptTouchEvent records the down point and takes over the
 * gesture once the finger moves right past the touch slop by more than it moves vertically;
 * onTouchEvent then moves the frame with the finger and, on release, has finishDrag either slide
 * it out or spring it back. dragging, the down coordinates and the VelocityTracker are shared by
 * the two methods for the length of one gesture.
 */
package com.belvovia.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A frame that, while swipeable, follows a rightward drag of its content and is dismissed (its
 * callbacks told) when dragged past a third of its width or flung to the right; otherwise it
 * springs back.
 */
public class SwipeDismissFrameLayout extends FrameLayout {

    /** Told when the layout has been swiped away. */
    public interface Callback {
        void onDismissed(SwipeDismissFrameLayout layout);
    }

    /**
     * Each callback is kept once; addCallback ignores null and repeats.
     */
    private final List<Callback> callbacks = new ArrayList<>();
    private final int touchSlop;
    private final int minFlingVelocity;
    private boolean swipeable;
    private boolean dragging;
    private float downX;
    private float downY;
    private VelocityTracker velocityTracker;

    public SwipeDismissFrameLayout(Context context) {
        this(context, null);
    }

    public SwipeDismissFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        // The fling threshold is eight times the platform minimum, so only a fast flick dismisses
        // without reaching the distance threshold.
        minFlingVelocity = vc.getScaledMinimumFlingVelocity() * 8;
    }

    public boolean isSwipeable() {
        return swipeable;
    }

    public void setSwipeable(boolean swipeable) {
        this.swipeable = swipeable;
    }

    public void addCallback(Callback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeable) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                dragging = false;
                track(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - downX;
                float dy = ev.getRawY() - downY;
                // Example with a slop of 8 px: dx 20 and dy 10 starts a drag; dx 20 and dy 25 does
                // not, nor does any leftward move.
                if (dx > touchSlop && Math.abs(dy) < dx) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeable) {
            return super.onTouchEvent(ev);
        }
        track(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - downX;
                if (!dragging && dx > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Clamped at 0 so the frame follows the finger to the right but never moves
                    // left of its resting place.
                    setTranslationX(Math.max(0f, dx));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean dismiss = false;
                if (dragging && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    // computeCurrentVelocity(1000) gives pixels per second. Example on a 900 px
                    // wide frame: a release at translation 320 dismisses since 320 > 300; one at
                    // 200 dismisses only if the velocity exceeds minFlingVelocity. A cancel never
                    // dismisses.
                    velocityTracker.computeCurrentVelocity(1000);
                    float vx = velocityTracker.getXVelocity();
                    dismiss = getTranslationX() > getWidth() / 3f || vx > minFlingVelocity;
                }
                finishDrag(dismiss);
                return true;
            default:
                return true;
        }
    }

    private void track(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    private void finishDrag(boolean dismiss) {
        dragging = false;
        if (velocityTracker != null) {
            // Recycled here so the next gesture obtains a fresh tracker through track.
            velocityTracker.recycle();
            velocityTracker = null;
        }
        if (dismiss) {
            animate().translationX(getWidth()).setDuration(150).withEndAction(() -> {
                // Iterates a copy so a callback may remove itself while being told.
                for (Callback c : new ArrayList<>(callbacks)) {
                    c.onDismissed(this);
                }
            }).start();
        } else {
            animate().translationX(0f).setDuration(150).start();
        }
    }
}
