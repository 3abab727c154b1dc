/*
 * Builds the library screen's filter items, a wake-device confirmation dialog, tag views,
 * thumbnail bitmaps and tracking maps. findTag and findTagWithIconUrl look up an entry in tagInfos
 * and pass its icon to the private addTagView. addTagView chooses a layout from the id of the
 * container it is given. As a Kotlin object, the class holds one shared, mutable bird click
 * listener for the whole process.
 */
package com.a4x.a4xlibrary.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.a4x.a4xlibrary.R
import com.a4x.tracker_core.SpmEventType
import com.a4x.tracker_core.Tracker
import com.belvovia.common.utils.BitmapUtils
import com.belvovia.common.utils.ImageDownloader
import com.belvovia.common.utils.Md5Utils
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.FilterItemBean
import com.ai.addx.model.FilterItemObjectNamesBean
import com.ai.addx.model.FilterType
import com.ai.addx.model.MultiItemFilterDevice
import com.ai.addx.model.ZoneBean
import com.ai.addx.model.response.OptionDevice
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.tagInfos
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.base.resmodule.view.GlideRectTransform
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.util.LocalCoverBitmapCache

object LibraryTagHelper {

/**
 * 初始化数据筛选内容View相关的内容
 */
@JvmStatic
fun createFilterDevice(activity: Activity, deviceBean: OptionDevice, isSelected: Boolean): MultiItemFilterDevice {
    // The zone bean carries the device's serial number, name and selection state under the
    // all-screen name, so the filter item stands for the whole device view.
    val zoneBean = ZoneBean()
    zoneBean.zoneNameId = R.string.all_screen
    zoneBean.serialNumber = deviceBean.serialNumber
    zoneBean.deviceBean = deviceBean
    zoneBean.isSelect = isSelected
    zoneBean.deviceName = deviceBean.deviceName
    // A modelCategory of exactly 1 gets the record icon, and any other value gets the doorbell
    // icon. Both branches use item type 2 and FilterType.DEVICE.
    val filterDevice = if (deviceBean.modelCategory == 1) {
        MultiItemFilterDevice(
            2,
            FilterItemBean(
                FilterType.DEVICE,
                zoneBean,
                R.mipmap.library_filter_record,
                0
            )
        )
    } else {
        MultiItemFilterDevice(
            2,
            FilterItemBean(
                FilterType.DEVICE,
                zoneBean,
                R.mipmap.library_filter_doorbell,
                0
            )
        )
    }
    // Selection is stored both on the zone bean and on the wrapper item, so the two start out in
    // agreement.
    filterDevice.isSelected = isSelected
    return filterDevice
}

@JvmStatic
fun createFilterObject(list: List<String>, birdName: String, isSelected: Boolean): MultiItemFilterDevice {
    // Object filters carry only a display name and a list of names under FilterType.OTHER, with 0
    // for both icon resources.
    val itemObjectNamesBean = FilterItemObjectNamesBean(birdName, list)
    val filterObject = MultiItemFilterDevice(
        2,
        FilterItemBean(FilterType.OTHER, itemObjectNamesBean, 0, 0)
    )
    filterObject.isSelected = isSelected
    return filterObject
}

/**
 * 创建P2P弹框
 */
@JvmStatic
fun createP2PDialog(
    activity: Activity,
    deviceBean: DeviceBean,
    leftClickListener: View.OnClickListener,
    rightClickListener: View.OnClickListener
) {
    // The dialog cannot be cancelled by back or an outside tap, so the user must press one of the
    // two buttons; only a right click dismisses it automatically.
    val commonToastDialog = CommonCornerDialog(activity)
    commonToastDialog.setCancelable(false)
    commonToastDialog.setRightText(com.ai.addxsettings.R.string.ok)
    commonToastDialog.setLeftText(com.ai.addxsettings.R.string.cancel)
    // The device-configured string is parsed as HTML and then flattened with toString, so the
    // message shows as plain text without markup.
    commonToastDialog.setMessage(Html.fromHtml(
        GlobalSwap.resConfig(R.string.library_sdcard_wake_device).configByDevice(deviceBean)
    ).toString())
    commonToastDialog.setLeftClickListener(leftClickListener)
    commonToastDialog.setRightClickListener(rightClickListener)
    commonToastDialog.dismissAfterRightClick = true
    commonToastDialog.show()
}

private fun addTagView(
    itemTag: String,
    viewGroup: ViewGroup,
    resId: Int,
    iconUrl: String?,
    iconName: String,
    isPlay: Boolean,
    eventTag: String,
    traceId: String,
) {
    // The container id picks the layout. tag_root_isplay and tag_container get a full tag with
    // text and an optional remote icon, tag_root gets the notify layout, and any other id gets the
    // event layout; the last two show only the local icon.
    if (viewGroup.id == R.id.tag_root_isplay || viewGroup.id == R.id.tag_container) {
        // 发现tag
        val isBirdsTag = "bird" == itemTag
        val liveTag =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.item_frame_tag, null, false) as FrameLayout
        // A non-empty URL is loaded through Glide, center-cropped and given a rounded rectangle of
        // radius 12, with the load tied to the container. A null or empty URL falls back to the
        // local resId.
        if (iconUrl != null && iconUrl.isNotEmpty()) {
            Glide.with(viewGroup)
                .asBitmap()
                .load(
                    iconUrl
                )
                .transform(
                    CenterCrop(),
                    GlideRectTransform(viewGroup.context, 12)
                )
                .placeholder(R.color.transparent)
                .into(liveTag.findViewById<View>(R.id.iv_bottom) as ImageView)
        } else {
            (liveTag.findViewById<View>(R.id.iv_bottom) as ImageView).setImageResource(resId)
        }
        (liveTag.findViewById<View>(R.id.item_tag) as TextView).text = eventTag
        // 鸟类部分可以点击查看图鉴
        if (isPlay) {
            // Both public callers pass isPlay only for the "bird" tag, so in practice this green,
            // clickable style with a right arrow applies to bird tags.
            val llItem = liveTag.findViewById<View>(R.id.ll_item)
            llItem.background = viewGroup.context.getDrawable(R.drawable.a4x_shape_rect_green_hard_r8)
            llItem.setOnClickListener(BirdInfoClickListener(isBirdsTag, liveTag, iconName, traceId, viewGroup))
            (liveTag.findViewById<View>(R.id.iv_right) as ImageView).visibility = View.VISIBLE
            (liveTag.findViewById<View>(R.id.item_tag) as TextView).setTextColor(
                Color.parseColor(
                    "#5AC4A7"
                )
            )
        }

        // An exposure event is posted for every rendered bird tag, whether or not it is playable.
        // It is posted against a new View that is never attached.
        if (isBirdsTag) {
            val param = mapOf(
                "spmB" to "library_player_page",
                "spmC" to "media_module",
                "spmD" to "bird_info_btn",
                "species" to iconName
            )
            Tracker.postTrack(View(liveTag.context), SpmEventType.EXP, param)
        }

        viewGroup.addView(liveTag)
    } else if (viewGroup.id == R.id.tag_root) {
        // 通知内容
        val innerTag =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.inflater_library_notify, null, false) as FrameLayout
        (innerTag.findViewById<View>(R.id.iv_bottom) as ImageView).setImageResource(resId)
        viewGroup.addView(innerTag)
    } else {
        val innerTag =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.inflater_library_event, null, false) as FrameLayout
        (innerTag.findViewById<View>(R.id.iv_bottom) as ImageView).setImageResource(resId)
        viewGroup.addView(innerTag)
    }
}

