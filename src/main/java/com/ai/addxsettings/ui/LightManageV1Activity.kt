/*
 * Builds a light-settings screen from the device's modifiable attributes and mirrors
 * attribute-update progress onto the lamp switch row. initData creates both command groups, hands
 * any "recLampSwitch" attribute to the lamp group, wraps that group in the command group and
 * executes it against this activity. addListeners observes the view model and sends each key and
 * state pair to updateLampSwitchState, which only acts on the recLampSwitch key.
 */
package com.ai.addxsettings.ui

import androidx.core.util.component1
import androidx.core.util.component2
import com.ai.addxbase.mvvm.RxViewModel.State
import com.ai.addxsettings.R
import com.ai.addxsettings.manager.IndicateLampCommandGroup
import com.ai.addxsettings.manager.IndicateLampGroup
import com.ai.addxsettings.manager.SwitchCommand
import com.ai.addxsettings.utils.DeviceAttributes
import com.ai.addxsettings.ui.Toaster

class LightManageV1Activity : BaseDeviceConfigActivity() {

    override fun addListeners() {
        // A null state is handled like ERROR, so the switch leaves loading and resets.
        deviceConfigViewModel.updateAttributesData.observe(this) { (key, state) ->
            when (state ?: State.ERROR) {
                State.LOADING -> updateLampSwitchState(key, true, false)
                State.SUCCESS -> updateLampSwitchState(key, false, false)
                State.ERROR, State.NET_ERROR -> {
                    Toaster.showShort(R.string.open_fail_retry)
                    updateLampSwitchState(key, false, true)
                }
                else -> {
                }
            }
        }
    }

    /**
     * The fail flag is applied only when loading is false: (key, false, true) clears loading and
     * resets the item, while a null fail never resets it.
     */
    private fun updateLampSwitchState(key: String?, loading: Boolean, fail: Boolean?) {
        if ("recLampSwitch" != key) return
        // If the first command is missing or is not a SwitchCommand, item is null and the calls
        // below do nothing.
        val item = mLampCommands.commands.elementAtOrNull(0)?.let { it as? SwitchCommand }?.item
        // 1 shows the loading indicator, 0 restores the normal state
        item?.setLoadingState(
            if (loading) 1 else 0
        )
        if (!loading && fail == true) {
            item?.reset()
        }
    }

    /**
     * Both groups are assigned in initData and must be set before updateLampSwitchState reads
     * mLampCommands.
     */
    lateinit var mDeviceLightCommand: IndicateLampCommandGroup
    lateinit var mLampCommands: IndicateLampGroup

    override fun initData() {
        mDeviceLightCommand = IndicateLampCommandGroup()
        mLampCommands = IndicateLampGroup()
        // If attributes or modifiableAttributes is null, the loop is skipped and the lamp group
        // gets no switch.
        DeviceAttributes.INSTANCE.attributes?.modifiableAttributes?.forEach {
            if (it.name == "recLampSwitch") {
                mLampCommands.setIndicateLampSwitch(it)
            }
        }
        // The lamp group is filled before it is handed over, so execute sees the switch attribute.
        mDeviceLightCommand.setIndicateLampCommands(mLampCommands)
        mDeviceLightCommand.execute(this)
    }

    override fun updateUI() {
      //          nothing
    }

    override fun getLayoutId2() = R.layout.activity_device_base_info
    override fun getToolBarTitle(): String = getString(R.string.light_setting)
}
