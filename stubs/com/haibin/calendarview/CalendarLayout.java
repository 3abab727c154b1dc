// Stand-in for com.haibin:calendarview (not served by any registry here): the column that holds a CalendarView above its content; it keeps the gesture mode the app sets (0 lets the content be dragged, 2 keeps it still).
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    private int gestureMode;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setGestureMode(int gestureMode) {
        this.gestureMode = gestureMode;
    }

    private boolean expanded = true;

    /** Whether the whole month is open (true) or folded to one week (false). */
    public boolean isExpand() {
        return expanded;
    }

    /** Opens the whole month. */
    public boolean expand() {
        if (expanded) {
            return false;
        }
        expanded = true;
        requestLayout();
        return true;
    }

    /** Folds the month to one week. */
    public boolean shrink() {
        if (!expanded) {
            return false;
        }
        expanded = false;
        requestLayout();
        return true;
    }
}
