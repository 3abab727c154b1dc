/*
 * A process-wide singleton that reads A/B test values from a ParamReader and memoizes them per id
 * in one shared map. initSDK must run first; otherwise each getter caches its default, which
 * persists until clearABTestResults or the setter replaces the map. Cached entries of the wrong
 * type fall back to the getter's default without being overwritten.
 */
package com.ai.addxbase

class ABTest {
    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ABTest() }
    }

    private var source: ParamReader? = null

    private var results: MutableMap<String, Any> = mutableMapOf()

    /**
     * Exposes the live map itself, so outside edits change what the getters return.
     */
    var abTestResults: MutableMap<String, Any>
        get() {
            return this.results
        }
        set(value) {
            this.results = value
        }

    /**
     * Unlike the other getters, this never reads the cache: a found list is returned uncached, and
     * only a miss stores an empty list.
     */
    fun getList(id: String): List<Any> {
        source?.let {
            val found = it.getList(id)
            if (found != null) {
                return found
            }
        }
        val list = source?.getList(id) ?: emptyList<Any>()
        results[id] = list
        return list
    }

    fun getMap(id: String): Map<String, Any> {
        results[id]?.let {
            // For example, an id already cached as a Number yields an empty map here while the
            // Number stays cached.
            return results[id] as? Map<String, Any> ?: emptyMap()
        }

        source?.getMap(id)?.let {
            results[id] = it
        } ?: run {
            results[id] = emptyMap<String, Any>()
        }

        return results[id] as Map<String, Any>
    }

    fun getNumber(id: String): Number {
        results[id]?.let {
            // -1001 is both the miss default and the wrong-type fallback, so callers cannot tell
            // the two apart.
            return results[id] as? Number ?: -1001
        }

        source?.getNumber(id)?.let {
            results[id] = it
        } ?: run {
            results[id] = -1001
        }

        return results[id] as Number
    }

    fun getString(id: String): String {
        results[id]?.let {
            return results[id] as? String ?: ""
        }

        source?.getString(id)?.let {
            results[id] = it
        } ?: run {
            results[id] = ""
        }

        return results[id] as String
    }

    fun initSDK(abtest: ParamReader) {
        source = abtest
    }

    fun isOn(id: String): Boolean {
        results[id]?.let {
            return results[id] as? Boolean ?: false
        }

        source?.isOn(id)?.let {
            results[id] = it
        } ?: run {
            results[id] = false
        }

        return results[id] as Boolean
    }

    fun clearABTestResults() {
        results.clear()
    }
}
