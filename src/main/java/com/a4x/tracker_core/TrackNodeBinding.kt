/*
 * A null node is forwarded to the extension unchanged.
 */
package com.a4x.tracker_core

import android.view.View

/**
 * 非扩展写法：setTrackNode(view, node)，与view.setTrackNode(node)相同
 */
fun setTrackNode(view: View, trackNode: TrackNode?) {
    view.setTrackNode(trackNode)
}
