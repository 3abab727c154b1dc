/*
 * Builds a popup holding a single-select calendar whose range ends today, a date label and a close
 * button. Callers fetch the CalendarView through getCalendarView to attach their own selection
 * handling and update the label through setSelectedDate. The popup itself reacts only to the close
 * button.
 */
package com.ai.addxsettings.ui.playback;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ai.addxbase.view.BasePopupWindow;
import com.ai.addxsettings.R;
import com.haibin.calendarview.CalendarView;

import java.util.Calendar;

public class DatePickerPopupWindow extends BasePopupWindow implements View.OnClickListener {
    private Context activity;
    private ImageView btnClose;
    private CalendarView calendarView;
    private TextView dateText;

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Only the close icon registers this listener, so other ids are ignored.
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    public DatePickerPopupWindow(Context activity) {
        super(activity);
        setAnimationStyle(R.style.popup_window_ver);
        // -1 and -2 are ViewGroup.LayoutParams MATCH_PARENT and WRAP_CONTENT: full screen width,
        // height of the content.
        setWidth(-1);
        setHeight(-2);
        this.activity = activity;
        View contentView = View.inflate(activity, R.layout.layout_popup_window_date_picker, null);
        setContentView(contentView);
        setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.bottom_round_white));
        this.dateText = (TextView) contentView.findViewById(R.id.tv_date);
        this.btnClose = (ImageView) contentView.findViewById(R.id.iv_close);
        CalendarView calendarView = (CalendarView) contentView.findViewById(R.id.calendarView);
        this.calendarView = calendarView;
        calendarView.setSelectSingleMode();
        this.calendarView.setWeekStarWithSun();
        Calendar today = Calendar.getInstance();
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; MONTH is zero-based, hence
        // the +1, so 15 March gives month 3.
        int year = today.get(1);
        int month = today.get(2) + 1;
        int day = today.get(5);
        // The start of the range is a fixed date and the end is today, so future days cannot be
        // picked.
        this.calendarView.setRange(2019, 12, 1, year, month, day);
        this.calendarView.setSelectSingleMode();
        this.btnClose.setOnClickListener(this);
        // With a background set, outside-touchable and focusable let a tap outside the popup close
        // it and let it receive key events.
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public CalendarView getCalendarView() {
        return this.calendarView;
    }

    public void setSelectedDate(String date) {
        this.dateText.setText(date);
    }
}
