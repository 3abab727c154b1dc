/*
 * Event-bus callback that switches the library into SD-card review. It clears pendingBackCloud,
 * turns off the toolbar's month style and sets the SD review mode, both with the toolbar's own
 * title-bar listener.
 */
package com.a4x.a4xlibrary.ui;

import app.util.BeanMapUtils;
import com.belvovia.common.utils.LogUtils;
import com.ai.addx.model.DeviceBean;
import com.blankj.rxbus.RxBus;

import actions.ThemeLibraryBase;

class SdReviewCallback extends RxBus.Callback<DeviceBean> {
    final LibraryFragment fragment;
    @Override
    public void onEvent(DeviceBean deviceBean) {
        LogUtils.d(fragment.logTag, "EVENT_OLD_SD_REVIEW------>" + deviceBean);
        fragment.pendingBackCloud = false;
        fragment.toolbarPresenter.setLibraryMonthStyle(false, fragment.toolbarPresenter.getTitleBarListener());
        fragment.toolbarPresenter.setLibraryMode(ThemeLibraryBase.Companion.getLIBRARY_SD_REVIEW(), fragment.toolbarPresenter.getTitleBarListener());
        // The device bean is not null-checked before it is passed on. After 1000 ms the main
        // handler runs SdCardReviewRunnable with this callback and that bean, once the toolbar
        // changes above are done.
        BeanMapUtils.mainHandler.postDelayed(new SdCardReviewRunnable(SdReviewCallback.this, deviceBean), 1000);
    }

    SdReviewCallback(LibraryFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
