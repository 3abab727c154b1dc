/*
 * A fun interface, so Kotlin callers can pass a lambda.
 */
package com.a4x.tracker_core

/**
 * updateThreadTrackNode找到类型匹配的线程节点后，用它回调，调用方在这里修改节点的状态
 */
fun interface TrackNodeCallback<T : TrackNode> {
    fun onUpdate(trackNode: T)
}
