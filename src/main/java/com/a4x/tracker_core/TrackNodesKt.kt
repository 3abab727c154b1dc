/*
 * Builds track nodes from key-value pairs, and page nodes for an Activity that read referrer
 * params and thread node names from its launching Intent. Each page node wraps a pairs node in a
 * node that writes the renamed referrer params first.
 */
package com.a4x.tracker_core

import android.app.Activity

fun TrackNode(vararg params: Pair<String, Any?>) : TrackNode = PairsTrackNode(params, 2)

fun Activity.PageTrackNode(vararg params: Pair<String, Any?>): TrackNode = PageTrackNode(PairsTrackNode(params, 0))

/**
 * Uses the given key map instead of the default referrerKeyMap.
 */
fun Activity.PageTrackNode(referrerKeyMap: Map<String, String>, vararg params: Pair<String, Any?>): TrackNode = PageTrackNode(PairsTrackNode(params, 1), referrerKeyMap)

/**
 * 从Intent中查找 referrerParams, 并绑定Thread track节点
 */
fun Activity.PageTrackNode(trackNode: TrackNode = AppTrack(), keyMap: Map<String, String> = referrerKeyMap): TrackNode {
    // Only a Serializable extra that is a Map is used; any other value, or none, gives null
    // referrer params.
    val referrerParams = intent.getSerializableExtra("track_params")
    val referrerParamsMap: Map<String, Any?>? = if (referrerParams is Map<*, *>) {
        referrerParams as Map<String, Any?>?
    } else {
        null
    }
    // Names not registered in Tracker.allThreadNodes become null entries, and a missing extra
    // stores a null tag.
    val referrerThreads = intent.getStringArrayExtra("track_thread_nodes")?.map {
        Tracker.allThreadNodes[it]
    }?.toSet()
    window.decorView.setTag(R.id.tag_thread_nodes, referrerThreads)
    return ReferrerParamsTrackNode(referrerParamsMap, trackNode, keyMap)
}
