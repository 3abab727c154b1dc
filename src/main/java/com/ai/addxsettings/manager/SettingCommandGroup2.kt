/*
 * Gathers SD card shooting and record duration rows, each paired with a priority and its attribute
 * name, and builds them into one group sorted by priority. execute creates the group, stores it in
 * item, and adds each row's view tagged with the attribute name. getItem finds a row's handler by
 * that same name.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.ai.addxsettings.utils.getItemGroupUI
import com.ai.settingcore.model.response.DeviceAttributesResponse

class SettingCommandGroup2 : ActivityUiHandler {

  var item: ViewGroup? = null

  /**
   * Each entry holds priority, attribute name and handler; priorities run from 0 (shooting mode)
   * to 3 (record duration).
   */
  val commands: MutableList<Triple<Int, String, ActivityUiHandler>> = ArrayList()

  override fun execute(activity: Activity) {
    if (commands.isEmpty()) return
    // 创建 group，然后将 commands 中的 item 按优先级加载并添加到 group 上，tag 为设置项名称
    item = loadUI(activity, null)
    // Sorts a copy, so commands keeps insertion order; for example, entries added as duration (3)
    // then mode (0) are shown with mode first.
    commands.sortedWith(PriorityComparator())
      .forEach {
        val view = it.third.loadUI(activity, item)
        view?.tag = it.second
        item?.addView(view)
      }
  }

  fun setSDCardShootingMode(modifiable: DeviceAttributesResponse.Modifiable) {
    commands.add(Triple(0, modifiable.name, ShootIntervalSetting(modifiable)))

  }

  fun setSDCardShootingInterval(modifiable: DeviceAttributesResponse.Modifiable) {
    commands.add(Triple(1, modifiable.name, ShootingIntervalSettingItem(modifiable)))
  }

  fun setSDCardShootingIntervalTime(modifiable: DeviceAttributesResponse.Modifiable) {
    commands.add(Triple(2, modifiable.name, SdIntervalCommand(modifiable)))
  }

  fun setRecordDuration(modifiable: DeviceAttributesResponse.Modifiable) {
    // 只有不为 null 时，再去展示
    if (modifiable.value == null) return
    commands.add(Triple(3, modifiable.name, RecordDurationSetting(modifiable)))
  }

  /**
   * Returns the first entry with that name, or null when none matches.
   */
  fun getItem(name: String): ActivityUiHandler? {
    for (x in commands) {
      if (x.second == name)
        return x.third
    }

    return null
  }

  override fun loadUI(activity: Activity, view: View?): ViewGroup {
    return getItemGroupUI(activity)
  }

  private class PriorityComparator : Comparator<Triple<Int, String, ActivityUiHandler>> {

    override fun compare(
      o1: Triple<Int, String, ActivityUiHandler>,
      o2: Triple<Int, String, ActivityUiHandler>
    ): Int {
      return compareValues(o1.first, o2.first)
    }

  }
}
