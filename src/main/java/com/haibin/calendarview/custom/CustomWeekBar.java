/*
 * Shows seven weekday labels and highlights the one that matches the chosen date. The constructor
 * adds seven grey TextViews. onWeekStartChange fills their text by rotating a resource string
 * array to the week start, and onDateSelected maps a date's weekday onto the same positions to
 * switch the selected state. onLayout places the labels once through start margins, and
 * selectedIndex carries the highlighted position from one selection to the next.
 */
package com.haibin.calendarview.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.R;
import com.haibin.calendarview.WeekBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class CustomWeekBar extends WeekBar {


    public CustomWeekBar(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        // The labels stay empty until onWeekStartChange sets their text.
        for (int i=0; i<7; i++){
            TextView textView=new TextView(context);
            addView(textView);
            textView.setTextColor(Color.parseColor("#B2B2B2"));
        }
    }

    /**
     * It starts at 0, so the first selection clears child 0 before marking its own child.
     */
    private int selectedIndex;

    @Override
    protected final void onDateSelected(Calendar calendar, int weekStart) {
        View view = getChildAt(selectedIndex);
        view.setSelected(false);
        // map the day of the week to the child position for the current week start
        int index = calendar.getWeek()+1;
        if (weekStart == 1) {
            index--;
        } else if (weekStart == 2) {
            if (index==1){
                index=6;
            }else {
                index=index-2;
            }
        } else {
            if (index==7){
                index=0;
            }
        }
        View select = getChildAt(index);
        select.setSelected(true);
        selectedIndex = index;
    }

    @Override
    protected final void onWeekStartChange(int weekStart) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            // The array and the layout direction are read again for each child, so every label
            // indexes the same array.
            String[] weekArray = getContext().getResources().getStringArray(R.array.year_view_week_string_array);
            boolean isRTL= TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())== View.LAYOUT_DIRECTION_RTL;
            if (isRTL) {
                List<String> lt = new ArrayList<>(Arrays.asList(weekArray));
                Collections.reverse(lt);
                // The list has the array's size, so toArray writes the reversed order back into
                // that same array.
                weekArray = lt.toArray(weekArray);
            }
            if (weekStart == 1) {
                tv.setText(weekArray[i]);
            } else if (weekStart == 2) {
                int index = i+1;
                if (index>6){
                    index=0;
                }
                tv.setText(weekArray[index]);
            } else {
                int index = i-1;
                if (index<0){
                    index=6;
                }
                tv.setText(weekArray[index]);
            }
        }
    }


    private boolean layoutDone = false;

    @Override
    protected final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        final int childCount = getChildCount();

        // spread the labels evenly across the width, once
        if (!layoutDone) {
            for (int i = 0; i < childCount; i++) {
                View v = getChildAt(i);

                // Label centers sit at (i+1)/(childCount+1) of the width. For a width of 800 with
                // 7 children, child 0 is centered at 100 px, so its start margin is 100 minus half
                // its measured width.
                int widthOffset = getWidth() * (i + 1) / (childCount + 1);
                int left = widthOffset - v.getMeasuredWidth() / 2;


                // The cast requires each child to carry RelativeLayout.LayoutParams.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
                layoutParams.setMarginStart(left);
                getChildAt(i).setLayoutParams(layoutParams);

            }
            // setLayoutParams requests another layout. This flag stops that pass, and every later
            // pass, from recomputing the margins, so the margins from the first width stay in
            // place.
            layoutDone = true;
        }
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected final void onFinishInflate() {
        super.onFinishInflate();
    }
}
