// Stand-in for com.haibin:calendarview (not served by any registry here): a month calendar: a week bar over the month grid, a selectable range, single selection, marked days (schemes) and the listeners the app sets; months move by fling or by selecting a day of another month.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends FrameLayout {

    private static final String TAG = "CalendarView";

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnYearViewChangeListener {
        void onYearViewChange(boolean isClose);
    }

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    private final WeekBar weekBar;
    private final View line;
    private final MonthView monthView;

    private int weekStart = 1;
    private Calendar today;
    private Calendar min;
    private Calendar max;
    private Calendar selected;
    private int shownYear;
    private int shownMonth;
    private Map<String, Calendar> schemes = new HashMap<>();
    private boolean selectable = true;
    private boolean weekViewScrollable = true;

    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;
    private OnYearChangeListener yearChangeListener;
    private OnWeekChangeListener weekChangeListener;
    private OnViewChangeListener viewChangeListener;
    private OnCalendarInterceptListener interceptListener;
    private OnYearViewChangeListener yearViewChangeListener;
    private OnCalendarRangeSelectListener rangeSelectListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * A layout may name its own views with the attributes month_view and week_bar_view (class
     * names) and colour them with selected_theme_color and scheme_theme_color, where those
     * attributes are declared.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        today = todayCalendar();
        min = day(1971, 1, 1);
        max = day(2055, 12, 31);
        selected = copyOf(today);
        shownYear = today.getYear();
        shownMonth = today.getMonth();

        weekBar = make(context, attribute(attrs, "week_bar_view"), WeekBar.class);
        monthView = make(context, attribute(attrs, "month_view"), MonthView.class);
        monthView.calendarView = this;
        int selectedColor = colorAttribute(context, attrs, "selected_theme_color");
        int schemeColor = colorAttribute(context, attrs, "scheme_theme_color");
        if (selectedColor != 0 || schemeColor != 0) {
            monthView.setThemeColors(selectedColor != 0 ? selectedColor : monthView.mSelectedPaint.getColor(),
                    schemeColor != 0 ? schemeColor : monthView.schemePaint.getColor());
        }
        line = new View(context);

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(weekBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        column.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.max(1, Math.round(getResources().getDisplayMetrics().density / 2))));
        column.addView(monthView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        weekBar.onWeekStartChange(weekStart);
        weekBar.onDateSelected(selected, weekStart);
        monthView.buildItems();
    }

    private static String attribute(AttributeSet attrs, String name) {
        if (attrs == null) {
            return null;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                return attrs.getAttributeValue(i);
            }
        }
        return null;
    }

    private static int colorAttribute(Context context, AttributeSet attrs, String name) {
        if (attrs == null) {
            return 0;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                int res = attrs.getAttributeResourceValue(i, 0);
                if (res != 0) {
                    try {
                        return context.getColor(res);
                    } catch (RuntimeException e) {
                        return 0;
                    }
                }
                return attrs.getAttributeIntValue(i, 0);
            }
        }
        return 0;
    }

    private static <V extends View> V make(Context context, String className, Class<V> base) {
        if (className != null && !className.isEmpty()) {
            try {
                Class<?> c = Class.forName(className);
                if (base.isAssignableFrom(c)) {
                    Constructor<?> constructor = c.getConstructor(Context.class);
                    return base.cast(constructor.newInstance(context));
                }
            } catch (ReflectiveOperationException e) {
                Log.e(TAG, "can't make " + className, e);
            }
        }
        try {
            return base.getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- days -------------------------------------------------------------------------------

    private static Calendar day(int year, int month, int dayOfMonth) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(dayOfMonth);
        return c;
    }

    private static Calendar copyOf(Calendar c) {
        return day(c.getYear(), c.getMonth(), c.getDay());
    }

    private static Calendar todayCalendar() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private static int daysInMonth(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private static Calendar plusDays(Calendar from, int days) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(from.getYear(), from.getMonth() - 1, from.getDay());
        c.add(java.util.Calendar.DAY_OF_MONTH, days);
        return day(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    /** How many days of the week before this one come first in a row (0 to 6) for the week start. */
    private int offsetInWeek(Calendar c) {
        int week = c.getWeek(); // 0 Sunday .. 6 Saturday
        int first = weekStart - 1; // 0 Sunday, 1 Monday, 6 Saturday
        return (week - first + 7) % 7;
    }

    /** The days of the shown month, led and followed by days of the months around it to fill whole weeks. */
    final List<Calendar> monthItems() {
        List<Calendar> items = new ArrayList<>();
        Calendar first = day(shownYear, shownMonth, 1);
        int lead = offsetInWeek(first);
        int count = daysInMonth(shownYear, shownMonth);
        int total = ((lead + count + 6) / 7) * 7;
        Calendar start = plusDays(first, -lead);
        for (int i = 0; i < total; i++) {
            Calendar c = plusDays(start, i);
            monthView.prepare(c, c.getYear() == shownYear && c.getMonth() == shownMonth);
            items.add(c);
        }
        return items;
    }

    /** The seven days of the selected day's week. */
    final List<Calendar> weekItems() {
        List<Calendar> items = new ArrayList<>();
        Calendar start = plusDays(selected, -offsetInWeek(selected));
        for (int i = 0; i < 7; i++) {
            Calendar c = plusDays(start, i);
            monthView.prepare(c, c.getYear() == selected.getYear() && c.getMonth() == selected.getMonth());
            items.add(c);
        }
        return items;
    }

    final boolean isInRange(Calendar c) {
        return c.compareTo(min) >= 0 && c.compareTo(max) <= 0;
    }

    final boolean isToday(Calendar c) {
        return c.isSameDay(today);
    }

    final Calendar schemeOf(Calendar c) {
        return schemes == null ? null : schemes.get(c.toString());
    }

    private void refresh() {
        monthView.buildItems();
    }

    /** Shows the month of the given year and month, telling the listeners when it changes. */
    private void showMonth(int year, int month) {
        if (year == shownYear && month == shownMonth) {
            refresh();
            return;
        }
        boolean yearChanged = year != shownYear;
        shownYear = year;
        shownMonth = month;
        refresh();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
        if (yearChanged && yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
    }

    /** Moves the shown month by delta months, not past the range. */
    final void moveMonth(int delta) {
        if (!weekViewScrollable) {
            return;
        }
        int index = shownYear * 12 + (shownMonth - 1) + delta;
        int year = index / 12;
        int month = index % 12 + 1;
        if (year * 100 + month < min.getYear() * 100 + min.getMonth()
                || year * 100 + month > max.getYear() * 100 + max.getMonth()) {
            return;
        }
        showMonth(year, month);
    }

    /** A tap on a day of the month or week view. */
    final void onDayClick(Calendar clicked) {
        if (!selectable) {
            return;
        }
        Calendar c = copyOf(clicked);
        monthView.prepare(c, clicked.isCurrentMonth());
        if (interceptListener != null && interceptListener.onCalendarIntercept(c)) {
            interceptListener.onCalendarInterceptClick(c, true);
            return;
        }
        if (!isInRange(c)) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(c);
            }
            return;
        }
        select(c, true);
    }

    private void select(Calendar c, boolean isClick) {
        selected = c;
        weekBar.onDateSelected(selected, weekStart);
        showMonth(c.getYear(), c.getMonth());
        if (selectListener != null) {
            selectListener.onCalendarSelect(selected, isClick);
        }
    }

    // ---- what the app calls -------------------------------------------------------------------

    /** Weeks start on Sunday. */
    public void setWeekStarWithSun() {
        weekStart = 1;
        weekBar.onWeekStartChange(weekStart);
        weekBar.onDateSelected(selected, weekStart);
        refresh();
    }

    /** Selection of one day at a time (the only mode of this view). */
    public void setSelectSingleMode() {
        refresh();
    }

    /** Background colours of the year view (none here), the week bar and the line under it. */
    public void setBackground(int yearViewBackground, int weekBackground, int lineBg) {
        weekBar.setBackgroundColor(weekBackground);
        line.setBackgroundColor(lineBg);
    }

    /** The days that may be selected, months counted from 1. A selection outside it moves into it. */
    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        min = day(minYear, minYearMonth, minYearDay);
        max = day(maxYear, maxYearMonth, maxYearDay);
        if (max.compareTo(min) < 0) {
            max = copyOf(min);
        }
        if (selected.compareTo(min) < 0) {
            selected = copyOf(min);
        } else if (selected.compareTo(max) > 0) {
            selected = copyOf(max);
        }
        weekBar.onDateSelected(selected, weekStart);
        if (!isInRange(day(shownYear, shownMonth, Math.min(daysInMonth(shownYear, shownMonth), Math.max(1, selected.getDay()))))) {
            shownYear = selected.getYear();
            shownMonth = selected.getMonth();
        }
        refresh();
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    /** Selects the day (not a click: the listener gets isClick false) and shows its month. */
    public void setSelectedCalendar(Calendar calendar) {
        if (calendar == null) {
            return;
        }
        Calendar c = copyOf(calendar);
        monthView.prepare(c, true);
        select(c, false);
    }

    /** Shows the month of the selected day. */
    public void scrollToSelectCalendar() {
        showMonth(selected.getYear(), selected.getMonth());
    }

    /** Marks days: the map's keys are the days' toString (yyyyMMdd). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates == null ? Collections.<String, Calendar>emptyMap() : schemeDates;
        refresh();
    }

    /** Unmarks every day. */
    public void clearSchemeDate() {
        schemes = new HashMap<>();
        refresh();
    }

    /** Whether a tap on a day selects it. */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /** Whether a fling moves to another month or week. */
    public void setWeekViewScrollable(boolean scrollable) {
        this.weekViewScrollable = scrollable;
    }

    /** Selects today (not a click) and shows its month; this view has no animation to smooth. */
    public void scrollToCurrent(boolean smoothScroll) {
        if (!isInRange(today)) {
            return;
        }
        Calendar c = copyOf(today);
        monthView.prepare(c, true);
        select(c, false);
    }

    /** Today's day of the month, as the calendar last read it. */
    public int getCurDay() {
        return today.getDay();
    }

    /** Reads today's date again (after midnight passed). */
    public void updateCurrentDate() {
        today = todayCalendar();
        refresh();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        weekChangeListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        viewChangeListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
    }

    public void setOnYearViewChangeListener(OnYearViewChangeListener listener) {
        yearViewChangeListener = listener;
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        rangeSelectListener = listener;
    }
}
