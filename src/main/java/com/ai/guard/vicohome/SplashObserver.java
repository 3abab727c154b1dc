/*
 * Subscriber that moves the app off the splash screen once its source emits or fails; both
 * outcomes make the same choice. If the guide has been shown it routes by login state, otherwise
 * it opens GuideActivity.
 */
package com.ai.guard.vicohome;

import android.content.Intent;

import com.ai.guard.vicohome.modules.GuideActivity;

import app.prefs.AppPrefs;
import subscriber.CallbackSubscriber;

/**
 * 启动页观察者。
 */
final class SplashObserver extends CallbackSubscriber<Object> {
    final SplashActivity activity;

    SplashObserver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doOnNext(Object o) {
        if (AppPrefs.getInstance(MyApp.getInstance()).isGuideShown()) {
            SplashActivity.routeByLoginState(activity);
        } else {
            activity.startActivity(new Intent(activity, GuideActivity.class));
            // Finishing the splash activity takes it off the back stack, so pressing back in the
            // guide does not return to it.
            activity.finish();
        }
    }

    @Override
    public void doOnError(Throwable e) {
        e.printStackTrace();
        if (AppPrefs.getInstance(MyApp.getInstance()).isGuideShown()) {
            SplashActivity.routeByLoginState(activity);
        } else {
            activity.startActivity(new Intent(activity, GuideActivity.class));
            activity.finish();
        }
    }
}
