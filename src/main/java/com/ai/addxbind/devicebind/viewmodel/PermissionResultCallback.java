package com.ai.addxbind.devicebind.viewmodel;

import android.app.Activity;
import android.util.Pair;

import com.belvovia.common.steps.PageStep;

import permission.PermissionUtil;

/**
 * Result of WiFiViewModel's location permission request, posted to its stateLiveData: granted
 * with the location service off reports LOCATION_SERVICE_DISABLE, granted with it on
 * LOCATION_PERMISSION_GRANT, anything else LOCATION_PERMISSION_DENIED.
 */
final class PermissionResultCallback implements PageStep.StepCallback {
    private final WiFiViewModel viewModel;
    private final Activity activity;

    PermissionResultCallback(WiFiViewModel viewModel, Activity activity) {
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public void onStepResult(PageStep step, PageStep.PageStepResult result) {
        WiFiViewModel.State state;
        if (result == PageStep.PageStepResult.Success || result == PageStep.PageStepResult.Skipped) {
            state = PermissionUtil.isLocationEnable(activity)
                    ? WiFiViewModel.State.LOCATION_PERMISSION_GRANT
                    : WiFiViewModel.State.LOCATION_SERVICE_DISABLE;
        } else {
            state = WiFiViewModel.State.LOCATION_PERMISSION_DENIED;
        }
        viewModel.stateLiveData.setValue(new Pair<>(state, null));
    }
}
