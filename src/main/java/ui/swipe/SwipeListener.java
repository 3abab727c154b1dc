/*
 * Callback contract for swipes on RecyclerView rows, reporting the in-progress offset and the
 * swiped item with its position.
 */
package ui.swipe;

import androidx.recyclerview.widget.RecyclerView;

public interface SwipeListener<T> {
    void onSwipedClear();

    void onSwiping(RecyclerView.ViewHolder viewHolder, float offset, int position);

    void onSwiped(RecyclerView.ViewHolder viewHolder, T item, int position);
}
