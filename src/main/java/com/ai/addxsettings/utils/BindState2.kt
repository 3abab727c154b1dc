/*
 * Builds the device settings screen inside the Activity's ll_device_base container. A caller gets
 * an item group from the first getItemGroupUI, which adds the group, plus an optional gray
 * description under it, to that container. The caller then inflates rows against the group and
 * adds them itself. Each row inflater passes attachToRoot false, so the group only supplies layout
 * params. If the container is missing from the layout, the group is still returned but not
 * attached. setStatus then grays or hides a text row based on the device's state and the user's
 * role.
 */
package com.ai.addxsettings.utils

import android.app.Activity
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.belvovia.common.utils.DensityUtils
import com.ai.a4xstandarddesign.SettingItemView
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.view.AddxSeekbar
import com.ai.addxbase.view.CommonChooseItemView
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R

/**
 * findViewById searches the current content view and returns null when no ll_device_base is
 * present. Callers use ?. on the result, so a missing container silently skips attaching.
 */
fun getBaseGroupUI(activity: Activity): ViewGroup? {
    return activity.findViewById(R.id.ll_device_base)
}

fun getItemGroupUI(
    activity: Activity,
    describe: String? = null,
    isTagged: Boolean? = false
): ViewGroup {
    // The group is inflated with ll_device_base only as the layout-params parent. It is attached
    // on the next line, before the description, so the description text appears below it in the
    // container.
    val itemGroup = getItemGroupUI(activity, R.id.ll_device_base)
    getBaseGroupUI(activity)?.addView(itemGroup)
    if (null != describe)
        // isTagged is forwarded as the description's tag flag, and isFront is fixed to true. So
        // this description gets 16dp side margins and 8dp top and bottom.
        getBaseGroupUI(activity)?.addView(getDescribeText(activity, describe, isTagged, true))
    return itemGroup
}

/**
 * With attachToRoot false, the view found by resId only supplies layout params, and the returned
 * group has no parent yet.
 */
fun getItemGroupUI(activity: Activity, resId: Int): ViewGroup {
    return LayoutInflater.from(activity).inflate(
        R.layout.layout_device_itemgourp,
        activity.findViewById(resId),
        false
    ) as ViewGroup
}

fun getTitleTextUI(activity: Activity, describe: String): TextView {
    val textView: TextView = TextView(activity)
    val layoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    layoutParams.setMargins(
        DensityUtils.dp2px(0f),
        DensityUtils.dp2px(16f),
        DensityUtils.dp2px(0f),
        DensityUtils.dp2px(8f)
    )
    // getDimension already returns pixels for the device density, so the size is set in
    // COMPLEX_UNIT_PX to avoid scaling it a second time.
    textView.setTextSize(
        TypedValue.COMPLEX_UNIT_PX,
        activity.resources.getDimension(R.dimen.sp_15)
    )
    textView.setTextColor(activity.resources.getColor(R.color.device_voice_tip_title))
    textView.layoutParams = layoutParams
    textView.text = describe
    return textView
}

//获取一个TextView，用于添加到ll_device_base
fun getDescribeText(
    activity: Activity,
    describe: String,
    tag: Boolean?,
    isFront: Boolean?
): TextView {
    val textView = TextView(activity)
    // The tag becomes the string "true" only when tag is true. False or null leaves the view
    // untagged.
    if (tag == true)
        textView.tag = tag.toString()
    val layoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    // Null counts as false. A front description gets 16dp left and right and 8dp top and bottom.
    // Any other description gets only an 8dp bottom margin.
    if (isFront == true)
        layoutParams.setMargins(
            DensityUtils.dp2px(16f),
            DensityUtils.dp2px(8f),
            DensityUtils.dp2px(16f),
            DensityUtils.dp2px(8f)
        )
    else
        layoutParams.setMargins(
            DensityUtils.dp2px(0f),
            DensityUtils.dp2px(0f),
            DensityUtils.dp2px(0f),
            DensityUtils.dp2px(8f)
        )
    textView.setTextSize(
        TypedValue.COMPLEX_UNIT_PX,
        activity.resources.getDimension(R.dimen.sp_12)
    )
    textView.setTextColor(activity.resources.getColor(R.color.color_999999))
    textView.layoutParams = layoutParams
    textView.text = describe
    return textView
}

