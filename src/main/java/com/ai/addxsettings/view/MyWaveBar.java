/*
 * Draws a vertical column of index labels and maps touches on it to the label under the finger.
 * onDraw and onTouchEvent both place rows with firstRowTop and itemHeight, so the row hit by a
 * touch is the one drawn there. The highlight lives in selectedIndex, which is cleared when the
 * items are replaced and changed only by touches; the listener is called only when it changes.
 */
package com.ai.addxsettings.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical index bar (A, B, C ...) beside a list. Touching or dragging over it picks the index
 * under the finger, which is drawn highlighted and reported to the listener once per change.
 */
public class MyWaveBar extends View {

    private final List<String> indexItems = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int textColor = Color.parseColor("#969696");
    private final int selectedColor = Color.parseColor("#11D0B4");
    /**
     * Row height of 18dp; onMeasure also derives the bar's width from it.
     */
    private final float itemHeight;
    /**
     * -1 means nothing highlighted, so after setIndexItems the first touch is always reported,
     * even on row 0.
     */
    private int selectedIndex = -1;
    private OnSelectIndexItemListener listener;

    public MyWaveBar(Context context) {
        this(context, null);
    }

    public MyWaveBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyWaveBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        itemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
    }

    /**
     * Replaces the shown index items and clears the highlighted one.
     */
    public void setIndexItems(List<String> items) {
        indexItems.clear();
        if (items != null) {
            // The items are copied, so later changes to the caller's list do not show until
            // setIndexItems is called again.
            indexItems.addAll(items);
        }
        selectedIndex = -1;
        requestLayout();
        invalidate();
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is one and a half rows: at density 2, itemHeight 36px gives 54px plus padding.
        int wantedWidth = (int) (itemHeight * 1.5f) + getPaddingLeft() + getPaddingRight();
        int wantedHeight = (int) (itemHeight * indexItems.size()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    /**
     * The items are drawn as one column centred in the view, each row itemHeight tall.
     */
    private float firstRowTop() {
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Example: 600px of content and 20 rows of 18px leave 240px, so rows start 120px below the
        // top padding; rows that do not fit start at the padding and run past the bottom.
        return getPaddingTop() + Math.max(0f, (contentHeight - itemHeight * indexItems.size()) / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float top = firstRowTop();
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Ascent is negative, so this centres the glyph box in the row: itemHeight 36, ascent -28,
        // descent 7 give a baseline 28.5px below the row top.
        float baselineOffset = (itemHeight - metrics.ascent - metrics.descent) / 2f;
        for (int i = 0; i < indexItems.size(); i++) {
            textPaint.setColor(i == selectedIndex ? selectedColor : textColor);
            textPaint.setFakeBoldText(i == selectedIndex);
            canvas.drawText(indexItems.get(i), x, top + i * itemHeight + baselineOffset, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items there is no row to pick, so the default handling decides.
        if (indexItems.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Example: first row at 120, rows 18px, y = 150 gives 30 / 18 → index 1; touches
                // above or below the rows are clamped to the first or last item.
                int index = (int) ((event.getY() - firstRowTop()) / itemHeight);
                index = Math.max(0, Math.min(indexItems.size() - 1, index));
                // Dragging within one row does not redraw or report again.
                if (index != selectedIndex) {
                    selectedIndex = index;
                    invalidate();
                    if (listener != null) {
                        listener.onSelectIndexItem(indexItems.get(index));
                    }
                }
                return true;
            // Lifting the finger keeps the highlight on the last picked item.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }
}
