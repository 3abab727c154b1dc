/*
 * Mutable string-keyed map of tracking params that track nodes fill in; put methods return this
 * for chaining.
 */
package com.a4x.tracker_core

class TrackParams {
    private val map = mutableMapOf<String, Any?>()

    operator fun get(key: String): Any? = map[key]

    /**
     * Being internal, callers outside the module can remove keys only through
     * ThreadTrackNode.removeKey.
     */
    internal fun internalRemove(key: String): TrackParams {
        map.remove(key)
        return this
    }

    fun put(key: String, o: Any?): TrackParams {
        map[key] = o
        return this
    }

    fun putAll(params: Map<String, Any?>): TrackParams {
        map.putAll(params)
        return this
    }

    /**
     * Both getMap and toMap return the live backing map, not a copy, so later puts show through
     * it.
     */
    fun getMap(): Map<String, Any?> = map

    fun toMap(): Map<String, Any?> = map

    override fun toString(): String {
        return map.toString()
    }
}
