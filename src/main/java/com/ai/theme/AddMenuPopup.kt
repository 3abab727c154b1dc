/*
 * Shows a small popup menu with two entries, adding a device and adding a friend's device. Both
 * entries report to an optional ItemClickListener as position 0 or 1. The constructor inflates the
 * layout and gives each entry an ActionClickListener built with the popup and an index. The
 * onAdd...Clicked methods notify the listener and then dismiss the popup.
 */
package com.ai.theme

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ai.addx.theme2.R
import com.ai.addxbase.view.BasePopupWindow
import app.live.report.BindDiscoverListener

class AddMenuPopup(context: Activity, outsideTouchable: Boolean, listener: ItemClickListener?) :
    BasePopupWindow(context) {
    /**
     * Nullable and replaceable at any time through setMListener or setOnItemClickListener; while
     * it is null, the click methods only dismiss the popup.
     */
    private var listener: ItemClickListener? = listener
    fun getMListener() = listener
    fun setMListener(listener: ItemClickListener?) {
        this.listener = listener
    }

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        animationStyle = R.style.left_bottom_menu_animation

        contentView = LayoutInflater.from(context).inflate(R.layout.theme2_main_add_new, null)
        isOutsideTouchable = outsideTouchable
        setBackgroundDrawable(null)
        isFocusable = true

        contentView.findViewById<TextView>(R.id.add_new_device).setOnClickListener(ActionClickListener(this, 0))
        contentView.findViewById<TextView>(R.id.add_friend_device).setOnClickListener(ActionClickListener(this, 1))

    }
    fun onAddCameraClicked(view: View) {
        val reporter = BindDiscoverListener.get()
        // Only the add-camera path reports an analytics event, and it does so before the listener
        // is notified.
        reporter.reportEvent(reporter.getSegmentation(BindDiscoverListener.Events.HOME_ADDCAMERA_CLICK))
        listener?.onItemClick(view, 0)
        // Dismissal comes after the callback, so the popup closes whether or not a listener is
        // set.
        dismiss()
    }
    fun onAddFriendClicked(view: View) {
        listener?.onItemClick(view, 1)
        dismiss()
    }

    interface ItemClickListener {
        fun onItemClick(itemView: View, position: Int)
    }

    fun setOnItemClickListener(listener: ItemClickListener) {
        this.listener = listener
    }
}
