/*
 * Collects device-info rows (name, model, serial number, location, battery level, charge mode) as
 * handlers, and execute builds each of them into one fresh group view. The setters must run before
 * execute, because execute only reads the list.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.ai.addxsettings.utils.DeviceSettingViewFactory

class DeviceInfoCommandGroup : ActivityUiHandler {

    val commands = mutableListOf<ActivityUiHandler>()

    override fun execute(activity: Activity) {

        // No group is created when no setter has run.
        if (commands.isEmpty()) return
        val container = loadUI(activity, null)
        commands.forEach {
            container.addView(it.loadUI(activity,container))
        }
    }

    /**
     * 设置设备名称，添加在列表的第一项
     */
    fun setName(attributes: Any?) {
        commands.add(DeviceNameItem(attributes))
        //名称排第一
        if (commands.size > 1) {
            // Moves the name row to the front. For example, [Model, SN] becomes [Model, SN, Name]
            // and then [Name, Model, SN]; a second call adds another name row, which goes first.
            commands.add(0, commands.removeAt(commands.lastIndex))
        }
    }

    /**
     * 设置设备型号
     */
    fun setModel(model: String) {
        commands.add(ModelNumberItem(model))
    }

    fun setSN() {
        commands.add(SerialNumberSettingItem())
    }

    fun setLocation(attr: Any?) {
        commands.add(LocationSettingItem(attr))

    }

    fun setBatteryLevel() {
        commands.add(BatteryLevelSetting())
    }

    fun setBatteryChargeMode(mode: Int) {
        commands.add(ChargeModeSetting(mode))
    }

    override fun loadUI(activity: Activity, container: View?): ViewGroup {
        return DeviceSettingViewFactory.getItemGroupUI(activity)
    }
}
