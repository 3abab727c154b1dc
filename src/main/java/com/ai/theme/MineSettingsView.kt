/*
 * Fills in and wires a settings screen whose root view is handed to onCreate. The three-argument
 * onCreate stores that root and the context, then gives each tappable row its own
 * ToolbarClickHandler, built with this view and an index from 0 to 10, each index used once. The
 * setters then look up child views from the stored root, so onCreate must run before any of them.
 * setOnItemClickListener stores the listener in mItemClickListener, and onDestroy clears it.
 */
package com.ai.theme

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ai.addx.model.response.cloudsave.UserVipResponse
import com.ai.addx.theme2.R
import com.ai.addxbase.view.CommonSettingItemView
import actions.ThemeMineBase
import app.util.AppUtils

class MineSettingsView : ThemeMineBase() {
    override val layoutId: Int
        get() = R.layout.fragment_mine_theme_main

    /**
     * Delegates to the three-argument overload with an empty tenant id, so both entry points wire
     * the same handlers.
     */
    override fun onCreate(context: Context, content: View) {
        onCreate(context,content,"")
    }

    /**
     * GONE rather than INVISIBLE, so the row also gives up its space in the layout.
     */
    override fun setAiAssistentVisable(isVisible: Boolean) {
       if(isVisible){
           binding.findViewById<CommonSettingItemView>(R.id.ai_assistant).visibility=View.VISIBLE
       }else{
           binding.findViewById<CommonSettingItemView>(R.id.ai_assistant).visibility=View.GONE
       }
    }

    override fun setFAQRedPoint(type: Int) {
        binding.findViewById<CommonSettingItemView>(R.id.rl_feedback).setRedPointVisible(type)
    }

    override fun setOnItemClickListener(listener: ThemeMineBase.ItemClickListener) {
        mItemClickListener = listener
    }

    /**
     * Same visible/gone rule for the linkage row; the click handler set in onCreate stays attached
     * either way.
     */
    override fun setShowAlexaItem(show: Boolean) {
        binding.findViewById<CommonSettingItemView>(R.id.rl_linkage).visibility =
            if(show) View.VISIBLE else View.GONE
    }

    override fun setUserInfo(userName: String, userAccount: String) {
        binding.findViewById<TextView>(R.id.tv_nick_name).text=userName
        binding.findViewById<TextView>(R.id.tv_account).text=userAccount
    }

    override fun setVipInfo(
        title: String,
        desc: String,
        level: Int,
        vipInfo: HashMap<String, UserVipResponse.TierDeviceInfo>?
    ) {
        val planName=binding.findViewById<TextView>(R.id.vip_plan_name)
        planName.text=title
        // TextView.setTextColor(int) reads level as an ARGB color value.
        binding.findViewById<TextView>(R.id.vip_plan_desc).apply {
            text=desc
            setTextColor(level)
        }
    }

    override fun setRedPointVisible(isVisible: Int) {

    }

    override fun onCreate(context: Context, content: View, tenentId: String) {
        // Base setup runs first, and binding is assigned before any findViewById below reads from
        // it.
        super.onCreate(context, content, tenentId)
        this.binding = content
        this.context = context
        // Indices follow no screen order here: ai_assistant gets index 1 but is wired last.
        binding.findViewById<LinearLayout>(R.id.iv_account_setting).setOnClickListener(
            ToolbarClickHandler(this, 0)
        )
        binding.findViewById<ConstraintLayout>(R.id.cloud_save).setOnClickListener(
          ToolbarClickHandler(this, 2)
        )
        binding.findViewById<CommonSettingItemView>(R.id.rl_manager).setOnClickListener(
            ToolbarClickHandler(this, 3)
        )
        binding.findViewById<CommonSettingItemView>(R.id.share_device).setOnClickListener(
           ToolbarClickHandler(this, 4)
        )

        binding.findViewById<CommonSettingItemView>(R.id.rl_language).setOnClickListener(
            ToolbarClickHandler(this, 5)
        )
        binding.findViewById<CommonSettingItemView>(R.id.rl_linkage).setOnClickListener(
            ToolbarClickHandler(this, 6)
        )
        binding.findViewById<CommonSettingItemView>(R.id.rl_location_manager).setOnClickListener(
          ToolbarClickHandler(this, 7)
        )
        binding.findViewById<CommonSettingItemView>(R.id.rl_feedback).setOnClickListener(
            ToolbarClickHandler(this, 8)
        )
        binding.findViewById<CommonSettingItemView>(R.id.rl_help_center).setOnClickListener(
           ToolbarClickHandler(this, 9)
        )
        binding.findViewById<CommonSettingItemView>(R.id.rl_about).setOnClickListener(
            ToolbarClickHandler(this, 10)
        )
        // The About row's text is the about string formatted with the name from
        // AppUtils.getAppName().
        binding.findViewById<CommonSettingItemView>(R.id.rl_about).setContentText(context.getString(R.string.about,AppUtils.getAppName()))
        binding.findViewById<CommonSettingItemView>(R.id.ai_assistant).setOnClickListener(
          ToolbarClickHandler(this, 1)
        )
    }

    /**
     * The views keep the handlers attached in onCreate; only the stored listener is released.
     */
    override fun onDestroy() {
        mItemClickListener=null
    }

    companion object{
        const val ZERO_CODE=0
    }
}
