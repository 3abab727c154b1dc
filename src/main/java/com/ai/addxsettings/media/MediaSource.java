/*
 * Declares observable queries for local images, videos and mixed media, each giving either a flat
 * list or a Directory grouping; how the path and flag arguments narrow the results is left to the
 * implementation.
 */
package com.ai.addxsettings.media;

import java.util.List;

import rx.Observable;

public interface MediaSource {
    Observable<List<ImageBean>> getImage(String path, boolean flag);

    Observable<Directory<ImageBean>> getImageDirectory();

    Observable<List<ImageBean>> getImageWithThumb();

    Observable<List<ImageBean>> getImages();

    Observable<Directory<MediaBean>> getMediaDirectory();

    Observable<List<ImageBean>> getThumbnail();

    Observable<Directory<VideoBean>> getVideoDirectory();

    Observable<List<VideoBean>> getVideos();

    Observable<List<VideoBean>> getVideos(String path, boolean flag);
}
