/*
 * Builds event maps whose "key" entry holds the event name and sends them through TrackHelper.
 * report adds common parameters to the caller's map, sets "key", then reportEvent replaces empty
 * values with "null" before handing the map to TrackHelper.reportEventToServer.
 */
package analytics.tracking2

import android.util.Pair

/**
 * @description 实时埋点相关监听类
 */
open class EventReporter: LiveReporter {

    companion object TrackManager {

    }

    fun copySegmentation(src: HashMap<String, Any>, eventPair: Pair<String, String>): HashMap<String, Any> {
        src["key"] = eventPair.first
        return src
    }

    fun getSegmentation(eventName: String, eventCode: String): HashMap<String, Any> {
        val segmentation: HashMap<String, Any> = TrackHelper.getBaseSegmentation()
        segmentation["key"] = eventName
        return segmentation
    }

    fun getSegmentation(eventPair: Pair<String, String>): HashMap<String, Any> {
        return getSegmentation(eventPair.first, eventPair.second)
    }

    fun report(key: String, eventPair: HashMap<String, Any>) {
        TrackHelper.insertCommonParams(eventPair)
        eventPair["key"] = key
        reportEvent(eventPair)
    }

    fun reportEvent(segmentation: MutableMap<String, Any>) {
        // 空值或空字符串统一替换为 "null"
        for (key in segmentation.keys) {
            // An empty string or a missing value becomes "null", while non-string values such as 0
            // stay as they are.
            segmentation[key]?.takeIf { it !is String || it.isNotEmpty() } ?: segmentation.set(key, "null")
        }
        TrackHelper.reportEventToServer(segmentation["key"] as? String, segmentation)
    }
}
