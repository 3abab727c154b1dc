/*
 * Interface for the receiver of tracking events. It reports page, UI and self-defined events, and
 * it holds the reporting address, which updateTrackUrl can replace at run time.
 */
package com.a4x.tracker_core

import android.content.Context

/**
 * 埋点事件的接收者（例如Snowplow上报器），通过Application.init设置给Tracker
 */
interface TrackHandler {
    /** 当前上报地址，未配置时为null */
    val trackerUrl: String?

    /**
     * 收到一个埋点事件：eventCode是自定义事件名（页面事件为空串），event是收集到的全部参数
     */
    fun onEvent(app: Context, eventType: SpmEventType, eventCode: String?, event: Map<String, Any?>)

    fun trackSelfEvent(eventKey: String, params: Map<String, Any?>)

    fun trackUIEvent(spm: String, preSpm: String, type: SpmEventType, params: Map<String, Any?>)

    /** 换用新的上报地址和命名空间 */
    fun updateTrackUrl(urlEndpoint: String, namespace: String)
}
