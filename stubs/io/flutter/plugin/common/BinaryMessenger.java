// Stand-in for the Flutter embedding (io.flutter, not served by any registry here): carries messages between Dart and the platform.
package io.flutter.plugin.common;

public interface BinaryMessenger {
}
