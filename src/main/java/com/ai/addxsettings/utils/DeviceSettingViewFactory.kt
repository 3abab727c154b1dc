/*
 * Gives Java code static entry points (through @JvmStatic) to the setting screens' view builders,
 * each passing its arguments and its possibly null result through unchanged. The top-level
 * functions are imported under aliases because inside this object a call by the plain name would
 * resolve to the member itself, not to the top-level function, and recurse. All functions are
 * stateless and take the activity that hosts the rows.
 */
package com.ai.addxsettings.utils

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ai.a4xstandarddesign.SettingItemView
import com.ai.addxbase.view.AddxSeekbar
import com.ai.addxbase.view.CommonChooseItemView
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.utils.getBaseGroupUI as baseGroupUI
import com.ai.addxsettings.utils.getButtonUI as buttonUI
import com.ai.addxsettings.utils.getDescribeText as describeText
import com.ai.addxsettings.utils.getItemGroupUI as itemGroupUI
import com.ai.addxsettings.utils.getRadioUI as radioUI
import com.ai.addxsettings.utils.getRadioWithIconUI as radioWithIconUI
import com.ai.addxsettings.utils.getSeekbarUI as seekbarUI
import com.ai.addxsettings.utils.getSwitchUI as switchUI
import com.ai.addxsettings.utils.getSwitchWithDesUI as switchWithDesUI
import com.ai.addxsettings.utils.getTextUI as textUI
import com.ai.addxsettings.utils.getTextUINotClickable as textUINotClickable
import com.ai.addxsettings.utils.getTextWithDesUI as textWithDesUI
import com.ai.addxsettings.utils.getTitleTextUI as titleTextUI
import com.ai.addxsettings.utils.getTwoIconsTextUI as twoIconsTextUI

/**
 * The setting screens' view factory under the name the setting commands call it by. Each member
 * builds its view with the top-level function of the same name in this package (BindState2.kt).
 */
object DeviceSettingViewFactory {

    /**
     * Nullable result: callers must cope with no group being built.
     */
    @JvmStatic
    fun getBaseGroupUI(activity: Activity): ViewGroup? = baseGroupUI(activity)

    @JvmStatic
    @JvmOverloads
    fun getItemGroupUI(
        activity: Activity,
        describe: String? = null,
        isTagged: Boolean? = false
    ): ViewGroup = itemGroupUI(activity, describe, isTagged)

    /**
     * Same name, told apart from the String form by the Int resource id, so Java can call either
     * without clashing with the generated overloads.
     */
    @JvmStatic
    fun getItemGroupUI(activity: Activity, resId: Int): ViewGroup = itemGroupUI(activity, resId)

    @JvmStatic
    fun getTitleTextUI(activity: Activity, describe: String): TextView = titleTextUI(activity, describe)

    /**
     * tag and isFront stay nullable Booleans and are passed as given, null included.
     */
    @JvmStatic
    fun getDescribeText(activity: Activity, describe: String, tag: Boolean?, isFront: Boolean?): TextView =
        describeText(activity, describe, tag, isFront)

    /**
     * Row builders take the group to build into, which may be null, and return null when the
     * builder does; callers check before use.
     */
    @JvmStatic
    fun getSwitchUI(activity: Activity, itemGroup: View?): CommonSettingItemView? = switchUI(activity, itemGroup)

    @JvmStatic
    fun getSwitchWithDesUI(activity: Activity, itemGroup: View?): SettingItemView? =
        switchWithDesUI(activity, itemGroup)

    @JvmStatic
    fun getTextUI(activity: Activity, itemGroup: View?): CommonSettingItemView? = textUI(activity, itemGroup)

    @JvmStatic
    fun getTextUINotClickable(activity: Activity, itemGroup: View?): CommonSettingItemView? =
        textUINotClickable(activity, itemGroup)

    @JvmStatic
    fun getButtonUI(activity: Activity, itemGroup: View?): CommonSettingItemView? = buttonUI(activity, itemGroup)

    @JvmStatic
    fun getTextWithDesUI(activity: Activity, itemGroup: View?): SettingItemView? = textWithDesUI(activity, itemGroup)

    @JvmStatic
    fun getRadioUI(activity: Activity, itemGroup: View?): LinearLayout? = radioUI(activity, itemGroup)

    @JvmStatic
    fun getRadioWithIconUI(activity: Activity, itemGroup: View?): CommonChooseItemView? =
        radioWithIconUI(activity, itemGroup)

    @JvmStatic
    fun getSeekbarUI(activity: Activity, itemGroup: View?): AddxSeekbar? = seekbarUI(activity, itemGroup)

    @JvmStatic
    fun getTwoIconsTextUI(activity: Activity, itemGroup: View?): ConstraintLayout? =
        twoIconsTextUI(activity, itemGroup)
}
