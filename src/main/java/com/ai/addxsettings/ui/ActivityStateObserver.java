/*
 * Forwards each LiveData value, cast to a Pair, to the result handler of one of five settings
 * activities. The handler is picked by an integer code given at construction.
 */
package com.ai.addxsettings.ui;

import android.util.Pair;

import androidx.lifecycle.Observer;

import com.ai.addxbase.mvvm.BaseToolBarActivity;

public final class ActivityStateObserver implements Observer {
    public final BaseToolBarActivity activity;
    /**
     * 0 goes to AntiFlickerActivity, 1 to DeviceLanguageSettingActivity, 2 to
     * SelectTimeZoneActivity and 3 to SetupActivity; any other value goes to SwitchEncodeActivity.
     */
    public final int activityType;

    public ActivityStateObserver(BaseToolBarActivity activity, int i) {
        this.activityType = i;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        int activityType = this.activityType;
        BaseToolBarActivity activity = this.activity;
        // The stored activity must be of the class the code selects, or the cast throws
        // ClassCastException.
        switch (activityType) {
            case 0:
                AntiFlickerActivity.onSetConfigState((AntiFlickerActivity) activity, (Pair) t);
                return;
            case 1:
                DeviceLanguageSettingActivity.handleSetConfigResult((DeviceLanguageSettingActivity) activity, (Pair) t);
                return;
            case 2:
                SelectTimeZoneActivity.onUpdateState((SelectTimeZoneActivity) activity, (Pair) t);
                return;
            case 3:
                SetupActivity.onSetupStateChanged((SetupActivity) activity, (Pair) t);
                return;
            default:
                ((SwitchEncodeActivity) activity).handleSwitchResult((Pair) t);
                return;
        }
    }
}
