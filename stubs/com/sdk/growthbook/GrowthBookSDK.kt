// Stand-in for the GrowthBook Kotlin SDK (not served by any registry here for Android): feature flags for a set of attributes. No GrowthBook server is reached here, so there are no features: every feature is unknown (value null) and no experiment runs.
package com.sdk.growthbook

import com.sdk.growthbook.model.GBExperiment
import com.sdk.growthbook.model.GBExperimentResult
import com.sdk.growthbook.model.GBFeature
import com.sdk.growthbook.model.GBFeatureResult

class GrowthBookSDK internal constructor(
    private var attributes: Map<String, Any?>,
    private val trackingCallback: (GBExperiment, GBExperimentResult) -> Unit
) {
    val features: Map<String, GBFeature> = HashMap()

    fun setAttributes(attributes: Map<String, Any?>) {
        this.attributes = attributes
    }

    fun getGBAttributes(): Map<String, Any?> = attributes

    fun feature(id: String): GBFeatureResult {
        val feature = features[id] ?: return GBFeatureResult(null, "unknownFeature")
        return GBFeatureResult(feature.defaultValue, "defaultValue")
    }
}
