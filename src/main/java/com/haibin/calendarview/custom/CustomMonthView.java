/*
 * Draws each day cell of a month grid, with the base class calling the hooks below with a cell's
 * top-left x and y. One shared fill paint draws three circles: the selection disc from
 * onDrawSelected, the small event dot from onDrawScheme, and a disc behind today's number from
 * onDrawText. Its color is set just before each draw, so no hook relies on a color left behind by
 * another. Day numbers are drawn with the base class's mCurMonthTextPaint, which is recolored for
 * each cell by checking, in order, whether it is out of month, selected, today or in range.
 */
package com.haibin.calendarview.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.haibin.calendarview.CalendarUtil;

public class CustomMonthView extends MonthView {

    /**
     * Field initializers run after super(context), so getContext() is already set here. The 14dp
     * value becomes whole pixels and is shared by the selection disc and today's disc.
     */
    private int circleRadius = CalendarUtil.dipToPx(getContext(),14f);

    private int selectedTextColor= Color.WHITE;
    private int otherMonthTextColor= Color.parseColor("#FFB2B2B2");
    private int currentMonthTextColor= Color.parseColor("#FF333333");

    private Paint paint = new Paint();

    /**
     * It is held as a float, so the cy arithmetic in onDrawScheme stays in float.
     */
    private float dotRadius = CalendarUtil.dipToPx(getContext(),2f);

    /**
     * 自定义标记
     */
    public CustomMonthView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        paint.setAntiAlias(true);
        // The FILL style makes every circle drawn with this paint solid.
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected final void onPreviewHook() {

    }


    @Override
    protected final void onDrawSelected(Canvas canvas, int x, int y) {
        // The circle is centered at x + halfItemWidth, halfway down
        // mItemHeight from y.
        int cx = x + halfItemWidth;
        int cy = y + mItemHeight / 2;
        // Only the color is copied from mSelectedPaint, so the circle keeps this paint's fill
        // style and anti-aliasing.
        paint.setColor(mSelectedPaint.getColor());
        canvas.drawCircle(cx, cy, circleRadius,paint);
    }

    @Override
    protected final void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // Only current-month days that pass isInRange get the color of
        // mSelectedPaint; every other dot is grey.
        if(calendar.isCurrentMonth() && isInRange(calendar)){
            paint.setColor(mSelectedPaint.getColor());
        }else{
            paint.setColor(otherMonthTextColor);
        }
        float cx= x + halfItemWidth;
        // Raising the center by dotRadius puts the dot's lower edge exactly on y +
        // mItemHeight.
        float cy= y + mItemHeight-dotRadius;
        canvas.drawCircle(cx,cy,dotRadius,paint);
    }

    @Override
    protected final void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx =x + halfItemWidth;
        // The baseline sits mTextBaseLine below the cell's top edge y.
        float top=y+mTextBaseLine;

        // The branch order decides the color. A selected current-month day that fails isInRange
        // still gets selectedTextColor, because isSelected is tested before the range check.
        if (!calendar.isCurrentMonth()){
            mCurMonthTextPaint.setColor(otherMonthTextColor);
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top, mCurMonthTextPaint);
        }else {
            if (isSelected) {
                mCurMonthTextPaint.setColor(selectedTextColor);
                canvas.drawText(String.valueOf(calendar.getDay()), cx, top, mCurMonthTextPaint);
            } else {
                if (calendar.isCurrentDay()) {
                    // The disc is drawn before the number so the number stays on top. Today's
                    // number uses selectedTextColor over it.
                    paint.setColor(Color.parseColor("#1A000000"));
                    float cy = y + mItemHeight / 2.0F;
                    canvas.drawCircle(cx,cy,circleRadius,paint);
                    mCurMonthTextPaint.setColor(selectedTextColor);
                    canvas.drawText(String.valueOf(calendar.getDay()), cx, top, mCurMonthTextPaint);
                } else {
                    // Days that fail isInRange share the out-of-month grey.
                    if (!isInRange(calendar)) {
                        mCurMonthTextPaint.setColor(otherMonthTextColor);
                        canvas.drawText(String.valueOf(calendar.getDay()), cx, top, mCurMonthTextPaint);
                    } else {
                        mCurMonthTextPaint.setColor(currentMonthTextColor);
                        canvas.drawText(String.valueOf(calendar.getDay()), cx, top, mCurMonthTextPaint);
                    }
                }
            }
        }

    }
}
