/*
 * List adapter that builds an item_bluetooth_device_big row for each BindDeviceModel.
 */
package com.ai.addxbind.devicebind.bluetooth

import com.ai.addxbase.adapter.base.BaseQuickAdapter
import com.ai.addxbase.adapter.base.BaseViewHolder
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.BindHelper
import com.ai.addxbind.devicebind.model.BindDeviceModel

class BlueToothAdapter(list: MutableList<BindDeviceModel>? = null) : BaseQuickAdapter<BindDeviceModel, BaseViewHolder>(
        R.layout.item_bluetooth_device_big, list) {

    /**
     * Called for each row; BindHelper fills the row view from the model, so the adapter holds no
     * binding code of its own.
     */
    override fun convert(holder: BaseViewHolder, item: BindDeviceModel) {


        BindHelper.setBindItemInfo(mContext, holder.itemView, item)


    }
}
