package util;

import com.belvovia.common.BindState2;

import java.util.List;

/**
 * Checks on the results of a permission request.
 */
public final class PermissionUtil {
    private PermissionUtil() {
    }

    /**
     * True when every entry was granted; a null or empty list counts as all granted.
     */
    public static boolean isPermissionsAllGranted(List<BindState2.AppTrack> infoList) {
        if (infoList == null) {
            return true;
        }
        for (BindState2.AppTrack info : infoList) {
            if (!info.granted) {
                return false;
            }
        }
        return true;
    }
}
