/*
 * Holds app-wide lookups for this module: preset bind locations, tag icons and tag info, the
 * device bind type, labels for time and percent choices, and a few string helpers. Tag lookups ask
 * the optional GlobalResProvider first and use the built-in tables only when it gives nothing. The
 * bind type is one top-level mutable value, so every caller sees the last value passed to
 * setDeviceBindType.
 */
package com.ai.addxbase

import actions.GlobalResProvider
import android.content.Context
import com.ai.addxbase.AppInfoHolder
import com.belvovia.common.utils.ColorUtils
import com.ai.addx.model.LocationBean

/**
 * Builds a new list of six preset locations on each call; only the front door entry takes its
 * selection from the argument, and the others keep LocationBean's default.
 */
fun getBindLocalLocation(selected: Boolean): ArrayList<LocationBean> {
    val localList = ArrayList<LocationBean>()
    localList.add(LocationBean(CommonHelper.resConfig(R.string.livingroom).config()))
    localList.add(
        LocationBean(CommonHelper.resConfig(R.string.front_door).config()).apply {
            isSelected = selected
        })
    localList.add(LocationBean(CommonHelper.resConfig(R.string.garden).config()))
    localList.add(LocationBean(CommonHelper.resConfig(R.string.office).config()))
    localList.add(LocationBean(CommonHelper.resConfig(R.string.back_door).config()))
    localList.add(LocationBean(CommonHelper.resConfig(R.string.garage).config()))
    return localList
}

/**
 * Nullable, so every use goes through a safe call, and a null provider means the built-in tables
 * below apply.
 */
private var tagProvider: GlobalResProvider? =
    GlobalResProvider.create()

fun getTagImageByTag(tag: String?): Int {
    // A null here, from a missing provider or one with no image for the tag, falls through to the
    // when; a null or unlisted tag there gives library_tag_unknown, so "cat" yields the unknown
    // icon while "vehicle_out" yields library_vehicle.
    val resTag = tagProvider?.getTagImageByTag(tag)
    if (resTag != null) return resTag
    return when (tag) {
        "bird" -> R.mipmap.library_birds
        "pet" -> R.mipmap.library_pet
        "person" -> R.mipmap.library_person
        "package" -> R.mipmap.library_package
        "vehicle" -> R.mipmap.library_vehicle
        "DOORBELL_PRESS" -> R.mipmap.library_doorbell
        "DOORBELL_REMOVE" -> R.mipmap.library_dismantle
        "vehicle_enter" -> R.mipmap.library_vehicle
        "vehicle_out" -> R.mipmap.library_vehicle
        "vehicle_held_up" -> R.mipmap.library_vehicle
        "package_drop_off" -> R.mipmap.library_down
        "package_pick_up" -> R.mipmap.library_up
        "package_exist" -> R.mipmap.library_stay
        "DEVICE_CALL" -> R.mipmap.library_call
        else -> R.mipmap.library_tag_unknown
    }
}

/**
 * Evaluated once, on first access: the provider's map wins if non-null, otherwise the built-in map
 * is used, and whichever is chosen is kept from then on.
 */
val tagInfos: HashMap<String, TagInfo> by lazy {
    tagProvider?.getAllTagInfos() ?: hashMapOf<String, TagInfo>(
        "vehicle" to TagInfo(R.string.ai_car, R.mipmap.library_vehicle, "vehicle"),
        "vehicle_enter" to TagInfo(R.string.vehicle_approaching, R.mipmap.library_vehicle,
            "vehicle_enter"),
        "vehicle_out" to TagInfo(R.string.vehicle_leaving, R.mipmap.library_vehicle, "vehicle_out"),
        "vehicle_held_up" to TagInfo(R.string.vehicle_parked, R.mipmap.library_vehicle,
            "vehicle_held_up"),
        "pet" to TagInfo(R.string.ai_pet, R.mipmap.library_pet, "pet"),
        "person" to TagInfo(R.string.notification_detection_people, R.mipmap.library_person,
            "person"),
        "package" to TagInfo(R.string.package_tag, R.mipmap.library_package, "package"),
        "package_drop_off" to TagInfo(R.string.package_down, R.mipmap.library_down,
            "package_drop_off"),
        "package_pick_up" to TagInfo(R.string.package_up, R.mipmap.library_up, "package_pick_up"),
        "package_exist" to TagInfo(R.string.package_detained, R.mipmap.library_stay,
            "package_exist"),
        "DEVICE_CALL" to TagInfo(R.string.package_detained, R.mipmap.library_call, "DEVICE_CALL"),
        "DOORBELL_PRESS" to TagInfo(R.string.package_detained, R.mipmap.library_doorbell,
            "DOORBELL_PRESS"),
        "DOORBELL_REMOVE" to TagInfo(R.string.package_detained, R.mipmap.library_dismantle,
            "DOORBELL_REMOVE"),
        "other" to TagInfo(R.string.other, R.mipmap.library_more, "other"),
        "bird" to TagInfo(R.string.bird, R.mipmap.library_birds, "bird")
    )
}

