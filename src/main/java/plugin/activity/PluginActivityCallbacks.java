/*
 * Collects Android activity lifecycle, window-focus, back-press and memory callbacks with
 * Flutter's activity-result and permission-result listeners into one contract, so a single object
 * can receive all of them.
 */
package plugin.activity;

import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.plugin.common.PluginRegistry;

public interface PluginActivityCallbacks extends ComponentCallbacks2, PluginRegistry.ActivityResultListener,
        PluginRegistry.RequestPermissionsResultListener {
    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onNewIntent(Intent intent);

    public void onPostResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onUserLeaveHint();

    void onWindowFocusChanged(boolean hasFocus);

    boolean onBackPressed();

    /**
     * Redeclared from Flutter's listener interface; returning true signals that this listener
     * handled the result.
     */
    @Override
    boolean onActivityResult(int requestCode, int resultCode, @Nullable Intent data);

    @Override
    boolean onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);
}
