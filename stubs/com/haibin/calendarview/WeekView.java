// Stand-in for com.haibin:calendarview (not served by any registry here): draws the week of the selected day as one row through hooks that subclasses override; a tap selects a day.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import java.util.List;

public class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    private List<Calendar> items() {
        return calendarView == null ? java.util.Collections.<Calendar>emptyList() : calendarView.weekItems();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mItemHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && calendarView != null && getWidth() > 0) {
            int col = Math.min(6, (int) (event.getX() / (getWidth() / 7f)));
            List<Calendar> items = items();
            if (col >= 0 && col < items.size()) {
                calendarView.onDayClick(items.get(col));
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int itemWidth = getWidth() / 7;
        halfItemWidth = itemWidth / 2;
        onPreviewHook();
        List<Calendar> items = items();
        for (int i = 0; i < items.size(); i++) {
            Calendar day = items.get(i);
            int x = i * itemWidth;
            boolean hasScheme = day.hasScheme();
            boolean selected = isSelected(day);
            if (selected) {
                onDrawSelected(x, canvas);
            }
            if (hasScheme) {
                onDrawScheme(canvas, day, x);
            }
            onDrawText(canvas, day, x, hasScheme, selected);
        }
    }

    /** Called before the days are drawn. */
    protected void onPreviewHook() {
    }

    /** Draws the scheme mark of a marked day in the item starting at x. */
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        float r = mItemHeight / 16f;
        canvas.drawCircle(x + halfItemWidth, mItemHeight - 2 * r, r, schemePaint);
    }

    /** Draws the day's number in the item starting at x. */
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        canvas.drawText(String.valueOf(calendar.getDay()), x + halfItemWidth,
                mTextBaseLine, mCurMonthTextPaint);
    }

    /** Draws the selected day's mark in the item starting at left. */
    protected void onDrawSelected(int left, Canvas canvas) {
        canvas.drawCircle(left + halfItemWidth, mItemHeight / 2f,
                Math.min(halfItemWidth, mItemHeight / 2) * 0.8f,
                mSelectedPaint);
    }
}
