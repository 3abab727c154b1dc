/*
 * Builds and reports bind analytics events, and posts SPM page and click tracks. The companion
 * keeps a page counter and the current page name, shared by every event until resetBindTrackInfo.
 * EventBuilder collects properties, and report or reportPage sends them through the singleton's
 * trackEvent. trackEvent merges in the common bind fields from withBindCommon and sends the map
 * through the page or simple tracker. The bindTrack extensions set Tracker nodes and post SPM
 * events carrying the base bind fields.
 */
package com.ai.addxbind.devicebind

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.a4x.log.track.DeviceInfoTracker
import com.a4x.tracker_core.SpmEventType
import com.a4x.tracker_core.TrackNode
import com.a4x.tracker_core.Tracker
import com.belvovia.common.utils.scanForActivity
import com.ai.addxbase.ADDXBind
import com.ai.addxbase.AccountManager
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxbase.permission.PermissionHelper
import permission.PermissionUtil
import analytics.tracking.EventReporter
import app.util.BeanMapUtils

class BindTrack {

    companion object {
        /**
         * pageIndex counts page changes since the last reset, and currentPageName holds the last
         * key passed to buildPage.
         */
        private var pageIndex = 0
        private var currentPageName = "unkonwn"

        /**
         * Lazily created singleton that EventBuilder uses to send every event.
         */
        private val lazyInstance = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { BindTrack() }

        /**
         * 重置链路跟踪信息
         */
        fun resetBindTrackInfo() {
            pageIndex = 0
            currentPageName = "unkonwn"
        }

        fun get() = lazyInstance.value

        fun reportPage(context: Context, eventKey: String, source: String? = null) {
            buildPage(context, eventKey, source).reportPage()
        }

        fun requestPageName(context: Context): String {
            // Falls back to "unknown" when no Activity can be found from the context.
            return context.scanForActivity()?.javaClass?.simpleName ?: "unknown"
        }


        fun reportClick(context: Context, eventKey: String, clickType: String) {

            // The context is not used, so the event holds only the click type until the common
            // fields are added.
            buildBasic(context, eventKey).apply {
                with("click_type", clickType)
                report()
            }
        }

        fun reportDev(
            eventKey: String,
            result: String,
            msg: String? = null,
            context: Context? = null,
            errorMsg: String? = null
        ) {
            // msg and errorMsg are added only when non-null, and context is not used.
            EventBuilder(eventKey).apply {
                with("result", result)
                msg?.let { with("msg", it) }
                errorMsg?.let { with("error_msg", it) }
            }.report()
        }

        fun buildBasic(context: Context, eventKey: String) = EventBuilder(eventKey)

        fun buildPage(context: Context, eventKey: String, source: String? = null) = EventBuilder(eventKey).apply {
            // Repeating a key does not advance the index: from 0, the keys "a", "a", "b" give 1,
            // 1, 2.
            if (currentPageName != eventKey) {
                pageIndex++
            }
            currentPageName = eventKey
            source?.let { with("source", it) }
        }
    }



    fun Activity.bindTrack(spmB: String, vararg params: Pair<String, Any?>) {
        Tracker.setPageTrackNode(
            this,
            TrackNode(
                "spmB" to spmB,
                *params
            )
        )
        // The page view is posted on the decor view after the node is set, so the post can use
        // that node.
        window.decorView.postBindTrack(SpmEventType.PV)
    }

    fun Fragment.bindTrack(spmB: String, vararg params: Pair<String, Any?>) {
        Tracker.setTrackNode(
            this,
            TrackNode(
                "spmB" to spmB,
                *params
            )
        )
        // Nothing is posted when the fragment has no view yet.
        view?.postBindTrack(SpmEventType.PV)
    }

    fun bindTrack(spmType: SpmEventType, vararg params: Pair<String, Any?>) {
        // A new View on the application context hosts the post, for events not tied to a screen.
        View(MyApp.getInstance()).postBindTrack(spmType, *params)
    }

