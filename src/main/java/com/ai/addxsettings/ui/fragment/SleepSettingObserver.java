/*
 * Forwards Observer updates to SleepSettingMainFragment, picking the sleep-result or
 * schedule-result handler by the index fixed at construction.
 */
package com.ai.addxsettings.ui.fragment;

import android.util.Pair;

import androidx.lifecycle.Observer;

public final class SleepSettingObserver implements Observer {
    public final SleepSettingMainFragment fragment;
    public final int index;

    public SleepSettingObserver(SleepSettingMainFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.index;
        final SleepSettingMainFragment fragment = this.fragment;
        switch (i) {
            case 0:
                // Index 0 selects the sleep handler and every other index the schedule handler;
                // the value is cast to Pair, so an emitted value of another type throws
                // ClassCastException here.
                fragment.onSleepSwitchResult((Pair) obj);
                return;
            default:
                fragment.onScheduleSwitchResult((Pair) obj);
                return;
        }
    }
}
