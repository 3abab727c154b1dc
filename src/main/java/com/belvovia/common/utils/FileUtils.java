package com.belvovia.common.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * File and directory helpers, sizes, and copying media files into the system album.
 */
public final class FileUtils {

    private FileUtils() {
    }

    private static File getFileByPath(String path) {
        return TextUtils.isEmpty(path) ? null : new File(path);
    }

    /** True if the directory exists or was made; false for an existing plain file. */
    public static boolean createOrExistsDir(String dirPath) {
        File file = getFileByPath(dirPath);
        return file != null && (file.exists() ? file.isDirectory() : file.mkdirs());
    }

    /** True if the file exists or was made (with its parent directories). */
    public static boolean createOrExistsFile(String filePath) {
        File file = getFileByPath(filePath);
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return file.isFile();
        }
        File parent = file.getParentFile();
        if (parent != null && !(parent.exists() ? parent.isDirectory() : parent.mkdirs())) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isFileExists(String filePath) {
        File file = getFileByPath(filePath);
        return file != null && file.exists();
    }

    /** Deletes a file, or a directory with all it holds. */
    public static boolean delete(String path) {
        return delete(getFileByPath(path));
    }

    private static boolean delete(File file) {
        if (file == null) {
            return false;
        }
        if (file.isDirectory() && !deleteAllInDir(file)) {
            return false;
        }
        return !file.exists() || file.delete();
    }

    /** Deletes everything inside the directory, keeping the directory itself. */
    public static boolean deleteAllInDir(String dirPath) {
        return deleteAllInDir(getFileByPath(dirPath));
    }

    private static boolean deleteAllInDir(File dir) {
        if (dir == null || !dir.exists()) {
            return true;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (!delete(f)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Total bytes of the files under the directory; -1 if it is not a directory. */
    public static long getDirLength(String dirPath) {
        File dir = getFileByPath(dirPath);
        if (dir == null || !dir.isDirectory()) {
            return -1;
        }
        return dirLength(dir);
    }

    private static long dirLength(File dir) {
        long len = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                len += f.isDirectory() ? dirLength(f) : f.length();
            }
        }
        return len;
    }

    /** byteSize in unit, rounded half up to scale decimals. */
    public static float parseSize(long byteSize, SizeUnit unit, int scale) {
        return new BigDecimal(byteSize).divide(new BigDecimal(unit.getBytes()), scale, RoundingMode.HALF_UP).floatValue();
    }

    public static float parseSize(int byteSize, SizeUnit unit, int scale) {
        return parseSize((long) byteSize, unit, scale);
    }

    /** The last path segment of url, without query or fragment. */
    public static String getFileNameByUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String s = url;
        int cut = s.indexOf('?');
        if (cut >= 0) {
            s = s.substring(0, cut);
        }
        cut = s.indexOf('#');
        if (cut >= 0) {
            s = s.substring(0, cut);
        }
        return s.substring(s.lastIndexOf('/') + 1);
    }

    /** The extension after the last dot of the file name, or "". */
    public static String getFileExtension(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return "";
        }
        int dot = filePath.lastIndexOf('.');
        int sep = filePath.lastIndexOf(File.separatorChar);
        return dot == -1 || sep >= dot ? "" : filePath.substring(dot + 1);
    }

    /** A content uri through the app's FileProvider ("<package>.fileprovider"), else a file uri. */
    public static Uri file2Uri(File file) {
        if (file == null) {
            return null;
        }
        Context app = Utils.getApp();
        try {
            return FileProvider.getUriForFile(app, app.getPackageName() + ".fileprovider", file);
        } catch (IllegalArgumentException e) {
            return Uri.fromFile(file);
        }
    }

    /**
     * The file behind a uri: a file uri directly, a content uri copied into the app cache (named as
     * the provider names it). Null when it cannot be read.
     */
    public static File uri2File(Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath() == null ? null : new File(uri.getPath());
        }
        Context app = Utils.getApp();
        String name = null;
        Cursor cursor = null;
        try {
            cursor = app.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (name != null) {
            name = new File(name).getName();
        }
        if (TextUtils.isEmpty(name)) {
            name = "uri_" + System.currentTimeMillis();
        }
        File out = new File(app.getCacheDir(), name);
        InputStream in = null;
        try {
            in = app.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            copy(in, new FileOutputStream(out));
            return out;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        } finally {
            IoUtils.closeIO(in);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } finally {
            out.close();
            in.close();
        }
    }

    /** Copies an image file into the system album (Pictures), dated timeMillis. */
    public static boolean syncImageToAlbum(Context context, String filePath, long timeMillis) {
        return syncToAlbum(context, filePath, timeMillis, false);
    }

    /** Copies a video file into the system album (Movies), dated timeMillis. */
    public static boolean syncVideoToAlbum(Context context, String filePath, long timeMillis) {
        return syncToAlbum(context, filePath, timeMillis, true);
    }

    private static boolean syncToAlbum(Context context, String filePath, long timeMillis, boolean video) {
        File file = getFileByPath(filePath);
        if (file == null || !file.isFile()) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, video ? "video/mp4" : "image/jpeg");
        values.put(MediaStore.MediaColumns.DATE_ADDED, timeMillis / 1000L);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, timeMillis / 1000L);
        Uri collection;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
            values.put(MediaStore.MediaColumns.DATE_TAKEN, timeMillis);
        }
        collection = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(collection, values);
        if (uri == null) {
            return false;
        }
        try {
            OutputStream out = resolver.openOutputStream(uri);
            if (out == null) {
                return false;
            }
            copy(new FileInputStream(file), out);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            resolver.delete(uri, null, null);
            return false;
        }
    }
}
