package app.cache;

import android.util.LruCache;

import java.util.HashMap;
import java.util.Map;

/**
 * In-memory cache for this process. getInstance() is the default cache; getInstance(name, max)
 * is a named cache that keeps at most max entries, dropping the least recently used.
 */
public final class CacheManager {
    private static final int DEFAULT_MAX = 64;
    private static final Map<String, CacheManager> CACHES = new HashMap<>();

    private final LruCache<String, Object> cache;

    private CacheManager(int maxCount) {
        cache = new LruCache<>(maxCount);
    }

    public static CacheManager getInstance() {
        return getInstance("default", DEFAULT_MAX);
    }

    public static synchronized CacheManager getInstance(String name, int maxCount) {
        CacheManager manager = CACHES.get(name);
        if (manager == null) {
            manager = new CacheManager(maxCount);
            CACHES.put(name, manager);
        }
        return manager;
    }

    public Object get(String key) {
        return cache.get(key);
    }

    public void put(String key, Object value) {
        if (value == null) {
            cache.remove(key);
        } else {
            cache.put(key, value);
        }
    }

    public Object remove(String key) {
        return cache.remove(key);
    }
}
