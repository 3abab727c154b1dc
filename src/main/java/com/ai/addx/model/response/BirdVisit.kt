/*
 * Bird visit record whose times are nullable Longs, and where neverViewed starts true while
 * visitedTimes starts at zero.
 */
package com.ai.addx.model.response

import com.ai.addx.model.JsonBean

class BirdVisit : JsonBean {
    var id = 0
    var missType = 0
    var visitedTimes = 0
    var neverViewed = true
    var lastVisitTime: Long? = null
    var lastVideoTime: Long? = null
    var lastTraceId: String? = ""
    var birdStdName = ""
    var birdName: String? = ""
    var birdImageUrl = ""

}
