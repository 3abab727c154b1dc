/*
 * Builds a device settings screen on top of ThemeSettingsViewBase. onCreate finds the layout's
 * views, colors the toolbar and status bar, and registers each settings row under an integer code
 * in mSportMap. Clicks on those rows and on the header icon are forwarded with their code to the
 * ItemClickListener, and a pull-to-refresh gesture goes to the RefreshListener. Both listeners are
 * lateinit, so they must be set before the user touches the screen. Callers then push state in:
 * setItemVisibleOrNot chooses which codes are shown, setSettingConfigData styles the cloud row,
 * setDeviceBaseInfo fills the header, and onDestroy empties the code map.
 */
package com.ai.theme

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.StatusBarUtils
import com.ai.addx.theme2.R
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.view.BatteryView
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxbase.view.refreshview.AddxPullToRefreshScollView
import com.base.resmodule.view.MyToolBar
import com.bumptech.glide.Glide
import actions.ThemeSettingsViewBase
import actions.ThemeSettingsViewBase.DeviceBaseInfo
import actions.ThemeSettingsViewBase.ItemClickListener
import actions.ThemeSettingsViewBase.RefreshListener
import actions.ThemeSettingsViewBase.SettingConfigData
import com.ai.addxvideo.R as addxvideo_R

class ThemeDeviceSettingsHolder : ThemeSettingsViewBase() {

    private lateinit var content: View
    private lateinit var mContext: Context

    private lateinit var mListener: ItemClickListener
    private lateinit var mRefreshListener: RefreshListener
    /**
     * Maps each row's click code to its view. The value type is View rather than
     * CommonSettingItemView because code 2012 maps to a plain TextView. Filled once in onCreate
     * and emptied in onDestroy.
     */
    private lateinit var mSportMap: HashMap<Int, View>
    /**
     * The four group containers whose visibility setItemVisibleOrNot derives from their children.
     * A row only affects a group's visibility if its direct parent is one of these views.
     */
    private lateinit var parent: HashSet<View>
    /**
     * When true, a start request from setRefreshing is posted with a 200 ms delay; when false, it
     * is posted without a delay. It starts as true and nothing in this class assigns it.
     */
    private var delayRefresh: Boolean = true

    override val layoutId: Int
        get() = R.layout.theme_2_device_setting

