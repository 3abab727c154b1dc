/*
 * Supplies the registry base with CameraOpener as the service type and DefaultCameraOpener as its
 * default.
 */
package camera.control;

import registry.ServiceRegistryBase;

public final class CameraBinding extends ServiceRegistryBase<CameraOpener> {

    {
        // Instance initializers run after the super(...) call returns, so this register call runs
        // on an already constructed base.
        register(9, PermissionUtils.class.getName());
    }

    public CameraBinding() {
        super(CameraOpener.class, new DefaultCameraOpener());
    }
}
