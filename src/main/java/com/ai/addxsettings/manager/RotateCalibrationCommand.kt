/*
 * Drives a pan-tilt calibration button. loadUI builds a button row that starts hidden and sends
 * its clicks to a ClickDispatcher. execute runs only when the shared DeviceAttributes singleton
 * holds a serial number. It then flags calibration as running, removes the button's click
 * listener, and asks the calibration fragment's view model for rotateCalibration and then rotate.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.DeviceSettingActivity
import com.ai.addxsettings.ui.fragment.RotateCalibrationFragment
import com.ai.addxsettings.utils.DeviceAttributes
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.a4x.a4xlibrary.videoview.ClickDispatcher

class RotateCalibrationCommand : ActivityUiHandler {
    var item: CommonSettingItemView? = null

    override fun execute(activity: Activity) {
        var fragment = (activity as DeviceSettingActivity).supportFragmentManager.findFragmentByTag(
            RotateCalibrationFragment::class.java.name
        )
        // With a null serial number, nothing changes: no flag, no listener removal and no
        // requests.
        val serialNumber = DeviceAttributes.INSTANCE.serialNumber
        if (serialNumber != null) {
            // Set on the shared singleton before either request is sent.
            DeviceAttributes.INSTANCE.isCalibration = true
            val calibrationFragment = fragment as RotateCalibrationFragment
            // Block further clicks while the calibration is running
            item?.setOnClickListener(null)
            calibrationFragment.mDeviceConfigViewModel.rotateCalibration(
                serialNumber, true
            )
            calibrationFragment.mDeviceConfigViewModel.rotate( serialNumber)
        }
    }

    override fun loadUI(
        activity: Activity,
        view: View?,
    ): View? {
        val buttonView = DeviceSettingViewFactory.getButtonUI(activity, view)
        buttonView?.setContentText(activity.getString(R.string.pan_tilt_calibration))
        buttonView?.setOnClickListener(ClickDispatcher(25, this, activity))
        // Starts as GONE, so it cannot be clicked until its visibility is changed elsewhere.
        buttonView?.setVisibility(View.GONE)
        // Kept so execute can detach the click listener once calibration starts.
        this.item = buttonView
        return buttonView
    }

}
