/*
 * Wraps a Context and a selector so profile-installer work can be posted as a Runnable. run()
 * starts the delayed install when the selector is 0, and writes the profile immediately otherwise.
 */
package androidx.profileinstaller;

import android.content.Context;

public final class ProfileInstallerInitializerTask implements Runnable {
    // Selects which ProfileInstallerInitializer step run() invokes.
    public final int classId;
    public final Context context;

    public ProfileInstallerInitializerTask(Context context, int i) {
        this.classId = i;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.classId;
        Context context = this.context;
        switch (i) {
            case 0:
                new ProfileInstallerInitializer().installAfterDelay(context);
                return;
            // Every classId other than 0, including negative values, takes this branch.
            default:
                ProfileInstaller.writeProfile(context);
                return;
        }
    }
}
