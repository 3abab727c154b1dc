/*
 * Shows a device's power settings. When the view is created, the device's modifiable attributes
 * are sorted into a power-source group and a charge-auto-power-on group, both are handed to a
 * PowerSettingsManager, and the manager is executed against the host activity. Each change is sent
 * through DeviceConfigViewModel.updateAttributes. The (attribute name, state) pairs on
 * updateAttributesData then drive updateItemState, which marks an item as loading, applies the
 * result on success, or clears or resets the item after an error.
 */
package com.ai.addxsettings.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import app.download.ClickRouter
import util.ToastUtils
import com.belvovia.common.utils.ViewModelUtils
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbase.mvvm.SwipeDismissFragment
import com.ai.addxsettings.R
import com.ai.addxsettings.dialog.CommonBottomDialog
import com.ai.addxsettings.manager.ChargeAutoPowerGroup
import com.ai.addxsettings.manager.ChargeAutoPowerSwitch
import com.ai.addxsettings.manager.DeviceSettingHelper
import com.ai.addxsettings.manager.PowerSettingsManager
import com.ai.addxsettings.manager.PowerSourceCommand
import com.ai.addxsettings.manager.PowerSourceSettingsGroup
import com.ai.addxsettings.ui.DeviceSettingActivity
import com.ai.addxsettings.utils.DeviceAttributes
import com.ai.addxsettings.viewmodel.DeviceConfigViewModel
import com.ai.settingcore.model.response.DeviceAttributesResponse
import com.base.resmodule.view.MyToolBar

class AutoOnSettingV1Fragment : SwipeDismissFragment() {

    lateinit var mDeviceConfigViewModel: DeviceConfigViewModel
    lateinit var mAutoOnCommand: PowerSettingsManager
    lateinit var mPowerSourceCommands: PowerSourceSettingsGroup
    lateinit var mChargeAutoPowerCommands: ChargeAutoPowerGroup
    lateinit var mActivity: Activity

    override fun getLayoutId(): Int {
        return R.layout.activity_device_base_info
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel is scoped to this fragment, so the updateAttributes calls and the observer
        // below share one instance.
        mDeviceConfigViewModel = ViewModelUtils.get(DeviceConfigViewModel::class.java, this)
        val toolbar: MyToolBar = view.findViewById(R.id.my_tool_bar)
        toolbar.setTitle(R.string.set_power_settings).setOnLeftClickListener(ClickRouter(this, 17))
            .setLeftDrawable(R.mipmap.ic_arrow_black).setBackgroundColor(-1)

        mAutoOnCommand = PowerSettingsManager()
        mPowerSourceCommands = PowerSourceSettingsGroup()
        mChargeAutoPowerCommands = ChargeAutoPowerGroup()

        // Attributes with any other name are ignored, and a null list leaves both groups empty.
        DeviceAttributes.INSTANCE.modifiableAttributes?.forEach {
            when (it.name) {
                "powerSource" -> mPowerSourceCommands.setPowerSourceType(it)
                "chargeAutoPowerOnSwitch" -> mChargeAutoPowerCommands.setChargeAutoPowerOnSwitch(it)
            }
        }
        // Both groups are filled before they are attached, so execute sees every matched
        // attribute.
        mAutoOnCommand.setPowerSourceCommands(mPowerSourceCommands)
        mAutoOnCommand.setChargeAutoPowerCommands(mChargeAutoPowerCommands)
        // With no activity, nothing is executed and mActivity stays unset, and
        // showPowerSourceDialog reads mActivity.
        activity?.let {
            mAutoOnCommand.execute(it)
            mActivity = it
        }

        mDeviceConfigViewModel.updateAttributesData.observe(viewLifecycleOwner) { data ->
            val key = data.first
            // A null state is handled like ERROR: a toast is shown and the item is reset.
            when (data.second ?: RxViewModel.State.ERROR) {
                RxViewModel.State.LOADING -> updateItemState(key, true, false)
                RxViewModel.State.ERROR, RxViewModel.State.NET_ERROR -> {
                    ToastUtils.showShort(R.string.open_fail_retry)
                    updateItemState(key, false, true)
                }
                RxViewModel.State.SUCCESS -> updateItemState(key, false, false)
                else -> {

                }
            }
        }
    }

    fun showPowerSourceDialog(modifiable: DeviceAttributesResponse.Modifiable) {
        // No dialog is shown when options is null or empty.
        if (!modifiable.options.isNullOrEmpty()) {
            val list = ArrayList<String>()
            modifiable.options?.forEach { option ->
                val textByOption = DeviceSettingHelper.getTextByOption(mActivity, modifiable.name, option.toString())
                list.add(textByOption)

            }
            CommonBottomDialog.Builder(requireActivity())
                .displayedValues(list.toTypedArray())
                .itemClick(CommonBottomDialog.ItemClickListener { pos, content ->
                    val powerSourceCommand = mPowerSourceCommands.commands.elementAtOrNull(0) as? PowerSourceCommand

                    val powerSourceItem = powerSourceCommand?.item
                    // The tag holds the last requested label, so picking the label already stored
                    // sends nothing.
                    if (powerSourceCommand != null && powerSourceItem?.tag == content)
                        return@ItemClickListener

                    // The label is stored before the request so that a SUCCESS result can copy it
                    // into the description.
                    powerSourceCommand?.item?.tag = content
                    // The raw option at pos is sent, not its display text.
                    mDeviceConfigViewModel.updateAttributes(modifiable.name, modifiable.options?.get(pos)
                    )
                }).show()
        }
    }

    /**
     * Updates the item bound to the attribute [tag]; [isReset] is true after a failed update.
     */
    private fun updateItemState(tag: String?, isLoading: Boolean, isReset: Boolean?) {
        // Tags other than the two handled attribute names are ignored.
        when (tag) {
            "powerSource" -> {
                val view = mPowerSourceCommands.commands.elementAtOrNull(FIRST_INDEX) as? PowerSourceCommand
                // Only SUCCESS shows the chosen option in the description. After an error it is
                // left as it was and the tag is cleared, so the same option can be sent again.
                if (!isLoading && isReset == false && view != null) {
                    view.item?.let { it.setDescText(it.tag as String?) }
                } else if (isReset == true) {
                    view?.item?.tag = null
                }
            }
            "chargeAutoPowerOnSwitch" -> {
                val view = mChargeAutoPowerCommands.commands.elementAtOrNull(FIRST_INDEX) as? ChargeAutoPowerSwitch
                // loadingState is 1 while a request is in flight and 0 once any result arrives.
                view?.item?.loadingState = if (isLoading) 1 else 0
                // Only a failed update resets the switch, which lets the item drop the value the
                // user tapped.
                if (!isLoading && isReset == true && view != null) {
                    view?.item?.reset()
                }
            }
            else -> {
            }
        }
    }

    override fun onBackPressed(): Boolean {
        (activity as DeviceSettingActivity).refreshing()
        return super.onBackPressed()
    }

    companion object {
        /**
         * The index of the row that updateItemState reads from each group's commands.
         */
        const val FIRST_INDEX = 0
    }
}
