/*
 * Event-bus callback that forwards each non-null DeviceBean to the fragment's
 * showFilterResultFromHome and drops null events.
 */
package com.a4x.a4xlibrary.ui;

import com.ai.addx.model.DeviceBean;
import com.blankj.rxbus.RxBus;

class HomeFilterCallback extends RxBus.Callback<DeviceBean> {
    final LibraryFragment fragment;
    @Override
    public void onEvent(DeviceBean deviceBean) {
        if (deviceBean != null) fragment.showFilterResultFromHome(deviceBean);
    }

    HomeFilterCallback(LibraryFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
