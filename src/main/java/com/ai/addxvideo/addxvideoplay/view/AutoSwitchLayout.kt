/*
 * Shows a dismissable tip suggesting a different video resolution and passes the chosen value to a
 * RatioSelectListener. showAutoTips picks the suggested value into selectRatio and sets the tip
 * text. Making the view VISIBLE plays a slide-and-fade entrance and schedules the view to hide
 * itself after 10 seconds. The close button only hides the view, while the switch button first
 * reports selectRatio to the listener; both cancel the pending auto-hide, as does detaching from
 * the window.
 */
package com.ai.addxvideo.addxvideoplay.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.a4x.player.A4xCommonEntity.VideoResolution
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.util.AppFuntionHelper
import com.ai.addxvideo.R
import com.ai.addxvideo.addxvideoplay.ResolutionRatio

class AutoSwitchLayout : LinearLayout {
    var listener: RatioSelectListener? = null
    /**
     * Bound to the main looper so the auto-hide runnable runs on the UI thread; created lazily on
     * first use.
     */
    val cancelHandler:Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Holds the value reported on confirm; showAutoTips resets it to the auto value before
     * choosing.
     */
    var selectRatio = VideoResolution.VIDEO_SIZE_AUTO.value

    /**
     * Goes through the overridden setVisibility, but GONE neither replays the animation nor
     * restarts the timer.
     */
    private val hideRunnable = Runnable {
        setVisibility(GONE)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.merge_auto_switch_layout, this)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            hideLayout()
        }
        findViewById<TextView>(R.id.tv_switch).setTextColor(
            ContextCompat.getColor(
                getContext(),
                R.color.theme_color
            )
        )
        findViewById<TextView>(R.id.tv_switch).setOnClickListener { confirmSelection() }
        animatorSet= AnimatorSet() //组合动画
       // The translationX read here is the view's offset at construction, so the entrance slides
       // from 80 px left of it back to it.
       val startX= translationX
        val translationX: ObjectAnimator =
            ObjectAnimator.ofFloat(this, "translationX", startX -80f, startX)
       val alpha= ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
        //左移入场,透明度从0~1
        animatorSet?.play(translationX)?.with(alpha); //两个动画同时开始
        animatorSet?.duration =300
    }

    private fun hideLayout(){
        setVisibility(GONE)
        cancelHandler.removeCallbacks(hideRunnable)
    }
    private fun confirmSelection(){
        listener?.onSelect(selectRatio)
        setVisibility(GONE)
        cancelHandler.removeCallbacks(hideRunnable)

    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelHandler.removeCallbacks(hideRunnable)
    }

    /**
     * Takes effect only when isShenMou() is true, and then the parent must give
     * RelativeLayout.LayoutParams, or the cast throws.
     */
    fun refreshLayout(bottomSpace: Int) {
        if (AppFuntionHelper.isShenMou()) {
            val layoutParams = this.layoutParams as RelativeLayout.LayoutParams
            layoutParams.bottomMargin = bottomSpace
            this.layoutParams = layoutParams
        }
    }

    fun setOnClick(onclick: RatioSelectListener) {
        this.listener = onclick
    }

    /**
     * Every VISIBLE call replays the entrance animation and restarts the auto-hide for 10 s
     * (10000 ms). removeCallbacks clears all pending copies at once.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == VISIBLE) {
            animatorSet?.start()
            cancelHandler.removeCallbacks(hideRunnable)
            cancelHandler.postDelayed(hideRunnable, 10000L)
        }
    }

    /**
     * Null until the constructor body runs, which is why every use goes through ?.
     */
    var animatorSet: AnimatorSet?=null

    // 根据当前清晰度和可选清晰度，决定提示切换的目标清晰度
    fun showAutoTips(mVideoRatio:String,ratios:HashMap<Int, String>){
        selectRatio= VideoResolution.VIDEO_SIZE_AUTO.value
        val mRatio= ResolutionRatio.convertResolutionStrToRatioStr(mVideoRatio)
        val showSwap =
            mRatio == ResolutionRatio.R_SD
        if (showSwap) {
            selectRatio = VideoResolution.VIDEO_SIZE_AUTO.value
            findViewById<TextView>(R.id.tv_info).text = GlobalSwap.resConfig(R.string.live_failure_resolution_guidance).configWith(R.string.auto)
            return
        }
        // HashMap iteration order is unspecified, so when several entries convert to the same
        // ratio, which one wins is not fixed.
        ratios.forEach { entry ->
            val index = entry.key
            val value = entry.value
            val valueRatio = ResolutionRatio.convertResolutionStrToRatioStr(value)
            val isRatioInvalid =
                valueRatio == ResolutionRatio.R_SD
            if (isRatioInvalid) {
                selectRatio = value
                findViewById<TextView>(R.id.tv_info).text = GlobalSwap.resConfig(R.string.live_failure_resolution_guidance).configWith(R.string.ratio_720p)
                // forEach is inline, so this return leaves showAutoTips itself, not just the
                // lambda.
                return
            }

        }
        val show = mRatio == ResolutionRatio.R_HD
        if (show) {
            selectRatio = VideoResolution.VIDEO_SIZE_AUTO.value
            findViewById<TextView>(R.id.tv_info).text = GlobalSwap.resConfig(R.string.live_failure_resolution_guidance).configWith(R.string.auto)
            return
        }
        ratios.forEach { entry ->
            val index = entry.key
            val value = entry.value
            val valueRatio = ResolutionRatio.convertResolutionStrToRatioStr(value)
            val isRatioInvalid =
                valueRatio == ResolutionRatio.R_HD
            if (isRatioInvalid) {
                selectRatio = value
                findViewById<TextView>(R.id.tv_info).text = GlobalSwap.resConfig(R.string.live_failure_resolution_guidance).configWith(R.string.ratio_720p)
                return
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Called once per confirm, with selectRatio as it stood at that moment.
     */
    interface RatioSelectListener {
        fun onSelect(ratio: String)
    }
}
