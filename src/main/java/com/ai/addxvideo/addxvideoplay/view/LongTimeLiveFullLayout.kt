/*
 * Provides a closable prompt that slides in from 80 pixels to the left while fading in over 300 ms
 * each time it is made visible. refreshLayout can move it by changing its bottom margin, but only
 * when AppFuntionHelper.isShenMou() returns true.
 */
package com.ai.addxvideo.addxvideoplay.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ai.addxbase.util.AppFuntionHelper
import com.ai.addxvideo.R

class LongTimeLiveFullLayout : LinearLayout {

    companion object {
        const val DEFAULT_FLAG = 0x0
    }

    var animatorSet: AnimatorSet? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.long_time_live_full_layout, this)

        // Closing goes through the overridden setVisibility, and since GONE does not start the
        // animation, closing happens without one.
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { visibility = View.GONE }
        findViewById<TextView>(R.id.tv_stay).setTextColor(ContextCompat.getColor(context, R.color.theme_color))
        //animationSet
        val animator1: ObjectAnimator = ObjectAnimator.ofFloat(
            this, "translationX", getTranslationX() - 80f, getTranslationX()
        )
        val animator2: ObjectAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)

        animatorSet = AnimatorSet()
        animatorSet?.play(animator1)?.with(animator2)
        animatorSet?.setDuration(300)

    }

    fun refreshLayout(bottomMargin: Int) {
        if (!AppFuntionHelper.isShenMou()) {
            return
        }
        // The cast requires the parent to give this view RelativeLayout params; any other parent
        // type throws ClassCastException here.
        val layoutParams = getLayoutParams() as RelativeLayout.LayoutParams
        layoutParams.bottomMargin = bottomMargin
        setLayoutParams(layoutParams)
    }

    /**
     * Every call with VISIBLE restarts the slide and fade, including a call made while the view is
     * already visible.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            animatorSet?.start()
        }
    }

}
