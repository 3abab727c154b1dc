// Stand-in for the Flutter embedding (io.flutter, not served by any registry here): how a Flutter page is launched.
package io.flutter.embedding.android;

public final class FlutterActivityLaunchConfigs {

    public enum BackgroundMode { opaque, transparent }

    private FlutterActivityLaunchConfigs() {
    }
}
