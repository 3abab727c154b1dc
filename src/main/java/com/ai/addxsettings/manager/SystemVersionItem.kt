/*
 * Builds a read-only system version row from the firmware id and, when present, the display Git
 * SHA, both read from the shared device attributes. The row is kept in item.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.text.TextUtils
import android.view.View

import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.utils.DeviceAttributes
import com.ai.addxsettings.utils.DeviceSettingViewFactory

import java.util.Locale

class SystemVersionItem : ActivityUiHandler {
    var item: CommonSettingItemView? = null
    override fun execute(activity: Activity) {
    }

    override fun loadUI(activity: Activity, container: View?): View? {
        val textUINotClickable = DeviceSettingViewFactory.getTextUINotClickable(activity, container)
        // Kotlin's toString on a null receiver yields the text "null", so a missing attribute
        // chain still gives a non-empty string here.
        var version = DeviceAttributes.INSTANCE.attributes?.realTimeAttributes?.firmwareId.toString()
        if (!TextUtils.isEmpty(
                DeviceAttributes.INSTANCE.attributes?.realTimeAttributes?.displayGitSha
            )
        ) {
            // For example, firmwareId 1.2.3 with displayGitSha abc gives 1.2.3(abc).
            version = String.format(
                Locale.CHINA,
                "%s(%s)",
                version,
                DeviceAttributes.INSTANCE.attributes?.realTimeAttributes?.displayGitSha
            )
        }
        textUINotClickable?.setContentText(activity.getString(R.string.system_version))
        textUINotClickable?.setDescText(version)
        textUINotClickable?.setOnClickListener(SettingClickListener2(17, this, activity))
        // Assigned before the visibility call, so item refers to the row whatever that call then
        // does to it.
        item = textUINotClickable
        DeviceSettingHelper
            .setTextIsShow(
                TextUtils.isEmpty(
                    textUINotClickable?.descText
                ), textUINotClickable
            )
        return textUINotClickable
    }
}