    override fun onCreate(context: Context, content: View) {
        this.mContext = context
        this.content = content
        val myToolBar = content.findViewById<MyToolBar>(R.id.my_tool_bar)

        // getIdentifier returns 0 when no color resource of that name exists in the package, so 0
        // acts as the "not themed" case below.
        val colorIndex: Int =
            context.resources.getIdentifier(
                "theme_2_settings_page_start_color",
                "color",
                context.packageName
            )

        // Without the named color, the toolbar keeps its layout background, and the status bar
        // below is left untouched too.
        if (colorIndex != 0) {
            myToolBar.setBgColor(context.resources.getColor(colorIndex))
        }

        // -0x01 is -1, which as an ARGB int is 0xFFFFFFFF, opaque white. The title text and the
        // back-icon tint both use it.
        myToolBar.titleTextView.setTextColor(-0x01)
        myToolBar.leftImageView.imageTintList = ColorStateList.valueOf(-0x1)

        if (colorIndex != 0) {
            // The cast throws ClassCastException unless the context passed to onCreate is an
            // Activity, but only when the color resource exists.
            StatusBarUtils.setStatusBarColor(
                context as Activity,
                context.resources.getColor(colorIndex)
            )
        }

        mSportMap = hashMapOf(
            2001 to content.findViewById<CommonSettingItemView>(R.id.rl_motion_detection),
            2002 to content.findViewById<CommonSettingItemView>(R.id.rl_notification_setting),
            2021 to content.findViewById<CommonSettingItemView>(R.id.rl_video_setting),
            2004 to content.findViewById<CommonSettingItemView>(R.id.rl_sdcard_7day),
            2005 to content.findViewById<CommonSettingItemView>(R.id.sleep_setting),
            2017 to content.findViewById<CommonSettingItemView>(R.id.doorbell_remove),
            2018 to content.findViewById<CommonSettingItemView>(R.id.device_call),
            2019 to content.findViewById<CommonSettingItemView>(R.id.device_ring),
            2006 to content.findViewById<CommonSettingItemView>(R.id.firmware_info),
            2007 to content.findViewById<CommonSettingItemView>(R.id.sdcard_info),
            2008 to content.findViewById<CommonSettingItemView>(R.id.light_settings),
            20081 to content.findViewById<CommonSettingItemView>(R.id.floodlight_settings),
            2009 to content.findViewById<CommonSettingItemView>(R.id.voice_settings),
            2022 to content.findViewById<CommonSettingItemView>(R.id.install_settings),
            2011 to content.findViewById<CommonSettingItemView>(R.id.share_settings),
            2012 to content.findViewById<TextView>(R.id.tv_unbind_device),
            2020 to content.findViewById<CommonSettingItemView>(R.id.auto_on_settings),
            2023 to content.findViewById<CommonSettingItemView>(R.id.rotate_settings),
            2052 to content.findViewById<CommonSettingItemView>(R.id.cloud_service)

        )

        parent = hashSetOf(
            content.findViewById<LinearLayout>(R.id.group_device_fireware),
            content.findViewById<LinearLayout>(R.id.group_device_light),
            content.findViewById<LinearLayout>(R.id.group_settings),
            content.findViewById<LinearLayout>(R.id.group_sport),
        )
        // Each handler reads mListener at click time, not at registration time. So
        // setOnItemClickListener may run after onCreate, but a click before it throws
        // UninitializedPropertyAccessException. Each handler sends the same code as its map key; a
        // row added to the map still needs its own handler here, because nothing loops over the
        // map to attach them.
        mSportMap[2001]?.let {
            it.setOnClickListener { item ->
                mListener.onClickListener(
                    item,
                    2001
                )
            }
        }
        mSportMap[2002]?.let {
            it.setOnClickListener { item ->
                mListener.onClickListener(
                    item,
                    2002
                )
            }
        }
        mSportMap[2021]?.let {
            it.setOnClickListener { item ->
                mListener.onClickListener(
                    item,
                    2021
                )
            }
        }
        mSportMap[2004]?.let {
            it.setOnClickListener { item ->
                mListener.onClickListener(
                    item,
                    2004
                )
            }
        }
        mSportMap[2005]?.let {
            it.setOnClickListener { item ->
                mListener.onClickListener(
                    item,
                    2005
                )
            }
        }
        mSportMap[2006]?.let {
            it.setOnClickListener { item ->
                mListener.onClickListener(
                    item,
                    2006
                )
            }
        }
        mSportMap[2007]?.let {
            it.setOnClickListener { item ->
                mListener.onClickListener(
                    item,
                    2007
                )
            }
        }
        mSportMap[2008]?.let {
            it.setOnClickListener { item ->
                mListener.onClickListener(
                    item,
                    2008
                )
            }
        }
        // The same pattern as the other rows, written on one line; 20081 is a map key like the
        // four-digit codes.
        mSportMap[20081]?.let {
            it.setOnClickListener { item -> mListener.onClickListener(item, 20081) }
        }
        mSportMap[2009]?.let {
            it.setOnClickListener { item ->
                mListener.onClickListener(
                    item,
                    2009
                )
            }
        }
        mSportMap[2022]?.let {
            it.setOnClickListener { item ->
                mListener.onClickListener(
                    item,
                    2022
                )
            }
        }
        mSportMap[2020]?.let {
            it.setOnClickListener { item ->
                mListener.onClickListener(
                    item,
                    2020
                )
            }
        }
        mSportMap[2011]?.let {
            it.setOnClickListener { item ->
                mListener.onClickListener(
                    item,
                    2011
                )
            }
        }
        mSportMap[2012]?.let {
            it.setOnClickListener { item ->
                mListener.onClickListener(
                    item,
                    2012
                )
            }
        }
        mSportMap[2023]?.let {
            it.setOnClickListener { item ->
                mListener.onClickListener(
                    item,
                    2023
                )
            }
        }
        mSportMap[2017]?.let {
            it.setOnClickListener { item ->
                mListener.onClickListener(
                    item,
                    2017
                )
            }
        }

        mSportMap[2018]?.let {
            it.setOnClickListener { item ->
                mListener.onClickListener(
                    item,
                    2018
                )
            }
        }
        mSportMap[2019]?.let {
            it.setOnClickListener { item ->
                mListener.onClickListener(
                    item,
                    2019
                )
            }
        }

        mSportMap[2052]?.let {
            it.setOnClickListener { item ->
                mListener.onClickListener(
                    item,
                    2052
                )
            }
        }

        // The header icon reports code 2051. That code is not in mSportMap, so setItemVisibleOrNot
        // never hides this container.
        content.findViewById<FrameLayout>(R.id.top_icon_container).setOnClickListener {
            mListener.onClickListener(
                it,
                2051
            )
        }

        val refreshView =
            content.findViewById<AddxPullToRefreshScollView>(R.id.refresh_scroll_view)

        // Only logs the pull and forwards it. Ending the spinner is left to a later
        // setRefreshing(false) call from the listener's owner.
        refreshView.setOnRefreshListener(
            com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<android.widget.ScrollView> {
                LogUtils.d("ThemeDeviceSettingsHolder", "onRefresh")
                mRefreshListener.onRefresh()
            })
    }

