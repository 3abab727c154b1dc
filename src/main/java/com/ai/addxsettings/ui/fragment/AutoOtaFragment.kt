/*
 * Shows one switch for a device's automatic firmware upgrade setting, starting from the device
 * held by the host activity and sending changes through DeviceConfigViewModel. A user tap builds a
 * DeviceConfigBean and calls setDeviceConfig with the key stored in the switch's tag. The view
 * model's setConfigLiveData states then drive the switch's loading indicator, and an error flips
 * the switch back. On back, the final switch state goes to the host activity.
 */
package com.ai.addxsettings.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.belvovia.common.utils.ViewModelUtils
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.DeviceConfigBean
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbase.mvvm.SwipeDismissFragment
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.manager.DeviceSettingHelper
import com.ai.addxsettings.ui.DeviceBaseInfoActivity
import com.ai.addxsettings.viewmodel.DeviceConfigViewModel
import com.base.resmodule.view.MyToolBar
import util.ToastUtils

class AutoOtaFragment : SwipeDismissFragment() {
    private var device: DeviceBean? = null
    private lateinit var mMineViewModel: DeviceConfigViewModel

    override fun getLayoutId(): Int = R.layout.fragment_settting_common

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MyToolBar>(R.id.my_tool_bar).setTitle(R.string.auto_ota_title)
            .setOnLeftClickListener { onBackPressed() }
            .setLeftDrawable(R.mipmap.ic_arrow_black).setBackgroundColor(-1)
        // The cast throws if the fragment is hosted by any other activity type.
        device = (activity as DeviceBaseInfoActivity).device
        // Dismissing here keeps the listener from being attached, since CheckChangeListener
        // dereferences device with !!.
        if (device == null) {
            onDismiss()
            return
        }
        requireView().findViewById<CommonSettingItemView>(R.id.cs_switch)
            .setSwitchCheck(DeviceSettingHelper.isDeviceAutoOta(device))
        requireView().findViewById<CommonSettingItemView>(R.id.cs_switch).setContentText(getString(R.string.auto_ota_switch))
        requireView().findViewById<TextView>(R.id.tv_tip).setText(getString(R.string.auto_ota_content))
        // CheckChangeListener reads this tag back as a String and passes it to setDeviceConfig as
        // the config key.
        requireView().findViewById<CommonSettingItemView>(R.id.cs_switch).tag = "KEY_AUTO_OTA"
        // This must run before any tap reaches the listener, because mMineViewModel is lateinit
        // and the listener reads it.
        mMineViewModel = ViewModelUtils.get(DeviceConfigViewModel::class.java, this)
        requireView().findViewById<CommonSettingItemView>(R.id.cs_switch)
            .setOnCheckedChangeListener(CheckChangeListener(this))
        mMineViewModel.setConfigLiveData.observe(viewLifecycleOwner) { stringStatePair ->
            if (stringStatePair.second == RxViewModel.State.ERROR || stringStatePair.second == RxViewModel.State.NET_ERROR) {
                ToastUtils.showShort(R.string.open_fail_retry)
                // Revert the switch to its previous state after a failed update
                val view = requireView()
                    .findViewById<CommonSettingItemView>(R.id.cs_switch)
                // toggle fires onCheckedChanged, but the view is not pressed, so no new request is
                // sent.
                view.toggle()
                view.setLoadingState(0)
            } else if (stringStatePair.second == RxViewModel.State.LOADING) {
                requireView().findViewById<CommonSettingItemView>(R.id.cs_switch)
                    .setLoadingState(1)
            } else if (stringStatePair.second == RxViewModel.State.SUCCESS) {
                requireView().findViewById<CommonSettingItemView>(R.id.cs_switch)
                    .setLoadingState(0)
            }
        }
    }

    override fun onBackPressed(): Boolean {
        (activity as DeviceBaseInfoActivity).refreshing(requireView().findViewById<CommonSettingItemView>(R.id.cs_switch).isChecked)
        return super.onBackPressed()
    }

    internal class CheckChangeListener(private val fragment: AutoOtaFragment) :
        CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            // Only real user presses send a request, so the programmatic changes from
            // setSwitchCheck and toggle are ignored.
            if (buttonView.isPressed()) {
                val deviceConfigBean = DeviceConfigBean()
                deviceConfigBean.serialNumber = fragment.device!!.serialNumber
                deviceConfigBean.otaAutoUpgrade = isChecked
                val key = fragment.requireView()
                    .findViewById<CommonSettingItemView>(R.id.cs_switch).tag as String
                fragment.mMineViewModel.setDeviceConfig(key, deviceConfigBean)
            }
        }
    }
}
