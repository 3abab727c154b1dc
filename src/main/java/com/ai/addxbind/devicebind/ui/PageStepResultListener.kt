/*
 * Chains the Bluetooth setup steps on AddDevice1Activity by reacting to each page step's result
 * and passing itself back as the callback for the next request.
 */
package com.ai.addxbind.devicebind.ui

import app.permission.PermissionPageStep
import com.belvovia.common.steps.PageStep
import com.ai.addxbase.permission.PermissionHelper
import com.ai.addxbase.permission.ServicePageStep
import com.ai.addxbind.devicebind.BindTrack

class PageStepResultListener internal constructor(val activity:AddDevice1Activity):PageStep.StepResultCallback{

    override fun onStepResult(step:PageStep,result:PageStep.PageStepResult) {
        // When a step fails, the chain stops; the location-auth dialog event is reported only if
        // the failing step is a service or permission step.
        if (result == PageStep.PageStepResult.Failed) {
            if (step is ServicePageStep || step is PermissionPageStep) {
                BindTrack.EventBuilder("dialog_location_auth_show")
                    .with("source", "power_on_page")
                    .report()
                return
            } else {
                return
            }
        }
        // On success, a service step leads to the BLE scan permission request and a permission
        // step leads to the Bluetooth request. Any other step goes on to checkBlePermission.
        if (step is ServicePageStep){
            PermissionHelper.requestBleScanPermission(activity, this)
        }else if (step is PermissionPageStep) {
            activity.requestBlueTooth(this)
        } else {
            activity.checkBlePermission()
        }
    }
}
