package dialog;

import android.app.Activity;

import com.ai.addxbase.permission.PermissionDialog;

/**
 * Builds the dialog that asks the user for a permission: confirm runs positive, cancel runs
 * negative. The caller adds the guide parts and shows it.
 */
public final class PermissionDialogHelper {
    private PermissionDialogHelper() {
    }

    /**
     * @param isLandscape whether the screen is in landscape; the dialog sizes itself, so it is
     *                    only passed along for the callers' symmetry.
     */
    public static PermissionDialog permissionRequestDialog(Activity activity, String message, String title,
                                                           Runnable positive, Runnable negative,
                                                           boolean isLandscape) {
        PermissionDialog dialog = new PermissionDialog(activity);
        dialog.setTitleText(title);
        dialog.setMessageText(message);
        dialog.setConfirmListener(v -> positive.run());
        dialog.setCancelListener(v -> negative.run());
        return dialog;
    }
}
