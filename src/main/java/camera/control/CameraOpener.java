/*
 * Single-method abstraction that returns an opened android.hardware.Camera.
 */
package camera.control;

import android.hardware.Camera;

public interface CameraOpener {

    Camera open();
}
