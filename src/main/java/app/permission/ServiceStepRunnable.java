/*
 * Runs one of three ServicePageStep static actions on the given step, chosen by the fixed
 * stepCode, as a single Runnable.
 */
package app.permission;

import com.ai.addxbase.permission.ServicePageStep;

public final
class ServiceStepRunnable implements Runnable {
    public final int stepCode;
    public final ServicePageStep step;

    public
    ServiceStepRunnable(ServicePageStep step, int code) {
        this.stepCode = code;
        this.step = step;
    }

    @Override
    public final void run() {
        final ServicePageStep step = this.step;

        // 0 calls startRequestedService, 1 calls checkServiceStateAndFinish, and any other code,
        // negative included, calls launchRequestedService.
        switch (this.stepCode) {
            case 0: {
                ServicePageStep.startRequestedService(step);
                break;
            }
            case 1: {
                ServicePageStep.checkServiceStateAndFinish(step);
                break;
            }
            default: {
                ServicePageStep.launchRequestedService(step);
            }

        }
    }
}
