/*
 * Shows and edits a device's sleep state and sleep-plan switch. On view creation it takes the
 * device from the host DeviceSettingActivity, fills the prompt text, wires the two switches, sets
 * the sleep switch from the device and asks the view model for the plan status. A user press on
 * either switch goes through updateSwitch to the view model. Results come back on
 * sleepMainLiveData tagged with a key string, and findSwitchView maps that key back to its switch.
 * onDismiss hands the device back to the activity.
 */
package com.ai.addxsettings.ui.fragment

import android.widget.CompoundButton
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import util.ToastUtils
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
import com.blankj.rxbus.RxBus

class SleepSettingMainFragment : SwipeDismissFragment() {
    private var device: DeviceBean? = null
    private lateinit var mMineViewModel: DeviceConfigViewModel
    override fun onDismiss() {
        (activity as? DeviceSettingActivity)?.apply { refreshDeviceInfo(device) }
        super.onDismiss()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_sleep_setting_main
    }

    @SuppressLint("InflateParams", "StringFormatInvalid")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MyToolBar>(R.id.my_tool_bar).setTitle(R.string.sleep_setting)
            .setOnLeftClickListener { onBackPressed() }.setLeftDrawable(
                R.mipmap.ic_arrow_black
            ).setBackgroundColor(Color.WHITE)
        // This cast is unchecked, so any other host throws here. With no device the fragment
        // dismisses and returns before mMineViewModel is set, so nothing below may run.
        device = (activity as DeviceSettingActivity).device
        if (device == null) {
            onDismiss()
            return
        }

        val closeRemindResConfig = GlobalSwap.instance.resConfig(R.string.auto_sleep_prompt)
        val category = DeviceUtil.getDeviceCategray(device)
        // The prompt wording is picked by the device's category, not fixed text.
        val closeRemindContent = closeRemindResConfig.configWith(category)
        requireView().findViewById<TextView>(R.id.close_remind).text = closeRemindContent


        mMineViewModel = ViewModelUtils.get(DeviceConfigViewModel::class.java, this)
        // Observers are bound to viewLifecycleOwner, so results stop arriving once the view is
        // destroyed.
        mMineViewModel.sleepPlanSwitchStatusLiveData.observe(viewLifecycleOwner) { onScheduleSwitchResult(it) }
        mMineViewModel.sleepMainLiveData.observe(viewLifecycleOwner) { onSleepSwitchResult(it) }

        // Listeners are attached before the initial values are set; any call they get from
        // setSwitchCheck is not a press, so it sends nothing.
        requireView().findViewById<CommonSettingItemView>(R.id.sleep_state_switch)
            .setOnCheckedChangeListener { buttonView, isChecked -> onSleepSwitchChanged(buttonView, isChecked) }
        requireView().findViewById<CommonSettingItemView>(R.id.sleep_time_switch)
            .setOnCheckedChangeListener { buttonView, isChecked -> onScheduleSwitchChanged(buttonView, isChecked) }

        requireView().findViewById<CommonSettingItemView>(R.id.sleep_state_switch).setSwitchCheck(device!!.isDeviceSleep())
        // The top icon mirrors the sleep switch: the main icon when on, the closed icon when off.
        requireView().findViewById<TextView>(R.id.sleep_top).setCompoundDrawablesRelativeWithIntrinsicBounds(0, if (requireView().findViewById<CommonSettingItemView>(R.id.sleep_state_switch).isSwitchCheck) R.mipmap.sleep_setting_main_top else R.mipmap.sleep_top_main_close,0, 0)

        requireView().findViewById<CommonSettingItemView>(R.id.sleep_time_setting).setOnClickListener {
        }
        // Both the device and its serialNumber are asserted non-null, so a missing serial number
        // throws.
        mMineViewModel.loadSleepPlanSwitchStatus(device!!.serialNumber!!)
    }

    /** The loaded sleep-plan switch state. */
    fun onScheduleSwitchResult(it: android.util.Pair<RxViewModel.State, Boolean?>) {
        // The Boolean is read only on SUCCESS, where it is asserted non-null; errors just hide the
        // loading view.
        when (it.first) {
            RxViewModel.State.LOADING -> showLoading()
            RxViewModel.State.ERROR, RxViewModel.State.NET_ERROR -> dismissLoading()
            RxViewModel.State.SUCCESS -> {
                dismissLoading()
                val checked = it.second!!
                requireView().findViewById<CommonSettingItemView>(R.id.sleep_time_switch)
                    .setSwitchCheck(checked)
            }

            else -> {}
        }
    }

    /** A switch update result: the spinner stops, and a failure flips the switch back. */
    fun onSleepSwitchResult(it: android.util.Pair<String?, RxViewModel.State>) {
        // The spinner is cleared first for every state; LOADING then sets it back to 1.
        findSwitchView(it.first)?.setLoadingState(0)
        when (it.second) {
            RxViewModel.State.ERROR, RxViewModel.State.NET_ERROR -> {
                ToastUtils.showShort(R.string.open_fail_retry)
                // toggle reverts the switch the user already flipped; a null key returns from the
                // whole function, skipping the revert.
                findSwitchView(it.first ?: return)?.toggle()
            }

            RxViewModel.State.LOADING -> {
                findSwitchView(it.first)?.setLoadingState(1)
            }

            RxViewModel.State.SUCCESS -> {
                it.first?.let { key -> findSwitchView(key) }
                // Success posts this string on RxBus so device list listeners can reload.
                RxBus.getDefault().post("REFRESH_DEVICE_LIST")
            }

            else -> {}
        }
    }

    /** The sleep switch: the top icon follows it, and a press sends it. */
    fun onSleepSwitchChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        requireView().findViewById<TextView>(R.id.sleep_top).setCompoundDrawablesRelativeWithIntrinsicBounds(0, if (isChecked) R.mipmap.sleep_setting_main_top else R.mipmap.sleep_top_main_close,0, 0)
        // isPressed separates user taps from programmatic changes, such as the revert toggle,
        // which would otherwise send a second update.
        if (buttonView?.isPressed == true) {
            updateSwitch("KEY_SLEEP_STATE_SWITCH", isChecked)
        }
    }

    /** The sleep-plan switch: on shows the time row, off the prompt; a press sends it. */
    fun onScheduleSwitchChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // On shows the time setting row and hides the prompt; off does the reverse.
        if (isChecked) {
            requireView().findViewById<TextView>(R.id.close_remind).visibility = View.GONE
            requireView().findViewById<CommonSettingItemView>(R.id.sleep_time_setting).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.close_remind).visibility = View.VISIBLE
            requireView().findViewById<CommonSettingItemView>(R.id.sleep_time_setting).visibility = View.GONE
        }
        if (buttonView?.isPressed == true) {
            updateSwitch("KEY_SLEEP_TIME_SWITCH", isChecked)
        }
    }

    private fun findSwitchView(key: String?): CommonSettingItemView? {
        return when (key) {
            "KEY_SLEEP_TIME_SWITCH" -> requireView().findViewById(R.id.sleep_time_switch)
            "KEY_SLEEP_STATE_SWITCH" -> requireView().findViewById(R.id.sleep_state_switch)
            else -> null
        }
    }

    private fun updateSwitch(key: String, isChecked: Boolean) {
        // With no device the change is reverted locally instead of sent; a null serial number is
        // passed as an empty string.
        if (device == null) findSwitchView(key)?.toggle()
        else mMineViewModel.updateSleepSwitchs(device?.serialNumber ?: "", isChecked, key)
    }

    companion object{

        @JvmField
        val INDEX:Int = 0
    }
}
