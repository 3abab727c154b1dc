/*
 * Draws one filled bar across the full height of the view, placed by location and widened by
 * rectWidth, with a corner radius of half the height so its ends are round. The fill colour starts
 * from a resource colour and can be replaced through setColor. setColor and setRectWidth force a
 * redraw, while a new location is only picked up on the next draw.
 */
package com.base.resmodule.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.base.resmodule.R;

/**
 * Banner position diagram: a rounded bar drawn in the centre, at the right or at the left of the view.
 */

public class BannerItemView extends View {
    /**
     * Default 0 places the bar in the centre.
     */
    private int location = 0;
    private int color;
    /**
     * Extra width in pixels. With 0 the bar is exactly as wide as it is tall, so the half-height
     * radius turns it into a circle.
     */
    private float rectWidth;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw to avoid allocation, so it keeps its last bounds when location matches
     * no case.
     */
    private RectF rectBounds = new RectF();

    public BannerItemView(Context context) {
        super(context);
        this.color = context.getResources().getColor(R.color.f1f1f1);
    }

    public BannerItemView(Context context, int position) {
        this(context);
        this.location = position;
    }

    public BannerItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.color = context.getResources().getColor(R.color.f1f1f1);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(color);
        // 0 centres the bar, 1 aligns it right, 2 aligns it left; other values keep the previous bounds
        switch (location) {
            case 2:
                rectBounds.left = 0;
                // The left bar is height + rectWidth wide, anchored at x = 0.
                rectBounds.right = getHeight()+rectWidth;
                rectBounds.top = 0;
                rectBounds.bottom = getHeight();
                break;
            case 1:
                rectBounds.left = getWidth()-getHeight()-rectWidth;
                rectBounds.right = getWidth();
                rectBounds.top = 0;
                rectBounds.bottom = getHeight();
                break;
            case 0:
                // Integer halves truncate. For width 300, height 40 and rectWidth 20: left =
                // 150-20-20 = 110 and right = 150+20+20 = 190, an 80 px bar.
                rectBounds.left = getWidth()/2-getHeight()/2-rectWidth;
                rectBounds.right = getWidth()/2+getHeight()/2+rectWidth;
                rectBounds.top = 0;
                rectBounds.bottom = getHeight();
                break;
        }
        // The height is halved as an int, so an odd height of 41 gives a radius of 20.
        canvas.drawRoundRect(rectBounds,getHeight()/2,getHeight()/2,paint);
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }
    public float getRectWidth() {
        return rectWidth;
    }

    public void setRectWidth(float rectWidth) {
        this.rectWidth = rectWidth;
        invalidate();
    }
}
