/*
 * Logs every BaseResponse passed to it as a JSON string under the RockerControlManager tag.
 */
package com.ai.addxvideo.addxvideoplay

import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.response.BaseResponse
import com.alibaba.fastjson.JSON

private object RotateByMqttLogger : (BaseResponse) -> Unit {

    override fun invoke(response: BaseResponse) {
        LogUtils.d("RockerControlManager", JSON.toJSONString(response))
    }
}
