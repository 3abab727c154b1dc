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
}
