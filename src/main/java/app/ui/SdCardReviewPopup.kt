/*
 * Shows a drop-down popup that lists devices with an SD card slot, so the user can pick one for SD
 * card review. setData sorts and filters the devices, and show puts them into the pre-inflated
 * content view, sizes the list and attaches a new DeviceAdapter, so rows exist only after show.
 * Each row's cover icon and checkbox state come from offline, sleep, no-card and needs-format
 * checks, and onItemClick uses the same checks to refuse a tap with a toast. A checked row arms
 * the review button with that device in its tag, and the choice reaches TitleBarListener; dismiss
 * or unchecking returns the button to its inactive look.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import actions.ThemeLibraryBase
import app.util.ToastUtils
import com.a4x.a4xlibrary.R
import com.a4x.a4xlibrary.utils.LibraryTagHelper
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.adapter.base.BaseQuickAdapter
import com.ai.addxbase.adapter.base.BaseViewHolder
import com.ai.addxbase.view.BasePopupWindow
import com.base.resmodule.view.GlideRectTransform
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.google.android.material.checkbox.MaterialCheckBox

/**
 * Serves as the item click listener of its own adapter, and popupWindow and contentView are built
 * once per instance and reused on every show.
 */
class SdCardReviewPopup(private val context: Context, private val listener: ThemeLibraryBase.TitleBarListener) :
    BaseQuickAdapter.OnItemClickListener {

    private val contentView: View =
        LayoutInflater.from(context).inflate(R.layout.popup_window_library_sdreview, null, false)

    private var popupWindow: BasePopupWindow? = BasePopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    private var recyclerView: RecyclerView? = null
    private var sdReviewButton: TextView? = null

    /**
     * Holds only SD-slot devices in display order; the position given to onItemClick indexes this
     * list, which matches the rows because show hands the same list to the adapter.
     */
    private var devices: ArrayList<DeviceBean>? = null
    private var adapter: DeviceAdapter? = null
    private var selectedPosition = -1// 设置了初始值-1，不可以设置为null

    init {
        // The popup is not focusable and does not react to touches outside it, so only dismiss or
        // a button inside it closes it.
        popupWindow?.setAnimationStyle(R.style.popup_window_ver)
        popupWindow?.setFocusable(false)
        popupWindow?.setTouchable(true)
        popupWindow?.setOutsideTouchable(false)
    }

    fun dismiss() {
        popupWindow?.dismiss()
        // Resetting after closing means a reopened popup never starts with an armed review button.
        resetReviewButton()
    }

    class SdCardReadyComparator : Comparator<Any> {
        /**
         * A device counts as ready only if it has a supported card, is online and awake, and its
         * card needs no format; compareValues puts false below true, so ready devices sort last
         * until setData reverses the order.
         */
        override fun compare(o1: Any, o2: Any): Int { // 确保所有可用的设备排列在最前
            val oInfo1 = o1 as DeviceBean
            val b1 =
                oInfo1.hasSdCardAndSupport() && oInfo1.isDeviceOnLine() && !oInfo1.isDeviceSleep() && oInfo1.sdCard != null && !oInfo1.sdCard!!.needFormat()

            val oInfo2 = o2 as DeviceBean
            val b2 =
                oInfo2.hasSdCardAndSupport() && oInfo2.isDeviceOnLine() && !oInfo2.isDeviceSleep() && oInfo2.sdCard != null && !oInfo2.sdCard!!.needFormat()
            return compareValues(b1, b2)
        }
    }

    /**
     * Breaks ties of the wrapped comparator by the card's needFormat, where a null card compares
     * below false and false below true.
     */
    class SdCardFormatComparator(private val comparator: Comparator<Any>) : Comparator<Any> {
        override fun compare(o1: Any, o2: Any): Int {
            var compare = comparator.compare(o1, o2)
            if (compare == 0) {
                val b1 = (o1 as DeviceBean).sdCard?.needFormat()
                val b2 = (o2 as DeviceBean).sdCard?.needFormat()
                compare = compareValues(b1, b2)
            }
            return compare
        }
    }

    /**
     * Breaks ties of the wrapped comparator by sleep state, with awake before sleeping in
     * ascending order.
     */
    class SleepStateComparator(private val comparator: Comparator<Any>) : Comparator<Any> {
        override fun compare(o1: Any, o2: Any): Int {
            var compare = comparator.compare(o1, o2)
            if (compare == 0) {
                val b1 = (o1 as DeviceBean).isDeviceSleep()
                val b2 = (o2 as DeviceBean).isDeviceSleep()
                compare = compareValues(b1, b2)
            }
            return compare
        }
    }

    /**
     * Breaks ties of the wrapped comparator by offline state, with online before offline in
     * ascending order.
     */
    class OfflineStateComparator(private val comparator: Comparator<Any>) : Comparator<Any> {
        override fun compare(o1: Any, o2: Any): Int {
            var compare = comparator.compare(o1, o2)
            if (compare == 0) {
                val b1 = (o1 as DeviceBean).isDeviceOffline()
                val b2 = (o2 as DeviceBean).isDeviceOffline()
                compare = compareValues(b1, b2)
            }
            return compare
        }
    }

    /**
     * Create the device adapter
     */
    private class DeviceAdapter(layoutResId: Int, data: List<DeviceBean>?) :
        BaseQuickAdapter<DeviceBean, BaseViewHolder>(layoutResId, data) { // different type different image
        /**
         * The first matching state among offline, sleeping, unsupported card and card needing
         * format picks a cover icon and disables and unchecks the checkbox; otherwise the checkbox
         * is enabled and the name turns dark, which is set explicitly because rows are recycled.
         */
        public override fun convert(helper: BaseViewHolder?, item: DeviceBean?) {
            helper?.setText(R.id.tv_library_sdcard_device_name, item?.deviceName)

            val ivCpp = helper?.getView<ImageView>(R.id.iv_library_sdcard_device_icon)
            val ivCover = helper?.getView<ImageView>(R.id.iv_sdcard_device_cover)
            val cbDevice = helper?.getView<MaterialCheckBox>(R.id.cb_library_sdcard_device)

            if (ivCpp != null) {
                // The thumbnail is looked up by serial number, center-cropped, then passed through
                // GlideRectTransform with 8, and a placeholder color shows until it loads.
                Glide.with(ivCpp).asBitmap().load(LibraryTagHelper.getThumbImg(mContext, item?.serialNumber.toString())).transform(
                    CenterCrop(),
                    GlideRectTransform(mContext, 8)
                ).placeholder(R.color.eee).into(ivCpp)
            }

            // 0 marks a usable device, and both the no-card and needs-format cases reuse the nosd
            // icon.
            val icon = if (item != null && item.isDeviceOffline()) {
                R.mipmap.ic_library_sdreview_offline
            } else if (item != null && item.isDeviceSleep()) {
                R.mipmap.ic_library_sdreview_sleep
            } else if (item != null && !item.hasSdCardAndSupport()) {
                R.mipmap.ic_library_sdreview_nosd
            } else if (item?.sdCard != null && item.sdCard!!.needFormat()) { // 格式化
                R.mipmap.ic_library_sdreview_nosd
            } else {
                cbDevice?.isEnabled = true
                helper?.setTextColor(R.id.tv_library_sdcard_device_name, mContext.getColor(R.color.black_333))
                0
            }

            if (icon != 0) {
                ivCover?.visibility = View.VISIBLE
                ivCover?.setImageResource(icon)
                cbDevice?.isEnabled = false
                cbDevice?.isChecked = false
            } else {
                ivCover?.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * These guards check needs-format before missing support, the reverse of convert; any match
     * shows a toast and leaves the selection and the button untouched.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        val deviceInfo = devices?.get(position)
        if (deviceInfo != null && deviceInfo.isDeviceOffline()) {
            ToastUtils.showShort(GlobalSwap.instance.resConfig(R.string.camera_poor_network_short).configDevice())
            return
        }
        if (deviceInfo != null && deviceInfo.isDeviceSleep()) {
            ToastUtils.showShort(GlobalSwap.instance.resConfig(R.string.camera_sleep).configDevice())
            return
        }
        if (deviceInfo?.sdCard != null && deviceInfo.sdCard!!.needFormat()) { // 格式化
            ToastUtils.showShort(context.getString(R.string.sd_error))
            return
        }
        if (deviceInfo != null && !deviceInfo.hasSdCardAndSupport()) {
            ToastUtils.showShort(context.getString(R.string.sd_card_not_exist))
            return
        }

        val checkBox = view.findViewById<MaterialCheckBox>(R.id.cb_library_sdcard_device)
        // Only one row may be checked, so the previous row's box is cleared, but only while its
        // view holder is laid out, because findViewHolderForAdapterPosition returns null
        // otherwise.
        if (selectedPosition >= 0 && selectedPosition != position) {
            recyclerView?.findViewHolderForAdapterPosition(selectedPosition)?.itemView?.findViewById<MaterialCheckBox>(R.id.cb_library_sdcard_device)?.isChecked = false
        }
        // Tapping the selected row again unchecks it and resets the button; selectedPosition is
        // updated either way.
        checkBox.isChecked = !checkBox.isChecked
        if (checkBox.isChecked) {
            sdReviewButton?.background = context.getDrawable(R.drawable.bg_radius_32)
            sdReviewButton?.setTextColor(context.getColor(R.color.white))
            // The device travels in the button's tag, so the click handler reads it from the
            // clicked view rather than from selectedPosition.
            sdReviewButton?.tag = deviceInfo
            sdReviewButton?.setOnClickListener(View.OnClickListener { view ->
                dismiss()
                val tempDeviceInfo = view.tag as DeviceBean
                listener.onSDCardReviewDone(tempDeviceInfo)
            })
        } else {
            resetReviewButton()
        }

        selectedPosition = position
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(devs: List<DeviceBean>?) {
        if (devs != null) {

            // After reversal, ready devices come first; among the rest, sleeping precede awake,
            // then offline precede online, then needs-format true, false, null. Example: ready A
            // against sleeping B compares true to false, giving 1, which reversed places A first.
            val deviceIds = devs.sortedWith(SdCardFormatComparator(OfflineStateComparator(SleepStateComparator(SdCardReadyComparator()))).reversed())

            devices = ArrayList()
            for (item in deviceIds) {
                // Devices without support data, or whose support JSON reports no SD card slot, are
                // dropped after sorting, so the sorted order is kept.
                if (item.deviceSupport?.supportJson?.supportSDCardslot() == true) {
                    devices?.add(item)
                }
            }

            // Before show the adapter is null and the list is only stored for show to pass to a
            // new adapter; the list height set in show is not recomputed here.
            adapter?.setNewData(devices)
        }
    }

    fun setOnDismissListener(listener: PopupWindow.OnDismissListener?) {
        popupWindow?.setOnDismissListener(listener)
    }

    /**
     * Returns early only if popupWindow is null; each call builds a fresh adapter and registers
     * this as its item click listener again.
     */
    fun show(anchor: View) {
        if (popupWindow == null) {
            return
        }

        recyclerView = contentView.findViewById(R.id.rcv_library_device)
        sdReviewButton = contentView.findViewById(R.id.tv_sd_review)

        contentView.findViewById<View>(R.id.ll_device)
        contentView.findViewById<View>(R.id.iv_cover)?.setOnClickListener {
            dismiss()
            listener.onCloudLibrary()
        }

        val layoutManager = LinearLayoutManager(context)
        recyclerView?.layoutManager = layoutManager
        recyclerView?.background = context.getDrawable(R.drawable.bottom_round_white)

        val params = recyclerView?.layoutParams

        val devices = devices
        if (devices != null) {
            // Fewer than four devices fit exactly, and an empty list gives height 0; otherwise
            // three and a half rows show, e.g. an item height of 100 px gives 350 px for five
            // devices. With no stored list the height is left as laid out.
            if (devices.size < 4) {
                params?.height = context.resources.getDimensionPixelSize(R.dimen.app_item_height) * devices.size
                recyclerView?.layoutParams = params
            } else {
                params?.height = (context.resources.getDimensionPixelSize(R.dimen.app_item_height) * 3.5).toInt()
                recyclerView?.layoutParams = params
            }
        }

        adapter = DeviceAdapter(R.layout.item_library_sdcard_device, devices)
        adapter?.setOnItemClickListener(this)
        recyclerView?.adapter = adapter

        popupWindow?.showAsDropDown(anchor)
    }

    private fun resetReviewButton() {
        // Gives the button its inactive background and grey text, and replaces the listener that
        // onItemClick set with ClickActionListener(0).
        sdReviewButton?.background = context.getDrawable(R.drawable.bg_white_corners_32)
        sdReviewButton?.setTextColor(context.getColor(R.color.b2b2b2))
        sdReviewButton?.setOnClickListener(ClickActionListener(0))
    }

    companion object {
        /** The cover's click: closes the popup and goes back to the cloud library. */
        @JvmStatic
        fun onCloudLibraryClick(popup: SdCardReviewPopup) {
            popup.dismiss()
            popup.listener.onCloudLibrary()
        }

        /** The review button's click: closes the popup and reviews the device in the button's tag. */
        @JvmStatic
        fun onReviewDoneClick(popup: SdCardReviewPopup, view: View) {
            popup.dismiss()
            // The cast requires the button's tag to hold the DeviceBean set by onItemClick.
            popup.listener.onSDCardReviewDone(view.tag as DeviceBean)
        }
    }
}
