/*
 * Handles the bucket-parameter response: non-null data is saved, merged over local attributes and
 * pushed into the reporter's GrowthBook SDK; errors are only logged.
 */
package com.a4x.abtest_growthbook

import android.util.Log
import com.ai.addxnet.HttpSubscriber

class BindState2(private val opcode: BindTrackReporter) : HttpSubscriber<BucketResponseModel>() {


    override fun doOnNext(response: BucketResponseModel) {

        Log.i(opcode.tag, "request successes: " + response)

        // Null data changes neither the stored nor the SDK attributes.
        response.data?.let {

            //数据存本地
            ABTestSharePreferencesManager.sInstance.saveAttributes(it)
            opcode.sdk?.setAttributes(opcode.getABAttributes(BindTrackReporter.getLocalAttributes(),it))
        }

    }

    override fun doOnError(code: Int, message: String?) {
        Log.i(opcode.tag, "${message ?: ""}")
    }
}
