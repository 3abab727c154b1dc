/*
 * Shows a Long byte count on the AboutActivity. A value and an error both hide the loading bar and
 * reveal the cache-size text, so the spinner never stays up. An error leaves the old text in
 * place.
 */
package com.ai.guard.vicohome.modules.mine.about;

import android.view.View;

import com.belvovia.common.utils.FileUtils;
import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.SizeUnit;

import subscriber.CallbackSubscriber;

final class CacheSizeSubscriber extends CallbackSubscriber<Long> {
    final AboutActivity activity;

    @Override
    public void doOnError(Throwable th) {
        th.printStackTrace();
        this.activity.loadingBar.setVisibility(View.INVISIBLE);
        this.activity.cacheSizeText.setVisibility(View.VISIBLE);
    }

    @Override
    public void doOnNext(Long v) {
        this.activity.loadingBar.setVisibility(View.INVISIBLE);
        this.activity.cacheSizeText.setVisibility(View.VISIBLE);
        LogUtils.d("cacheSzie", v + "");
        if (v != null) {
            // A null value changes only visibility. Otherwise parseSize converts to megabytes with
            // argument 2, and "%sM" appends M, so 12.5 shows as "12.5M".
            this.activity.cacheSizeText.setText(String.format("%sM", new Object[]{Float.valueOf(FileUtils.parseSize(v.longValue(), SizeUnit.MB, 2))}));
        }
    }

    CacheSizeSubscriber(AboutActivity activity) {
        this.activity = activity;
    }
}
