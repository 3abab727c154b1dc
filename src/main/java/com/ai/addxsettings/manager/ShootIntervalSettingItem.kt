/*
 * Shows the shooting-interval switch and sends each toggle to the device. The cloud flag picks the
 * label; a disabled Modifiable hides the row. execute reads the switch after a change and passes
 * it to the DeviceShootActivity view model, while setValue updates the Modifiable so a later
 * loadUI shows the new state.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.DeviceShootActivity
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.ai.settingcore.model.response.DeviceAttributesResponse

class ShootIntervalSettingItem(
    private val modifiable: DeviceAttributesResponse.Modifiable,
    private val cloud: Boolean
) : ActivityUiHandler {
    var item: CommonSettingItemView? = null
    /**
     * A copy of modifiable.disabled taken at loadUI; it stays null until then.
     */
    var disabled: Boolean? = null


    override fun execute(activity: Activity) {
        // Does nothing if loadUI has not stored a row yet.
        item?.let { item ->
            val checked=item.isSwitchCheck
            (activity as DeviceShootActivity).deviceConfigViewModel.updateAttributes(
                modifiable.name,
                checked
            )
        }

    }

    override fun loadUI(activity: Activity, group: View?): View? {
        val switchItem = DeviceSettingViewFactory.getSwitchUI(activity, group)?.apply {
            if(cloud){
                setContentText(activity.getString(R.string.shooting_interval_cloud))

            }else{
                setContentText(activity.getString(R.string.shooting_interval))

            }
            // Throws if the Modifiable's value is not a Boolean.
            setSwitchCheck(modifiable.value as Boolean)
            setOnCheckedChangeListener(ItemCheckedListener(this@ShootIntervalSettingItem, activity, 17))
        }
        disabled = modifiable.disabled
        if(modifiable.disabled){
            // The row is still built and stored, so execute can still read it.
            switchItem?.visibility = View.GONE
        }
        item = switchItem
        return switchItem
    }

    fun setValue(value: Boolean) {
        // Changes only the Modifiable; the shown switch is not refreshed.
        modifiable.value = value
    }
}
