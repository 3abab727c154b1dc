/*
 * Supplies the camera screen toolbar for this theme and restyles the device list beneath it. The
 * toolbar holds an all-cameras label, a mode switch and a do-not-disturb icon. Call onCreate
 * before the other methods, because it stores the context that attachToolbar inflates with and the
 * content view that the setters search by id. Each toolbar control gets a ModeClickListener with
 * index 0, 1 or 2. The on...Click methods forward taps to the registered ItemClickListener with a
 * fixed numeric code.
 */
package com.ai.theme

import actions.ItemClickListener
import actions.ThemeCameraBase
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvovia.common.ui.SpacesItemDecoration
import com.belvovia.common.utils.DensityUtils
import com.ai.addx.theme2.R

class CameraToolbarView: ThemeCameraBase() {
    /**
     * Content view passed to onCreate. The setters look up the toolbar views by id inside it, so
     * they only find them when the toolbar sits within this view.
     */
    private lateinit var binding: View
    private lateinit var context: Context
    private var itemClickListener: ItemClickListener? = null
    companion object {
        const val DEFAULT_INDEX = 0
    }
    /**
     * Holds no resources of its own, so there is nothing to release.
     */
    override fun onDestroy() {

    }

    override fun onCreate(context: Context, content: View) {
        this.binding = content
        this.context = context
    }

    override fun setOnItemClickListener(listener: ItemClickListener) {
        this.itemClickListener = listener
    }

    override fun attachToolbar(root: ViewGroup) {
        // Inflated with no parent, so layout params from the XML root are dropped, and addView
        // below gives the view the root's default params.
        val toolbarView = LayoutInflater.from(context).inflate(R.layout.theme_2_camera_main_toolbar, null, false)
        toolbarView.findViewById<TextView>(R.id.tv_all_camera).setOnClickListener(ModeClickListener(this, 0))
        toolbarView.findViewById<ImageView>(R.id.iv_change_mode).setOnClickListener(ModeClickListener(this, 1))
        toolbarView.findViewById<ImageView>(R.id.iv_not_disturb).setOnClickListener(ModeClickListener(this, 2))
        root.addView(toolbarView)
    }

    override fun setUiMode(modeChange: Boolean) {
        // A false modeChange shows the split icon; true shows the default-mode icon.
        binding.findViewById<ImageView>(R.id.iv_change_mode).setImageResource(
            when(modeChange) {
                false -> R.mipmap.theme_2_camera_split
                else -> R.mipmap.tnav_ui_mode_default
            }
        )
    }

    override fun setListViewContainerBg(listViewContainer: View?, eventRedLayout: Boolean) {
        // Ignores eventRedLayout, so any non-null container gets the same fixed color.
        listViewContainer?.setBackgroundColor(Color.parseColor("#F6F7F9"))
    }

    override fun setDisturbViewVisible(visibility: Int) {
        binding.findViewById<ImageView>(R.id.iv_not_disturb).visibility = visibility
    }

    override fun setCameraText(text: String) {
        binding.findViewById<TextView>(R.id.tv_all_camera).text = text
    }

    override fun setRecycleViewStyle(isNewCameraList: Boolean, devicesRecycleView: RecyclerView) {
        if(!isNewCameraList) {
            // Runs only for the old list style. dp2px scales 9dp spacing and 150dp bottom padding
            // to the screen density. Each call with false stacks one more decoration on top of any
            // already present.
            devicesRecycleView.addItemDecoration(SpacesItemDecoration(0, 0xFFF6F7F9.toInt(), DensityUtils.dp2px(9f), 0))
            devicesRecycleView.setPaddingRelative(0, 0, 0, DensityUtils.dp2px(150f))
        }
    }

    /**
     * Codes per control: all cameras sends 2082, do-not-disturb sends 2081 and mode change sends
     * 2083. With no listener set, the tap is dropped.
     */
    fun onAllCameraClick(view: View) {
        itemClickListener?.onClickListener(view, 2082)
    }
    fun onNotDisturbClick(view: View) {
        itemClickListener?.onClickListener(view, 2081)
    }
    fun onChangeModeClick(view: View) {
        itemClickListener?.onClickListener(view, 2083)
    }
}
