/*
 * Response carrying a nullable list of DeviceSleepPlanBean; nested DataBean starts with an empty
 * day list, zero times and null period.
 */
package com.ai.addx.model

import com.ai.addx.model.response.BaseResponse
import java.io.Serializable
import java.util.ArrayList

class SleepPlanResponse : BaseResponse() {
    var data: List<DeviceSleepPlanBean>? = null

    class DataBean : Serializable {
        var planDay = ArrayList<Int>()
        var startHour = 0
        var startMinute = 0
        var endHour = 0
        var endMinute = 0
        var period: Int? = null
    }

}