    private fun View.postBindTrack(spmType: SpmEventType, vararg params: Pair<String, Any?>) {
        // Base bind fields go in first, so params with the same key overwrite them.
        LinkedHashMap<String, Any?>().apply {
            BindHelper.withBindTrackBase(this)
            putAll(mapOf(*params))
            Tracker.postTrack(this@postBindTrack, spmType, this)
        }
    }

    private var eventTracker = EventReporter.EventFactory
        .with(DeviceInfoTracker(), "bind")

    fun withBindCommon(segmentation: HashMap<String, Any?>): HashMap<String, Any?> {
        ADDXBind.run {
            // "changeWifi" applies only to a rebind that is not a register, and every other case
            // is "addCamera".
            segmentation["bind_from"] = if (!builder.isRegister && builder.isRebind) {
                "changeWifi"
            } else "addCamera"
            segmentation["bind_mode_local"] = builder.bindType
            segmentation["bind_mode_sub_local"] = builder.subBindType
            BindCodeStore.run {
                segmentation["bind_code"] = sBindCode
                segmentation["bind_local_code"] = sBindCodeLocal
            }
            segmentation["index"] = pageIndex
            segmentation["current_page_name"] = currentPageName


            when (getBindType()) {
                ADDXBind.BindType.LOCAL_AP -> "APDirect"
                ADDXBind.BindType.CABLE_QR -> "wiredCode"
                ADDXBind.BindType.BLUETOOTH -> "bluetooth"
                ADDXBind.BindType.CABLE_AP -> "wired"
                ADDXBind.BindType.WIFI_QR -> "scanCode"
                // WIFI_AP with the QRCODE sub type reports "scanCode", like WIFI_QR; other WIFI_AP
                // sub types report "AP".
                ADDXBind.BindType.WIFI_AP -> if (getBindSubType() == ADDXBind.BindTypeWifiAPSub.QRCODE) {
                    "scanCode"
                } else "AP"
                ADDXBind.BindType.WIFI_UNKNOWN -> "unkown"
                ADDXBind.BindType.SIM4G_QR -> "sim4gQrCode"
                ADDXBind.BindType.SIM4G -> "sim4g"
                else -> {}
            }.let { segmentation["bind_mode"] = it }

            MyApp.getInstance().apply {
                // Each device state below is written as "open" or "close".
                val isOpenLocationService = BeanMapUtils.isLocationEnabled(this)

                val hasLocationPermission = PermissionUtil
                    .isPermissionsAllGranted(
                    this,
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
                segmentation["location_service"] = if (isOpenLocationService) "open" else "close"
                segmentation["bluetooth"] =
                    if (BluetoothAdapter.getDefaultAdapter()?.isEnabled == true) "open" else "close"

                segmentation["location_permission"] = if (hasLocationPermission) "open" else "close"

                segmentation["scan_nearby_device_permission"] =
                    if (PermissionHelper.isBleScanPermissionOk(this)) "open" else "close"

                segmentation["location_service"] = if (isOpenLocationService) "open" else "close"
            }

        }
        return segmentation
    }

    /**
     * lists is mutated in place, both by with and later by withBindCommon during sending.
     */
    class EventBuilder(var eventKey: String) {
        var lists: HashMap<String, Any?> = HashMap()
        fun with(key: String, o: Any?): EventBuilder {
            lists[key] = o
            return this
        }

        fun report() {
            get().trackEvent(eventKey, lists)
        }

        /**
         * The non-null "onShow" source makes trackEvent use the page tracker.
         */
        fun reportPage() {
            get().trackEvent(eventKey, lists, "onShow")
        }
    }

    private fun trackEvent(eventKey: String, lists: HashMap<String, Any?>, source: String? = null) {
        // The common fields are written after the caller's, so they replace any caller value under
        // the same key, such as "index".
        withBindCommon(lists)
        // Only a non-null source selects page(), and every other event goes through simple().
        val eventBuilder = if (source != null) eventTracker.page() else eventTracker.simple()
        eventBuilder.with("property_user_id", AccountManager.getInstance().userId)
            .extras(lists)
            .track(eventKey)
    }

}
