// Stand-in for the Flutter embedding (io.flutter, not served by any registry here): the engine the Flutter pages run on. There is no Dart here: it keeps the channel handlers the plugins set and hands each method call a page sends to its channel's handler. As the engine does when it starts, it registers the app's plugins through the Flutter tool's generated registrant, found by name.
package io.flutter.embedding.engine;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class FlutterEngine {

    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private final FlutterPlugin.FlutterPluginBinding binding;

    public FlutterEngine(Context context) {
        binding = new FlutterPlugin.FlutterPluginBinding(context.getApplicationContext(), (channel, handler) -> {
            if (handler == null) handlers.remove(channel);
            else handlers.put(channel, handler);
        });
        try {
            Class.forName("io.flutter.plugins.GeneratedPluginRegistrant").getMethod("registerWith", FlutterEngine.class).invoke(null, this);
        } catch (ReflectiveOperationException e) {
            Log.w("FlutterEngine", "could not register the plugins through GeneratedPluginRegistrant", e);
        }
    }

    public PluginRegistry getPlugins() {
        return plugin -> plugin.onAttachedToEngine(binding);
    }

    /** A method call a page sends on a channel, handed to the channel's handler; with no handler it is not implemented (Dart's MissingPluginException). */
    public void handleMethodCallFromDart(String channel, MethodCall call, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) result.notImplemented();
        else handler.onMethodCall(call, result);
    }
}
