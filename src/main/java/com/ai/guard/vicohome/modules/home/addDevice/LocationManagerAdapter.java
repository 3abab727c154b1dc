/*
 * Binds each LocationBean to a row, showing its name and showing the edit icon only while editMode
 * is set.
 */
package com.ai.guard.vicohome.modules.home.addDevice;

import androidx.annotation.Nullable;

import com.ai.addx.model.LocationBean;
import com.ai.addxbase.adapter.base.BaseQuickAdapter;
import com.ai.addxbase.adapter.base.BaseViewHolder;
import com.mb.eooeies.R;

import java.util.List;

public class LocationManagerAdapter extends BaseQuickAdapter {
    private boolean editMode;

    @Override
    protected final void convert(BaseViewHolder helper, Object item) {
        LocationBean bean = (LocationBean) item;
        helper.setText(R.id.tv_location_name, bean.getLocationName());
        // Changing editMode affects only rows bound afterwards, so the list must be rebound, for
        // example by notifyDataSetChanged, to update the rows on screen.
        helper.setVisible(R.id.iv_edit, editMode);
    }

    public LocationManagerAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }
}
