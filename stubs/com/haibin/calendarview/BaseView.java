// Stand-in for com.haibin:calendarview (not served by any registry here): what the month and week views share: item sizes, paints and the owning CalendarView.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

public abstract class BaseView extends View {

    /** Half of an item's width: x + this is the center of an item. */
    protected int eooeies_1743164323807_o00OoOo;
    /** An item's height. */
    protected int eooeies_1743164323807_o00OoOo0;
    /** The day text's baseline, from an item's top. */
    protected float eooeies_1743164323807_o00OoOoo;
    /** The paint of the day text (centered). */
    protected Paint eooeies_1743164323807_o00Oo0o = new Paint();
    /** The paint of the selected day's mark. */
    protected Paint eooeies_1743164323807_0o00OoO0O = new Paint();
    /** The paint of the default scheme mark. */
    final Paint schemePaint = new Paint();

    CalendarView calendarView;

    public BaseView(Context context) {
        super(context);
        eooeies_1743164323807_o00OoOo0 = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46,
                context.getResources().getDisplayMetrics()));
        eooeies_1743164323807_o00Oo0o.setAntiAlias(true);
        eooeies_1743164323807_o00Oo0o.setTextAlign(Paint.Align.CENTER);
        eooeies_1743164323807_o00Oo0o.setColor(Color.parseColor("#FF333333"));
        eooeies_1743164323807_o00Oo0o.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
        eooeies_1743164323807_0o00OoO0O.setAntiAlias(true);
        eooeies_1743164323807_0o00OoO0O.setStyle(Paint.Style.FILL);
        eooeies_1743164323807_0o00OoO0O.setColor(Color.parseColor("#FF2F80ED"));
        schemePaint.setAntiAlias(true);
        schemePaint.setStyle(Paint.Style.FILL);
        schemePaint.setColor(Color.parseColor("#FFFF5A5A"));
        Paint.FontMetrics fm = eooeies_1743164323807_o00Oo0o.getFontMetrics();
        eooeies_1743164323807_o00OoOoo = eooeies_1743164323807_o00OoOo0 / 2f - (fm.ascent + fm.descent) / 2f;
    }

    /** Whether the day lies within the calendar's range (the days a user may select). */
    protected boolean eooeies_1743164323807_0o00OOoo0(Calendar calendar) {
        return calendarView == null || calendarView.isInRange(calendar);
    }

    final void setThemeColors(int selectedColor, int schemeColor) {
        eooeies_1743164323807_0o00OoO0O.setColor(selectedColor);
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
