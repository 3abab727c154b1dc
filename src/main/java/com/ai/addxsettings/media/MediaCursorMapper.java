/*
 * Turns a pair of MediaStore cursors, images first and videos second, into a list of media beans.
 * A CursorJoiner walks both cursors together on the projection columns. Rows found only on the
 * image side become ImageBean and rows found only on the video side become VideoBean, each after
 * path checks through MediaFileFilter. Videos must also have a duration of at least one. It runs
 * on the cursors MediaCursorQuery emits and reads them while they are still open.
 */
package com.ai.addxsettings.media;

import android.content.ContentUris;
import android.database.Cursor;
import android.database.CursorJoiner;
import android.provider.MediaStore;

import com.belvovia.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

final class MediaCursorMapper implements Func1<Cursor[], List<MediaBean>> {
    /**
     * Decides which file paths are kept, through the static isExcludedPath and findParentPath
     * helpers.
     */
    final MediaFileFilter scanner;

    /**
     * Join keys for CursorJoiner: both arrays must have the same length or its constructor throws,
     * and each cursor must be sorted ascending on these columns.
     */
    final String[] imageProjection;
    final String[] videoProjection;

    @Override
    public List<MediaBean> call(Cursor[] cursors) {
        ArrayList<MediaBean> mediaList = new ArrayList<>();
        Cursor imageCursor = cursors[0];
        Cursor videoCursor = cursors[1];
        String[] videoColumns = this.videoProjection;
        String[] imageColumns = this.imageProjection;
        // Each next() moves one or both cursors onto the current row, so the reads below use each
        // cursor's current position.
        CursorJoiner cursorJoiner = new CursorJoiner(imageCursor, imageColumns, videoCursor, videoColumns);
        mediaList.clear();
        while (cursorJoiner.hasNext()) {
            CursorJoiner.Result result = cursorJoiner.next();
            MediaFileFilter mediaFileFilter = this.scanner;
            MediaBean mediaBean = null;
            // LEFT rows come from the image cursor, RIGHT rows from the video cursor
            switch (result) {
                case LEFT:
                    long imageId = imageCursor.getLong(imageCursor.getColumnIndex("_id"));
                    String imagePath = imageCursor.getString(imageCursor.getColumnIndex("_data"));
                    int imageDate = imageCursor.getInt(imageCursor.getColumnIndex("date_added"));
                    imageCursor.getFloat(imageCursor.getColumnIndex("longitude"));
                    imageCursor.getFloat(imageCursor.getColumnIndex("latitude"));
                    // An image is kept only when its path is not excluded and a parent path is
                    // found; otherwise mediaBean stays null and the row is dropped.
                    if (!MediaFileFilter.isExcludedPath(mediaFileFilter, imagePath) && MediaFileFilter.findParentPath(mediaFileFilter, imagePath) != null) {
                        mediaBean = new ImageBean();
                        mediaBean.setId(imageId);
                        // For example, id 42 gives the external images content URI ending in /42.
                        mediaBean.setUri(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId));
                        mediaBean.setUrl(imagePath);
                        mediaBean.setDate(imageDate);
                        break;
                    }
                    break;
                case RIGHT:
                    long videoId = videoCursor.getLong(videoCursor.getColumnIndex("_id"));
                    String videoPath = videoCursor.getString(videoCursor.getColumnIndex("_data"));
                    // A duration below 1, such as 0, skips the video before any path check.
                    if (videoCursor.getInt(videoCursor.getColumnIndex("duration")) >= 1) {
                        int videoDate = videoCursor.getInt(videoCursor.getColumnIndex("date_added"));
                        videoCursor.getFloat(videoCursor.getColumnIndex("longitude"));
                        videoCursor.getFloat(videoCursor.getColumnIndex("latitude"));
                        if (!MediaFileFilter.isExcludedPath(mediaFileFilter, videoPath)) {
                            LogUtils.w("MediaCursorMapper", "path: " + videoPath);
                            String findParentPath = MediaFileFilter.findParentPath(mediaFileFilter, videoPath);
                            LogUtils.w("MediaCursorMapper", "parentPath: " + findParentPath);
                            if (findParentPath != null) {
                                mediaBean = new VideoBean();
                                mediaBean.setId(videoId);
                                mediaBean.setUri(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoId));
                                mediaBean.setUrl(videoPath);
                                mediaBean.setDate(videoDate);
                                break;
                            }
                        }
                    }
                    break;
            }
            // A BOTH result, where a key is present in both cursors, matches no case, so mediaBean
            // stays null and nothing is added for it.
            if (mediaBean != null) {
                mediaList.add(mediaBean);
            }
        }
        return mediaList;
    }

    /**
     * The projections must name columns present in the queried cursors, since CursorJoiner looks
     * each one up by name.
     */
    MediaCursorMapper(MediaFileFilter scanner, String[] imageProjection, String[] videoProjection) {
        this.scanner = scanner;
        this.imageProjection = imageProjection;
        this.videoProjection = videoProjection;
    }
}
