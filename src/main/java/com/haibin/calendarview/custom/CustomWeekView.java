/*
 * Draws one week row of day cells in the same style as the month view. The base class passes only
 * a cell's left x, so every vertical position is measured from the row's top at 0. A shared fill
 * paint draws the event dot and today's disc, each after its color is set, while the selection
 * disc uses mSelectedPaint directly. Day number colors are chosen in the same order as in the
 * month view: out of month, selected, today, then range.
 */
package com.haibin.calendarview.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;
import com.haibin.calendarview.CalendarUtil;

public class CustomWeekView extends WeekView {

    /**
     * Initializers run after super(context), so getContext() is available here. This radius is
     * shared by the selection disc and today's disc.
     */
    private int circleRadius = CalendarUtil.dipToPx(getContext(),14f);

    private int selectedTextColor= Color.WHITE;
    private int otherMonthTextColor= Color.parseColor("#FFB2B2B2");
    private int currentMonthTextColor= Color.parseColor("#FF333333");

    private Paint paint = new Paint();

    private float dotRadius = CalendarUtil.dipToPx(getContext(),2f);

    /**
     * 自定义标记
     */
    public CustomWeekView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected final void onPreviewHook() {

    }

    @Override
    protected final void onDrawScheme(Canvas canvas, Calendar calendar,int x){
        int left=x + halfItemWidth;
        // The dot takes the selection color only for current-month days that pass isInRange. Every
        // other dot is grey.
        if(calendar.isCurrentMonth() && isInRange(calendar)){
            paint.setColor(mSelectedPaint.getColor());
        }else{
            paint.setColor(otherMonthTextColor);
        }
        float cx= left;
        // The dot's lower edge touches mItemHeight.
        float cy1= mItemHeight-dotRadius;
        canvas.drawCircle(cx,cy1,dotRadius,paint);
    }

    @Override
    protected final void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + halfItemWidth;
        // This is the vertical middle of the row and is used only for today's disc. The numbers
        // sit on mTextBaseLine instead.
        float cy = mItemHeight / 2.0F;
        // The out-of-month check comes first, so a selected day from another month stays grey.
        if (!calendar.isCurrentMonth()){
            mCurMonthTextPaint.setColor(otherMonthTextColor);
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine, mCurMonthTextPaint);
        }else {
            if (isSelected) {
                mCurMonthTextPaint.setColor(selectedTextColor);
                canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine, mCurMonthTextPaint);
            } else {
                if (calendar.isCurrentDay()) {
                    // The disc is drawn first and the number after it, so the number is drawn on
                    // top.
                    paint.setColor(Color.parseColor("#1A000000"));

                    canvas.drawCircle(cx,cy,circleRadius,paint);
                    mCurMonthTextPaint.setColor(selectedTextColor);
                    canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine, mCurMonthTextPaint);
                } else {
                    // Days that fail isInRange share the out-of-month grey.
                    if (!isInRange(calendar)) {
                        mCurMonthTextPaint.setColor(otherMonthTextColor);
                        canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine, mCurMonthTextPaint);
                    } else {
                        mCurMonthTextPaint.setColor(currentMonthTextColor);
                        canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine, mCurMonthTextPaint);
                    }
                }
            }
        }

    }

    @Override
    protected final void onDrawSelected(int left ,Canvas canvas){
        // This is integer division, so an odd mItemHeight such as 45 gives 22. That is half a
        // pixel above the float center used for today's disc.
        int cy = mItemHeight / 2;
        // Unlike the dots, this circle draws with mSelectedPaint itself as the
        // paint, so its style and color come from that object.
        canvas.drawCircle(left+halfItemWidth,cy,circleRadius,mSelectedPaint);
    }
}
