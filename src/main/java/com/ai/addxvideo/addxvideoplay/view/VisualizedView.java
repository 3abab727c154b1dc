/*
 * Draws a row of vertical bars, mirrored about the middle, whose heights follow an audio volume
 * level. Callers feed volume through updateVolume, or raw 16-bit PCM through
 * updateVolumeByVolumeData, which keeps a smoothed value in volume. While the view is visible and
 * running, RefreshTask fires every updateInterval ms on the main-looper handler and calls
 * refreshHeights. That method shifts the current bar heights outward, puts the new volume in the
 * middle bar or bars, and restarts the animator. Animator update listeners registered through
 * AnimationUpdateDispatcher drive the per-frame heights, which onDraw renders.
 */
package com.ai.addxvideo.addxvideoplay.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.belvovia.common.utils.DensityUtils;
import com.ai.addxbase.mvvm.AnimationUpdateDispatcher;
import com.ai.addxvideo.R;

import java.lang.ref.WeakReference;

import unnamed.QDAnimationUtil;

public class VisualizedView extends View {
    /**
     * Set by startAnimation or a change to VISIBLE and cleared by stopAnimation; RefreshTask
     * reposts itself only while it is true, and updateVolume posts a start when it is false.
     */
    private boolean running;
    private int updateInterval;
    private int strokeWidth;
    private int barGap;
    private float widthHeightRatio;
    private int drawHeight;
    /**
     * Extra horizontal pixels inserted between the left and right halves of the bars, and
     * subtracted from the width before bar slots are sized.
     */
    private float centerSpace;
    private float ratio;
    private float itemZoom;

    /**
     * A value of zero or below, or NaN, is treated as 1.0; the result is then averaged with the
     * previous level, so volume 10 followed by input 20 gives 15.
     */
    public void updateVolume(float vol) {
        if (!running) {
            handler.post(() -> startAnimation(this));
        }
        if (vol <= 0 || Float.isNaN(vol)) {
            vol = 1.0F;
        }
        volume = (vol + volume) / 2.0F;
    }

    public void updateVolumeByVolumeData(byte[] buf) {
        // Hidden views skip the PCM scan entirely.
        if (getVisibility() != VISIBLE) {
            return;
        }
        int sum = 0;
        double readSize = 0;
        // 16-bit little-endian PCM samples
        while (sum < buf.length) {
            int v = buf[sum] & 0xFF;
            v += (buf[sum + 1] & 0xFF) << 8;
            // Folds raw values of 32768 and above back toward zero so that negative samples count
            // by size: 65535 becomes 0 and 32768 becomes 32767.
            if (v >= 32768) v = 65535 - v;
            sum = sum + 2;
            readSize = readSize + Math.abs(v);
        }
        double num = readSize / buf.length / 2.0;
        // For example, num = 99 gives 10 * log10(100) = 20, which refreshHeights later scales to
        // 20 / 66, about 0.30.
        float dB = (float) (10.0 * Math.log10(num + 1.0D));
        updateVolume(dB);
    }

    /**
     * Runs a fraction from 0 to 1 over each refresh step; the fraction is passed to updateHeights.
     */
    private final ValueAnimator animator = new ValueAnimator();

    private RefreshTask refreshTask;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Snapshot of the displayed heights taken at the start of each refresh step.
     */
    private final float[] toHeights;
    /**
     * New layout computed by refreshHeights, with shifted and scaled bars plus the new centre
     * level.
     */
    private final float[] fromHeights;
    /**
     * Heights drawn each frame, as fractions of half of drawHeight.
     */
    private final float[] heights;
    private float volume;
    private Paint paint;

