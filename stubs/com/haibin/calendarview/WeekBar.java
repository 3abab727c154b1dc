// Stand-in for com.haibin:calendarview (not served by any registry here): the row of weekday names above the days; subclasses lay out their own labels.
package com.haibin.calendarview;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;

public class WeekBar extends RelativeLayout {

    private LinearLayout defaultRow;

    public WeekBar(Context context) {
        super(context);
    }

    /** Called when a day is selected, with the week's first day (1 Sunday, 2 Monday, 7 Saturday). */
    protected void onDateSelected(Calendar calendar, int weekStart) {
    }

    /**
     * Called when the week's first day changes (1 Sunday, 2 Monday, 7 Saturday): names the days.
     * This default shows short weekday names in seven equal cells.
     */
    protected void onWeekStartChange(int weekStart) {
        if (defaultRow == null) {
            defaultRow = new LinearLayout(getContext());
            defaultRow.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < 7; i++) {
                TextView label = new TextView(getContext());
                label.setGravity(Gravity.CENTER);
                defaultRow.addView(label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            int pad = Math.round(8 * getResources().getDisplayMetrics().density);
            defaultRow.setPadding(0, pad, 0, pad);
            addView(defaultRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        String[] names = new DateFormatSymbols().getShortWeekdays(); // 1 = Sunday ... 7 = Saturday
        for (int i = 0; i < 7; i++) {
            int dayOfWeek = (weekStart - 1 + i) % 7 + 1;
            ((TextView) defaultRow.getChildAt(i)).setText(names[dayOfWeek]);
        }
    }
}
