/*
 * Rx error callback for DeviceViewModel whose behaviour depends on kind. Kind 0 passes the
 * throwable to the user-config error handler, and kind 1 clears the single-config loading state.
 */
package com.ai.addxbase.mvvm;

import rx.functions.Action1;

public final class DeviceViewModelAction implements Action1 {
    public final int kind;
    public final DeviceViewModel model;


    public DeviceViewModelAction(DeviceViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final void call(Object value) {
        Throwable it;
        int i = this.kind;
        DeviceViewModel deviceViewModel = this.model;
        switch (i) {
            case 0:
                DeviceViewModel.handleUserConfigError(deviceViewModel, (Throwable) value);
                return;
            case 1:
                it = (Throwable) value;
                DeviceViewModel.clearSingleConfigLoading(deviceViewModel);
                return;
            // Every kind other than 0 and 1 lands here and clears the white-light loading state,
            // so a new kind needs its own case.
            default:
                it = (Throwable) value;
                DeviceViewModel.clearWhiteLightLoading(deviceViewModel);
        }
    }
}
