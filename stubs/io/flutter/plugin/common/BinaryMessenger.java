// Stand-in for the Flutter embedding (io.flutter, not served by any registry here): carries messages between Dart and the platform. There is no Dart side and so no codec here: a message is the method call itself.
package io.flutter.plugin.common;

public interface BinaryMessenger {

    /** Sets the handler of the method calls that arrive on a channel; null removes it. */
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);
}
