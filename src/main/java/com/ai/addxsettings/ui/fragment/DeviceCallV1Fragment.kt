/*
 * Shows and drives the device's call-notification switch screen. On view creation it titles the
 * toolbar, looks for the deviceCallNotifySwitch entry among the modifiable attributes from
 * DeviceAttributes.INSTANCE, loads it into a CallSettingGroup, and hands that group to a
 * CallSettingsManager, which executes against the host activity. It then observes the view model's
 * attribute-update stream and mirrors each state onto the switch row. Leaving the screen asks
 * DeviceSettingActivity to refresh.
 */
package com.ai.addxsettings.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.util.Pair
import android.view.View
import com.belvovia.common.utils.ViewModelUtils
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbase.mvvm.SwipeDismissFragment
import com.ai.addxsettings.R
import com.ai.addxsettings.manager.CallSettingGroup
import com.ai.addxsettings.manager.CallSettingsManager
import com.ai.addxsettings.manager.CallSwitchCommand
import com.ai.addxsettings.ui.DeviceSettingActivity
import com.ai.addxsettings.utils.DeviceAttributes
import com.ai.addxsettings.viewmodel.DeviceConfigViewModel
import com.ai.settingcore.model.response.DeviceAttributesBean
import com.base.resmodule.view.MyToolBar
import util.ToastUtils

class DeviceCallV1Fragment : SwipeDismissFragment() {

    lateinit var mDeviceConfigViewModel: DeviceConfigViewModel
    private lateinit var mCallCommands: CallSettingGroup
    private lateinit var mCallCommand: CallSettingsManager
    /**
     * Reacts only to deviceCallNotifySwitch updates and treats the group's first command as the
     * switch; the type check skips the update when the group is empty or that command is something
     * else. The loading state is passed as 1 or 0, and reset happens only when loading has ended
     * with reset true, as after a failed save.
     */
    private fun updateCallSwitchState(attribute: String?, loading: Boolean, reset: Boolean?) {
        if ("deviceCallNotifySwitch" == attribute) {
            mCallCommands.commands.elementAtOrNull(0).let {
                if (it is CallSwitchCommand) {
                    it.item?.setLoadingState(if (loading) 1 else 0)
                    if (!loading && reset == true)
                        it.item?.reset()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDeviceConfigViewModel = ViewModelUtils.get(DeviceConfigViewModel::class.java, this)
        view.findViewById<MyToolBar>(R.id.my_tool_bar).setTitle(R.string.setting_call_switch)
                .setOnLeftClickListener { onBackPressed() }
                .setLeftDrawable(R.mipmap.ic_arrow_black)
                .setBackgroundColor(Color.WHITE)
        mCallCommand = CallSettingsManager()
        mCallCommands = CallSettingGroup()
        //初始化属性
        val attributes: DeviceAttributesBean? = DeviceAttributes.INSTANCE.attributes
        val modifiableAttributes = attributes?.modifiableAttributes

        // If attributes are null or lack this name, the group stays empty and later updates change
        // nothing on screen.
        modifiableAttributes?.forEach {
            if (it.name == "deviceCallNotifySwitch") {
                mCallCommands.setCallSwitch(it)
            }
        }

        //设置命令集合
        mCallCommand.setCallCommands(mCallCommands)

        // execute needs the activity, so it is skipped when the fragment is detached.
        activity?.let { v -> mCallCommand.execute(v) }

        val updateAttributesData = mDeviceConfigViewModel.updateAttributesData

        updateAttributesData.observe(viewLifecycleOwner) { stringStatePair: Pair<String?, RxViewModel.State> ->
            val attribute = stringStatePair.first
            // A null state counts as an error, which shows the retry toast and resets the switch.
            val state = stringStatePair.second ?: RxViewModel.State.ERROR
            when (state) {
                RxViewModel.State.LOADING -> {
                    updateCallSwitchState(attribute, true, false)
                }
                RxViewModel.State.ERROR, RxViewModel.State.NET_ERROR -> {
                    ToastUtils.showShort(R.string.open_fail_retry)
                    updateCallSwitchState(attribute, false, true)
                }
                RxViewModel.State.SUCCESS -> {
                    updateCallSwitchState(attribute, false, false)
                }
                else -> {
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_device_base_info
    }

    /**
     * Triggers the host's refresh before the normal back handling runs.
     */
    override fun onBackPressed(): Boolean {
        (activity as DeviceSettingActivity).refreshing()
        return super.onBackPressed()
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}
