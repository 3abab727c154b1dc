/*
 * Builds a full-height popup of resolution buttons, one for each entry in deviceRatioList,
 * inflated into the rg_live_ratio container when the popup is constructed. Each button's tag holds
 * the map key, and its text comes from ResolutionRatio for the map value; only the VIDEO_SIZE_AUTO
 * entry shows a tips icon. Clicks on the buttons and the tips icon go to the supplied listener,
 * while the popup's own onClick only dismisses on the close id. setCheck must run after
 * construction to attach the listener to the buttons and to colour the selected one.
 */
package com.ai.addxvideo.addxvideoplay

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.a4x.player.A4xCommonEntity.VideoResolution
import com.belvovia.common.utils.ActivityUtils
import com.belvovia.common.utils.DensityUtils
import com.ai.addxvideo.R
import java.util.ArrayList
import java.util.HashMap

class RatioPopupWindow(
    var deviceRatioList: HashMap<Int, String>, val mContext: Context,
    var listener: View.OnClickListener
) : PopupWindow(), View.OnClickListener {
    private lateinit var rootView: View
    private var linearLayout: LinearLayout? = null
    private val rgList: ArrayList<Button> = ArrayList()
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.close -> dismiss()
        }
    }

    /**
     * 设置当前checked的按钮
     */
    fun setCheck(position: Int) {
        // The selected index gets the bnav_text_selected colour and every other button white. A
        // position outside rgList leaves all buttons white, and each call sets the listener on
        // every button again.
        for (i in rgList.indices) {
            if (position == i) {
                rgList[i]
                    .setTextColor(ContextCompat.getColor(mContext, R.color.bnav_text_selected))
            } else {
                rgList[i].setTextColor(ContextCompat.getColor(mContext, R.color.white))
            }
            rgList[i].setOnClickListener(listener)
        }
    }

    init {
        rootView = LayoutInflater.from(mContext)
            .inflate(R.layout.popwindow_fullscreen_ratio, null)
        linearLayout = rootView.findViewById(R.id.rg_live_ratio)
        //设置视图
        this.setContentView(rootView)
        ActivityUtils.hideNavKey(rootView)
        //设置宽和高
        this.width = DensityUtils.dp2px(222f)
        this.height = LinearLayout.LayoutParams.MATCH_PARENT
        this.isOutsideTouchable = false
        this.isFocusable = true
        //设置动画风格
        animationStyle = R.style.left_right_anim
        // Button order follows the HashMap's iteration order, so an index passed to setCheck need
        // not line up with the key stored in a button's tag.
        for ((key, value) in this.deviceRatioList) {
            val contentView: View = View.inflate(mContext, R.layout.inflater_player_ratio_item, null)
            val button: Button = contentView.findViewById(R.id.btn_ratio)
            rgList.add(button)
            linearLayout?.addView(contentView)
            button.tag = key
            button.text = ResolutionRatio.getShowTextByResolutionStr(mContext, value)
            if (value == VideoResolution.VIDEO_SIZE_AUTO.value) {
                contentView.findViewById<ImageView>(R.id.iv_tips).visibility = View.VISIBLE
                contentView.findViewById<ImageView>(R.id.iv_tips).setOnClickListener(this.listener)
            } else {
                contentView.findViewById<ImageView>(R.id.iv_tips).visibility = View.GONE
            }
        }
    }
}
