// Stand-in for com.haibin:calendarview (not served by any registry here): the size helper that the custom month and week views use.
package com.haibin.calendarview;

import android.content.Context;

public final class CalendarUtil {

    private CalendarUtil() {
    }

    /** dp to pixels, rounded. */
    public static int dipToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
