// Stand-in for com.haibin:calendarview (not served by any registry here): draws one month as a grid of days (with the days of the months around it to fill the weeks) through hooks that subclasses override; a tap selects a day, a horizontal fling moves a month.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class MonthView extends BaseView {

    private final GestureDetector gestures;
    private final List<Calendar> items = new ArrayList<>();

    public MonthView(Context context) {
        super(context);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Calendar day = itemAt(e.getX(), e.getY());
                if (day != null && calendarView != null) {
                    calendarView.onDayClick(day);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || calendarView == null || Math.abs(velocityX) < Math.abs(velocityY)) {
                    return false;
                }
                calendarView.moveMonth(velocityX < 0 ? 1 : -1);
                return true;
            }
        });
    }

    /** Rebuilds the days shown for the calendar view's current month. */
    final void buildItems() {
        items.clear();
        if (calendarView != null) {
            items.addAll(calendarView.monthItems());
        }
        requestLayout();
        invalidate();
    }

    private int lineCount() {
        return Math.max(1, (items.size() + 6) / 7);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, lineCount() * mItemHeight);
    }

    private Calendar itemAt(float x, float y) {
        int itemWidth = getWidth() / 7;
        if (itemWidth <= 0) {
            return null;
        }
        int col = Math.min(6, (int) (x / itemWidth));
        int row = (int) (y / mItemHeight);
        int index = row * 7 + col;
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int itemWidth = getWidth() / 7;
        halfItemWidth = itemWidth / 2;
        onPreviewHook();
        for (int i = 0; i < items.size(); i++) {
            Calendar day = items.get(i);
            int x = (i % 7) * itemWidth;
            int y = (i / 7) * mItemHeight;
            boolean hasScheme = day.hasScheme();
            boolean selected = isSelected(day);
            if (selected) {
                onDrawSelected(canvas, x, y);
            }
            if (hasScheme) {
                onDrawScheme(canvas, day, x, y);
            }
            onDrawText(canvas, day, x, y, hasScheme, selected);
        }
    }

    /** Called before the days are drawn. */
    protected void onPreviewHook() {
    }

    /** Draws the selected day's mark in the item at x, y. */
    protected void onDrawSelected(Canvas canvas, int x, int y) {
        canvas.drawCircle(x + halfItemWidth, y + mItemHeight / 2f,
                Math.min(halfItemWidth, mItemHeight / 2) * 0.8f,
                mSelectedPaint);
    }

    /** Draws the scheme mark of a marked day in the item at x, y. */
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        float r = mItemHeight / 16f;
        canvas.drawCircle(x + halfItemWidth, y + mItemHeight - 2 * r, r, schemePaint);
    }

    /** Draws the day's number in the item at x, y. */
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int color = mCurMonthTextPaint.getColor();
        if (!calendar.isCurrentMonth() || !isInRange(calendar)) {
            mCurMonthTextPaint.setAlpha(80);
        }
        canvas.drawText(String.valueOf(calendar.getDay()), x + halfItemWidth,
                y + mTextBaseLine, mCurMonthTextPaint);
        mCurMonthTextPaint.setColor(color);
    }
}
