package com.ai.addxsettings.view.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import androidx.annotation.Nullable;

import ui.picker.ItemList;

/**
 * A vertical wheel of the adapter's items. The middle row is the current item; dragging or
 * flinging turns the wheel, which then settles on the nearest item and reports it. A cyclic wheel
 * wraps from the last item to the first.
 */
public class WheelView extends View {
    private static final int VISIBLE_ROWS = 5;

    private ItemList<?> adapter;
    private boolean cyclic;
    private int currentItem;
    private OnItemSelectedListener onItemSelectedListener;

    /** How far the wheel is turned, in pixels: item i is in the middle at i * itemHeight. */
    private float scrollOffset;
    private float lastY;
    /** True while a finger is on the wheel; the wheel only settles once it is lifted. */
    private boolean dragging;
    private VelocityTracker velocityTracker;
    private final Scroller scroller;
    private final float itemHeight;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int textColor = Color.parseColor("#A8A8A8");
    private final int centerTextColor = Color.parseColor("#2F3742");

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        itemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        linePaint.setColor(Color.parseColor("#E5E5E5"));
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
    }

    public ItemList<?> getAdapter() {
        return adapter;
    }

    /**
     * Shows the adapter's items and moves back to the first one.
     */
    public void setAdapter(ItemList<?> adapter) {
        this.adapter = adapter;
        scroller.forceFinished(true);
        currentItem = 0;
        scrollOffset = 0;
        invalidate();
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves the wheel to the item at index without an animation or a selection callback. An
     * index outside the adapter is clamped to it.
     */
    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        currentItem = clampIndex(index);
        scrollOffset = currentItem * itemHeight;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clampIndex(int index) {
        int count = itemCount();
        if (count == 0) {
            return 0;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    /** The item index for a (possibly negative or too large) wheel row, or -1 when none shows there. */
    private int indexOfRow(int row) {
        int count = itemCount();
        if (count == 0) {
            return -1;
        }
        if (cyclic) {
            return ((row % count) + count) % count;
        }
        return row >= 0 && row < count ? row : -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantedWidth = (int) (itemHeight * 2) + getPaddingLeft() + getPaddingRight();
        int wantedHeight = (int) (itemHeight * VISIBLE_ROWS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (itemCount() == 0) {
            return;
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baselineOffset = -(metrics.ascent + metrics.descent) / 2f;
        int middleRow = Math.round(scrollOffset / itemHeight);
        int half = VISIBLE_ROWS / 2 + 1;
        for (int row = middleRow - half; row <= middleRow + half; row++) {
            int index = indexOfRow(row);
            if (index < 0) {
                continue;
            }
            float rowCenter = centerY + row * itemHeight - scrollOffset;
            float distance = Math.abs(rowCenter - centerY) / itemHeight;
            textPaint.setColor(distance < 0.5f ? centerTextColor : textColor);
            textPaint.setAlpha((int) (255 * Math.max(0.2f, 1f - distance * 0.3f)));
            canvas.drawText(String.valueOf(adapter.getItem(index)), x, rowCenter + baselineOffset, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemCount() == 0) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                dragging = true;
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                lastY = event.getY();
                scrollOffset = limitOffset(scrollOffset - dy);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                int minY = cyclic ? Integer.MIN_VALUE / 2 : 0;
                int maxY = cyclic ? Integer.MAX_VALUE / 2 : (int) ((itemCount() - 1) * itemHeight);
                scroller.fling(0, (int) scrollOffset, 0, -velocity, 0, 0, minY, maxY);
                // Round the end of the fling to a whole row so the wheel stops on an item.
                int finalY = Math.round(scroller.getFinalY() / itemHeight) * (int) itemHeight;
                scroller.setFinalY(finalY);
                if (scroller.isFinished()) {
                    settle();
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private float limitOffset(float offset) {
        if (cyclic) {
            return offset;
        }
        return Math.max(0f, Math.min((itemCount() - 1) * itemHeight, offset));
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollOffset = limitOffset(scroller.getCurrY());
            if (scroller.isFinished()) {
                settle();
            }
            invalidate();
        } else if (!dragging && scrollOffset != Math.round(scrollOffset / itemHeight) * itemHeight) {
            settle();
        }
    }

    /** Snaps to the nearest item and reports it when it changed. */
    private void settle() {
        int row = Math.round(scrollOffset / itemHeight);
        int index = indexOfRow(row);
        if (index < 0) {
            return;
        }
        // Keep the offset small on a cyclic wheel by moving to the same item's first turn.
        scrollOffset = index * itemHeight;
        invalidate();
        if (index != currentItem) {
            currentItem = index;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(index);
            }
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }
}