@JvmStatic
@JvmOverloads
fun findTag(itemTag: String, view: ViewGroup, eventTag: String = "", isPlay: Boolean = false, traceId: String = "") {
    // "packageContent" reuses the "package" entry. itemTag itself goes on unchanged, so the bird
    // check still sees the original tag. A key with no entry adds nothing.
    val tagKey = if ("packageContent" == itemTag) "package" else itemTag
    val tagInfo = tagInfos[tagKey]
    if (tagInfo != null) {
        // An empty icon URL and name are passed, so this path always shows the local icon from
        // tagInfos.
        addTagView(itemTag, view, tagInfo.icon, "", "", isPlay && itemTag == "bird", eventTag, traceId)
    }
}

@JvmStatic
@JvmOverloads
fun findTagWithIconUrl(itemTag: String,
                       view: ViewGroup,
                       eventTag: String = "",
                       iconUrl: String="",
                       iconName: String="",
                       isPlay: Boolean = false,
                       traceId: String) {
    val tagKey = if ("packageContent" == itemTag) "package" else itemTag
    val tagInfo = tagInfos[tagKey]
    if (tagInfo != null) {
        addTagView(itemTag, view, tagInfo.icon, iconUrl, iconName, isPlay && itemTag == "bird", eventTag, traceId)
    }
}

