/*
 * Routes event-center callbacks to one of three activities' static onEventReceived handlers,
 * picked by the classId fixed at construction. The activity field must be the concrete type that
 * matches that id, because onEvent casts it without checking.
 */
package com.ai.addxbind.devicebind.ui;

import com.ai.addxbase.mvvm.BaseToolBarActivity;

import java.util.Map;

public final class ActivityEventDispatcher implements com.ai.addxbase.EventCenter.EventListener2 {
    /**
     * Picks the target: 0 is AddDevice1Activity, 1 is BindCameraActivity, and any other value
     * falls through to ConnResultActivity.
     */
    public final int classId;
    public final BaseToolBarActivity activity;

    public ActivityEventDispatcher(BaseToolBarActivity baseToolBarActivity, int i) {
        this.classId = i;
        this.activity = baseToolBarActivity;
    }

    @Override // com.ai.addxbind.devicebind.ui.EventHub.EventCallback
    public final void onEvent(String str, Map map) {
        int i = this.classId;
        BaseToolBarActivity baseToolBarActivity = this.activity;
        switch (i) {
            case 0:
                // A mismatched activity type makes this cast throw ClassCastException.
                AddDevice1Activity.onEventReceived((AddDevice1Activity) baseToolBarActivity, str, map);
                return;
            case 1:
                BindCameraActivity.onEventReceived((BindCameraActivity) baseToolBarActivity, str, map);
                return;
            default:
                ConnResultActivity.onEventReceived((ConnResultActivity) baseToolBarActivity, str, map);
                return;
        }
    }
}
