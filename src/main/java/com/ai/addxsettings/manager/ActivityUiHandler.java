package com.ai.addxsettings.manager;

import android.app.Activity;
import android.view.View;

/**
 * Supplies a view for an activity and runs an action on it.
 */
public interface ActivityUiHandler {
    View loadUI(Activity activity, View view);
    void execute(Activity activity);
}
