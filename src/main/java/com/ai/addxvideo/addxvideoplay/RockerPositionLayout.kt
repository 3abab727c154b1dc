/*
 * Panel that lists a device's preset positions through a PreLocationAdapter fed by the
 * RockerControlManager singleton. The constructor inflates the layout and fills the adapter from
 * the manager's data for the serial number. It then asks the manager to reload through the player
 * and registers the adapter as a listener. Attaching to a window adds the adapter as a listener
 * again, and detaching removes it. The delete button toggles the adapter's pre-delete mode and
 * relabels itself, while back is passed to the BackListener. Static helpers, given the panel and
 * its inflated view, enter delete mode or switch between the list and the empty tip.
 */
package com.ai.addxvideo.addxvideoplay

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvovia.common.ui.BaseRecycleView
import com.belvovia.common.ui.SpacesItemDecoration
import com.belvovia.common.utils.DensityUtils
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.response.PreLocationResponse
import com.ai.addxvideo.R

class RockerPositionLayout(var player: AddxPlayerBase, var deviceBean: DeviceBean, val mContext: Context, val listener: BackListener) : FrameLayout(mContext),
    View.OnClickListener {

    /**
     * Assigned once in init; the companion helpers reach it through the layout instance they are
     * passed.
     */
    private var preLocationAdapter: PreLocationAdapter
    init {
        val layoutView = LayoutInflater.from(mContext).inflate(R.layout.layout_rocker_position, this)
        layoutView.findViewById<TextView>(R.id.delete).setOnClickListener(this)
        layoutView.findViewById<BaseRecycleView>(R.id.recycle_view_menu).layoutManager =
            LinearLayoutManager(mContext)
        layoutView.findViewById<BaseRecycleView>(R.id.recycle_view_menu).addItemDecoration(
            SpacesItemDecoration(
                0,
                0,
                DensityUtils.dp2px(9f),
                0
            )
        )
        isFocusable = true
        layoutView.findViewById<TextView>(R.id.back).setOnClickListener(this)
        // A null serial number becomes "" both for this lookup and for the reload request below.
        var list = RockerControlManager.getInstance()
            .getProLocationData((deviceBean.serialNumber ?: ""))
        preLocationAdapter =
            PreLocationAdapter(
                PreLocationAdapter.adapterListerForAddItem(deviceBean, list),
                RockerPositionListener(this, layoutView)
            ).apply {
                // The cast requires the player passed in to also be an AddxVideoControl, or
                // construction throws ClassCastException.
                this.player = this@RockerPositionLayout.player as AddxVideoControl
                this.bean = deviceBean
            }
        // Reload runs after the adapter already holds the current list; the adapter is registered
        // with the manager on the next line.
        RockerControlManager.getInstance().onLoadPreLocationData(deviceBean.serialNumber ?: "", player.getAddxPlayer())
        RockerControlManager.getInstance().addListener(preLocationAdapter)
        preLocationAdapter.setBgMode(PreLocationAdapter.BgMode.BG)
        // Only admins get a visible delete button and long-press handling; for other users the
        // button keeps its layout visibility.
        if (deviceBean.isAdmin()) {
            layoutView.findViewById<TextView>(R.id.delete).visibility = View.VISIBLE
            preLocationAdapter.setOnItemLongClickListener(
                RockerPositionListener(
                    this,
                    layoutView
                )
            )
        }
        RockerControlManager.getInstance().addListener(preLocationAdapter)
        layoutView.findViewById<BaseRecycleView>(R.id.recycle_view_menu).adapter = preLocationAdapter
    }

    open interface BackListener {
        fun back()
    }

    // The manager is a singleton: the adapter listens only while the panel is in a window.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        RockerControlManager.getInstance().addListener(preLocationAdapter)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregistering here stops the singleton from holding the adapter once the panel leaves
        // the window.
        RockerControlManager.getInstance().removePrelocationListener(preLocationAdapter)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.delete -> {
                // Toggle: false becomes true and the label reads done, true becomes false and it
                // reads delete; notifyDataSetChanged redraws every row in the new mode.
                preLocationAdapter.setPreDeletePositionMode(
                    !preLocationAdapter.getPreDeletePositionMode()
                )
                preLocationAdapter.notifyDataSetChanged()
                // The button is looked up from the view's root view, not from the inflated layout.
                rootView.findViewById<TextView>(R.id.delete).setText(
                    if (preLocationAdapter.getPreDeletePositionMode()) R.string.done else R.string.delete
                )
            }

            R.id.back -> {
                listener.back()
            }
        }
    }

    companion object {
        @JvmStatic
        fun enterPreDeleteMode(rockerPositionLayout: RockerPositionLayout, layoutView: View) {
            kotlin.run {
                // Acts only when delete mode is off, so repeated calls do nothing; unlike the
                // button toggle, this never leaves the mode.
                if (!rockerPositionLayout.preLocationAdapter.getPreDeletePositionMode()) {
                    rockerPositionLayout.preLocationAdapter.setPreDeletePositionMode(true)
                    layoutView.findViewById<TextView>(R.id.delete).setText(R.string.done)
                    rockerPositionLayout.preLocationAdapter.notifyDataSetChanged()
                }
            }
        }

        // Shows the list or the empty tip; only admins keep the delete button when there are no points
        @JvmStatic
        fun updateTipVisibility(
            rockerPositionLayout: RockerPositionLayout,
            layoutView: View,
            array: MutableList<PreLocationResponse.PreLocationData.PresetPoint>?
        ) {
            // A null list and an empty list take the same branch.
            if (array != null && array.size != 0) {
                layoutView.findViewById<View>(R.id.no_pre_position_tip).visibility = View.INVISIBLE
                layoutView.findViewById<View>(R.id.recycle_view_menu).visibility = View.VISIBLE
                // With points present, non-admins lose the delete button, while admins keep
                // whatever visibility it already has.
                if (!rockerPositionLayout.deviceBean.isAdmin()) {
                    layoutView.findViewById<TextView>(R.id.delete).visibility = View.INVISIBLE
                }
            } else {
                // With no points, a non-admin sees only the tip, while an admin keeps the list and
                // delete button and the tip stays hidden.
                if (!rockerPositionLayout.deviceBean.isAdmin()) {
                    layoutView.findViewById<View>(R.id.recycle_view_menu).visibility = View.INVISIBLE
                    layoutView.findViewById<TextView>(R.id.delete).visibility = View.INVISIBLE
                    layoutView.findViewById<View>(R.id.no_pre_position_tip).visibility = View.VISIBLE
                } else {
                    layoutView.findViewById<View>(R.id.recycle_view_menu).visibility = View.VISIBLE
                    layoutView.findViewById<TextView>(R.id.delete).visibility = View.VISIBLE
                    layoutView.findViewById<View>(R.id.no_pre_position_tip).visibility = View.INVISIBLE
                }
            }
        }
    }
}
