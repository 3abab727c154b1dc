package app.cache;

import java.io.File;

/**
 * The second disk store, kept apart from CacheStore's files: same calls, own folder.
 */
public final class CacheStore2 extends CacheStore {

    CacheStore2(File dir) {
        super(dir);
    }

    public static CacheStore2 getInstance(boolean user) {
        return (CacheStore2) store("cache_store2", user ? "cache_user" : "cache_common");
    }
}
