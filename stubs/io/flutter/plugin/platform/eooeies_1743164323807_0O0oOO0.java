// Stand-in for the Flutter embedding (io.flutter, not served by any registry here): a platform-view step run on the engine's behalf (there is no engine here, so it does nothing).
package io.flutter.plugin.platform;

public final class eooeies_1743164323807_0O0oOO0 {

    public static void eooeies_1743164323807_0o00OOoOo(eooeies_1743164323807_0O0oOO0 owner) {
    }
}
