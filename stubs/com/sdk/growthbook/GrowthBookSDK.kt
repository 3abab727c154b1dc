// Stand-in for the GrowthBook Kotlin SDK (not served by any registry here for Android): feature flags for a set of attributes. The features come from the GrowthBook server (GBSDKBuilder); a feature's value is that of its first rule whose condition the attributes meet (each condition attribute equal), else its default. Experiment rules are not evaluated here.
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
        for (rule in feature.rules.orEmpty()) {
            val condition = rule["condition"] as? Map<*, *>
            if (rule.containsKey("force") && (condition == null || condition.all { (k, v) -> attributes[k].toString() == v.toString() })) {
                return GBFeatureResult(rule["force"], "force")
            }
        }
        return GBFeatureResult(feature.defaultValue, "defaultValue")
    }
}
