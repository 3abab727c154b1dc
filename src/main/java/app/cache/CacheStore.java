/*
 * Keeps serializable values and PNG bitmaps on disk, one file per key, in a folder under the app's
 * files dir picked by root and name. store() makes each folder's instance once and reuses it. The
 * root "cache_store" yields a CacheStore and any other root a CacheStore2. A value and a bitmap
 * under the same key live side by side, because their files differ only by suffix. Methods that
 * touch files are synchronized on the instance.
 */
package app.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import app.util.BeanMapUtils;

/**
 * Disk cache of serializable values and bitmaps, one file per key, in a folder of the app's
 * files dir. getInstance(true) is the user's store, getInstance(false) the shared one, and
 * getInstance(name) a store of that name. Values survive restarts until removed.
 */
public class CacheStore {
    private static final String TAG = "CacheStore";
    /**
     * Keyed by "root/name", so the same folder always gets the same instance and its lock.
     */
    private static final Map<String, CacheStore> STORES = new HashMap<>();

    private final File dir;

    protected CacheStore(File dir) {
        this.dir = dir;
    }

    public static CacheStore getInstance(boolean user) {
        return getInstance(user ? "cache_user" : "cache_common");
    }

    public static CacheStore getInstance(String name) {
        return store("cache_store", name);
    }

    protected static synchronized CacheStore store(String root, String name) {
        String id = root + "/" + name;
        CacheStore store = STORES.get(id);
        if (store == null) {
            Context context = BeanMapUtils.getApp();
            File dir = new File(new File(context.getFilesDir(), root), name);
            // getInstance(String) always passes "cache_store", while CacheStore2 passes its own
            // root.
            store = root.equals("cache_store") ? new CacheStore(dir) : new CacheStore2(dir);
            STORES.put(id, store);
        }
        return store;
    }

    private File file(String key, String suffix) {
        // The file name is the hex of the key's UTF-8 bytes, so any key is a valid name: "ab"
        // becomes "6162.obj" or "6162.png".
        StringBuilder sb = new StringBuilder();
        for (byte b : key.getBytes(StandardCharsets.UTF_8)) {
            sb.append(String.format("%02x", b));
        }
        return new File(dir, sb + suffix);
    }

    public synchronized void put(String key, Serializable value) {
        // A null value deletes the key, so a stored value is never null and a null read means
        // missing or unreadable.
        if (value == null) {
            remove(key);
            return;
        }
        dir.mkdirs();
        File target = file(key, ".obj");
        // The value is written to a side file first and only renamed onto the target when the
        // write succeeded, so a failed write leaves the previous value readable.
        File tmp = new File(dir, target.getName() + ".tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
            out.writeObject(value);
        } catch (Exception e) {
            Log.e(TAG, "put " + key + " failed", e);
            tmp.delete();
            return;
        }
        if (!tmp.renameTo(target)) {
            tmp.delete();
        }
    }

    public synchronized void put(String key, Bitmap bitmap) {
        if (bitmap == null) {
            remove(key);
            return;
        }
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file(key, ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            Log.e(TAG, "put bitmap " + key + " failed", e);
        }
    }

    public synchronized Object getSerializable(String key) {
        File f = file(key, ".obj");
        if (!f.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            return in.readObject();
        } catch (Exception e) {
            Log.e(TAG, "read " + key + " failed", e);
            return null;
        }
    }

    public Object getSerializable(String key, Object defaultValue) {
        Object value = getSerializable(key);
        return value == null ? defaultValue : value;
    }

    public String getString(String key) {
        Object value = getSerializable(key);
        // A value stored under the key that is not a String reads as null here.
        return value instanceof String ? (String) value : null;
    }

    public synchronized Bitmap getBitmap(String key) {
        File f = file(key, ".png");
        return f.exists() ? BitmapFactory.decodeFile(f.getAbsolutePath()) : null;
    }

    public synchronized String getCacheBitmapFilePath(String key) {
        File f = file(key, ".png");
        return f.exists() ? f.getAbsolutePath() : null;
    }

    public synchronized boolean remove(String key) {
        boolean a = file(key, ".obj").delete();
        boolean b = file(key, ".png").delete();
        // True when either the value file or the bitmap file was deleted.
        return a || b;
    }
}
