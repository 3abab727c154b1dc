/*
 * Binds each SharedUser to a row showing the user's name and account. It registers the swipe_right
 * view as a child-click target, so taps on it reach the hosting activity's
 * OnItemChildClickListener. Every item in the raw list must be a SharedUser.
 */
package com.ai.addxsettings.ui.share;

import androidx.annotation.Nullable;

import com.ai.addx.model.SharedUserList;
import com.ai.addxbase.adapter.base.BaseQuickAdapter;
import com.ai.addxbase.adapter.base.BaseViewHolder;
import com.ai.addxsettings.R;

import java.util.List;

/**
 * 共享给别人的列表
 */
public class DeviceShareAdminAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {


    public DeviceShareAdminAdapter(@Nullable List data) {
        super(R.layout.item_shared_device, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object itemData) {
        SharedUserList.SharedUser user = (SharedUserList.SharedUser) itemData;
        helper.setText(R.id.tv_user_name, user.getUserName());
        // The email field is filled from getUserAccount.
        helper.setText(R.id.tv_user_email, user.getUserAccount());
        helper.addOnClickListener(R.id.swipe_right);
    }

}
