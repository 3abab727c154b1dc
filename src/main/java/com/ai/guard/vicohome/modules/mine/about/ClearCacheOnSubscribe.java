/*
 * Clears the internal cache directory when subscribed and emits the size left afterwards. It waits
 * two seconds, logs the path under the activity's simple class name, deletes everything inside the
 * directory, then measures it again.
 */
package com.ai.guard.vicohome.modules.mine.about;

import com.belvovia.common.utils.FileUtils;
import com.belvovia.common.utils.LogUtils;
import com.ai.addxbase.DirManager;

import rx.Observable;
import rx.Subscriber;

final class ClearCacheOnSubscribe implements Observable.OnSubscribe<Long> {
    final AboutActivity activity;

    @Override
    public void call(Subscriber<? super Long> subscriber) {
        String path = DirManager.getInstance().getInternalCachePath(true);
        try {
            // If this sleep is interrupted, the stack trace is printed and deletion still goes
            // ahead.
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        LogUtils.d(this.activity.getClass().getSimpleName(), "internalCachePath---->" + path);
        FileUtils.deleteAllInDir(path);
        subscriber.onNext(FileUtils.getDirLength(path));
    }

    ClearCacheOnSubscribe(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }
}
