/*
 * Routes clicks from several library screens through one listener, where actionId picks the
 * handler and owner and data are cast to the types that handler needs. The handlers open the pay
 * page, switch to SD-card review, open zone settings, toggle a filter row, submit feedback or
 * resolve full-screen video.
 */
package com.a4x.a4xlibrary.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import actions.ThemeLibraryBase
import com.a4x.a4xlibrary.R
import com.a4x.a4xlibrary.utils.LibraryMode
import com.a4x.a4xlibrary.utils.LibraryTagHelper
import com.payment.PayOprationHelper
import com.a4x.paymentcore.track.PaymentTrack
import com.a4x.tracker_core.SpmEventType
import com.a4x.tracker_core.Tracker
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.MultiItemFilterDevice
import com.ai.addxbase.contentprovider.MyApp
import com.google.android.material.checkbox.MaterialCheckBox

/**
 * The owner and data pair must match actionId, because both are cast without checks and a mismatch
 * throws ClassCastException at click time.
 */
class LibraryActionClickListener(
    private val actionId: Int,
    private val owner: Any,
    private val data: Any
) : android.view.View.OnClickListener {

    override fun onClick(v: android.view.View) {
        when (actionId) {
            0 -> {
                val fragment = owner as VipTagCallback
                val archivedButton = data as ConstraintLayout
                val map = HashMap<String, Any>()
                // Fills the map with common payment tracking fields before the click is posted
                // against the archived button.
                PaymentTrack.get().getPayCommon(map)
                Tracker.postTrack(archivedButton, SpmEventType.CLK, map)
                PayOprationHelper.openPayPage(fragment.activity, archivedButton)
            }
            1 -> {
                val fragment = owner as LibraryPageListener
                val recordDeviceBean = data as DeviceBean
                // After switching to SD review mode, the pay banner is hidden and the fragment's
                // filters are cleared before tracking.
                LibraryMode.setLibraryMode(ThemeLibraryBase.LIBRARY_SD_REVIEW)
                val mContext = fragment.fragment
                mContext.bannerHelper.hidePayBanner()
                LibraryFragment.clearAllFilters(mContext)
                val map = HashMap<String, Any?>()
                LibraryTagHelper.withLiveTrackBase(recordDeviceBean, map)
                map.put("spmB", "library_page")
                map.put("spmC", "confirm_view_sd_recordings_alert")
                map.put("spmD", "ok_btn")
                // The event is posted against a new View built on the application instance, not
                // the clicked view.
                Tracker.postTrack(View(MyApp.instance), SpmEventType.CLK, map)
            }
            2 -> {
                val activity = owner as FilterActivity
                val serialNumber = data as String
                FilterActivity.openZoneSettings(activity, serialNumber)
            }
            3 -> {
                val device = owner as MultiItemFilterDevice
                val itemView = data as android.view.View
                // The model's selection and the row's checkbox are flipped separately, so they
                // stay consistent only if they start in step.
                device.isSelected = !device.isSelected
                itemView.findViewById<MaterialCheckBox>(R.id.cb_library_record).toggle()
            }
            4 -> {
                val activity = owner as LibraryFeedBackActivity
                val serialNumber = data as String
                LibraryFeedBackActivity.submitFeedback(activity, serialNumber)
            }
            else -> {
                val adapter = owner as LibraryViewPagerAdapter
                val url = data as com.a4x.a4xlibrary.videoview.VideoPlayer
                LibraryViewPagerAdapter.resolveFullScreen(adapter, url)
            }
        }
    }
}
