/*
 * Binds each LocationBean row, showing its name and a flag icon that appears only for the selected
 * location.
 */
package com.ai.addxsettings.ui;

import androidx.annotation.Nullable;

import com.ai.addx.model.LocationBean;
import com.ai.addxbase.adapter.base.BaseQuickAdapter;
import com.ai.addxbase.adapter.base.BaseViewHolder;
import com.ai.addxsettings.R;

import java.util.List;

public class RebindLocationAdapter extends BaseQuickAdapter {
    public RebindLocationAdapter(int i, @Nullable List list) {
        super(i, list);
    }

    @Override
    protected final void convert(BaseViewHolder baseViewHolder, Object obj) {
        LocationBean locationBean = (LocationBean) obj;
        baseViewHolder.setText(R.id.tv_location_name, locationBean.getLocationName());
        // Visibility follows the select flag, which the activity sets before handing the data
        // over.
        baseViewHolder.setVisible(R.id.iv_flag, locationBean.isSelect());
    }
}
