// Stand-in for the GrowthBook Kotlin SDK (not served by any registry here for Android): why a refresh failed.
package com.sdk.growthbook.Utils

class GBError(val errorMessage: String) {
    override fun toString(): String = "GBError($errorMessage)"
}
