/*
 * Bottom-bar options for live video, built on LiveVideoView. The rocker and speaker buttons each
 * open a panel inside the other_opt container. Opening a panel clears other_opt, wraps either the
 * mic view or a RockerView in the live_video_bottom_extend_opt layout with a close area, and shows
 * the container. Closing the panel, or calling mergeVideoBottomOpt, empties and hides other_opt
 * again. Rocker movement and the mic's touch events go straight to listeners supplied by the
 * caller.
 */
package video.options

import actions.LiveVideoView
import android.content.Context
import android.content.res.ColorStateList
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.ai.addx.theme2.R
import com.ai.addxvideo.addxvideoplay.view.RockerView

class VideoBottomOptions : LiveVideoView() {

    /**
     * Clearing other_opt first keeps at most one panel open. The mic icon gets the theme tint and
     * the caller's touch listener, so press and release reach that listener directly.
     */
    internal fun addMicOption(contentView: View, context: Context, onTouchListener: View.OnTouchListener?){
        val otherOpt = contentView.findViewById<RelativeLayout>(R.id.other_opt)
        otherOpt.removeAllViews()

        val view = View.inflate(context, R.layout.inflate_live_video_mic, null)
        view?.findViewById<ImageView>(R.id.iv_mic)?.setImageTintList(
            ColorStateList.valueOf(
                context.resources.getColor(
                    R.color.theme_color
                )
            )
        )
        view?.findViewById<ImageView>(R.id.iv_mic)?.setOnTouchListener(onTouchListener)

        addOptionView(context, contentView, view)
    }

    /**
     * Each click builds a new rocker. Its three callbacks map one to one onto
     * ProgressTouchListener.
     */
    internal fun addRockerOption(contentView: View, activityContext: Context, onProgressTouchListener: ProgressTouchListener){
        val otherOpt = contentView.findViewById<RelativeLayout>(R.id.other_opt)
        otherOpt.removeAllViews()

        // The inflated layout's root must be a RockerView, or this cast throws.
        val rocker = View.inflate(activityContext, R.layout.inflate_live_video_rocker, null) as RockerView
        rocker.setOnPositionChangeListener(object: RockerView.RockerListener{
            // The pad reports its position while pressed; the listener gets it unchanged.
            override fun onRockerPositionChange(x: Float, y: Float) {
                onProgressTouchListener.onPositionChange(x, y)
            }

            // canRotate comes from the rocker and is passed through untouched.
            override fun onRockerStartTouch(canRotate: Boolean) {
                onProgressTouchListener.onStartTouch(canRotate)
            }

            override fun onRockerEndTouch() {
                onProgressTouchListener.onEndTouch()
            }

        })

        addOptionView(activityContext, contentView, rocker)
    }

    /**
     * Does not clear other_opt itself, so both callers remove old views before calling. The order
     * matters: the wrapper is built and filled before it is attached.
     */
    private fun addOptionView(context: Context, contentView: View, addViewRoot: View) {
        val otherOpt = contentView.findViewById<RelativeLayout>(R.id.other_opt)
        otherOpt.visibility = View.VISIBLE

        //当前层级layout
        val closeViewRoot = View.inflate(context, R.layout.live_video_bottom_extend_opt, null)
        // Tapping the close area empties and hides the container, discarding the open panel.
        closeViewRoot.findViewById<LinearLayout>(R.id.other_close_root)
            .setOnClickListener {
                onClickViewToCloseOpt(context, contentView)
            }

        //添加按钮逻辑的layout
        closeViewRoot.findViewById<FrameLayout>(R.id.other_opt_view).addView(addViewRoot)
        // A view inflated with a null root has no layout params until addView assigns defaults.
        // These assignments must follow addView on the line above, or the safe calls would do
        // nothing.
        addViewRoot?.layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        addViewRoot?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Attaching gives closeViewRoot default params, which the next step widens to the
        // container's full width.
        otherOpt.addView(closeViewRoot)

        //扩展的布局撑满父layout，附加按钮右侧关闭按钮
        closeViewRoot.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
    }

    /** Closes the open extension panel (mic or rocker). */
    private fun onClickViewToCloseOpt(context: Context, contentView: View) {
        val otherOpt = contentView.findViewById<RelativeLayout>(R.id.other_opt)
        otherOpt.removeAllViews()
        // GONE rather than INVISIBLE, so the empty container takes no layout space.
        otherOpt.visibility = View.GONE
    }

    /**
     * Hides the pre-location layout and resets other_opt the same way closing does, so any open
     * panel is dropped.
     */
    override fun mergeVideoBottomOpt(context: Context, videoContentView: View) {
        videoContentView.findViewById<RelativeLayout>(R.id.layout_pre_location).visibility =
            View.GONE
        val otherOpt = videoContentView.findViewById<RelativeLayout>(R.id.other_opt)
        otherOpt.removeAllViews()
        otherOpt.visibility = View.GONE
    }

    override fun setRockerOptBtn(
        activityContext: Context,
        contentView: View,
        icon: ImageView,
        text: TextView,
        listener: ProgressTouchListener
    ) {
        icon.setImageResource(R.mipmap.theme2_rocker)
        // Every click inflates a new rocker panel, replacing whatever panel is open.
        icon.setOnClickListener{
            addRockerOption(contentView, activityContext, listener)
        }
        text.setText(R.string.control_bar)
    }

    override fun setSpeakerOptBtn(
        context: Context,
        contentView: View,
        icon: ImageView,
        text: TextView,
        listener: View.OnTouchListener
    ) {
        icon.setImageResource(R.mipmap.theme2_speaker)
        // Like the rocker button, each click rebuilds the mic panel and reuses the same touch
        // listener.
        icon.setOnClickListener{
            addMicOption(contentView, context, listener)
        }
        text.setText(R.string.twoway_radio)
    }

    /**
     * This and the next two flags are fixed at true for this class.
     */
    override fun isNeedFRocker(): Boolean {
        return true
    }

    override fun isNeedFSpeaker(): Boolean {
        return true
    }

    override fun isNeedMoreOpt(): Boolean {
        return true
    }

    companion object{
        const val NO_OPT_INDEX = 0
    }

}
