/*
 * Draws one rounded dot per real banner page: the current dot is wider and opaque, the rest narrow
 * and faint. It follows a ViewPager through a page listener, taking the position modulo count, so
 * a looping adapter with more pages than count still maps onto the dots. startAutoScroll posts a
 * task on the main thread that moves the pager one page every interval and reposts itself until it
 * is stopped or the view is detached.
 */
package com.base.resmodule.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Dots under a banner ViewPager, one per real page, the current one wider and darker. For a
 * looping adapter (loop) the pager position is taken modulo the page count. Can advance the
 * pager by itself every few seconds.
 */
public class BannerIndicator extends View {

    /**
     * The delay before the first advance and between later ones.
     */
    private static final long AUTO_SCROLL_INTERVAL_MS = 3000L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The main looper is used so the task changes the pager on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final float density;
    private ViewPager viewPager;
    private int count;
    private boolean loop;
    /**
     * Always in 0..count-1, or 0 when count is 0.
     */
    private int current;
    /**
     * The task checks this flag too, so once stopAutoScroll has run it does not reschedule itself.
     */
    private boolean autoScrolling;

    private final Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            // With no pager or adapter, the task ends without reposting; startAutoScroll must be
            // called again.
            if (!autoScrolling || viewPager == null || viewPager.getAdapter() == null) {
                return;
            }
            // The adapter's own count, which for a looping adapter can be larger than the number
            // of dots.
            int total = viewPager.getAdapter().getCount();
            if (total > 1) {
                int next = viewPager.getCurrentItem() + 1;
                // Without loop the pager wraps to the first page: with 4 pages at item 3, next is
                // 4 % 4, which is 0. With loop it just moves forward and leaves the wrapping to
                // the adapter.
                viewPager.setCurrentItem(loop ? next : next % total, true);
            }
            // Reposted after each step, even when there is only one page, so adding pages later
            // still scrolls.
            handler.postDelayed(this, AUTO_SCROLL_INTERVAL_MS);
        }
    };

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Modulo maps adapter positions onto dots: with count 3, position 7 lights dot 1. The
            // count-0 check avoids division by zero.
            current = count == 0 ? 0 : position % count;
            invalidate();
        }
    };

    public BannerIndicator(Context context) {
        this(context, null);
    }

    public BannerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
    }

    /** Follows viewPager, showing count dots. */
    public void setUpWidthViewPager(ViewPager viewPager, int count, boolean loop) {
        // The old pager's listener is removed, so only the current pager moves the dots.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        this.count = count;
        this.loop = loop;
        this.current = count == 0 ? 0 : viewPager.getCurrentItem() % count;
        viewPager.addOnPageChangeListener(pageListener);
        // Width depends on count, so the view is measured again as well as redrawn.
        requestLayout();
        invalidate();
    }

    public void startAutoScroll() {
        // Stopping first keeps repeated starts from queueing two tasks.
        stopAutoScroll();
        autoScrolling = true;
        handler.postDelayed(autoScrollTask, AUTO_SCROLL_INTERVAL_MS);
    }

    public void stopAutoScroll() {
        autoScrolling = false;
        handler.removeCallbacks(autoScrollTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Leaving the window stops the timer, so the pager does not keep advancing off screen.
        stopAutoScroll();
        super.onDetachedFromWindow();
    }

    private float dot() {
        return 6 * density;
    }

    private float gap() {
        return 6 * density;
    }

    private float selectedWidth() {
        return 14 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With 4 dots at density 2: dot and gap are 12 px each and the selected dot is 28 px, so 3
        // × 24 + 28 = 100 px plus padding.
        int w = count <= 0 ? 0 : (int) ((count - 1) * (dot() + gap()) + selectedWidth());
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) dot() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Zero or one page draws nothing, though onMeasure still reserves space for one dot.
        if (count <= 1) {
            return;
        }
        float totalWidth = (count - 1) * (dot() + gap()) + selectedWidth();
        // The row of dots is centred horizontally and vertically in the view.
        float x = (getWidth() - totalWidth) / 2f;
        float top = (getHeight() - dot()) / 2f;
        for (int i = 0; i < count; i++) {
            boolean selected = i == current;
            float w = selected ? selectedWidth() : dot();
            // Same RGB for both; the unselected dots get a much lower alpha.
            paint.setColor(selected ? 0xFF333333 : 0x33333333);
            canvas.drawRoundRect(x, top, x + w, top + dot(), dot() / 2f, dot() / 2f, paint);
            // The next dot starts after this dot's own width, so the wider selected dot pushes the
            // rest along.
            x += w + gap();
        }
    }
}
