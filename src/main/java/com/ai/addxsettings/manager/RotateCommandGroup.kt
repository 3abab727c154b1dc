/*
 * Collects the resolution and rotate-image rows and, on execute, places each one into a new item
 * group in the order they were added.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.ai.addxsettings.utils.getItemGroupUI
import com.ai.settingcore.model.response.DeviceAttributesResponse

class RotateCommandGroup : ActivityUiHandler {

  /**
   * Insertion-ordered set, so rows appear in the order the setters were called.
   */
  val commands: MutableSet<ActivityUiHandler> = LinkedHashSet()

  override fun execute(activity: Activity) {
    if (commands.isEmpty()) return
    val group = loadUI(activity, null)
    commands.forEach {
      group.addView(it.loadUI(activity, group))
    }

  }

  override fun loadUI(activity: Activity, view: View?): ViewGroup {
    return getItemGroupUI(activity)
  }

  fun setRotateResolution(modifiable: DeviceAttributesResponse.Modifiable) {
    commands.add(VideoResolutionItem(modifiable))
  }

  fun setRotateVideo() {
    // 旋转画面按钮
    commands.add(RotateImageCommand())
  }
}
