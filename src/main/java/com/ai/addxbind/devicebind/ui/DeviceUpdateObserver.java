/*
 * Forwards LiveData updates to one of three static screen handlers picked by the action code. The
 * target is held as BaseActivity and cast to the type the code expects, so a code paired with the
 * wrong activity fails with ClassCastException when a value arrives.
 */
package com.ai.addxbind.devicebind.ui;

import androidx.lifecycle.Observer;

import com.ai.addxbase.mvvm.BaseActivity;

import kotlin.Pair;

public final class DeviceUpdateObserver implements Observer {
    public final int action;
    public final BaseActivity target;

    public DeviceUpdateObserver(int action, BaseActivity baseActivity) {
        this.action = action;
        this.target = baseActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.action) {
            case 0:
                DeviceUpdateActivity.onOtaStateChanged((DeviceUpdateActivity) this.target, (Pair) obj);
                return;
            case 1:
                DeviceUpdateActivity.onKeepAliveChanged((DeviceUpdateActivity) this.target, (Pair) obj);
                return;
            default:
                // Unlike codes 0 and 1, which expect kotlin.Pair values, this path casts the value
                // to android.util.Pair.
                ChooseWifiActivity.onWifiStateChanged((android.util.Pair) obj, (ChooseWifiActivity) this.target);
                return;
        }
    }
}
