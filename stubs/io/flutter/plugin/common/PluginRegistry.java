// Stand-in for the Flutter embedding (io.flutter, not served by any registry here): the listeners a plugin registers with its activity.
package io.flutter.plugin.common;

import android.content.Intent;

public interface PluginRegistry {

    /** Told of an activity result; answers whether it handled it. */
    interface ActivityResultListener {
        boolean onActivityResult(int requestCode, int resultCode, Intent data);
    }

    /** Told of a permission request's result; answers whether it handled it. */
    interface RequestPermissionsResultListener {
        boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
