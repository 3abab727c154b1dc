/*
 * Builds a segmented selector on a horizontal LinearLayout. addItems creates one weighted TextView
 * per ItemInfo, with child index i matching items index i. setSelectedItem then restyles every
 * child so only the chosen one gets the white rounded background and dark bold text. Saved
 * instance state carries only the selected index.
 */
package com.ai.a4xstandarddesign.segmented;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.list.model.ItemInfo;

/**
 * A row of equal segments, one per item, of which exactly one is selected (drawn raised, in bold).
 * A tap selects its segment and tells the listener, also when it was already selected.
 */
public class SegmentedControlView extends LinearLayout {

    /** Told the tapped item and its position. */
    public interface OnSegmentChangeListener {
        void onItemClick(ItemInfo item, int position);
    }

    private static final int TRACK_COLOR = 0xFFF0F1F3;
    private static final int SELECTED_COLOR = Color.WHITE;
    private static final int TEXT_COLOR = 0xFF333333;
    private static final int TEXT_COLOR_UNSELECTED = 0xFF999999;

    private final List<ItemInfo> items = new ArrayList<>();
    private OnSegmentChangeListener listener;
    /**
     * -1 means no segment is selected. That is the state before addItems runs and after an empty
     * or null list.
     */
    private int selectedItem = -1;
    private final float density;

    public SegmentedControlView(Context context) {
        this(context, null);
    }

    public SegmentedControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentedControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        // dp sizes are converted and truncated to whole pixels; for example, 2dp at density 2.625
        // is 5.25, which becomes 5 px.
        int pad = (int) (2 * density);
        setPadding(pad, pad, pad, pad);
        GradientDrawable track = new GradientDrawable();
        track.setColor(TRACK_COLOR);
        track.setCornerRadius(8 * density);
        setBackground(track);
    }

    /** Replaces the segments with one per item; the first one is selected. */
    public void addItems(List<ItemInfo> newItems) {
        // Clearing both the list and the views keeps child i paired with item i, and the click
        // handlers and setSelectedItem rely on that pairing.
        items.clear();
        removeAllViews();
        // A null list is treated as empty, so the view ends with no segments and no selection.
        if (newItems != null) {
            items.addAll(newItems);
        }
        for (int i = 0; i < items.size(); i++) {
            // The click lambda needs an effectively final copy of i.
            final int position = i;
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setSingleLine(true);
            tv.setText(items.get(i).getName());
            int v = (int) (6 * density);
            tv.setPadding(v, v, v, v);
            // Selection is applied before the listener is told, so getSelectedItem already returns
            // position inside the callback.
            tv.setOnClickListener(view -> {
                setSelectedItem(position);
                if (listener != null) {
                    listener.onItemClick(items.get(position), position);
                }
            });
            // Width 0 with weight 1 splits the row evenly; for example, three items each get a
            // third.
            addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        selectedItem = -1;
        // Selects the first segment, or -1 when the list is empty.
        setSelectedItem(items.isEmpty() ? -1 : 0);
    }

    public List<ItemInfo> getItems() {
        // Returns the internal list itself, not a copy.
        return items;
    }

    public void setOnSegItemClickListener(OnSegmentChangeListener listener) {
        this.listener = listener;
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    /** Selects the segment at position (without telling the listener). */
    public void setSelectedItem(int position) {
        // -1 is accepted and clears every segment. Anything below -1 or past the last item is
        // ignored and keeps the old selection; for example, with 3 items, 3 is ignored.
        if (position < -1 || position >= items.size()) {
            return;
        }
        selectedItem = position;
        for (int i = 0; i < getChildCount(); i++) {
            // The cast holds because addItems adds only TextViews.
            TextView tv = (TextView) getChildAt(i);
            boolean selected = i == position;
            tv.setSelected(selected);
            tv.setTextColor(selected ? TEXT_COLOR : TEXT_COLOR_UNSELECTED);
            tv.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            if (selected) {
                GradientDrawable bg = new GradientDrawable();
                bg.setColor(SELECTED_COLOR);
                bg.setCornerRadius(6 * density);
                tv.setBackground(bg);
            } else {
                // A null background lets the grey track show through the unselected segments.
                tv.setBackground(null);
            }
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Items are not saved, so the owner has to call addItems again after recreation for the
        // index to apply.
        SelectedItemState state = new SelectedItemState(super.onSaveInstanceState());
        state.setSelectedItem(selectedItem);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // A state of any other type goes straight to LinearLayout.
        if (!(state instanceof SelectedItemState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SelectedItemState s = (SelectedItemState) state;
        super.onRestoreInstanceState(s.getSuperState());
        // Goes through the range check. If the items have not been re-added by now, a saved index
        // other than -1 is dropped.
        setSelectedItem(s.getSelectedItem());
    }
}
