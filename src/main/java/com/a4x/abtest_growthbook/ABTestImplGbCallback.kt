/*
 * Completion callback for the GrowthBook SDK: it logs the outcome and caches the SDK's features
 * whenever they are non-null, even when success is false.
 */
package com.a4x.abtest_growthbook

import android.util.Log
import com.sdk.growthbook.Utils.GBError

class ABTestImplGbCallback(private val abTestImpl: BindTrackReporter ) : (Boolean, GBError?) -> Unit {
    override fun invoke(success: Boolean, error: GBError?) {
        Log.i(abTestImpl.tag,"success: $success  error: $error")

        abTestImpl.sdk?.features?.let {
            ABTestSharePreferencesManager.sInstance.saveFeatures(it)
        }

    }
}
