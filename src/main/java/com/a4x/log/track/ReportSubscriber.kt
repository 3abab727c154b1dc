/*
 * Handles the outcome of one report request. A result of 0 only logs success. A nonzero result or
 * a stream error passes the values map, serialized as JSON, to EventStream.log.
 */
package com.a4x.log.track

import com.a4x.log.service.EventStream
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.response.BaseResponse
import com.alibaba.fastjson.JSON
import subscriber.CallbackSubscriber

class ReportSubscriber(
    private val key: String,
    private val values: Map<String, Any>,
    private val logValues: Map<String, Any>
) : CallbackSubscriber<BaseResponse>() {
    override fun doOnNext(response: BaseResponse) {
        // Only code 0 counts as success; every other code takes the failure path.
        if (response.result == 0) {
            LogUtils.d("RegularTracker", "report success key = $key value = ${JSON.toJSONString(logValues)}")
        } else {
            EventStream.sInstance.log(JSON.toJSONString(values))
            LogUtils.e("RegularTracker", "report failed, code ${response.result} , key = $key")
        }
    }

    override fun doOnError(e: Throwable) {
        LogUtils.e("RegularTracker", "report error key = $key")
        EventStream.sInstance.log(JSON.toJSONString(values))
    }
}
