package com.a4x.a4xlibrary.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical LinearLayoutManager for the library's lists, whose data is replaced or extended
 * (refresh, load more) while a layout pass may still be pending.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // When the adapter's list changed without a matching notify, RecyclerView throws
        // IndexOutOfBoundsException ("Inconsistency detected"). It is logged and the pass is
        // skipped; the next notify lays the list out again.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException exception) {
            exception.printStackTrace();
        }
    }
}
