/*
 * Observes rename results delivered as an android Pair of a string and a view-model state, and
 * shows a failure toast on error states.
 */
package com.ai.addxsettings.ui;

import android.util.Pair;

import androidx.lifecycle.Observer;

import com.ai.addxbase.mvvm.RxViewModel;

public final class RenameStateObserver implements Observer {

    @Override
    public final void onChanged(final Object value) {
        final Pair pair = (Pair) value;

        final int defaultValue = RenameDeviceActivity.DEFAULT_VALUE;
        final RxViewModel.State second = (RxViewModel.State) pair.second;
        final String first = (String) pair.first;
        final RxViewModel.State state = second;

        // ERROR and NET_ERROR give the same toast, and every other state, success included, has no
        // visible effect here.
        switch (state) {
            case ERROR:
            case NET_ERROR:
                Toaster.showShort("rename failed");
                break;
            default:
                break;
        }

    }
}
