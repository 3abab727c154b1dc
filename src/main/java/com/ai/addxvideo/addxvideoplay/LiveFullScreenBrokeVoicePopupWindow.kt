/*
 * Shows a full-height popup listing four voice-change options; tapping a row asks the
 * PlayerEventListener to apply that voice, and when the listener's callback runs, the row is
 * tinted with the theme colour. The constructor inflates the layout and sets up the RecyclerView
 * with a vertical layout manager and spacing. It then builds the option list and hands it, with
 * the player and listener, to the nested adapter. Each bind resets its row to white before
 * choosing the icon and label by index, so any rebind clears earlier highlights until a later
 * callback tints a row again. Dismissing the popup hides the navigation keys again.
 */
package com.ai.addxvideo.addxvideoplay

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvovia.common.ui.BaseRecycleView
import com.belvovia.common.ui.SpacesItemDecoration
import com.belvovia.common.utils.ActivityUtils
import com.belvovia.common.utils.DensityUtils
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.adapter.base.BaseQuickAdapter
import com.ai.addxbase.adapter.base.BaseViewHolder
import com.ai.addxvideo.R
import com.ai.addxvideo.addxvideoplay.addxplayer.LivePlayer

class LiveFullScreenBrokeVoicePopupWindow : PopupWindow, View.OnClickListener {
    private lateinit var rootView: View
    /**
     * Voice indexes shown as rows, in display order; the adapter receives this same list.
     */
    lateinit var mMenuList: List<Int>
    private lateinit var mLiveMenu: RelativeLayout
    lateinit var listener: PlayerEventListener
    lateinit var player: LivePlayer
    lateinit var deviceBean: DeviceBean
    private lateinit var mAdapter: LiveBrokeVoiceAdapter
    val mContext: Context

    constructor(
        player: LivePlayer,
        deviceBean: DeviceBean,
        mContext: Context,
        listener: PlayerEventListener){
        this.player = player
        this.deviceBean = deviceBean
        this.mContext = mContext
        this.listener = listener
        val inflater = LayoutInflater.from(mContext)
        // Inflated without a parent, so the popup's size comes from the width and height set
        // below, not from a container.
        this.rootView = inflater.inflate(R.layout.popwindow_fullscreen_broke_voice, null)

        // Navigation keys are hidden on the root view before it becomes the content view.
        ActivityUtils.hideNavKey(rootView)
        contentView = rootView

        (rootView.findViewById<View>(R.id.recycle_view_menu) as BaseRecycleView).layoutManager =
            LinearLayoutManager(mContext)
        (rootView.findViewById<View>(R.id.recycle_view_menu) as BaseRecycleView).addItemDecoration(
            SpacesItemDecoration(0, 0, DensityUtils.dp2px(9f), 0)
        )

        // Built before the adapter, which takes this list as its data.
        mMenuList = createBrokeVoice()

        mAdapter = LiveBrokeVoiceAdapter(
            player,
            R.layout.item_live_fullscreen_broke_voice_pop_btn,
            mMenuList,
            listener
        )
        (rootView.findViewById<View>(R.id.recycle_view_menu) as BaseRecycleView).adapter = mAdapter
        // Fixed 222dp wide and as tall as the window.
        this.width = DensityUtils.dp2px(222f)
        this.height = ViewGroup.LayoutParams.MATCH_PARENT
        this.isOutsideTouchable = false
        // A focusable popup receives key events such as back.
        this.isFocusable = true
        // Kept so showMenu can make this layout visible later.
        mLiveMenu = rootView.findViewById<View>(R.id.rl_menu) as RelativeLayout
        animationStyle = R.style.left_right_anim
        // Keyed to the context rather than the popup view, which is gone once dismissed.
        setOnDismissListener { ActivityUtils.hideNavKey(mContext) }
    }


    /**
     * Returns a new list each call; each value is both the row position and the voice index passed
     * to brokeVoice.
     */
    fun createBrokeVoice() : List<Int>{
        // Voice options: normal, man, monster, girl
        val resultList = arrayListOf<Int>()
        resultList.add(0)
        resultList.add(1)
        resultList.add(2)
        resultList.add(3)
        return resultList
    }

