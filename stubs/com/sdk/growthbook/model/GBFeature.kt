// Stand-in for the GrowthBook Kotlin SDK (not served by any registry here for Android): a feature and its default value.
package com.sdk.growthbook.model

class GBFeature(val defaultValue: Any? = null) {
    override fun toString(): String = "GBFeature(defaultValue=$defaultValue)"
}
