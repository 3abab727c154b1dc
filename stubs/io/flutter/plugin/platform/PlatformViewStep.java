// Stand-in for the Flutter embedding (io.flutter, not served by any registry here): a platform-view step run on the engine's behalf (there is no engine here, so it does nothing).
package io.flutter.plugin.platform;

public final class PlatformViewStep {

    public static void run(PlatformViewStep owner) {
    }
}
