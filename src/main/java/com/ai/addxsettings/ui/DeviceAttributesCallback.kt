/*
 * Listener for a device-attributes request: it closes the activity's loading dialog whatever the
 * outcome. Only when a bean arrives does it store it in the shared DeviceAttributes instance and
 * refresh the UI.
 */
package com.ai.addxsettings.ui

import com.ai.addxbase.ResultListener
import com.ai.addxsettings.utils.DeviceAttributes
import com.ai.settingcore.model.response.DeviceAttributesBean

class DeviceAttributesCallback(val activity: BaseDeviceConfigActivity): ResultListener<DeviceAttributesBean> {
    override fun onSuccess(code: Int, msg: String, bean: DeviceAttributesBean?) {
        activity.dismissLoadingDialog()
        if (bean!=null){
            // Stored before updateUI so the refresh reads the new attributes.
            DeviceAttributes.INSTANCE.setAttributes(bean)
            activity.updateUI()
        }
    }

    override fun onError(code: Int, msg: String?) {
        activity.dismissLoadingDialog()
    }
}
