/*
 * Default CameraOpener that calls the no-argument Camera.open(), the first back-facing camera.
 */
package camera.control;

import android.hardware.Camera;

final class DefaultCameraOpener implements CameraOpener {

    @Override
    public Camera open() {
        return Camera.open();
    }
}
