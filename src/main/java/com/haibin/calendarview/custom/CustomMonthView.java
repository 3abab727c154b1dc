package com.haibin.calendarview.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.haibin.calendarview.eooeies_1743164323807_0oOOoOO;

public class CustomMonthView extends MonthView {

    /**
     * Field initializers run after super(context) returns, so getContext() is already set when
     * dipToPx is called here.
     */
    private int circleRadius = eooeies_1743164323807_0oOOoOO.dipToPx(getContext(),14f);

    private int selectedTextColor= Color.WHITE;
    private int otherMonthTextColor= Color.parseColor("#FFB2B2B2");
    private int currentMonthTextColor= Color.parseColor("#FF333333");

    /**
     * One Paint serves every circle, so each draw sets its color first; otherwise the previous
     * cell's color would stay on it.
     */
    private Paint paint = new Paint();

    private float dotRadius = eooeies_1743164323807_0oOOoOO.dipToPx(getContext(),2f);

    /**
     * 自定义标记
     */
    public CustomMonthView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected final void eooeies_1743164323807_o00Oo00o() {

    }


    @Override
    protected final void eooeies_1743164323807_0o00Oo0OO(Canvas canvas, int x, int y) {
        // The circle is centered at x + eooeies_1743164323807_o00OoOo, halfway down
        // eooeies_1743164323807_o00OoOo0 from y.
        int cx = x + eooeies_1743164323807_o00OoOo;
        int cy = y + eooeies_1743164323807_o00OoOo0 / 2;
        paint.setColor(eooeies_1743164323807_0o00OoO0O.getColor());
        canvas.drawCircle(cx, cy, circleRadius,paint);
    }

    @Override
    protected final void eooeies_1743164323807_o00Oo0O(Canvas canvas, Calendar calendar, int x, int y) {
        // Only current-month days that pass eooeies_1743164323807_0o00OOoo0 get the color of
        // eooeies_1743164323807_0o00OoO0O; every other dot is grey.
        if(calendar.isCurrentMonth() && eooeies_1743164323807_0o00OOoo0(calendar)){
            paint.setColor(eooeies_1743164323807_0o00OoO0O.getColor());
        }else{
            paint.setColor(otherMonthTextColor);
        }
        float cx= x + eooeies_1743164323807_o00OoOo;
        // Raising the center by dotRadius puts the dot's lower edge exactly on y +
        // eooeies_1743164323807_o00OoOo0.
        float cy= y + eooeies_1743164323807_o00OoOo0-dotRadius;
        canvas.drawCircle(cx,cy,dotRadius,paint);
    }

    @Override
    protected final void eooeies_1743164323807_o00Oo0Oo(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx =x + eooeies_1743164323807_o00OoOo;
        float top=y+eooeies_1743164323807_o00OoOoo;

        // Branch order matters. Out-of-month days stay grey even when selected or today, and a
        // selected today gets white text but no shaded disk.
        if (!calendar.isCurrentMonth()){
            eooeies_1743164323807_o00Oo0o.setColor(otherMonthTextColor);
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top, eooeies_1743164323807_o00Oo0o);
        }else {
            if (isSelected) {
                eooeies_1743164323807_o00Oo0o.setColor(selectedTextColor);
                canvas.drawText(String.valueOf(calendar.getDay()), cx, top, eooeies_1743164323807_o00Oo0o);
            } else {
                if (calendar.isCurrentDay()) {
                    // Today's white text sits on a translucent dark disk of circleRadius.
                    paint.setColor(Color.parseColor("#1A000000"));
                    float cy = y + eooeies_1743164323807_o00OoOo0 / 2.0F;
                    canvas.drawCircle(cx,cy,circleRadius,paint);
                    eooeies_1743164323807_o00Oo0o.setColor(selectedTextColor);
                    canvas.drawText(String.valueOf(calendar.getDay()), cx, top, eooeies_1743164323807_o00Oo0o);
                } else {
                    // Days that fail eooeies_1743164323807_0o00OOoo0 share the out-of-month grey.
                    if (!eooeies_1743164323807_0o00OOoo0(calendar)) {
                        eooeies_1743164323807_o00Oo0o.setColor(otherMonthTextColor);
                        canvas.drawText(String.valueOf(calendar.getDay()), cx, top, eooeies_1743164323807_o00Oo0o);
                    } else {
                        eooeies_1743164323807_o00Oo0o.setColor(currentMonthTextColor);
                        canvas.drawText(String.valueOf(calendar.getDay()), cx, top, eooeies_1743164323807_o00Oo0o);
                    }
                }
            }
        }

    }
}
