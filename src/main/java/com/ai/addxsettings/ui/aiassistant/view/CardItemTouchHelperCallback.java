/*
 * Drives the horizontal swipe-away of the top card in a stack. During the drag it tilts that card
 * and moves the cards below toward the next slot up. When the swipe completes it removes the entry
 * from the shared list, refreshes the adapter and notifies the listener. The depth scale and
 * offset used here match those that CardLayoutManager assigns, and swiping is only offered under
 * that layout manager.
 */
package com.ai.addxsettings.ui.aiassistant.view;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import ui.swipe.SwipeListener;

import java.util.List;
import java.util.Objects;

public class CardItemTouchHelperCallback<T> extends ItemTouchHelper.Callback {

    /**
     * Shared with the adapter and indexed by layout position in onSwiped, so it must stay in
     * adapter order.
     */
    private final List<T> items;
    private final RecyclerView.Adapter adapter;
    private SwipeListener<T> swipeListener;


    public CardItemTouchHelperCallback(@NonNull RecyclerView.Adapter adapter, @NonNull List<T> items) {
        this.adapter = Objects.requireNonNull(adapter);
        this.items = Objects.requireNonNull(items);
    }

    public CardItemTouchHelperCallback(@NonNull RecyclerView.Adapter adapter, @NonNull List<T> items, SwipeListener<T> swipeListener) {
        this.adapter = Objects.requireNonNull(adapter);
        this.items = Objects.requireNonNull(items);
        this.swipeListener = swipeListener;
    }

    public void setOnSwipedListener(SwipeListener<T> swipeListener) {
        this.swipeListener = swipeListener;
    }

    //重置viewHolder
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Undoes the tilt from onChildDraw, which the base reset of translation and elevation does
        // not cover.
        viewHolder.itemView.setRotation(0f);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }


    @Override
    public boolean isItemViewSwipeEnabled() {
        // False means ItemTouchHelper never begins a swipe from a touch by itself; only an
        // explicit startSwipe call can begin one.
        return false;
    }


    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Any other layout manager gets zero swipe and drag flags, so the card cannot move at all.
        boolean isCardLayoutManager = recyclerView.getLayoutManager() instanceof CardLayoutManager;
        int dragFlags = 0;
        int swipeFlags = isCardLayoutManager ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0;
        //swipeFlags true  👈👉 都能滑
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        //调用onSwiped 设置不能滑动
        viewHolder.itemView.setOnTouchListener(null);

        int position = viewHolder.getLayoutPosition();
        T remove = items.remove(position);
        RecyclerView.Adapter adapter = this.adapter;
        adapter.notifyDataSetChanged();
        if (swipeListener != null) {
            // Passes 1 for LEFT and 4 otherwise, which with these flags means RIGHT.
            swipeListener.onSwiped(viewHolder, remove, direction == ItemTouchHelper.LEFT ? 1 : 4);
        }
        if (adapter.getItemCount() == 0) {
            if (swipeListener != null) {
                swipeListener.onSwipedClear();
            }
        }
    }


    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX,
                            float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        View itemView = viewHolder.itemView;

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            //移动过程中动画
            float ratio = dX / (recyclerView.getWidth() * getSwipeThreshold(viewHolder));
            if (ratio > 1) {
                ratio = 1;
            } else if (ratio < -1) {
                ratio = -1;
            }
            itemView.setRotation(ratio * 15);
            int child = recyclerView.getChildCount();
            // The last child is the swiped card, so index is the depth below it; with more than
            // three children the bottom one is left unchanged. For example, with three children at
            // ratio 0.5 the bottom card's scale 0.8 becomes 0.85 and its offset 2h/14 becomes
            // 1.5h/14.
            if (child > 3) {
                for (int position = 1; position < child - 1; position++) {
                    View view = recyclerView.getChildAt(position);
                    int index = child - position - 1;
                    float scale = 1f - index * 0.1f;
                    view.setScaleX(scale + 0.1f * Math.abs(ratio));
                    view.setScaleY(scale + 0.1f * Math.abs(ratio));
                    view.setTranslationY((index - Math.abs(ratio)) * itemView.getMeasuredHeight() / 14f);
                }
            } else {
                for (int position = 0; position < child - 1; position++) {
                    View view = recyclerView.getChildAt(position);
                    int index = child - position - 1;
                    float scale = 1f - index * 0.1f;
                    view.setScaleX(scale + 0.1f * Math.abs(ratio));
                    view.setScaleY(scale + 0.1f * Math.abs(ratio));
                    view.setTranslationY((index - Math.abs(ratio)) * itemView.getMeasuredHeight() / 14f);
                }
            }

            // Direction code is 4 while dragging left, 8 while dragging right and 1 when centred.
            if (swipeListener != null) {
                if (ratio != 0) {
                    swipeListener.onSwiping(viewHolder, ratio, ratio < 0 ? 4 : 8);
                } else {
                    swipeListener.onSwiping(viewHolder, ratio, 1);
                }
            }
        }
    }


}
