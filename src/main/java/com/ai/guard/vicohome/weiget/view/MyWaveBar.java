/*
 * Draws a column of index labels, each given an equal share of the padded height. A touch or slide
 * maps the finger's y to a label and tells the listener only when the label differs from the last
 * one reported. Lifting or cancelling resets that memory, and setIndexItems replaces the labels
 * and resets it too.
 */
package com.ai.guard.vicohome.weiget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical index bar (letters of a sorted list). Touching or sliding over a letter reports it to
 * the listener, once per change of letter.
 */
public class MyWaveBar extends View {

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    /**
     * The labels are copied in, so later changes to the caller's list do not affect the bar until
     * setIndexItems is called again.
     */
    private final List<String> indexItems = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSelectIndexItemListener listener;
    /**
     * -1 means no label is selected, so the first touch of a gesture always reports.
     */
    private int selectedPos = -1;

    public MyWaveBar(Context context) {
        this(context, null);
    }

    public MyWaveBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyWaveBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setIndexItems(List<String> items) {
        indexItems.clear();
        if (items != null) {
            indexItems.addAll(items);
        }
        selectedPos = -1;
        invalidate();
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    /**
     * The usable height is split evenly, or the result is 0 with no labels. For example, height
     * 520, padding 10 and 10, and 26 labels give 500 / 26, about 19.2 px per label.
     */
    private float itemHeight() {
        int usable = getHeight() - getPaddingTop() - getPaddingBottom();
        return indexItems.isEmpty() ? 0 : (float) usable / indexItems.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float x = getWidth() / 2f;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // fm.top is negative and fm.bottom positive, so this baseline puts the text's full box in
        // the middle of its slot.
        float baselineOffset = (itemHeight - fm.bottom - fm.top) / 2f;
        for (int i = 0; i < indexItems.size(); i++) {
            canvas.drawText(indexItems.get(i), x, getPaddingTop() + itemHeight * i + baselineOffset, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no labels the touch is not consumed, so it reaches the views below.
        if (indexItems.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                float itemHeight = itemHeight();
                // Continuing the example, y = 100 gives (100 - 10) / 19.2, which is about 4.7, so
                // index 4 (the fifth label).
                int pos = itemHeight <= 0 ? 0 : (int) ((event.getY() - getPaddingTop()) / itemHeight);
                // Fingers above the first slot or below the last one clamp to the first or last
                // label instead of going out of range.
                pos = Math.max(0, Math.min(indexItems.size() - 1, pos));
                if (pos != selectedPos) {
                    selectedPos = pos;
                    if (listener != null) {
                        listener.onSelectIndexItem(indexItems.get(pos));
                    }
                }
                // Consuming DOWN is what makes the following MOVE events arrive here.
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // After lifting, touching the same label again reports it again.
                selectedPos = -1;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
