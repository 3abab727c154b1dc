/*
 * Binds each Permission to a row showing its name and a label. The label uses the enabled string
 * when getEnable is true and the disable string when it is false.
 */
package com.ai.addxsettings.ui.share;

import androidx.annotation.Nullable;

import com.ai.addx.model.Permission;
import com.ai.addxbase.adapter.base.BaseQuickAdapter;
import com.ai.addxbase.adapter.base.BaseViewHolder;
import com.ai.addxsettings.R;

import java.util.List;

/**
 * 我的分享列表
 */
public class DeviceShareGuestAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {


    public DeviceShareGuestAdapter(@Nullable List data) {
        super(R.layout.item_shared_permission, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object itemData) {
        Permission permission = (Permission) itemData;
        helper.setText(R.id.tv_permission_name, permission.getPermissionName());
        // Both branches pass string resource ids, not text.
        helper.setText(R.id.tv_permission, permission.getEnable() ? R.string.enabled: R.string.disable);
    }

}
