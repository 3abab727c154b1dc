/*
 * Sends click and exposure tracking events for the device settings page, and creates views that
 * carry a tracking source.
 */
package tracking

import android.view.View
import com.a4x.paymentcore.track.PaymentTrack
import com.a4x.tracker_core.TrackNode
import com.a4x.tracker_core.Tracker
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.contentprovider.MyApp

object DeviceSettingTrack {
    fun clkDeviceSettingTrack(spmC: String, vararg params: Pair<String, Any>) {
        // The caller's params come first, followed by spmB fixed to "device_settings_page" and the
        // given spmC; ext carries common payment fields filled into a fresh map.
        GlobalSwap.clkFullTrack(*arrayOf(*params, "spmB" to "device_settings_page", "spmC" to spmC), ext = PaymentTrack.get().getPayCommon(LinkedHashMap()))
    }

    fun expDeviceSettingTrack(spmC: String, vararg params: Pair<String, Any>) {
        GlobalSwap.expFullTrack(*arrayOf(*params, "spmB" to "device_settings_page", "spmC" to spmC), ext = PaymentTrack.get().getPayCommon(LinkedHashMap()))
    }

    /**
     * The returned View is never attached to a layout; it only holds a TrackNode whose spmB is the
     * given source.
     */
    fun trackBuildReferView(source: String): View {
        return View(MyApp.getInstance()).apply {
            Tracker.setTrackNode(this, TrackNode("spmB" to source))
        }
    }
}
