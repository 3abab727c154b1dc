/*
 * Base for thread track nodes that lets subclasses remove a key from the params.
 */
package com.a4x.tracker_core

/**
 * TrackNode的线程节点，可通过removeKey从params中移除指定key
 */
abstract class ThreadTrackNode : TrackNode {

    fun TrackParams.removeKey(key: String): TrackParams = internalRemove(key)

}
