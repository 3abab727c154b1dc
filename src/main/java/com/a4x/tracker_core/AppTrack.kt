/*
 * Track node whose fill step adds no params; PageTrackNode uses it by default.
 */
package com.a4x.tracker_core

import java.io.Serializable

/**
 * 最基本的TrackNode，不填充任何参数
 */
class AppTrack: TrackNode, Serializable {
    override fun fillTrackParams(it: TrackParams) {}
}
