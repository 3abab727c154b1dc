/*
 * Queries the external images and videos in MediaStore with the given projections and emits both
 * cursors as one array, with images at index 0 and videos at index 1.
 */
package com.ai.addxsettings.media;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.belvovia.common.utils.IoUtils;
import com.ai.addxbase.contentprovider.MyApp;

import rx.Observable;
import rx.Subscriber;

final class MediaCursorQuery implements Observable.OnSubscribe<Cursor[]> {
    final String[] videoProjection;
    final String[] imageProjection;

    @Override
    public void call(Subscriber<? super Cursor[]> subscriber) {
        Context myApp = MyApp.getInstance();
        Cursor[] cursors = new Cursor[2];
        try {
            cursors[0] = MediaStore.Images.Media.query(myApp.getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageProjection);
            cursors[1] = MediaStore.Video.query(myApp.getContentResolver(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoProjection);
            // Nothing is emitted if either query returns null or the subscriber has gone, but
            // onCompleted still runs.
            if (!subscriber.isUnsubscribed() && cursors[0] != null && cursors[1] != null) {
                subscriber.onNext(cursors);
            }
            subscriber.onCompleted();
        } finally {
            // Both cursors close as soon as onNext returns, so subscribers must read them
            // synchronously inside that call.
            IoUtils.closeIO(cursors[0]);
            IoUtils.closeIO(cursors[1]);
        }
    }

    MediaCursorQuery(String[] imageProjection, String[] videoProjection) {
        this.imageProjection = imageProjection;
        this.videoProjection = videoProjection;
    }
}
