/*
 * When a found device is tapped in the search dialog, reports a tracking event with its serial
 * number and then asks the bind camera activity to connect to it.
 */
package com.ai.addxbind.devicebind.ui

import com.ai.addxbind.devicebind.BindTrack
import com.ai.addxbind.devicebind.model.BindDeviceModel
import com.ai.addxbind.devicebind.view.BindFindDeviceDialog

class CameraItemClickListener(private val activity: BindCameraActivity) :
    BindFindDeviceDialog.OnItemClickListener {
    override fun onItemClick(position: Int, itemData: BindDeviceModel) {
        BindTrack.EventBuilder("dialog_search_result_click")
            .with("click_type", "dialog_search_result_click").with("sn", itemData.userSn)
            .report()
        activity.connectDevice(itemData)
    }
}
