package com.ai.addxsettings.media;

import android.database.Cursor;
import android.database.CursorJoiner;

import com.belvovia.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

/**
 * Merges the image and video cursors into one list, keeping only rows whose path passes the
 * filter.
 */
final class MediaCursorMapper implements Func1<Cursor[], List<MediaBean>> {
    final MediaFileFilter scanner;

    final String[] imageProjection;
    final String[] videoProjection;

    @Override
    public List<MediaBean> call(Cursor[] cursors) {
        ArrayList<MediaBean> mediaList = new ArrayList<>();
        Cursor cursor = cursors[0];
        Cursor cursor2 = cursors[1];
        String[] videoColumns = this.videoProjection;
        String[] imageColumns = this.imageProjection;
        // CursorJoiner walks both cursors by comparing the given columns, so each cursor must be
        // sorted ascending on them.
        CursorJoiner cursorJoiner = new CursorJoiner(cursor, imageColumns, cursor2, videoColumns);
        mediaList.clear();
        while (cursorJoiner.hasNext()) {
            CursorJoiner.Result result = cursorJoiner.next();
            MediaFileFilter mediaFileFilter = this.scanner;
            // Stays null when a row is filtered out, so nothing is added for it.
            MediaBean mediaBean = null;
            // LEFT rows come from the image cursor, RIGHT rows from the video cursor
            switch (result) {
                // Only LEFT and RIGHT rows are mapped; rows whose keys match on both sides (BOTH)
                // add nothing.
                case LEFT:
                    Cursor cursor3 = cursors[0];
                    cursor3.getString(cursor3.getColumnIndex("_id"));
                    Cursor cursor4 = cursors[0];
                    String imagePath = cursor4.getString(cursor4.getColumnIndex("_data"));
                    Cursor cursor5 = cursors[0];
                    cursor5.getInt(cursor5.getColumnIndex("date_added"));
                    Cursor cursor6 = cursors[0];
                    cursor6.getFloat(cursor6.getColumnIndex("longitude"));
                    Cursor cursor7 = cursors[0];
                    cursor7.getFloat(cursor7.getColumnIndex("latitude"));
                    // An image is kept only if its path is not excluded and a parent path is found
                    // for it.
                    if (!MediaFileFilter.isExcludedPath(mediaFileFilter, imagePath) && MediaFileFilter.findParentPath(mediaFileFilter, imagePath) != null) {
                        mediaBean = new MediaBean();
                        break;
                    }
                    break;
                case RIGHT:
                    Cursor cursor8 = cursors[1];
                    cursor8.getString(cursor8.getColumnIndex("_id"));
                    Cursor cursor9 = cursors[1];
                    String videoPath = cursor9.getString(cursor9.getColumnIndex("_data"));
                    Cursor cursor10 = cursors[1];
                    // Videos with a duration below 1, such as 0, are dropped before any path
                    // check.
                    if (cursor10.getInt(cursor10.getColumnIndex("duration")) >= 1) {
                        Cursor cursor11 = cursors[1];
                        cursor11.getInt(cursor11.getColumnIndex("date_added"));
                        Cursor cursor12 = cursors[1];
                        cursor12.getFloat(cursor12.getColumnIndex("longitude"));
                        Cursor cursor13 = cursors[1];
                        cursor13.getFloat(cursor13.getColumnIndex("latitude"));
                        if (!MediaFileFilter.isExcludedPath(mediaFileFilter, videoPath)) {
                            LogUtils.w("MediaCursorMapper", "path: " + videoPath);
                            String findParentPath = MediaFileFilter.findParentPath(mediaFileFilter, videoPath);
                            LogUtils.w("MediaCursorMapper", "parentPath: " + findParentPath);
                            if (findParentPath != null) {
                                mediaBean = new MediaBean();
                                break;
                            }
                        }
                    }
                    break;
            }
            // A null bean means the row was skipped, so the list never holds nulls.
            if (mediaBean != null) {
                mediaList.add(mediaBean);
            }
        }
        return mediaList;
    }

    MediaCursorMapper(MediaFileFilter scanner, String[] imageProjection, String[] videoProjection) {
        this.scanner = scanner;
        this.imageProjection = imageProjection;
        this.videoProjection = videoProjection;
    }
}
