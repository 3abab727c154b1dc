/*
 * Offers a row that opens ChooseFirmwareActivity for the current serial number. The row is visible
 * only when EnvConfig enables test functions and the SDK's getmIsThrid flag is false. A tap goes
 * through execute, which skips the launch when checkDeviceNotHasSleep fails or an update is
 * running. Both the visibility set here and the setTextIsShow call that follows act on the same
 * stored row.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.content.Intent
import android.view.View
import app.util.EnvConfig
import com.ai.addxbase.BaseSdk
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.ChooseFirmwareActivity
import com.ai.addxsettings.ui.DeviceBaseInfoActivity
import com.ai.addxsettings.utils.DeviceAttributes
import com.ai.addxsettings.utils.DeviceSettingViewFactory

class FirmwareUpdateSetting : ActivityUiHandler {
    var item: CommonSettingItemView? = null

    override fun execute(activity: Activity) {
        if ((activity as DeviceBaseInfoActivity).checkDeviceNotHasSleep()) {
            if (activity.deviceSettingHelper.isUpdating()) {
                return
            }
            val intent: Intent = Intent(activity, ChooseFirmwareActivity::class.java)
            intent.putExtra("sn", DeviceAttributes.INSTANCE.serialNumber)
            // The result comes back through onActivityResult with request code 6, so the receiving
            // handler must check that same number.
            activity.startActivityForResult(intent, 6)
        }
    }

    override fun loadUI(activity: Activity, view: View?): View? {
        val itemView: CommonSettingItemView? = DeviceSettingViewFactory.getTextUI(activity, view)
        itemView?.setContentText(activity.getString(R.string.choose_firmware_update))
        // Visibility is decided once per loadUI call. With test functions off, the row is GONE
        // even though its listener is still attached.
        itemView?.setVisibility(
            if (EnvConfig.getInstance().showTestFunction() && !BaseSdk.getInstance().getmIsThrid()) View.VISIBLE else View.GONE
        )

        itemView?.setOnClickListener({ v: View? ->
            execute(
                activity
            )
        })

        // Either flag alone makes the argument true; for example, admin=false and offline=true
        // passes true.
        DeviceSettingHelper.setTextIsShow(
            DeviceAttributes.INSTANCE.deviceIsAdmin || DeviceAttributes.INSTANCE.deviceIsOffline,
            itemView
        )
        item = itemView
        return itemView
    }
}
