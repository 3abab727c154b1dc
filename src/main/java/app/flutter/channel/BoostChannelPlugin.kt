/*
 * Registers a Dart method channel named "flutter_boost_channel_plugin" when the plugin attaches to
 * an engine and routes calls by method name. "track" turns the Dart arguments into spm keys under
 * the "smart_camera" prefix and sends them to the tracker's handler. "getLocalDate" formats a
 * timestamp into a date string. Any other method is answered as not implemented. The lateinit
 * channel is only assigned in onAttachedToEngine, so that call must come before detaching.
 */
package app.flutter.channel

import androidx.annotation.NonNull
import app.util.DateLogUtils
import com.a4x.tracker_core.SpmEventType
import com.a4x.tracker_core.Tracker
import com.a4x.paymentcore.track.PaymentTrack
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * A plugin that facilitates communication between Dart and the native platform using a MethodChannel.
 *
 * This plugin handles the "track" and "getLocalDate" method calls from the Dart side.
 *
 * @property channel The MethodChannel used for communication with the Dart side.
 */
class BoostChannelPlugin : FlutterPlugin, MethodChannel.MethodCallHandler {
    /**
     * Set only on attach; reading it earlier, for example in onDetachedFromEngine, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var channel: MethodChannel

    override fun onAttachedToEngine(
        @NonNull flutterPluginBinding: FlutterPlugin.FlutterPluginBinding
    ) {
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "flutter_boost_channel_plugin")
        channel.setMethodCallHandler(this)
    }

    override fun onDetachedFromEngine(@NonNull binding: FlutterPlugin.FlutterPluginBinding) {
        // Only the handler is cleared, so Dart calls on this channel stop reaching this plugin.
        channel.setMethodCallHandler(null)
    }

    override fun onMethodCall(@NonNull call: MethodCall, @NonNull result: MethodChannel.Result) {
        val method = call.method
        if (method == "track") {
            // When the arguments are not a map, nothing is tracked, but the call is still answered
            // with success(null) below.
            val params = call.arguments as? Map<*, *>
            params?.let {
                val data = it["data"] as? Map<*, *> ?: emptyMap<String, Any>()
                var component = it["component"] as? String ?: ""
                var spm = data["spm"] as? String ?: ""
                // A blank or missing key becomes just "smart_camera"; for example "home.btn"
                // becomes "smart_camera.home.btn". preSpm below follows the same rule.
                spm = if (spm.isNullOrBlank()) "smart_camera" else "smart_camera.$spm"
                var preSpm = data["preSpm"] as? String ?: ""
                preSpm = if (preSpm.isNullOrBlank()) "smart_camera" else "smart_camera.$preSpm"
                // A missing or non-string type counts as "pv".
                val eventType = SpmEventType.fromString(data["type"] as? String ?: "pv")
                // Properties come from the nested data.data map, not from the outer data map.
                val paramData = data["data"] as? Map<String, Any> ?: emptyMap<String, Any>()
                // Only the "vip" component sends properties: the payment common fields are put
                // first and paramData then overwrites matching keys. Every other component sends
                // an empty map.
                val lastData: MutableMap<String, Any> = if ("vip" == component) {
                    val map = PaymentTrack.get().getPayCommon(mutableMapOf())
                    map.apply {
                        putAll(paramData)
                    }
                } else {
                    println("componet is null")
                    mutableMapOf()
                }
                // SELF_EVENT skips preSpm and sends the key as Dart gave it (trackSelfEvent adds the
                // prefix). Events are dropped when no track handler is set.
                if (eventType != SpmEventType.SELF_EVENT) {
                    Tracker.getTrackHandler()?.trackUIEvent(
                        spm,
                        preSpm,
                        eventType,
                        lastData
                    )
                } else {
                    Tracker.getTrackHandler()?.trackSelfEvent(data["spm"] as? String ?: "", lastData)
                }
            }
            // Dart always gets success(null) for track, whether or not an event was sent.
            result.success(null)
            return
        }
        if (method == "getLocalDate") {
            val params = call.arguments as? Map<*, *>
            var date = ""
            params?.let {
                // Any Number is accepted, because Dart ints can arrive as Integer or Long, and it
                // is widened to Long before formatting.
                val timestamp = it["timestamp"] as? Number
                if (timestamp != null) {
                    date = DateLogUtils.formatYearDaySecond(timestamp.toLong())
                }
            }
            // A missing or non-numeric timestamp returns an empty string instead of an error.
            result.success(date)
        } else {
            result.notImplemented()
        }
    }
}
