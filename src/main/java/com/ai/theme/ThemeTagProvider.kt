/*
 * Supplies theme-specific resources through GlobalResProvider: a guide dialog for the
 * action-tracking feature, an icon for an event tag string, and the full table of tag strings with
 * their label and icon. getTagImageByTag and getAllTagInfos keep separate mappings of the same tag
 * keys, so a new tag has to be added to both to get a matching icon in each. getTagImageByTag
 * never returns null, since any unmatched tag falls to a fallback icon.
 */
package com.ai.theme

import android.app.Activity
import android.app.Dialog
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import actions.GlobalResProvider
import com.ai.addx.theme2.R
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.TagInfo
import com.ai.addxbase.view.dialog.CustomLayoutDialog

class ThemeTagProvider: GlobalResProvider() {

    /**
     * Runs the caller's positive action first and only then dismisses, so the action executes
     * while the dialog is still showing.
     */
    class DismissingClickListener(private val positive: Runnable) :
        CustomLayoutDialog.ClickListener {
        override fun onClick(v: View, dialog: Dialog) {
            positive.run()
            dialog.dismiss()
        }
    }

    companion object {
        const val ZERO_INDEX = 0
    }

    /**
     * Only the activity's requested orientation is compared, not the current configuration; in
     * landscape the dialog is built full-screen and its root is then painted white.
     */
    override fun getSportMoveDialog(activity: Activity, positive: Runnable): Dialog {
        val builder = CustomLayoutDialog.Builder(activity).layout(R.layout.theme_2_prelocation_guide_dialog).fullScrren(activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        // The confirm button is the one click bound here, and it runs positive before closing the
        // dialog.
        val dialog = builder.click(R.id.tv_confirm, DismissingClickListener(positive)).build()
        if (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            dialog.findViewById<View>(R.id.root).setBackgroundColor(Color.WHITE)
        }
        dialog.findViewById<ImageView>(R.id.iv_icon).setImageResource(R.mipmap.theme_2_prelocation_sport_move_dialog)
        dialog.findViewById<TextView>(R.id.tv_title).setText(R.string.action_tracking)
        // Unlike the title and button, the content text goes through GlobalSwap's resource config
        // and configDevice rather than straight from R.string.
        dialog.findViewById<TextView>(R.id.tv_content)
            .setText(
                GlobalSwap.instance.resConfig(R.string.action_tracing_open).configDevice()
            )
        dialog.findViewById<TextView>(R.id.tv_confirm).setText(R.string.go_open)
        return dialog
    }

    /**
     * Matches exact, case-sensitive strings; the four vehicle keys share one icon, the four
     * package keys share another, and a null or unknown tag gets library_tag_unknown.
     */
    override fun getTagImageByTag(tag: String?): Int? {
        return when (tag) {
            "vehicle" -> R.mipmap.theme_2_tag_car                //车辆
            "vehicle_enter" -> R.mipmap.theme_2_tag_car          //车辆进入
            "vehicle_out" -> R.mipmap.theme_2_tag_car            //车辆离开
            "vehicle_held_up" -> R.mipmap.theme_2_tag_car          //车辆停车
            "pet" -> R.mipmap.theme_2_tag_pet                    //宠物
            "person" -> R.mipmap.theme_2_tag_person              //行人
            "package" -> R.mipmap.theme_2_tag_package            //包裹
            "package_drop_off" -> R.mipmap.theme_2_tag_package   //包裹
            "package_pick_up" -> R.mipmap.theme_2_tag_package    //包裹
            "package_exist" -> R.mipmap.theme_2_tag_package      //包裹
            "DOORBELL_REMOVE" -> com.ai.addxbase.R.mipmap.library_dismantle
            "DOORBELL_PRESS" -> com.ai.addxbase.R.mipmap.library_doorbell
            "DEVICE_CALL" -> com.ai.addxbase.R.mipmap.library_call
            "bird" -> com.ai.addxbase.R.mipmap.library_birds
            else -> R.mipmap.library_tag_unknown
        }
    }

    override fun getAllTagInfos(): HashMap<String, TagInfo> {
        // A new HashMap is built on each call, so every caller gets its own map.
        var tag = HashMap<String, TagInfo>()
        // The shared icon locals give all vehicle keys and all package keys one image each,
        // matching getTagImageByTag.
        val carTagImg = R.mipmap.theme_2_tag_car
        // In every entry the third TagInfo argument repeats the map key.
        tag["vehicle"] = TagInfo(R.string.ai_car, carTagImg, "vehicle")
        tag["vehicle_enter"] = TagInfo(R.string.vehicle_approaching, carTagImg, "vehicle_enter")
        tag["vehicle_out"] = TagInfo(R.string.vehicle_leaving, carTagImg, "vehicle_out")
        tag["vehicle_held_up"] = TagInfo(R.string.vehicle_parked, carTagImg, "vehicle_held_up")
        tag["pet"] = TagInfo(R.string.ai_pet, R.mipmap.theme_2_tag_pet, "pet")//宠物
        tag["person"] =
            TagInfo(R.string.notification_detection_people, R.mipmap.theme_2_tag_person, "person")//行人
        val packageTagImg = R.mipmap.theme_2_tag_package
        tag["package"] = TagInfo(R.string.package_tag, packageTagImg, "package")//包裹
        tag["package_drop_off"] =
            TagInfo(R.string.package_down, packageTagImg, "package_drop_off")//包裹
        tag["package_pick_up"] = TagInfo(R.string.package_up, packageTagImg, "package_pick_up")//包裹
        tag["package_exist"] =
            TagInfo(R.string.package_detained, packageTagImg, "package_exist")//包裹
        tag["DEVICE_CALL"] = TagInfo(
            com.ai.addxbase.R.string.library_sign,
            com.ai.addxbase.R.mipmap.library_call,
            "DEVICE_CALL"
        )
        tag["DOORBELL_PRESS"] = TagInfo(
            com.ai.addxbase.R.string.setting_db_ring,
            com.ai.addxbase.R.mipmap.library_doorbell,
            "DOORBELL_PRESS"
        )
        tag["DOORBELL_REMOVE"] = TagInfo(
            com.ai.addxbase.R.string.setting_db_remove,
            com.ai.addxbase.R.mipmap.library_dismantle,
            "DOORBELL_REMOVE"
        )
        tag["other"] =
            TagInfo(com.ai.addxbase.R.string.other, com.ai.addxbase.R.mipmap.library_more, "other")
        tag["bird"] =
            TagInfo(com.ai.addxbase.R.string.bird, com.ai.addxbase.R.mipmap.library_birds, "bird")
        return tag
    }
}
