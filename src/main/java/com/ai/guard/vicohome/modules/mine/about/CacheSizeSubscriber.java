package com.ai.guard.vicohome.modules.mine.about;

import com.belvovia.common.utils.FileUtils;
import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.SizeUnit;

import subscriber.CallbackSubscriber;

final class CacheSizeSubscriber extends CallbackSubscriber<Long> {
    final AboutActivity activity;

    @Override
    public void doOnError(Throwable th) {
        th.printStackTrace();
        this.activity.loadingBar.setVisibility(4);
        this.activity.cacheSizeText.setVisibility(0);
    }

    @Override
    public void doOnNext(Long v) {
        // The spinner is hidden and the label shown before the null check, so loading ends even
        // with no value. A null leaves the old label text.
        this.activity.loadingBar.setVisibility(4);
        this.activity.cacheSizeText.setVisibility(0);
        LogUtils.d("cacheSzie", v + "");
        if (v != null) {
            this.activity.cacheSizeText.setText(String.format("%sM", new Object[]{Float.valueOf(FileUtils.parseSize(v.longValue(), SizeUnit.MB, 2))}));
        }
    }

    CacheSizeSubscriber(AboutActivity activity) {
        this.activity = activity;
    }
}
