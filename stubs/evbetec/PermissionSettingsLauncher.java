// Stand-in for the permission-settings launcher library (package evbetec) that no registry serves: opens the system screen where the user grants this app's permissions.
package evbetec;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class PermissionSettingsLauncher {
    private PermissionSettingsLauncher() {
    }

    /** Opens this app's page in the system settings, where its permissions are managed. */
    public static void goToSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
