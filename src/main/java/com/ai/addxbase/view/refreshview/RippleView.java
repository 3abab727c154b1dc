/*
 * Draws concentric circles that grow from the centre and can fade, as a ripple animation. A
 * RippleTicker posted in the constructor invalidates the view every 25 ms and is removed on
 * detach. Each onDraw grows every wave by speed pixels and drops waves whose radius passes half
 * the width. It adds a wave at radius 0 once the newest one has grown past the density spacing.
 * Colour, speed, spacing, fill, fade and stroke width come from styled attributes.
 */
package com.ai.addxbase.view.refreshview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.belvovia.common.utils.DensityUtils;
import com.ai.addxbase.R;

import java.util.ArrayList;

public class RippleView extends View {
    private Paint paint;
    /**
     * Package-visible so RippleTicker can repost this same task.
     */
    Runnable invalidateTask;
    private float viewWidth;
    private float viewHeight;

    /**
     * Holds Wave objects, oldest first; new waves are appended at the end.
     */
    private ArrayList waves;

    private int color;
    private boolean fill;

    /**
     * Gap between successive waves, read in dp and converted to pixels in the constructor.
     */
    private int density;

    private int speed;

    private boolean alphaFade;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int strokeWidth = 2;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RippleView);
        color = typedArray.getColor(R.styleable.RippleView_cColor, Color.BLUE);
        speed = typedArray.getInt(R.styleable.RippleView_cSpeed, 1);
        density = typedArray.getInt(R.styleable.RippleView_cDensity, 10);
        fill = typedArray.getBoolean(R.styleable.RippleView_cIsFill, false);
        alphaFade = typedArray.getBoolean(R.styleable.RippleView_cIsAlpha, false);
        strokeWidth = typedArray.getDimensionPixelSize(R.styleable.RippleView_cStrokeWidth, strokeWidth);
        typedArray.recycle();

        getContext();
        paint = new Paint();
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        if (fill) {
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setStyle(Paint.Style.STROKE);
        }
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        waves = new ArrayList();
        // Seeds one wave, because new waves are spawned only from the newest existing one.
        waves.add(new Wave(2));

        density = DensityUtils.dp2px(density);

        setBackgroundColor(Color.TRANSPARENT);
        invalidateTask = new RippleTicker(this);

        // Starts the redraw loop.
        postDelayed(invalidateTask, 25L);
    }

    final class Wave {
        int alpha;
        int radius;

        Wave(int radius) {
            this.radius = radius;
            alpha = 255;
        }
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the repost loop, so a detached view schedules no more redraws.
        removeCallbacks(invalidateTask);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int index = 0;
        int size = waves.size();

        while (index < size) {
            RippleView.Wave wave = (RippleView.Wave) waves.get(index);
            paint.setAlpha(wave.alpha);
            // The stroke width is subtracted from the radius, which pulls each ring slightly
            // inward.
            canvas.drawCircle(viewWidth / 2.0F,
                    viewHeight / 2.0F,
                    wave.radius - paint.getStrokeWidth(),
                    paint);
            int a = wave.radius;

            float b = viewWidth / 2.0F;
            // When an element is removed, the index steps back one, so the element that shifts
            // into that slot is still visited; size is re-read after every step.
            if (a > b) {
                waves.remove(index--);
            } else {
                if (alphaFade) {
                    // Alpha falls linearly with radius. At radius 0 it is 255, and at half the
                    // width 2 * a / viewWidth is 1, giving (int) 76.5 = 76. It is computed before
                    // the radius grows, so it applies on the next frame.
                    wave.alpha = (int) (255.0F - 2.0F * a / viewWidth * 255.0F * 0.7F);
                }
                wave.radius += speed;
            }
            ++index;
            size = waves.size();
        }
        // For example, if density converts to 30 px and speed is 1, a new wave appears once the
        // newest reaches radius 31. That is about every 31 frames, or roughly 0.78 s at 25 ms per
        // frame.
        if (size > 0 && ((Wave) waves.get(size - 1)).radius > density) {
            waves.add(new Wave(0));
        }
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int defaultWidth = DensityUtils.dp2px(120.0F);
        int defaultHeight = DensityUtils.dp2px(120.0F);
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);
        // Any mode other than EXACTLY, including AT_MOST, uses the 120 dp default and ignores the
        // given limit.
        if (wMode == MeasureSpec.EXACTLY) {
            viewWidth = (float) wSize;
        } else {
            viewWidth = (float) defaultWidth;
        }

        if (hMode == MeasureSpec.EXACTLY) {
            viewHeight = (float) hSize;
        } else {
            viewHeight = (float) defaultHeight;
        }

        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }
}