@JvmStatic
fun getThumbImg(context: Context, sn: String): Bitmap {
    // The lookup order is a JPG named by the MD5 of sn in the thumbnail directory, then
    // LocalCoverBitmapCache, then the bundled default cover.
    var bitmap =
        BitmapUtils.getBitmap(ImageDownloader.getThumbImgDir(context) + Md5Utils.md5(sn) + ".jpg")
    if (bitmap == null) {
        bitmap = LocalCoverBitmapCache.getInstance().getLocalCoverBitmap(sn)
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.live_default_cover)
        }
    }
    return bitmap
}

interface LibraryBirdsClickListener {
    fun onClick(view: View)
}


/**
 * 设置前台鸟类点击事件
 */
@JvmStatic
fun setLibraryBirdsOnClickListener(listener: LibraryBirdsClickListener) {
    // The listener lives in the object's field for the process, and each call replaces the
    // previous one.
    birdsClickListener = listener
}

private var birdsClickListener: LibraryBirdsClickListener? = null

@JvmStatic
fun withLiveTrackBase(
    dataSourceBean: DeviceBean,
    segmentation: MutableMap<String, Any?>
): MutableMap<String, Any?> {
    // The caller's map is filled in place and the same instance is returned, so existing values
    // for these keys are overwritten. If deviceModel is null, calling toString on the null yields
    // the string "null".
    segmentation["device_type"] = dataSourceBean.deviceNetType.toString()
    segmentation["device_model"] = dataSourceBean.deviceModel?.modelName.toString()
    segmentation["display_model"] = dataSourceBean.displayModelNo.toString()
    segmentation["serial_number"] = dataSourceBean.serialNumber.toString()
    segmentation["firmware"] = dataSourceBean.firmwareId.toString()
    segmentation["is_admin"] = dataSourceBean.isAdmin()
    // live_click_id is reset to an empty string on every call.
    segmentation["live_click_id"] = ""
    segmentation["device_type"] = dataSourceBean.deviceNetType.toString()
    segmentation["device_model"] = dataSourceBean.deviceModel?.modelName.toString()
    segmentation["display_model"] = dataSourceBean.displayModelNo.toString()
    segmentation["serial_number"] = dataSourceBean.serialNumber.toString()
    segmentation["firmware"] = dataSourceBean.firmwareId.toString()
    segmentation["is_admin"] = dataSourceBean.isAdmin()
    // Only 4G devices get is_official_sim. For these it is true only when simThirdParty is exactly
    // 0, and false for null or any other value. For other devices, any earlier value under that
    // key stays in the map.
    if (dataSourceBean.is4GDevice()) {
        segmentation["is_official_sim"] = dataSourceBean.simThirdParty != null && dataSourceBean.simThirdParty == 0
    }

    return segmentation
}
}
