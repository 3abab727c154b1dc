/*
 * Responds to account events by rerunning app setup. A successful login starts tracking and A/B
 * tests and schedules a CacheSlotTask. A bind or a language change reruns A/B tests and, in the
 * main process only, preloads creatives and caches slots. Account info errors are ignored.
 */
package com.ai.guard.vicohome;

import androidx.annotation.NonNull;

import com.fennolor.paymentcore.CreativeCacheManager;
import com.fennolor.paymentcore.CreativeManage;
import com.ai.addxbase.AccountStateListener;
import com.ai.guard.vicohome.utils.AppRegionUtils;

import util.BindDiscoverListener;

/**
 * 更新账号监听、注册创意加载
 */
final class AppAccountListener implements AccountStateListener {
    final MyApp app;

    AppAccountListener(MyApp app) {
        this.app = app;
    }

    @Override
    public void onLoginSuccess(int loginState) {
        app.initTracker();
        app.initABTest();
        // Posted on the shared BindDiscoverListener handler with a 2000 ms delay, so slot caching
        // starts two seconds after the tracker and A/B setup calls.
        BindDiscoverListener.handler.postDelayed(new CacheSlotTask(0), 2000L);
    }

    @Override
    public void onBindSuccess(@NonNull String vicoId) {
        app.initABTest();
        // Creative preloading is limited to the main process, so other app processes skip it.
        if (AppRegionUtils.isMainProcess(MyApp.instance)) {
            //预加载创意
            CreativeCacheManager.INSTANCE.cacheCreative(MyApp.instance);
            CreativeManage.Companion.getInstance(MyApp.instance).cacheSlots();
        }
    }

    /**
     * 账号信息获取错误
     */
    @Override
    public void onAccountInfoError(int errorCode) {

    }

    /**
     * 账号语言改变
     */
    @Override
    public void onLanguageChanged(@NonNull String language) {
        app.initABTest();
        if (AppRegionUtils.isMainProcess(MyApp.instance)) {
            //预加载创意
            CreativeCacheManager.INSTANCE.cacheCreative(MyApp.instance);
            CreativeManage.Companion.getInstance(MyApp.instance).cacheSlots();
        }
    }

}
