/*
 * Track node that copies a fixed set of key-value pairs into the params it is given.
 */
package com.a4x.tracker_core

import java.io.Serializable

internal class PairsTrackNode(
    private val params: Array<out Pair<String, Any?>>,
    private val kind: Int,
) : TrackNode, Serializable {
    override fun fillTrackParams(it: TrackParams) {
        when (kind) {
            // mapOf keeps the last value for a repeated key, and putAll overwrites existing params
            // with the same key.
            0 -> it.putAll(mapOf(*params))
            1 -> it.putAll(mapOf(*params))
            else -> it.putAll(mapOf(*params))
        }
    }
}
