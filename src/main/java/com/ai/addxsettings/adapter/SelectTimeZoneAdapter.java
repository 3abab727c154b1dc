/*
 * Binds a sectioned time zone list: type 1 rows are letter headers holding a String, and type 2
 * rows hold a TimeZoneBean, each type with its own layout.
 */
package com.ai.addxsettings.adapter;

import android.widget.TextView;

import com.ai.addx.model.MultiItemTimeZone;
import com.ai.addxbase.adapter.base.BaseMultiItemQuickAdapter;
import com.ai.addxbase.adapter.base.BaseViewHolder;
import com.ai.addxsettings.R;

import database.TimeZoneBean;

import java.util.List;

public class SelectTimeZoneAdapter extends BaseMultiItemQuickAdapter<MultiItemTimeZone, BaseViewHolder> {
    public SelectTimeZoneAdapter(List<MultiItemTimeZone> data) {
        super(data);
        addItemType(1, R.layout.item_country_letter);
        addItemType(2, R.layout.item_time_zone);
    }

    @Override
    protected final void convert(BaseViewHolder helper, MultiItemTimeZone item) {
        switch (helper.getItemViewType()) {
            case 1: {
                helper.setText(R.id.tv_item_letter, (String) item.getData());
            }
            break;
            case 2: {
                TextView tvName = (TextView) helper.getView(R.id.tv_item_locale_name);
                TimeZoneBean timeZoneBean = (TimeZoneBean) item.getData();
                tvName.setText(timeZoneBean.getKey());
                // Selection shows through the row's selected state, so the layout's selectors
                // decide how a chosen zone looks; setting it on every bind keeps a recycled row
                // from carrying an old state.
                helper.itemView.setSelected(item.isSelected());
                helper.setText(R.id.tv_item_offset, timeZoneBean.getZone());
            }
            break;
        }
    }

}
