/*
 * Binds a country picker list that mixes two kinds of row. Type 1 rows are letter headers, and
 * type 2 rows are selectable country entries whose name comes from a BirdCatalog entry.
 */
package com.ai.guard.vicohome.list.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ai.addx.model.MultiItemCountrySelect;
import com.ai.addx.model.response.BirdCatalog;
import com.ai.addxbase.adapter.base.BaseMultiItemQuickAdapter;
import com.ai.addxbase.adapter.base.BaseQuickAdapter;
import com.ai.addxbase.adapter.base.BaseViewHolder;
import com.mb.vicohome.R;

import java.util.List;

public class RvCountryAdapter extends BaseMultiItemQuickAdapter<MultiItemCountrySelect, BaseViewHolder> {
    public RvCountryAdapter(List<MultiItemCountrySelect> data) {
        super(data);
        addItemType(1,
                R.layout.item_country_letter);
        addItemType(2,
                R.layout.item_country);
    }

    @Override
    public void setOnItemClickListener(@Nullable BaseQuickAdapter.OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    @Override
    protected final void convert(BaseViewHolder helper, MultiItemCountrySelect item) {
        // The payload is cast by row type. A type 1 item must hold a String and a type 2 item a
        // BirdCatalogEntry, or binding throws ClassCastException.
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case 1:
                helper.setText(R.id.tv_item_letter,
                        (String) item.getData());
                break;
            case 2:
                TextView itemCountry = helper.getView(R.id.tv_item_country);
                itemCountry.setText(((BirdCatalog.BirdCatalogEntry) item.getData()).getName());
                // Set on every bind because a recycled row view keeps the selected flag of the
                // item it showed before.
                helper.itemView.setSelected(item.isSelected());
                break;
        }

    }

}