//获取一个switch，用于添加到itemGroup
fun getSwitchUI(activity: Activity, itemGroup: View?): CommonSettingItemView? {
    // itemGroup must be a non-null ViewGroup. The non-null cast throws for null or any other View
    // type. The same holds for every row inflater below.
    return LayoutInflater.from(activity).inflate(
        R.layout.layout_device_switch,
        itemGroup as ViewGroup,
        false
    ) as CommonSettingItemView?
}

//获取一个带描述语的switch，用于添加到itemGroup
fun getSwitchWithDesUI(activity: Activity, itemGroup: View?): SettingItemView? {
    return LayoutInflater.from(activity)
        .inflate(
            R.layout.layout_device_switch_des,
            itemGroup as ViewGroup,
            false
        ) as SettingItemView?
}

//获取一个纯文本，用于添加到itemGroup
fun getTextUI(activity: Activity, itemGroup: View?): CommonSettingItemView? {
    return LayoutInflater.from(activity).inflate(
        R.layout.layout_device_text,
        itemGroup as ViewGroup,
        false
    ) as CommonSettingItemView?
}

/**
 * Inflates the same layout as getTextUI, then hides the trailing arrow with View.GONE. If the cast
 * yields null, the arrow step is skipped.
 */
fun getTextUINotClickable(activity: Activity, itemGroup: View?): CommonSettingItemView? {
    val textItem = LayoutInflater.from(activity).inflate(
        R.layout.layout_device_text,
        itemGroup as ViewGroup,
        false
    ) as CommonSettingItemView?
    textItem?.setArrowVisible(View.GONE)
    return textItem
}

fun getButtonUI(activity: Activity, itemGroup: View?): CommonSettingItemView? {
    // Reuses the arrow-less text row and restyles only its descView. It gets 8dp horizontal and
    // 4dp vertical padding, the a4x_shape_rect_green_circle background and white text. A null
    // descView leaves the row unstyled.
    return getTextUINotClickable(activity, itemGroup)?.apply {
        descView?.setPadding(
            DensityUtils.dp2px(8f),
            DensityUtils.dp2px(4f),
            DensityUtils.dp2px(8f),
            DensityUtils.dp2px(4f)
        )
        descView?.setBackgroundResource(R.drawable.a4x_shape_rect_green_circle)
        descView?.setTextColor(Color.WHITE)
    }
}

//获取一个带描述语的纯文本，用于添加到itemGroup
fun getTextWithDesUI(activity: Activity, itemGroup: View?): SettingItemView? {
    return LayoutInflater.from(activity)
        .inflate(
            R.layout.layout_device_text_des,
            itemGroup as ViewGroup,
            false
        ) as SettingItemView?
}

//获取一个选择集合，用于添加到itemGroup
fun getRadioUI(activity: Activity, itemGroup: View?): LinearLayout? {
    return LayoutInflater.from(activity)
        .inflate(
            R.layout.layout_device_radio,
            itemGroup as ViewGroup,
            false
        ) as LinearLayout?
}

//获取一个选择集合，可添加图标，用于添加到itemGroup
fun getRadioWithIconUI(activity: Activity, itemGroup: View?): CommonChooseItemView? {
    return LayoutInflater.from(activity)
        .inflate(
            R.layout.layout_device_radio_icon,
            itemGroup as ViewGroup,
            false
        ) as CommonChooseItemView?
}

//获取一个滑动条集合，用于添加到itemGroup
fun getSeekbarUI(activity: Activity, itemGroup: View?): AddxSeekbar? {
    return LayoutInflater.from(activity)
        .inflate(
            R.layout.layout_device_seekbar,
            itemGroup as ViewGroup,
            false
        ) as AddxSeekbar?
}

//获取两个icon+一行文字（居中显示），用于添加到itemGroup
fun getTwoIconsTextUI(activity: Activity, itemGroup: View?): ConstraintLayout? {
    return LayoutInflater.from(activity)
        .inflate(
            R.layout.layout_device_icons_text,
            itemGroup as ViewGroup,
            false
        ) as ConstraintLayout?
}

/**
 * 设置设备在线离线的显示方式
 */
fun setStatus(itemTextUI: CommonSettingItemView?, device: DeviceBean) {
    // Sleeping or offline devices gray the row. There is no call with false, so an online device
    // never clears an earlier gray state on this row. Separately, a non-admin user's row is hidden
    // with View.GONE.
    if (device.isDeviceSleep() || device.isDeviceOffline()) {
        itemTextUI?.setItemColorGray(true)
    }
    /**
     * 检测管理员
     */
    if (!device.isAdmin()) itemTextUI?.visibility = View.GONE
}
