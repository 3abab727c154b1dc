/*
 * Draws a circular progress indicator: a full background circle with a round-capped arc on top.
 * The arc starts at the top and sweeps clockwise in proportion to progress out of max (100).
 * Colours and the two stroke widths come from styled attributes. setProgress stores a target and
 * invalidates. onDraw then either jumps to the target or, when animated, climbs one step per
 * redraw every 50 ms. reset zeroes both the target and the drawn value.
 */
package com.ai.addxbase.view.refreshview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ai.addxbase.R;

public class CircleProgressBar extends View {
    private RectF arcBounds;
    private Paint backgroundPaint;
    private Paint progressPaint;
    /**
     * The default of 50 is always replaced in the constructor by the strokeWidth attribute, or 4
     * px when the attribute is unset.
     */
    private float strokeWidth = 50;

    /**
     * currentProgress is the value drawn; targetProgress is the value last passed to setProgress
     * or reset.
     */
    private int currentProgress = 0;
    private int targetProgress = 0;
    private boolean animate;

    private int max = 100;

    private int backgroundColor;
    private int progressColor;

    /**
     * The larger of the two stroke widths. It insets the arc bounds and is the whole size under
     * wrap_content.
     */
    private float borderWidth;

    private int outStrokeWidth;

    private int width;
    private int height;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
        backgroundColor = typedArray.getColor(R.styleable.CircleProgressBar_backgroundColor, Color.BLACK);
        progressColor = typedArray.getColor(R.styleable.CircleProgressBar_progressColor, Color.GREEN);
        strokeWidth = typedArray.getDimensionPixelSize(R.styleable.CircleProgressBar_strokeWidth, 4);
        outStrokeWidth = typedArray.getDimensionPixelSize(R.styleable.CircleProgressBar_outStrokeWidth, 0);
        typedArray.recycle();
        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint();
        progressPaint.setColor(progressColor);
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        // When outStrokeWidth is set, the progress arc uses it while the background circle keeps
        // strokeWidth.
        if (outStrokeWidth > 0) {
            progressPaint.setStrokeWidth(outStrokeWidth);
        } else {
            progressPaint.setStrokeWidth(strokeWidth);
        }
        borderWidth = Math.max(outStrokeWidth, strokeWidth);

        progressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int width = 0;
        // Under wrap_content or no constraint, the side is just borderWidth, narrowed to int by
        // the compound assignment; the default 4 px stroke gives 4. Otherwise the spec size is
        // used.
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {
            width += borderWidth;
        } else {
            width = widthSize;
        }

        this.width = width;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int height = 0;
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            height += borderWidth;
        } else {
            height = heightSize;
        }

        this.height = height;
        setMeasuredDimension(this.width, this.height);
    }

    @Override protected final void onDraw(Canvas canvas) {
        // The bounds are built on the first draw and then reused. The inset of half the border
        // keeps the widest stroke inside the view: width 100 with border 10 gives 5 to 95.
        if (arcBounds == null) {
            float spacing = borderWidth / 2f;
            arcBounds = new RectF(spacing, spacing,
                    width - spacing,
                    height - spacing);
        }
        // For example, progress 25 of 100 gives 90 degrees, a quarter ring from the top.
        float sweepAngle = ((float) currentProgress / (float) max) * 360;
        canvas.drawCircle(width / 2f,
                height / 2f,
                arcBounds.width() / 2f,
                backgroundPaint);
        canvas.drawArc(arcBounds, -90, sweepAngle, false, progressPaint);
        // Animated progress only moves up, by one per redraw posted 50 ms later, so 0 to 100 takes
        // about 5 s. A target below the current value is reached only by a non-animated
        // setProgress or by reset.
        if (animate) {
            if (currentProgress < targetProgress) {
                currentProgress++;
                postInvalidateDelayed(50);
            }
        } else if (currentProgress != targetProgress) {
            currentProgress = targetProgress;
            invalidate();
        }
    }

    public void reset() {
        targetProgress = 0;
        currentProgress = 0;
        invalidate();
    }

    public void setProgress(int progress) {
        setProgress(progress, false);
    }

    /**
     * Only records the request; the arc changes on the next onDraw.
     */
    public void setProgress(int progress, boolean animate) {
        targetProgress = progress;
        this.animate = animate;
        invalidate();
    }
}
