// Stands for the Flutter tool's generated file (GeneratedPluginRegistrant.java, written into the app at build time from the Flutter module's plugins): registers the app's plugins with the engine, which calls it by name when it starts.
package io.flutter.plugins;

import android.util.Log;

import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {
    private static final String TAG = "GeneratedPluginRegistrant";

    public static void registerWith(FlutterEngine flutterEngine) {
        try {
            flutterEngine.getPlugins().add(new app.flutter.channel.BoostChannelPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin flutter_boost_channel_plugin, app.flutter.channel.BoostChannelPlugin", e);
        }
        try {
            flutterEngine.getPlugins().add(new app.callback.FlutterNetworkPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin flutter_network_plugin, app.callback.FlutterNetworkPlugin", e);
        }
        try {
            flutterEngine.getPlugins().add(new app.flutter.payment.FlutterPaymentPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin flutter_payment, app.flutter.payment.FlutterPaymentPlugin", e);
        }
    }
}
