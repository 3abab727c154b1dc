/*
 * Forwards LiveData updates to one of two static handlers on different screens. What the two
 * stored objects hold depends on the action code, and each one is cast to the type that code needs
 * only when a value arrives.
 */
package com.ai.addxbind.devicebind.ui;

import androidx.lifecycle.Observer;

import com.base.resmodule.view.LoadingDialog;

import kotlin.Pair;

public final class DispatchingObserver implements Observer {
    public final int action;
    /**
     * For code 0 this is the BindNetworkActivity; otherwise it is a LoadingDialog.
     */
    public final Object first;
    /**
     * For code 0 this is a String passed to updateWifiSignal; otherwise it is the
     * SetDeviceNameActivity.
     */
    public final Object second;

    public DispatchingObserver(int action, Object first, Object second) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.action) {
            case 0:
                BindNetworkActivity.updateWifiSignal((BindNetworkActivity) this.first, (String) this.second, (Pair) obj);
                return;
            default:
                SetDeviceNameActivity.onAddLocationState((LoadingDialog) this.first, (SetDeviceNameActivity) this.second, (android.util.Pair) obj);
                return;
        }
    }
}
