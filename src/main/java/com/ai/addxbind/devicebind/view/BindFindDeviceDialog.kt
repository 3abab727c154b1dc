/*
 * Shows a dialog pinned to the top of the screen that lists BindDeviceModel entries, one inflated
 * row each, and reports the tapped row to a listener. Rows are built in init from the constructor
 * list, and addData can append more later, animating the insert and scrolling to it. A row tap or
 * dismissAndNotify closes the dialog first, then passes the row index to the listener. The Builder
 * collects the list and the listener, and setData must be called before create or show.
 */
package com.ai.addxbind.devicebind.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.transition.TransitionManager
import com.belvovia.common.utils.DensityUtils
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.BindHelper
import com.ai.addxbind.devicebind.model.BindDeviceModel

/**
 * 近距离蓝牙搜索结果选择界面
 */
class BindFindDeviceDialog(
    private val mContext: Context,
    private var dataList: List<BindDeviceModel>,
    private var itemClickListener: OnItemClickListener?,
) : Dialog(mContext, R.style.AppTheme_Dialog_Full) {
    /**
     * Inflated once with no parent, so init can fill it through addData before setContentView
     * attaches it.
     */
    private var mRootView: View = LayoutInflater.from(mContext).inflate(R.layout.dialog_bind_find_device_view, null, false)

    init {
        mRootView.findViewById<ImageView>(R.id.close_btn).setOnClickListener {
            this.dismiss()
        }
        window?.setGravity(Gravity.TOP)
        window?.setWindowAnimations(R.style.top_menu_animation)
        // Each model becomes one row in list order, so the first item gets index 0.
        dataList.forEach {
            addData(it)
        }
        setContentView(mRootView)
    }

    @SuppressLint("SetTextI18n", "InflateParams")
    fun addData(item: BindDeviceModel) {
        // The child count before adding gives the new row's index: with two rows present, the
        // third row gets 2, which the click lambda captures.
        val currentSize = mRootView.findViewById<LinearLayoutCompat>(R.id.item_root).childCount
        val itemDeviceView =
            LayoutInflater.from(mContext).inflate(R.layout.item_bluetooth_device, null, false)
        // BindHelper fills the row's contents from the model.
        BindHelper.instance.setBindItemInfo(itemDeviceView.context, itemDeviceView, item)
        itemDeviceView.setOnClickListener {
            // Dismissing before the callback means the listener runs with the dialog already
            // closed.
            this.dismiss()
            itemClickListener?.onItemClick(currentSize, item)
        }
        // Starts a transition on root_container so the row insertion is animated.
        TransitionManager.beginDelayedTransition(mRootView.findViewById<LinearLayoutCompat>(R.id.root_container))
        mRootView.findViewById<LinearLayoutCompat>(R.id.item_root).addView(itemDeviceView)
        // Scrolls to the bottom so the newly added row comes into view.
        mRootView.findViewById<ScrollView>(R.id.list_scroll).fullScroll(View.FOCUS_DOWN)
    }

    @SuppressLint("SetTextI18n", "InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // -1 is MATCH_PARENT, giving full width and a fixed 300 dp height, applied after
        // super.onCreate.
        window?.setLayout(-1, DensityUtils.dp2px(300f))
        // A tap on root_view, if the layout has one, also dismisses.
        mRootView.findViewById<FrameLayout>(R.id.root_view)?.setOnClickListener {
            dismiss()
        }
    }

    class Builder(private val context: Context) {
        private var itemClickListener: OnItemClickListener? = null
        private var dataList: List<BindDeviceModel>? = null

        fun itemClick(listener: OnItemClickListener) = apply {
            this.itemClickListener = listener
        }

        fun setData(dataList: List<BindDeviceModel>) = apply {
            this.dataList = dataList
        }

        /**
         * Creates and displays the dialog in one call and returns it.
         */
        fun show() = create().apply { show() }

        /**
         * Throws if setData was never called, since dataList is still null; a null listener just
         * means row taps only close the dialog.
         */
        fun create() = BindFindDeviceDialog(context, dataList!!, itemClickListener)
    }

    companion object {
        /** Closes the dialog, then reports the picked row, as a row click does. */
        fun dismissAndNotify(dialog: BindFindDeviceDialog, index: Int, item: BindDeviceModel) {
            dialog.dismiss()
            dialog.itemClickListener?.onItemClick(index, item)
        }
    }

    fun interface OnItemClickListener {
        fun onItemClick(index: Int, item: BindDeviceModel)
    }
}
