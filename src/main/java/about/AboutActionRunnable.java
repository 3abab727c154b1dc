/*
 * Runs one of three static AboutActivity toggle actions, chosen by the integer mode fixed at
 * construction, so one Runnable class can be posted for several actions.
 */
package about;

import com.ai.guard.vicohome.modules.mine.about.AboutActivity;

public final class AboutActionRunnable implements java.lang.Runnable {
    public final int mode;
    public final AboutActivity activity;

    public AboutActionRunnable(AboutActivity aboutActivity, int i) {
        this.mode = i;
        this.activity = aboutActivity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        AboutActivity aboutActivity = this.activity;
        // Modes 0 and 1 pick their own toggles; any other value, including negative ones, falls
        // through to the skip-OTA toggle.
        switch (mode) {
            case 0:
                AboutActivity.triggerDeleteDeviceToggle(aboutActivity);
                return;
            case 1:
                AboutActivity.triggerLiveDebugToggle(aboutActivity);
                return;
            default:
                AboutActivity.triggerSkipOtaToggle(aboutActivity);
                return;
        }
    }
}
