/*
 * Once zone video playback starts, takes a screenshot every five seconds on the main thread and
 * stores the subscription on ZoneActivity so it can be cancelled there.
 */
package com.ai.addxsettings.ui;

import com.ai.addxvideo.addxvideoplay.NoOpVideoPlayCallback;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import subscriber.RxSubscribers;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

final class ZonePlaybackListener extends NoOpVideoPlayCallback {

    final ZoneActivity activity;

    ZonePlaybackListener(ZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartPlay() {
        // The first tick fires after 1 second and later ones every 5 seconds, so at 1, 6 and 11 s;
        // observeOn delivers each tick to the main thread for the screenshot.
        Subscription mSubscription = Observable.interval(
                        1L, 5L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribers.CallbackSubscriber<Long>() {
                    @Override
                    public void doOnNext(Long aLong) {
                        // Ticks that arrive while the video view is null are skipped, but the
                        // timer keeps running.
                        if(activity.zoneVideoView == null) {
                            return;
                        }
                        activity.takeScreenShot();
                    }

                    @Override
                    public void doOnError(Throwable e) {
                        e.printStackTrace();
                    }
                });
        activity.subscription = mSubscription;
    }
}
