/*
 * Puts a Long byte count into the AboutActivity cache-size text. Both outcomes first swap the
 * loading bar for the text view. An error prints its stack trace and writes nothing, so the
 * earlier text remains.
 */
package com.ai.guard.vicohome.modules.mine.about;

import android.view.View;

import com.belvovia.common.utils.FileUtils;
import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.SizeUnit;

import subscriber.CallbackSubscriber;

final class CacheSizeSubscriberAlt extends CallbackSubscriber<Long> {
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
            // Skipped for null. The bytes go through FileUtils.parseSize in megabytes with
            // argument 2, then String.format adds "M", so 3.25 becomes "3.25M".
            this.activity.cacheSizeText.setText(String.format("%sM", new Object[]{Float.valueOf(FileUtils.parseSize(v.longValue(), SizeUnit.MB, 2))}));
        }
    }

    CacheSizeSubscriberAlt(AboutActivity activity) {
        this.activity = activity;
    }
}
