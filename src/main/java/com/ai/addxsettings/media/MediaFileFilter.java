package com.ai.addxsettings.media;

import android.content.ContentUris;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.ai.addxbase.contentprovider.MyApp;
import com.belvovia.common.utils.IoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Reads the photos of the external media store, leaving out files that sit in hidden folders or
 * have no usable path.
 */
public final class MediaFileFilter {
    private static volatile MediaFileFilter instance;

    private static final String[] IMAGE_PROJECTION = new String[]{
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.SIZE};

    private MediaFileFilter() {
    }

    public static MediaFileFilter getInstance() {
        if (instance == null) {
            synchronized (MediaFileFilter.class) {
                if (instance == null) {
                    instance = new MediaFileFilter();
                }
            }
        }
        return instance;
    }

    /**
     * All photos, newest first. The query runs when subscribed, on the subscribing thread.
     */
    public Observable<List<ImageBean>> getImages() {
        return Observable.fromCallable(this::queryImages);
    }

    private List<ImageBean> queryImages() {
        List<ImageBean> images = new ArrayList<>();
        Cursor cursor = MyApp.getInstance().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return images;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                if (isExcludedPath(this, path) || findParentPath(this, path) == null) {
                    continue;
                }
                long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                ImageBean image = new ImageBean();
                image.setId(id);
                image.setUri(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id));
                image.setUrl(path);
                image.setDate(cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED)));
                image.setSize(cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE)));
                images.add(image);
            }
        } finally {
            IoUtils.closeIO(cursor);
        }
        return images;
    }

    /**
     * True when the path is empty or one of its folders or the file itself is hidden (its name
     * starts with a dot).
     */
    static boolean isExcludedPath(MediaFileFilter filter, String path) {
        if (TextUtils.isEmpty(path)) {
            return true;
        }
        return path.contains(File.separator + ".");
    }

    /**
     * The folder holding the file at path, or null when the path has none.
     */
    static String findParentPath(MediaFileFilter filter, String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return new File(path).getParent();
    }
}
