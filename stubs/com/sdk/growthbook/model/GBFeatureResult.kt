// Stand-in for the GrowthBook Kotlin SDK (not served by any registry here for Android): a feature's value for the current attributes, and where it came from.
package com.sdk.growthbook.model

class GBFeatureResult(val value: Any?, val source: String) {
    val on: Boolean get() = value != null && value != false && value != 0 && value != ""
    val off: Boolean get() = !on
}
