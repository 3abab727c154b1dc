// Stand-in for com.haibin:calendarview (not served by any registry here): what the month and week views share: item sizes, paints and the owning CalendarView.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

public abstract class BaseView extends View {

    /** Half of an item's width: x + this is the center of an item. */
    protected int halfItemWidth;
    /** An item's height. */
    protected int mItemHeight;
    /** The day text's baseline, from an item's top. */
    protected float mTextBaseLine;
    /** The paint of the day text (centered). */
    protected Paint mCurMonthTextPaint = new Paint();
    /** The paint of the selected day's mark. */
    protected Paint mSelectedPaint = new Paint();
    /** The paint of the default scheme mark. */
    final Paint schemePaint = new Paint();

    CalendarView calendarView;

    public BaseView(Context context) {
        super(context);
        mItemHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46,
                context.getResources().getDisplayMetrics()));
        mCurMonthTextPaint.setAntiAlias(true);
        mCurMonthTextPaint.setTextAlign(Paint.Align.CENTER);
        mCurMonthTextPaint.setColor(Color.parseColor("#FF333333"));
        mCurMonthTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(Color.parseColor("#FF2F80ED"));
        schemePaint.setAntiAlias(true);
        schemePaint.setStyle(Paint.Style.FILL);
        schemePaint.setColor(Color.parseColor("#FFFF5A5A"));
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2f;
    }

    /** Whether the day lies within the calendar's range (the days a user may select). */
    protected boolean isInRange(Calendar calendar) {
        return calendarView == null || calendarView.isInRange(calendar);
    }

    final void setThemeColors(int selectedColor, int schemeColor) {
        mSelectedPaint.setColor(selectedColor);
        schemePaint.setColor(schemeColor);
        invalidate();
    }

    /** Fills the day's flags (today, scheme) from the calendar view. */
    final boolean prepare(Calendar day, boolean currentMonth) {
        day.setCurrentMonth(currentMonth);
        day.setCurrentDay(calendarView != null && calendarView.isToday(day));
        Calendar marked = calendarView == null ? null : calendarView.schemeOf(day);
        if (marked != null && !day.hasScheme()) {
            day.getSchemes().addAll(marked.getSchemes());
            if (!day.hasScheme()) {
                day.addScheme(new Calendar.Scheme());
            }
        }
        return marked != null;
    }

    final boolean isSelected(Calendar day) {
        return calendarView != null && day.isSameDay(calendarView.getSelectedCalendar());
    }
}
