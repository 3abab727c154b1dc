/*
 * Default key map that renames referrer spmB, spmC and spmD keys to pre_-prefixed keys, built on
 * first read.
 */
package com.a4x.tracker_core

private val referrerKeyMapLazy = lazy {
    mapOf(
        "spmB" to "pre_spmB",
        "spmC" to "pre_spmC",
        "spmD" to "pre_spmD"
    )
}

val referrerKeyMap: Map<String, String>
    get() = referrerKeyMapLazy.value