    override fun setOnItemClickListener(listener: ItemClickListener) {
        this.mListener = listener
    }

    /**
     * Example: with itemInfos = {2001}, only the 2001 row becomes VISIBLE and its parent goes into
     * visibleGroupViews. Every other row becomes GONE, as does every group in parent except that
     * row's parent. An empty set hides every row and group. Codes in itemInfos that are not map
     * keys, such as 2051, are ignored.
     */
    override fun setItemVisibleOrNot(itemInfos: HashSet<Int>) {
        val visibleGroupViews = hashSetOf<View>()
        mSportMap.forEach {
            if (itemInfos.contains(it.key)) {
                it.value.visibility = View.VISIBLE
                // Assumes every row's direct parent is a View; a group holding several visible
                // rows is added once, because this is a set.
                visibleGroupViews.add(it.value.parent as View)
            } else {
                it.value.visibility = View.GONE
            }
        }

        // Runs after the loop over rows, so each group's visibility reflects all of its children.
        // After onDestroy has cleared mSportMap, this pass hides all four groups.
        parent.forEach {
            if (visibleGroupViews.contains(it)) {
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
    }

    override fun setRefreshListener(listener: RefreshListener) {
        this.mRefreshListener = listener
    }

    /**
     * true asks for the spinner to start, false asks for it to end. Every change to the refresh
     * view is queued on its message queue, except the completion of an already-running refresh,
     * which happens immediately.
     */
    override fun setRefreshing(refreshStart: Boolean) {
        LogUtils.d("ThemeDeviceSettingsHolder", "setRefreshing : $refreshStart")
        if (refreshStart) {
            val refreshView =
                content.findViewById<AddxPullToRefreshScollView>(R.id.refresh_scroll_view)
            // A start request that arrives while a refresh is already showing ends that refresh
            // instead of starting another one.
            if (refreshView.isRefreshing) {
                refreshView.onRefreshComplete()
            } else {
                if (delayRefresh) {
                    refreshView.postDelayed({
                        refreshView.setRefreshing()
                    }, 200)
                } else {
                    refreshView.post {
                        refreshView.setRefreshing()
                    }
                }
            }
        } else {
            val refreshView =
                content.findViewById<AddxPullToRefreshScollView>(R.id.refresh_scroll_view)
            // Posting queues the completion after work already waiting on the view's queue. A
            // start that is still inside its 200 ms delay, however, will fire after this
            // completion.
            refreshView.post {
                refreshView.onRefreshComplete()
            }
        }
    }

    /**
     * cloudServiceText is always applied. The button styling runs only for cloudServiceButtonType
     * > 0; for 0 or below, the descView keeps whatever an earlier call set.
     */
    override fun setSettingConfigData(info: SettingConfigData) {
        val cloudSettingItem = content.findViewById<CommonSettingItemView>(R.id.cloud_service)

        cloudSettingItem.setContentText(info.cloudServiceText)

        if (info.cloudServiceButtonType > 0) {
            // Minimum width and centered gravity are applied for every positive type, including 3
            // and any type with no branch below, such as 6. These are never undone in this method.
            cloudSettingItem.descView.minWidth = GlobalSwap.dp(90f)
            cloudSettingItem.descView.gravity = Gravity.CENTER
            when (info.cloudServiceButtonType) {
                1, 2 -> {
                    cloudSettingItem.descView.setBackgroundResource(R.drawable.a4x_shape_rect_theme_half_circle)
                    cloudSettingItem.setDescContent(info.cloudServiceButtonText, R.color.white)
                    cloudSettingItem.setArrowVisible(View.GONE)

                    // All four sides are 10 dp, so this and the setPaddingRelative call in the 4,
                    // 5 branch give the same result in both layout directions.
                    cloudSettingItem.descView.setPadding(
                        GlobalSwap.dp(10f),
                        GlobalSwap.dp(10f),
                        GlobalSwap.dp(10f),
                        GlobalSwap.dp(10f)
                    )
                }
                4, 5 -> {
                    cloudSettingItem.descView.setBackgroundResource(R.drawable.a4x_cloud_yellow_half_circle)
                    cloudSettingItem.setDescText(info.cloudServiceButtonText)
                    // A literal opaque ARGB color set directly rather than through a color
                    // resource. 0xfff09e45 is a Long literal, so toInt() is needed to pass it as
                    // an int.
                    cloudSettingItem.descView.setTextColor(0xfff09e45.toInt())
                    cloudSettingItem.setArrowVisible(View.GONE)

                    cloudSettingItem.descView.setPaddingRelative(
                        GlobalSwap.dp(10f),
                        GlobalSwap.dp(10f),
                        GlobalSwap.dp(10f),
                        GlobalSwap.dp(10f)
                    )
                }
                // Type 3 removes the button background and padding and shows the arrow again,
                // which undoes the 1, 2 and 4, 5 styling on reuse.
                3 -> {
                    cloudSettingItem.descView.setBackgroundResource(0)
                    cloudSettingItem.setArrowVisible(View.VISIBLE)
                    cloudSettingItem.descView.setPadding(0, 0, 0, 0)
                }
            }
        }

    }

    override fun setDeviceBaseInfo(info: DeviceBaseInfo) {
        // A null or blank name leaves the previous text in place rather than clearing it; the
        // location below works the same way.
        if (!info.deviceName.isNullOrBlank()) {
            content.findViewById<TextView>(R.id.camera_name).text =
                info.deviceName
        }
        // When battery is unsupported, the view is only hidden, and charging and level are not
        // applied.
        if (!info.supportBattery) {
            content.findViewById<BatteryView>(R.id.iv_device_power).visibility = View.GONE
        } else {
            content.findViewById<BatteryView>(R.id.iv_device_power).visibility = View.VISIBLE
            content.findViewById<BatteryView>(R.id.iv_device_power)
                .setCharging(info.charging, info.batteryLevel)
            content.findViewById<BatteryView>(R.id.iv_device_power).setColorWhite()
        }

        // deviceNetType 1 shows a wired icon and label, and 3 picks cellular icons; every other
        // value, including unknown ones, falls through to the Wi-Fi icons.
        when (info.deviceNetType) {
            1 -> {
                content.findViewById<ImageView>(R.id.wifi_icon)
                    .setImageResource(R.mipmap.theme_2_wifi_cable)
                content.findViewById<TextView>(R.id.wifi_text)
                    .setText(R.string.wired_connection)
            }

            3 -> {
                // Example: level 3 gives ic_sim4g_single_3 and the text "strong". Any level
                // outside 0 to 4 falls back to the level-0 icon, while the text below maps it to
                // "strong", since only 0, 1 and 2 have their own strings.
                val level: Int = info.calculateSignalLevel
                val icon = when (level) {
                    0 -> addxvideo_R.mipmap.ic_sim4g_single_0
                    1 -> addxvideo_R.mipmap.ic_sim4g_single_1
                    2 -> addxvideo_R.mipmap.ic_sim4g_single_2
                    3 -> addxvideo_R.mipmap.ic_sim4g_single_3
                    4 -> addxvideo_R.mipmap.ic_sim4g_single_4
                    else -> addxvideo_R.mipmap.ic_sim4g_single_0
                }
                content.findViewById<ImageView>(R.id.wifi_icon)
                    .setImageResource(icon)
                // Resolving the string through mContext and calling setText with the resource id,
                // as the Wi-Fi branch does, display the same text.
                content.findViewById<TextView>(R.id.wifi_text).setText(
                    mContext.getString(
                        when (info.calculateSignalLevel) {
                            0 -> R.string.no_wifi_signal
                            1 -> R.string.weak
                            2 -> R.string.good
                            else -> R.string.strong
                        }
                    )
                )
            }

            else -> {
                // Example: level 1 gives theme_2_wifi_weak and "weak". Levels 3 and above, and
                // negative levels, all give the strong icon and the "strong" text.
                val level: Int = info.calculateSignalLevel
                val icon = when (level) {
                    0 -> R.mipmap.theme_2_wifi_no
                    1 -> R.mipmap.theme_2_wifi_weak
                    2 -> R.mipmap.theme_2_wifi_normal
                    else -> R.mipmap.theme_2_wifi_strong
                }
                content.findViewById<ImageView>(R.id.wifi_icon)
                    .setImageResource(icon)
                content.findViewById<TextView>(R.id.wifi_text)
                    .setText(
                        when (info.calculateSignalLevel) {
                            0 -> R.string.no_wifi_signal
                            1 -> R.string.weak
                            2 -> R.string.good
                            else -> R.string.strong
                        }
                    )
            }
        }
        // Unlike the name and location, the state text is always overwritten, so a null
        // stateString clears it.
        content.findViewById<TextView>(R.id.device_state_text).text=info.stateString
        if (!info.locationName.isNullOrBlank()) {
            content.findViewById<TextView>(R.id.device_location_text).text =
                info.locationName
        }

        // A null icon skips the load entirely, so the image view keeps its previous content.
        // Otherwise Glide shows the placeholder until the load completes.
        if (info.deviceIcon != null) {
            Glide.with(mContext)
                .load(info.deviceIcon)
                .placeholder(R.mipmap.ic_camera_place_holder_big)
                .into(content.findViewById(R.id.icon))
        }
        content.findViewById<TextView>(R.id.tv_unbind_device).text =
            info.deviceDeleteText

        // Only newVersion equal to 1 shows the red dot; every other value hides it.
        content.findViewById<ImageView>(R.id.device_red_pointer).visibility =
            if (info.newVersion == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }

    }

    /**
     * Forwards the visibility constant unchanged, so callers pass View.VISIBLE, View.INVISIBLE or
     * View.GONE.
     */
    override fun setFirewearRedPointVisiblity(visiblity: Int) {
        content.findViewById<CommonSettingItemView>(R.id.firmware_info)
            .setRedPointVisible(visiblity)
    }

    /**
     * Only the code map is cleared. Listeners registered in onCreate remain on the views, and
     * lookups after this find no rows.
     */
    override fun onDestroy() {
        mSportMap.clear()
    }

    companion object {
        const val ZERO_VALUE = 0

        /** A row's click: the entry's key is the row's code. */
        @JvmStatic
        fun dispatchEntryClick(holder: ThemeDeviceSettingsHolder, entry: Map.Entry<*, *>, v: View?) {
            // entry.key must be an Int, or the cast throws ClassCastException; a null v throws
            // NullPointerException.
            holder.mListener.onClickListener(v!!, entry.key as Int)
        }

        /** The header icon's click: code 2051, the one code that is no row of mSportMap. */
        @JvmStatic
        fun dispatchFixedClick(holder: ThemeDeviceSettingsHolder, v: View?) {
            // Like the header handler in onCreate, this throws if setOnItemClickListener has not
            // been called yet.
            holder.mListener.onClickListener(v!!, 2051)
        }
    }
}
