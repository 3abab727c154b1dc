/*
 * Shows a side popup over the full-screen live video with a two-column grid of device actions,
 * picked from the device's capabilities when the popup is built. LiveMenuAdapter draws each action
 * from the player's current state, and taps go through the companion's onMenuItemClick to the
 * PlayerEventListener. The listener's callbacks then restyle the icon of the tapped cell. The
 * preset-location action swaps the grid panel for a RockerPositionLayout inside the same popup,
 * and that layout's back callback swaps the grid back in. Every dismiss hides the navigation keys
 * again through the context.
 */
package com.ai.addxvideo.addxvideoplay

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Animatable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.belvovia.common.ui.BaseRecycleView
import com.belvovia.common.ui.SpacesItemDecoration
import com.belvovia.common.utils.DensityUtils
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.hideNavKey
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.adapter.base.BaseQuickAdapter
import com.ai.addxbase.adapter.base.BaseViewHolder
import com.ai.addxvideo.R
import util.ToastUtils

/**
 * For the preset-location entry, player must also be an AddxVideoControl, because onMenuItemClick
 * casts it and the cast throws otherwise.
 */
class LiveFullScreenMenuPopupWindow(
    var player: RingPlayerControl,
    var deviceBean: DeviceBean,
    val mContext: Context,
    var listener: PlayerEventListener
) : PopupWindow(), View.OnClickListener {
    @JvmField val logTag = "LiveFullScreenMenuPopupWindow"
    private var rootView: View = LayoutInflater.from(mContext).inflate(R.layout.popwindow_fullscreen_menu, null)
    private lateinit var adapter : LiveMenuAdapter
    private lateinit var liveMenu : RelativeLayout
    /**
     * Stays null until the first showRockerPostion call, so it marks whether rockerPositionLayout
     * has been built yet; both are set together there.
     */
    private var rockerPositionFrame : FrameLayout? = null
    private lateinit var rockerPositionLayout : RockerPositionLayout

    init {
        // Hides the navigation keys on the inflated root before it becomes the popup's content.
        rootView.hideNavKey()
        contentView = rootView
        rootView.findViewById<TextView>(R.id.close).setOnClickListener(this)
        rootView.findViewById<BaseRecycleView>(R.id.recycle_view_menu).layoutManager =
            GridLayoutManager(mContext, 2)

        rootView.findViewById<BaseRecycleView>(R.id.recycle_view_menu).addItemDecoration(
            SpacesItemDecoration(0, 0, DensityUtils.dp2px(9f), 0))
        // The same list goes to the adapter and to the click lambda, so a clicked position p
        // indexes the entry that was drawn at that position.
        val liveMenuBtns = createLiveOptMenuBy(deviceBean)

        adapter = LiveMenuAdapter(player, R.layout.item_live_fullscreen_pop_btn, liveMenuBtns, listener)
        adapter.setOnItemClickListener { _, v, p ->
            onMenuItemClick(liveMenuBtns, this, v, p)
        }
        rootView.findViewById<BaseRecycleView>(R.id.recycle_view_menu).adapter=adapter
        // Fixed 222dp wide strip, full height; the left_right_anim style below animates it in and
        // out.
        this.width = DensityUtils.dp2px(222f)
        this.height = ViewGroup.LayoutParams.MATCH_PARENT
        this.isOutsideTouchable = false
        // A focusable popup takes key and touch focus from the window beneath it while shown.
        this.isFocusable = true
        liveMenu = rootView.findViewById(R.id.rl_menu)
        this.animationStyle = R.style.left_right_anim
        // Runs on every dismiss, whether from the close button, the RING branch or the system.
        super.setOnDismissListener { hideNavigationKey() }
    }
    fun hideNavigationKey ()
    {
        mContext.hideNavKey()
    }

    /**
     * Order of checks sets grid order, and SETTING is always added last. Example: a device that
     * supports the rocker and the light, but not the alarm, with a non-admin user gives
     * [PRE_LOCATION, LIGHT, SETTING]. Motion tracking needs both sport-auto support and admin
     * rights.
     */
    fun createLiveOptMenuBy(bean: DeviceBean): List<Int> {
        var menuList = ArrayList<Int>()
        if(bean.isSupportSportAuto() && bean.isAdmin()) {
            menuList.add(MenuItem.MOTION_TRACKING)
        }
        if(bean.isSupportRocker()) {
            menuList.add(MenuItem.PRE_LOCATION)
        }
        if(bean.isSupportAlarm()) {
            menuList.add(MenuItem.RING)
        }
        if(bean.isSupportLight()) {
            menuList.add(MenuItem.LIGHT)
        }
        menuList.add(MenuItem.SETTING)
        return menuList
    }
    companion object {
        /** The popup's dismiss action, for dismiss dispatchers holding the popup. */
        @JvmStatic
        fun hideNavigationKey(popup: LiveFullScreenMenuPopupWindow) = popup.hideNavigationKey()

        /**
         * Ends the spinner that loadingOptAni started, restores the static icon, and tints it with
         * the theme color when tracking is open. When tracking is closed the tint is cleared, so
         * the drawable's own colors show.
         */
        fun updateSportTrackIcon(icon: ImageView?, popup: LiveFullScreenMenuPopupWindow, isOpen: Boolean) {
            (icon?.drawable as? Animatable)?.stop()
            icon?.setImageResource(R.mipmap.sport_track_move)
            var tintColor: ColorStateList? = null
            if (isOpen) {
                tintColor = ColorStateList.valueOf(popup.mContext.resources.getColor(R.color.theme_color))
            }
            icon?.imageTintList = tintColor
        }

        /**
         * The icon is looked up in the tapped cell and handed to the callbacks, so later state
         * changes restyle that same cell without rebinding the adapter.
         */
        internal fun onMenuItemClick(menuList:List<Int>, popup : LiveFullScreenMenuPopupWindow, view: View, i: Int) {
            val menu = menuList[i]
            val itemIcon = view.findViewById<ImageView>(R.id.iv_icon)
            LogUtils.d(popup.logTag, "onItemClick======menu:$menu")
            when (menu) {
                MenuItem.PRE_LOCATION -> {
                    // Shows the guide dialog if needed, switches to the rocker panel, then reports
                    // the show to RockerControlManager.
                    AddxVideoHolder.checkShowPreLocationGuideDialog(popup.mContext)
                    popup.showRockerPostion()
                    RockerControlManager.getInstance().reportOnPreLocationShow(popup.player as AddxVideoControl);
                }
                MenuItem.LIGHT -> {
                    // The callback ignores its arguments and reads the light state back from the
                    // player.
                    popup.listener.light { _, _ -> updateWhiteLightIcon(popup, itemIcon) }
                }
                MenuItem.RING -> {
                    // A tap while an alarm is already ringing only shows a toast; either way the
                    // popup closes before any ring request is made.
                    if(popup.player.isRinging()) {
                        ToastUtils.showShort(R.string.alarm_playing)
                        popup.dismiss()
                    } else {
                        popup.dismiss()
                        popup.listener.ring(FullScreenRingListener(popup, itemIcon))
                    }
                }
                MenuItem.MOTION_TRACKING -> {
                    // A spinner shows until the sport callback replaces it with the final icon.
                    popup.loadingOptAni( itemIcon)
                    popup.listener.sport { _, isOpen -> updateSportTrackIcon(itemIcon, popup, isOpen) }
                }
                MenuItem.SETTING -> {
                    popup.listener.setting()

                }
                else -> {

                }
            }
        }

        /**
         * Reads the state from the player rather than from the callback, so the tint matches
         * getWhiteLightOn at callback time: theme color when on, white when off.
         */
        fun updateWhiteLightIcon(popup: LiveFullScreenMenuPopupWindow, icon : ImageView) {
            LogUtils.d("d", "LIGHT_TYPE=======${popup.player.getWhiteLightOn()}")
            icon.setImageResource(R.mipmap.light_white)
            val isLightOn = popup.player.getWhiteLightOn()
            icon.imageTintList = ColorStateList.valueOf(popup.mContext.resources.getColor(if (isLightOn) R.color.theme_color else R.color.white))
        }
    }

    /**
     * Every bind reads light, ring and tracking state from the player at that moment, so
     * notifyDataSetChanged is enough to refresh the cells.
     */
    class LiveMenuAdapter(var player : AddxPlayerBase, layoutId: Int, data: List<Int>?, var listener: PlayerEventListener)
        : BaseQuickAdapter<Int, BaseViewHolder>(layoutId, data) {
        override fun convert(helper: BaseViewHolder, item: Int) {
            when (item) {
                MenuItem.LIGHT -> {
                    helper.convertView.findViewById<ImageView>(R.id.iv_icon).setImageResource(R.mipmap.light_white)
                    helper.convertView.findViewById<ImageView>(R.id.iv_icon).imageTintList =
                        ColorStateList.valueOf(mContext.resources.getColor(if (player.getWhiteLightOn()) R.color.theme_color else R.color.white))
                    helper.convertView.findViewById<TextView>(R.id.tv_text).setText(R.string.white_light)
                }
                MenuItem.RING -> {
                    helper.convertView.findViewById<ImageView>(R.id.iv_icon).setImageResource(R.mipmap.ring_white)
                    // The red background marks an active alarm. Setting resource 0 clears it, so a
                    // reused cell doesn't keep a stale background.
                    if(player.isRinging()) {
                        helper.convertView.findViewById<ImageView>(R.id.iv_icon)
                            ?.setBackgroundResource(R.drawable.bg_corners_60_red)
                    } else {
                        helper.convertView.findViewById<ImageView>(R.id.iv_icon)?.setBackgroundResource(0)
                    }
                    helper.convertView.findViewById<TextView>(R.id.tv_text).setText(R.string.alert_buttom)
                }
                MenuItem.PRE_LOCATION -> {
                    helper.convertView.findViewById<ImageView>(R.id.iv_icon).setImageResource(R.mipmap.prelocation_white)
                    helper.convertView.findViewById<TextView>(R.id.tv_text).setText(R.string.preset_location)
                }
                MenuItem.MOTION_TRACKING -> {
                    helper.convertView.findViewById<ImageView>(R.id.iv_icon).setImageResource(R.mipmap.rocker_white)
                    val isOpen = player.getSportTrackOpen()
                    helper.convertView.findViewById<ImageView>(R.id.iv_icon).imageTintList =
                        ColorStateList.valueOf(mContext.resources.getColor(if (isOpen) R.color.theme_color else R.color.white))
                    helper.convertView.findViewById<TextView>(R.id.tv_text).setText(R.string.motion_tracking)
                }
                MenuItem.SETTING -> {
                    helper.convertView.findViewById<ImageView>(R.id.iv_icon).setImageResource(R.mipmap.setting_white)
                    // This label comes through GlobalSwap's resConfig chain instead of a plain
                    // string resource.
                    helper.convertView.findViewById<TextView>(R.id.tv_text).setText(GlobalSwap.instance.resConfig(R.string.device_info).configDevice())
                }
                MenuItem.ONLY_VOICE -> {
                    helper.convertView.findViewById<ImageView>(R.id.iv_icon).setImageResource(R.mipmap.voice_black_notalk)
                    helper.convertView.findViewById<TextView>(R.id.tv_text).setText(R.string.sound)
                }
                else -> {

                }
            }
        }

        /**
         * Builds a callback that mirrors the tracking state into the given view's selected flag.
         */
        fun getSportAutoTrackListener(view: View): PlayerEventListener.SportCallback {
            return PlayerEventListener.SportCallback { _, isOpen -> view.isSelected = isOpen }
        }

    }

    // Ids of the entries shown in the full-screen live menu
    object MenuItem {
        /**
         * The when branches in convert and onMenuItemClick match on these values, so each one must
         * stay distinct.
         */
        const val LIGHT = 4
        const val PRE_LOCATION = 5
        const val RING = 2
        const val MOTION_TRACKING = 3
        const val SETTING = 6
        const val ONLY_VOICE = 1
    }

    /**
     * Tints the icon with the theme color and starts the loading drawable. The animation only runs
     * if that drawable is Animatable.
     */
    fun loadingOptAni ( view : ImageView) {
        view.imageTintList= ColorStateList.valueOf(view.context.resources.getColor(R.color.theme_color))
        view.setImageResource(R.drawable.ic_svg_anim_loading)
        (view.drawable as? Animatable)?.start()
    }
    /**
     * Only the close button is registered with this listener.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.close ->  {
                dismiss()
            }
        }
    }

    /**
     * Called from the rocker panel's back callback. It hides the panel's frame but keeps it, so
     * the built layout is reused next time.
     */
    fun showMenu(){
        liveMenu.visibility= View.VISIBLE
        rockerPositionFrame?.visibility= View.GONE
    }
    /**
     * The first call builds the RockerPositionLayout and adds it to the frame. Later calls only
     * make the existing frame visible again.
     */
    fun showRockerPostion() {
        liveMenu.visibility= View.GONE
        if (rockerPositionFrame == null){
            rockerPositionLayout = RockerPositionLayout(player, deviceBean, mContext, object : RockerPositionLayout.BackListener {
                override fun back() {
                    showMenu()
                }
            })
            rockerPositionFrame = rootView.findViewById(R.id.frame_rocker_position)
            rockerPositionFrame?.addView(rockerPositionLayout)
        }
        rockerPositionFrame?.visibility= View.VISIBLE
    }

    /**
     * Rebinds every cell so each one redraws from the player's current state.
     */
    fun refreshUI() {
        adapter?.notifyDataSetChanged()
    }
}