/**
 * Starts as "CG0" and changes only through setDeviceBindType.
 */
private var bindType = "CG0"
fun getDeviceBindType(): String {
    return bindType
}

// Normalizes legacy bind type codes; unknown values fall back to "CG0"
fun setDeviceBindType(value: String) {
    // For example, "G1" becomes "CG1", both "B2" and "CG2"-style legacy "CB2" become "CB1", and an
    // empty string becomes "CG0".
    bindType = when (value) {
        "CG0" -> "CG0"
        "CG1" -> "CG1"
        "CG2" -> "CG2"
        "G0" -> "CG0"
        "G1" -> "CG1"
        "CB0" -> "CB0"
        "CS0" -> "CS0"
        "CK0" -> "CK0"
        "B0" -> "CB0"
        "B2" -> "CB1"
        "CB2" -> "CB1"
        "CB1" -> "CB1"
        else -> "CG0"
    }
}

/**
 * Returns a new map on each call; each key matches the number in its string name, so 5 * 60 = 300
 * maps to the _300 label.
 */
fun timeVisibleText() = hashMapOf(
    10 to CommonHelper.resConfig(R.string.cool_down_time_interval_time_10).config(),
    15 to CommonHelper.resConfig(R.string.video_duration_15).config(),
    20 to CommonHelper.resConfig(R.string.video_duration_20).config(),
    30 to CommonHelper.resConfig(R.string.cool_down_time_interval_time_30).config(),
    60 to CommonHelper.resConfig(R.string.cool_down_time_interval_time_60).config(),
    180 to CommonHelper.resConfig(R.string.cool_down_time_interval_time_180).config(),
    5 * 60 to CommonHelper.resConfig(R.string.cool_down_time_interval_time_300).config(),
)

/**
 * Maps 25, 50, 75 and 100 to the level1 through level4 labels, and is rebuilt on every call.
 */
fun percentVisibleText() = hashMapOf(
    25 to CommonHelper.resConfig(R.string.set_autopoweron_charge_level1).config(),
    50 to CommonHelper.resConfig(R.string.set_autopoweron_charge_level2).config(),
    75 to CommonHelper.resConfig(R.string.set_autopoweron_charge_level3).config(),
    100 to CommonHelper.resConfig(R.string.set_autopoweron_charge_level4).config(),
)

fun vipTierId2String(vipTierId: Int?, viewType: String? = null): String {
    // Only viewType "b" yields a label; null or any other value returns an empty string.
    return when (viewType) {
        "b" -> CommonHelper.string(R.string.awareness_bird_fans)
        else -> {
            ""
        }
    }
}

fun replaceInternalStringOrColors(context: Context, intput: String): String {
    var result = intput
    // Replaces every occurrence of the placeholder with "#" plus the theme color in hex; input
    // without the placeholder comes back unchanged.
    if (intput.contains("%THEME_COLOR%")) result =
        result.replace("%THEME_COLOR%",
            "#${ColorUtils.toHexString(context.resources.getColor(R.color.theme_color),
                false)}")
    return result
}

fun parseVipName(context: Context, vipNickName: String?, vipTierKey: String?): String {
    // A non-empty nickname is returned as is; otherwise the app name, a space and the tier key's
    // string form are joined, so a null tier key leaves the app name followed by a trailing space.
    return vipNickName.takeIf { !it.isNullOrEmpty() }
        ?: "${AppInfoHolder.getAppName()} ${with(GlobalSwap) { vipTierKey?.stringValue(context) } ?: ""}"
}
