/*
 * Shows one titled tier of devices as a column of rows that can be dragged out while in edit mode.
 * Each row goes just before the container's last child, a placeholder kept at the end. In edit
 * mode, touch-down on a row builds a DragInfo, stores it as currentDrag and reports it to the
 * DragListener. Scroll distances from the GestureDetector are then forwarded as moves, and up or
 * cancel reports the end and clears the drag. Rows only react once setMode(true) has run, and a
 * drag only starts once a listener is set; setMode and setDraggedIn restyle the container's dashed
 * border.
 */
package com.a4x.payment.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.transition.TransitionManager
import com.a4x.payment.fragment.DeviceItemViews
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.PaySupportDevice
import com.ai.addxbase.GlobalSwap
import com.payment.R

class ItemVipManagerView @JvmOverloads

constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :

    LinearLayout(context, attrs, defStyleAttr) {


    // Checked first in onItemTouch; while false, rows return false for every touch and no drag
    // callbacks fire.
    private var editMode = false

    private var dragListener: DragListener? = null

    private var deviceList: List<PaySupportDevice>? = null

    // Set on ACTION_DOWN and cleared on up or cancel, so it is null between drags; it is what
    // onDragMove and onDragEnd receive.
    private var currentDrag: ItemVipManagerView.DragInfo? = null

    private val gestureDetector : GestureDetector

    init {

        inflate(context, R.layout.item_vip_position_manager, this)


        val simpleOnGestureListener = object : GestureDetector.SimpleOnGestureListener() {

            // Returning true here is what makes the detector keep tracking the gesture, so later
            // moves arrive in onScroll.
            override fun onDown(e: MotionEvent): Boolean {

                return true

            }


            // 拖动的距离

            override fun onScroll(
                e1: MotionEvent?,

                e2: MotionEvent,

                distanceX: Float,

                distanceY: Float

            ): Boolean {

                LogUtils.d("ItemVipManagerView", "distance[$distanceX,$distanceY]")

                // distanceY is the previous Y minus the current Y, so moving the finger down 10px
                // yields -10.
                dragListener?.onDragMove(distanceY, currentDrag)

                return true

            }


        }

        gestureDetector = GestureDetector(context, simpleOnGestureListener)
    }


    // The insert index is childCount - 1, just before the placeholder: with only the placeholder
    // present it is 0, and the next row gets 1. Each row's listener keeps the index from its own
    // insertion.
    fun addItemToList(it: PaySupportDevice) {

        // 虚拟元素放到最后了

        val virtualItemIndex = findViewById<LinearLayoutCompat>(R.id.device_list_container).childCount - 1

        val container = findViewById<LinearLayoutCompat>(R.id.device_list_container)


        val deviceItemView = DeviceItemViews.buildDeviceItem(context, it)

        val paddingVertical = GlobalSwap.instance.dp(16f)

        val paddingHorizonal = GlobalSwap.instance.dp(12f)

        deviceItemView.setPadding(paddingHorizonal, paddingVertical, paddingHorizonal, paddingVertical)

        deviceItemView.setBackgroundResource(R.drawable.a4x_shape_rect_grayhard_r12)


        // Returning the result of onItemTouch lets touches pass through to the parent when not in
        // edit mode.
        deviceItemView.setOnTouchListener { v, event ->

            onItemTouch(this, virtualItemIndex, it, v, event)

        }

        container.addView(deviceItemView, virtualItemIndex)

    }


    fun insertItem(item: PaySupportDevice) {


    }


    companion object {

        /**
         * Every event, not just down, is passed to the gesture detector so that scrolls are
         * recognised; a drag starts on down only when a listener is registered.
         */
        fun onItemTouch(

            group: ItemVipManagerView, virtualItemIndex: Int, itemData: PaySupportDevice,

            touchView: View, event: MotionEvent

        ): Boolean {

            if (group.editMode) {

                when (event.action) {

                    MotionEvent.ACTION_DOWN -> {

                        if (group.dragListener != null) {

                            // Keeps the parent from intercepting the rest of the gesture, so move
                            // events keep reaching this row.
                            group.parent.requestDisallowInterceptTouchEvent(true)

                            LogUtils.d("ItemVipManagerView", "start drag")

                            val dragInfo = ItemVipManagerView.DragInfo()

                            dragInfo.touchView = touchView

                            dragInfo.currentGroup = group

                            dragInfo.itemIndex = virtualItemIndex

                            dragInfo.itemData = itemData

                            // Records this tier's index among its parent's children, so the
                            // listener knows which tier the drag started in.
                            dragInfo.itemPosition = (group.parent as ViewGroup).indexOfChild(group)

                            group.currentDrag = dragInfo

                            group.dragListener?.onDragStart(dragInfo)

                        }


                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {


                        // currentDrag can be null here if edit mode or the listener was absent at
                        // touch-down.
                        group.dragListener?.onDragEnd(group.currentDrag)
                        group.currentDrag = null

                    }

                }

                return group.gestureDetector.onTouchEvent(event)

            } else {

                return false

            }

        }


    }


    // The count label reads "<label> size/max", e.g. three devices with maxCount 5 end in "3/5".
    // Rows are then added in list order before the placeholder.
    fun initItemInfo(deviceList: List<PaySupportDevice>, title: String, maxCount: Int) {


        this@ItemVipManagerView.deviceList = deviceList

        findViewById<TextView>(R.id.tier_title).text = title

        findViewById<TextView>(R.id.tier_devices).text = String.format("${GlobalSwap.instance.resConfig(R.string.device_plan_manage_drag).config()} %s/%s", deviceList.size, maxCount)


        for (device in deviceList) {

            addItemToList(device)

        }


    }



    // Switches the border between the theme dash and the gray dash, marking whether this tier is
    // the current drop target.
    fun setDraggedIn(enable: Boolean) {

        if (enable) {

            setListBackgoundResource(R.drawable.a4x_shape_white_bg_radius_12_dash_theme)

        } else {

            setListBackgoundResource(R.drawable.a4x_shape_white_bg_radius_12_dash_gray)

        }


    }


    fun setListBackgoundResource(backgoundResource: Int) {

        findViewById<LinearLayoutCompat>(R.id.device_list_container).setBackgroundResource(backgoundResource)

    }


    // The early return skips a redundant transition. beginDelayedTransition must run before the
    // background and visibility changes so they animate; background 0 clears the border.
    fun setMode(_editMode: Boolean) {

        if (editMode == _editMode) {

            return

        }

        editMode = _editMode

        TransitionManager.beginDelayedTransition(findViewById<LinearLayoutCompat>(R.id.device_list_container))

        if (editMode) {

            findViewById<LinearLayoutCompat>(R.id.device_list_container).setBackgroundResource(R.drawable.a4x_shape_white_bg_radius_12_dash_gray)

            findViewById<TextView>(R.id.drag_desc).visibility = View.VISIBLE

        } else {

            findViewById<LinearLayoutCompat>(R.id.device_list_container).setBackgroundResource(0)

            findViewById<TextView>(R.id.drag_desc).visibility = View.GONE

        }

    }


    // Snapshot of where a drag began, built once per touch-down and handed to each listener
    // callback.
    class DragInfo {

        var currentGroup: ItemVipManagerView? = null

        var itemData: PaySupportDevice? = null

        var itemIndex: Int? = null

        var touchView: View? = null

        var itemPosition: Int = 0

    }


    // Holds a single listener; a new call replaces the previous one.
    fun setOnDragStartListener(dragListener: DragListener) {

        this.dragListener = dragListener

    }


    interface DragListener {

        fun onDragStart(dragInfo: DragInfo)

        fun onDragEnd(dragInfo: DragInfo?)

        fun onDragMove(distance: Float, dragInfo: DragInfo?)

    }

}
