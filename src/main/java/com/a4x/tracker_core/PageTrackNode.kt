package com.a4x.tracker_core

import android.app.Activity

/**
 * 非扩展写法的页面节点：PageTrackNode(activity, "spmB" to "xxx")，与activity.PageTrackNode(...)相同
 */
fun PageTrackNode(activity: Activity, vararg params: Pair<String, Any?>): TrackNode =
    activity.PageTrackNode(*params)

/**
 * 用给定节点作为页面节点，并带上从Intent传来的referrer参数和线程节点
 */
fun PageTrackNode(activity: Activity, trackNode: TrackNode): TrackNode =
    activity.PageTrackNode(trackNode)
