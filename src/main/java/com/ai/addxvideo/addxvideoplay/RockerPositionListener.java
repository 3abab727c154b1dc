/*
 * Serves two roles for the rocker position layout. It receives the adapter's preset list to toggle
 * the tip's visibility, and it enters delete mode on a long press.
 */
package com.ai.addxvideo.addxvideoplay;

import android.view.View;

import com.ai.addxbase.adapter.base.BaseQuickAdapter;

import java.util.List;

public final class RockerPositionListener implements PreLocationAdapter.DataListener, BaseQuickAdapter.OnItemLongClickListener {
    public final RockerPositionLayout layout;
    public final View view;

    public RockerPositionListener(RockerPositionLayout rockerPositionLayout, View view) {
        this.layout = rockerPositionLayout;
        this.view = view;
    }

    @Override // com.ai.addxvideo.addxvideoplay.PreLocationAdapter.DataListener
    public final void getData(List list) {
        RockerPositionLayout.Companion.updateTipVisibility(this.layout, this.view, list);
    }

    @Override // com.ai.addxbase.adapter.base.BaseQuickAdapter.OnItemLongClickListener
    public final boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Uses the view stored at construction rather than the long-pressed view. Returning true
        // consumes the event, so no ordinary click follows.
        RockerPositionLayout.Companion.enterPreDeleteMode(this.layout, this.view);
        return true;
    }
}
