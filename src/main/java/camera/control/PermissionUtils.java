package camera.control;

import android.hardware.Camera;

/**
 * Opener for devices that can list their cameras (API 9+): opens the first back-facing camera,
 * or camera 0 when none faces back. Returns null when the device has no camera.
 */
public final class PermissionUtils implements CameraOpener {

    @Override
    public Camera open() {
        int count = Camera.getNumberOfCameras();
        if (count == 0) {
            return null;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return Camera.open(i);
            }
        }
        return Camera.open(0);
    }
}
