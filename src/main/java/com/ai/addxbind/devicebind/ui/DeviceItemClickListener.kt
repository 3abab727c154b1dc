/*
 * When a device is picked in the search dialog, re-registers the page listener, starts discovery,
 * stores the pick as the controller's bind model and enters the bind flow.
 */
package com.ai.addxbind.devicebind.ui

import com.ai.addxbind.devicebind.BindHelper
import com.ai.addxbind.devicebind.BindPageController
import com.ai.addxbind.devicebind.model.BindDeviceModel
import com.ai.addxbind.devicebind.view.BindFindDeviceDialog
import app.tracker.ActivityTracker

class DeviceItemClickListener(private val activity: AddDevice1Activity) :
    BindFindDeviceDialog.OnItemClickListener {

    override fun onItemClick(position: Int, itemData: BindDeviceModel) {
        // Removing the old subscription first means repeated taps leave only one
        // "ScanWifiListPage" listener registered.
        activity.discoverSubscription?.remove()
        activity.discoverSubscription = ActivityTracker.instance().addEventListener(
            "ScanWifiListPage", activity.listenerFirst
        )
        BindPageController.get().startDiscoverDevice()
        BindPageController.get().mBindModel = itemData //将model给到controller
        BindHelper.jumpToBindFlow(activity, itemData, activity.bindViewModel)
    }
}
