/*
 * Keeps cover bitmaps per serial number in one process-wide instance, backed by a memory cache and
 * a disk cache that share the same key name. Reads try memory first and fall back to disk, while
 * writes and removals go to both caches.
 */
package app.util

import android.graphics.Bitmap
import app.cache.CacheManager
import app.cache.CacheStore

class LocalCoverBitmapCache private constructor() {
    private val memoryCache: CacheManager
    private val diskCache: CacheStore

    companion object {
        private val instance = LocalCoverBitmapCache()

        fun getInstance():LocalCoverBitmapCache{
            return instance
        }
    }

    init {
        memoryCache = CacheManager.getInstance("cache_key_for_bitmap", 100)
        diskCache = CacheStore.getInstance("cache_key_for_bitmap")
    }

    fun getLocalCoverBitmap(serialNumber: String): Bitmap? {
        var b = memoryCache[serialNumber] as Bitmap?
        if (b == null) {
            // A disk hit is not copied back into the memory cache.
            b = diskCache.getBitmap(serialNumber)
        }
        return b
    }

    fun putLocalCoverBitmap(serialNumber: String, b: Bitmap) {
        memoryCache.put(serialNumber, b)
        diskCache.put(serialNumber, b)
    }

    fun clearLocalCoverBitmap(serialNumber: String) {
        memoryCache.remove(serialNumber)
        diskCache.remove(serialNumber)
    }

    fun getDiskCacheFilePath(key: String): String? {
        return diskCache.getCacheBitmapFilePath(key)
    }
}
