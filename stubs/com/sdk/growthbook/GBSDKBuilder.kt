// Stand-in for the GrowthBook Kotlin SDK (not served by any registry here for Android): builds the SDK, then fetches the features of the client key (apiKey) from <hostURL>/api/features/<apiKey> on a background thread; the refresh handler is told whether that worked.
package com.sdk.growthbook

import com.sdk.growthbook.Network.NetworkDispatcher
import com.sdk.growthbook.Utils.GBError
import com.sdk.growthbook.model.GBExperiment
import com.sdk.growthbook.model.GBExperimentResult
import com.sdk.growthbook.model.GBFeature
import org.json.JSONObject
import java.net.URL

class GBSDKBuilder(
    val apiKey: String,
    val hostURL: String,
    val attributes: Map<String, Any?>,
    val trackingCallback: (GBExperiment, GBExperimentResult) -> Unit,
    val networkDispatcher: NetworkDispatcher
) {
    private var refreshHandler: ((Boolean, GBError?) -> Unit)? = null

    fun setRefreshHandler(handler: (Boolean, GBError?) -> Unit): GBSDKBuilder {
        refreshHandler = handler
        return this
    }

    fun initialize(): GrowthBookSDK {
        val sdk = GrowthBookSDK(attributes, trackingCallback)
        val url = hostURL.trimEnd('/') + "/api/features/" + apiKey
        Thread({
            val error = try {
                val features = JSONObject(URL(url).readText()).getJSONObject("features")
                val parsed = HashMap<String, GBFeature>()
                for (id in features.keys()) parsed[id] = GBFeature.fromJson(features.getJSONObject(id))
                (sdk.features as MutableMap<String, GBFeature>).putAll(parsed)
                null
            } catch (e: Exception) {
                GBError("features from $url: $e")
            }
            refreshHandler?.invoke(error == null, error)
        }, "growthbook-refresh").apply { isDaemon = true }.start()
        return sdk
    }
}
