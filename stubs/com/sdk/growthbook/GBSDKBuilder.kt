// Stand-in for the GrowthBook Kotlin SDK (not served by any registry here for Android): builds the SDK; the refresh handler is told at once that the features could not be fetched.
package com.sdk.growthbook

import com.sdk.growthbook.Network.NetworkDispatcher
import com.sdk.growthbook.Utils.GBError
import com.sdk.growthbook.model.GBExperiment
import com.sdk.growthbook.model.GBExperimentResult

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
        refreshHandler?.invoke(false, GBError("no GrowthBook server at $hostURL is reachable here"))
        return sdk
    }
}
