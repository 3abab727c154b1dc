/*
 * Event-bus callback that sets the fragment's pendingBackCloud flag on each event, whatever the
 * payload is.
 */
package com.a4x.a4xlibrary.ui;

import com.blankj.rxbus.RxBus;

class PendingBackCloudCallback extends RxBus.Callback<Object> {
    final LibraryFragment fragment;
    PendingBackCloudCallback(LibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(Object devBean) {
        fragment.pendingBackCloud=true;
    }
}
