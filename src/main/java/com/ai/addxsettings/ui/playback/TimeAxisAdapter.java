/*
 * Binds String items into cells whose width can be forced. When setItemWidth has stored a nonzero
 * width, each cell's layout width is overwritten with it on binding. Otherwise the width from the
 * layout resource stays. The item's String is not written to the cell here.
 */
package com.ai.addxsettings.ui.playback;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.belvovia.common.utils.DensityUtils;
import com.ai.addxbase.adapter.base.BaseQuickAdapter;
import com.ai.addxbase.adapter.base.BaseViewHolder;

import java.util.List;

public class TimeAxisAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int itemWidth;

    @Override // com.ai.addxbase.adapter.base.BaseQuickAdapter
    protected final void convert(BaseViewHolder helper, String dataPeople) {
        int position = helper.getAdapterPosition();
        int lineHeight = DensityUtils.dp2px(1.0f);
        // Zero, the initial value, means keep the layout resource's width.
        if (this.itemWidth != 0) {
            ViewGroup.LayoutParams params = helper.itemView.getLayoutParams();
            params.width = this.itemWidth;
            helper.itemView.setLayoutParams(params);
        }
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
        // Rebinds every item so cells already on screen take the new width.
        notifyDataSetChanged();
    }

    public TimeAxisAdapter(int mLayoutResId, @Nullable List<String> data) {
        super(mLayoutResId, data);
    }
}
