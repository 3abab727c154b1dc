/*
 * Emits, once per subscription, the total length FileUtils.getDirLength reports for the internal
 * cache directory path that DirManager returns.
 */
package com.ai.guard.vicohome.modules.mine.about;

import com.belvovia.common.utils.FileUtils;
import com.ai.addxbase.DirManager;

import rx.Observable;
import rx.Subscriber;

final class CacheSizeOnSubscribe implements Observable.OnSubscribe<Long> {
    CacheSizeOnSubscribe() {
    }

    @Override
    public void call(Subscriber<? super Long> subscriber) {
        subscriber.onNext(FileUtils.getDirLength(DirManager.getInstance().getInternalCachePath(true)));
    }
}