    private void stopAnimation() {
        try {
            if (animator != null) {
                animator.cancel();
                // Listeners are dropped here because each start adds a new one; without this,
                // every restart would stack another per-frame update.
                animator.removeAllUpdateListeners();
            }
            if (refreshTask != null) {
                handler.removeCallbacks(refreshTask);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        running = false;
    }

    public VisualizedView(Context context) {
        this(context, null);
    }

    public VisualizedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VisualizedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.VisualizedView);
        widthHeightRatio = typedArray.getFloat(R.styleable.VisualizedView_widthHeightRatio, 1.5f);
        centerSpace = typedArray.getDimension(R.styleable.VisualizedView_centerSpace, 0);
        //竖线长度缩放因子
        itemZoom = typedArray.getFloat(R.styleable.VisualizedView_itemZoom, 0.7f);
        ratio = typedArray.getFloat(R.styleable.VisualizedView_ratio, 0.4f);
        updateInterval = typedArray.getInt(R.styleable.VisualizedView_updateInterval, 100);
        int size = typedArray.getInt(R.styleable.VisualizedView_itemSize, 17);
        int color = typedArray.getInt(R.styleable.VisualizedView_visualizedColor, getResources().getColor(R.color.theme_color));
        typedArray.recycle();
        heights = new float[size];
        toHeights = new float[size];
        fromHeights = new float[size];
        paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        refreshTask = new RefreshTask(this);
        animator.setFloatValues(0f, 1f);
        // Leaves 12 ms of slack, so the default 100 ms interval gives an 88 ms animation that ends
        // before the next refresh begins.
        animator.setDuration(updateInterval - 10 - 2);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Each bar sits at the centre of its slot of width barGap + strokeWidth and grows up and
        // down from midY.
        int spWidth = strokeWidth >> 1;
        int spGap = barGap >> 1;
        int midY = drawHeight >> 1;
        for (int i = 0; i < heights.length; i++) {
            int x = (barGap + strokeWidth) * i + (spGap + spWidth);
            // Bars at index heights.length / 2 and above are pushed right by centerSpace; with 17
            // bars that is index 8 onward.
            if (centerSpace > 0 && i > ((heights.length >> 1) - 1)) {
                x += centerSpace;
            }
            int y = (int) (midY * heights[i] + 0.5f);
            // A height of zero still draws a short line, which shows as a round dot because of the
            // round stroke cap.
            if (y < 1) {
                y = 1;
            }
            canvas.drawLine(x, midY - y, x, midY + y, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int wSize, hSize;
        if (widthMode == MeasureSpec.AT_MOST && heightMode
                == MeasureSpec.AT_MOST) {
            int wh = Math.min(DensityUtils.getScreenHeight(getContext()),
                    DensityUtils.getScreenWidth(getContext()));
            hSize = (int) (wh * ratio);
            wSize = (int) (hSize * widthHeightRatio + 0.5f);
        } else if (widthMode != MeasureSpec.AT_MOST) {
            if (heightMode != MeasureSpec.AT_MOST) {
                // Both sides fixed: the size set by super.onMeasure stands.
                return;
            }
            wSize = MeasureSpec.getSize(widthMeasureSpec);
            hSize = (int) (wSize / widthHeightRatio + 0.5f);
        } else {
            hSize = MeasureSpec.getSize(heightMeasureSpec);
            wSize = (int) (hSize * widthHeightRatio + 0.5f);
        }
        setMeasuredDimension(wSize, hSize);
    }

    public void setVisualColor(@ColorInt int color) {
        paint.setColor(color);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Becoming visible restarts the refresh loop just as startAnimation does; any other
        // visibility stops it.
        if (visibility == VISIBLE) {
            stopAnimation();
            running = true;
            handler.postDelayed(refreshTask, updateInterval);
            animator.addUpdateListener(new AnimationUpdateDispatcher(this, 1));
        } else {
            stopAnimation();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        final int size = heights.length;
        int itemWidth = (int) ((w - centerSpace) / size);
        final float FACTOR = 0.33333334f;
        strokeWidth = (int) (itemWidth * FACTOR + 0.5f);
        barGap = itemWidth - strokeWidth;
        // Reserves one stroke width of height for the round caps that extend past each line end.
        drawHeight = h - strokeWidth;
        paint.setStrokeWidth(strokeWidth);
    }

    /**
     * Per-frame listener step that sets every displayed height from its fromHeights and toHeights
     * entries and the animated fraction, then requests a redraw.
     */
    public static void updateHeights(VisualizedView view, ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        final int n = view.heights.length;
        for (int i = 0; i < n; i++) {
            float b = view.toHeights[i];
            view.heights[i] = QDAnimationUtil.scaleOffset(view.fromHeights[i], b, value, b);
        }
        view.invalidate();
    }

    /**
     * Builds the next frame layout. Bars move one slot outward, each shrunk by itemZoom, and the
     * middle bar or bars take the new volume. With 17 bars, fromHeights[0] = toHeights[1] * zoom,
     * fromHeights[16] = toHeights[15] * zoom, and index 8 holds the volume.
     */
    static void refreshHeights(VisualizedView view) {
        float downEnergy = view.volume;
        final int length = view.heights.length;
        System.arraycopy(view.heights, 0, view.toHeights, 0, length);
        int i = 0;
        int half = length >> 1;
        while (i < half) {
            view.fromHeights[i] = view.toHeights[i + 1] * view.itemZoom;
            view.fromHeights[length - i - 1] = view.toHeights[length - i - 2] * view.itemZoom;
            i++;
        }
        // Maps the level onto 0 to 1 by dividing by 66, so 33 becomes 0.5 and anything above 66 is
        // held at 1.
        float volume = downEnergy / 66f;
        if (volume > 1) {
            volume = 1;
        }
        view.fromHeights[half] = volume;
        // An even count has two middle bars; with 16 bars both index 8 and index 7 take the
        // volume, overwriting the shifted values.
        if ((length & 1) == 0) {
            view.fromHeights[half - 1] = volume;
        }
        view.animator.start();
    }

    /**
     * Holds the view through a weak reference, so a pending post does not keep a detached view in
     * memory.
     */
    private static final class RefreshTask implements Runnable {
        WeakReference<VisualizedView> viewRef;

        RefreshTask(VisualizedView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            VisualizedView view = this.viewRef.get();
            if (view != null && view.getVisibility() == VISIBLE) {
                refreshHeights(view);
                // Reposting stops once running is cleared, which ends the loop after
                // stopAnimation.
                if (view.running) {
                    view.handler.postDelayed(this, view.updateInterval);
                }
            }
        }
    }

    /**
     * Does nothing unless the view is visible. It clears any pending refresh and listeners first,
     * so repeated calls leave one loop and one listener.
     */
    public static void startAnimation(VisualizedView view) {
        if (view.getVisibility() == VISIBLE) {
            view.stopAnimation();
            view.running = true;
            view.handler.postDelayed(view.refreshTask, view.updateInterval);
            view.animator.addUpdateListener(new AnimationUpdateDispatcher(view, 1));
        }
    }
}
