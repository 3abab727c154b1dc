package com.ai.guard.vicohome;

import com.ai.guard.vicohome.utils.AppRegionUtils;
import com.fennolor.paymentcore.CreativeCacheManager;
import com.fennolor.paymentcore.CreativeManage;

/**
 * Deferred account work posted by AppAccountListener. Kind 0 preloads the marketing creatives and
 * caches the creative slots after a login, in the main process only.
 */
final class CacheSlotTask implements Runnable {
    private final int kind;

    CacheSlotTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0 && AppRegionUtils.isMainProcess(MyApp.instance)) {
            CreativeCacheManager.INSTANCE.cacheCreative(MyApp.instance);
            CreativeManage.Companion.getInstance(MyApp.instance).cacheSlots();
        }
    }
}