    /**
     * Only the close id dismisses; a null view or any other id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.close -> dismiss()
        }
    }

    /**
     * Rebinds every row, which resets all tints to white.
     */
    fun refreshUI() {
        mAdapter.notifyDataSetChanged()
    }

    fun showMenu() {
        mLiveMenu.visibility = View.VISIBLE
    }


    class LiveBrokeVoiceAdapter(
        var player: LivePlayer,
        layoutResId: Int,
        data: List<Int>?,
        listener: PlayerEventListener
    ) : BaseQuickAdapter<Int, BaseViewHolder>(layoutResId, data) {
        private val TAG = "LiveBrokeVoiceAdapter"

        companion object {
            // Highlights the row's icon and label once the voice change at index has been applied.
            @JvmStatic
            fun onBrokeVoiceCallback(index: Int, iconView: ImageView, adapter: LiveBrokeVoiceAdapter, textView: TextView) {
                LogUtils.d("LiveBrokeVoiceAdapter", "itemView---click--menu:$index")
                iconView.imageTintList =
                    ColorStateList.valueOf(iconView.context.resources.getColor(R.color.theme_color))
                textView.setTextColor(textView.context.resources.getColor(R.color.theme_color))
            }
        }

        var listener: PlayerEventListener

        init {
            this.listener = listener
        }

        /**
         * Binds one voice index to its row, e.g. 2 gets the animal icon and the monster label.
         */
        override fun convert(
            helper: BaseViewHolder,
            item: Int?
        ) {
            val item = item as Int
            val iconView = helper.convertView.findViewById<ImageView>(R.id.iv_icon)
            val textView = helper.convertView.findViewById<TextView>(R.id.tv_text)
            // Tapping row 1 calls brokeVoice(callback, 1, 1); the callback tints only the icon and
            // text captured for this bind.
            helper.itemView.setOnClickListener {
                LogUtils.d(TAG, "itemView---menu:$item")
                // Highlight the item once the voice change has been applied
                listener.brokeVoice({
                    LogUtils.d(TAG, "itemView---click--menu:$item")
                    iconView!!.imageTintList =
                        ColorStateList.valueOf(mContext.resources.getColor(R.color.theme_color))
                    textView!!.setTextColor(mContext.resources.getColor(R.color.theme_color))
                }, item, item)
            }
            // Reset to white first because rows are recycled, and a row highlighted earlier would
            // otherwise keep the theme colour.
            iconView!!.imageTintList =
                ColorStateList.valueOf(mContext.resources.getColor(R.color.white))
            textView!!.setTextColor(mContext.resources.getColor(R.color.white))
            // A value outside 0 to 3 keeps whatever icon and text the recycled row last showed,
            // now in white.
            when (item) {
                0 -> {
                    iconView?.setImageResource(R.mipmap.live_change_voice_normal_white)
                    textView?.setText(mContext.resources.getString(R.string.change_voice_normal))
                }
                1 -> {
                    iconView?.setImageResource(R.mipmap.live_change_voice_uncle_white)
                    textView?.setText(mContext.resources.getString(R.string.change_voice_man))
                }
                2 -> {
                    iconView?.setImageResource(R.mipmap.live_change_voice_animal_white)
                    textView?.setText(mContext.resources.getString(R.string.change_voice_monster))
                }
                3 -> {
                    iconView?.setImageResource(R.mipmap.live_change_voice_girl_white)
                    textView?.setText(mContext.resources.getString(R.string.change_voice_girl))
                }
            }

        }

    }

    companion object {
        /** The popup's dismiss action: the navigation keys are hidden again. */
        @JvmStatic
        fun hideNavKeyOnDismiss(popup: LiveFullScreenBrokeVoicePopupWindow) {
            ActivityUtils.hideNavKey(popup.mContext)
        }
    }
}
