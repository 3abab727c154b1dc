/*
 * Defines the contract for a theme-supplied device settings screen. An implementation gives its
 * layout id, is set up through onCreate with the root view, receives listeners and data holders,
 * and is released by onDestroy. The companion factory builds ThemeDeviceSettingsHolder by
 * reflection, logs any failure and turns it into IllegalArgumentException. SettingConfigData and
 * DeviceBaseInfo are mutable holders passed in through setSettingConfigData and setDeviceBaseInfo,
 * whose default bodies ignore them.
 */
package actions

import android.content.Context
import android.text.SpannableString
import android.view.View

import com.belvovia.common.utils.LogUtils
import com.ai.theme.ThemeDeviceSettingsHolder

import java.util.HashSet

abstract class ThemeSettingsViewBase {

  abstract val layoutId: Int
  abstract fun onCreate(context: Context, rootView: View)
  abstract fun setOnItemClickListener(listener: ItemClickListener)
  abstract fun setItemVisibleOrNot(invisibleItems: HashSet<Int>)
  /**
   * Returns false unless an implementation overrides it.
   */
  open fun shouldShowDetailSettingsUI() = false
  abstract fun setRefreshListener(listener: RefreshListener)
  abstract fun setFirewearRedPointVisiblity(visibility: Int)

  open fun setSettingConfigData(data: SettingConfigData) {}

  open fun setDeviceBaseInfo(info: DeviceBaseInfo) {}

  abstract fun setRefreshing(refreshing: Boolean)

  abstract fun onDestroy()

  companion object ThemeSettingsFactory {

    // Instantiates the theme-specific settings view implementation reflectively
    fun create (): ThemeSettingsViewBase {
      try {
        ThemeDeviceSettingsHolder.ZERO_VALUE
        // Needs a public no-argument constructor; a class that is not a ThemeSettingsViewBase
        // fails the cast and lands in the catch.
        return ThemeDeviceSettingsHolder::class.java.newInstance() as ThemeSettingsViewBase
      } catch (e: Exception) {
        LogUtils.e("ThemeDeviceSettingsHolder", e.toString())
        throw IllegalArgumentException("ThemeDeviceSettingsHolder init failed")
      }
    }
  }

  interface ItemClickListener {
    fun onClickListener(view: View,pos: Int)
  }

  interface RefreshListener {
    fun onRefresh()
  }

  /**
   * Fields start as empty strings, empty lists and zero, so none is null at first; only
   * cloudServiceButtonText can later be set to null.
   */
  class SettingConfigData {
    var motionString: String = ""
    var sleepString: String = ""
    var aiPushIcons: List<Int> = emptyList()
    var notificationIcons: List<Int> = emptyList()
    var doorbellString: String = ""
    var ringString: String = ""
    var activityZoneString: String = ""
    var cloudServiceText : String = ""
    var cloudServiceButtonText: String? = ""
    var cloudServiceButtonType: Int = 0
  }

  /**
   * Text fields start null, while flags and counters have defaults such as baseInfoAlpha 1.0f and
   * isAdmin true.
   */
  class DeviceBaseInfo {
    var deviceIcon : String? = null
    var deviceName : String? = null
    var locationName: String? = null
    var stateString: String? = null
    var deviceShareUserString: SpannableString? = null
    var deviceNetType : Int = 0
    var supportBattery : Boolean = false
    var supportRocker : Boolean = false
    var supportNotifiIconShow = true
    var showSim4gDeviceInfo = true
    var showSim4gPlanExpire = false
    var baseInfoAlpha = 1.0f
    var batteryLevel : Int = 0
    var charging : Int = 0
    var calculateSignalLevel : Int = 0
    var isAdmin: Boolean = true
    var moreSettingResId: Int? =null
    var sdcardManageDesc = ""//SD Card Manage Desc string
    var deviceDeleteText = ""
    var devicePushString = ""
    var deviceWeakNetText = ""
    var showMainThemeWeakNet = false
    var isApConn=false
    var newVersion=0
  }

}
