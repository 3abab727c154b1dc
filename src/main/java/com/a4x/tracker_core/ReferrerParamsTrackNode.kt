/*
 * Track node that renames incoming referrer params through a key map, writes them, then lets a
 * wrapped node add its own params.
 */
package com.a4x.tracker_core

import java.io.Serializable

internal class ReferrerParamsTrackNode(
    private val referrerKeys: Map<*, *>?,
    private val trackNode: TrackNode,
    private val keyMap: Map<String, String>,
) : TrackNode, Serializable {
    override fun fillTrackParams(params: TrackParams) {
        // Keys missing from keyMap are dropped.
        referrerKeys?.forEach { (key, value) ->
            val targetKey = keyMap[key]
            if (targetKey != null) {
                params.put(targetKey, value)
            }
        }
        // Runs after the referrer values, so the wrapped node wins on a shared key: with spmB
        // mapped to pre_spmB, a wrapped node that also sets pre_spmB overwrites it.
        trackNode.fillTrackParams(params)
    }
}
