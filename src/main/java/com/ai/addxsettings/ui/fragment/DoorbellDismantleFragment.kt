/*
 * Shows one switch for the doorbell dismantle alarm of the device held by the host
 * DeviceSettingActivity. The switch starts from the "doorbellswitch" argument, and a user tap goes
 * to updateDoorbellConfig. The view model's state stream then drives the item: LOADING shows a
 * spinner, SUCCESS clears it and refreshes the tip, and an error reverts the switch. Back
 * navigation asks the host activity to refresh before leaving.
 */
package com.ai.addxsettings.ui.fragment

import android.widget.CompoundButton
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.belvovia.common.utils.ViewModelUtils
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.DeviceUtil
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbase.mvvm.SwipeDismissFragment
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.DeviceSettingActivity
import com.ai.addxsettings.viewmodel.DeviceConfigViewModel
import com.base.resmodule.view.MyToolBar
import util.ToastUtils

class DoorbellDismantleFragment : SwipeDismissFragment() {

    private var device: DeviceBean? = null
    override fun getLayoutId() = R.layout.fragment_settting_common
    private lateinit var mMineViewModel: DeviceConfigViewModel
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MyToolBar>(R.id.my_tool_bar).setTitle(R.string.setting_db_remove)
            .setOnLeftClickListener { onBackPressed() }
            .setLeftDrawable(R.mipmap.ic_arrow_black).setBackgroundColor(Color.WHITE)
        // The cast means this fragment must be hosted by DeviceSettingActivity.
        device = (activity as DeviceSettingActivity).device
        requireView().findViewById<CommonSettingItemView>(R.id.cs_switch).setSwitchCheck(
            arguments?.getBoolean("doorbellswitch")!!)
        // Without a device there is no serial number to update, so the screen closes before any
        // listener or observer is attached.
        if (device == null) {
            onDismiss()
            return
        }
        refreshSwitchTip()
        mMineViewModel = ViewModelUtils.get(DeviceConfigViewModel::class.java, this)
        requireView().findViewById<CommonSettingItemView>(R.id.cs_switch).setOnCheckedChangeListener { button, isChecked -> onDoorbellSwitchChanged(button, isChecked) }
        mMineViewModel.mDoorbellAlarmSwitchData.observe(viewLifecycleOwner) { pair ->
            when (pair.second) {
                RxViewModel.State.SUCCESS -> {
                    requireView().findViewById<CommonSettingItemView>(R.id.cs_switch).setLoadingState(0)
                    refreshSwitchTip()
                }
                // toggle() puts the switch back to its state before the tap; the button is not
                // pressed at that point, so onDoorbellSwitchChanged sends no second update.
                RxViewModel.State.ERROR, RxViewModel.State.NET_ERROR -> {
                    ToastUtils.showShort(R.string.open_fail_retry)
                    requireView().findViewById<CommonSettingItemView>(R.id.cs_switch).apply {
                        toggle()
                        setLoadingState(0)
                    }
                }
                RxViewModel.State.LOADING -> requireView().findViewById<CommonSettingItemView>(R.id.cs_switch)
                    .setLoadingState(1)
                else -> {}
            }
        }
        // This runs after the first refreshSwitchTip, so on opening this category-based text
        // replaces the on-tip; the on-tip only returns after a later SUCCESS.
        requireView().findViewById<TextView>(R.id.tv_tip).text = GlobalSwap.resConfig(R.string.motion_detection_des)
            .configWith(DeviceUtil.getDeviceCategray(device))
    }


    /**
     * Lets the host activity refresh its settings before the fragment is dismissed.
     */
    override fun onBackPressed(): Boolean {
        (activity as DeviceSettingActivity).refreshing()
        return super.onBackPressed()
    }

    /** The dismantle-alarm switch. */
    internal fun onDoorbellSwitchChanged(button: CompoundButton, isChecked: Boolean) {
        // Only user taps update the config, not programmatic toggles
        if (button.isPressed) {
            // The result arrives through mDoorbellAlarmSwitchData, which is observed in
            // onViewCreated.
            mMineViewModel.updateDoorbellConfig(device!!.serialNumber!!, isChecked)
        }
    }

    /**
     * Only writes the tip when the switch is on; when it is off, whatever text tv_tip already
     * holds stays.
     */
    private fun refreshSwitchTip() {
        val checkSwitch = requireView().findViewById<CommonSettingItemView>(R.id.cs_switch).isSwitchCheck()
        if (checkSwitch) requireView().findViewById<TextView>(R.id.tv_tip).text =
            getString(R.string.setting_db_remove_on)
    }
}
