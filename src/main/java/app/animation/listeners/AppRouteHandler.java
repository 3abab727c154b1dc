/*
 * Handles navigation requests from the Flutter layer. Flutter pages open in a container activity
 * that reuses a cached engine, and one named native page opens the connection-result screen with
 * Wi-Fi credentials. Both routes start from the activity the tracker reports as current, so a
 * current activity must exist when a route is pushed. popRoute always returns false.
 */
package app.animation.listeners;

import android.content.Intent;

import com.ai.addxbind.devicebind.BindCodeHolder;
import com.ai.addxbind.devicebind.BindCodeStore;
import com.ai.addxbind.devicebind.ui.ConnResultActivity;
import com.ai.guard.vicohome.TransparencyPageActivity;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import app.tracker.ActivityTracker;
import app.router.FlutterRouteParams;
import app.router.RouteHandler;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;

import java.util.Objects;

public final class AppRouteHandler implements RouteHandler {
    @Override
    public void pushFlutterRoute(FlutterRouteParams params) {
        // Opaque pages use the standard container. Other pages use the transparency activity with
        // a transparent background mode.
        Class pageClass = params.opaque() ? FlutterBoostActivity.class : TransparencyPageActivity.class;
        // Passing false keeps the cached engine alive when this activity finishes, so later pages
        // can reuse it.
        Intent intent = new FlutterBoostActivity.CachedEngineIntentBuilder(pageClass)
                .destroyEngineWithActivity(false)
                .uniqueId(params.uniqueId())
                .backgroundMode(params.opaque() ? FlutterActivityLaunchConfigs.BackgroundMode.opaque
                        : FlutterActivityLaunchConfigs.BackgroundMode.transparent)
                .url(params.pageName())
                .urlParams(params.arguments())
                .build(ActivityTracker.instance().currentActivity());

        // Before the add-device page opens, the locally held bind code is copied into the bind
        // code store.
        if (params.pageName().equals("AddDevicePage")) {
            BindCodeStore.setBindCodeLocal(BindCodeHolder.INSTANCE.getBindCodeByLocal());
        }

        ActivityTracker.instance().currentActivity().startActivity(intent);
    }


    @Override
    public void pushNativeRoute(FlutterRouteParams params) {
        // Any other page name is ignored without starting anything.
        if (params.pageName().equals("BindCameraActivity")) {
            // requireNonNull throws if ssid or password is missing from the arguments, so the
            // screen starts only with both, sent as the SSID and PASSWORD extras.
            String ssid = Objects.requireNonNull(params.arguments().get("ssid")).toString();
            String password = Objects.requireNonNull(params.arguments().get("password")).toString();
            Intent intent = new Intent(ActivityTracker.instance().currentActivity(), ConnResultActivity.class);
            intent.putExtra("SSID", ssid);
            intent.putExtra("PASSWORD", password);
            ActivityTracker.instance().currentActivity().startActivity(intent);
        }
    }

    @Override
    public boolean popRoute(FlutterRouteParams params) {
        return false;
    }
}
