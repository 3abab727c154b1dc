// Stand-in for the Flutter embedding (io.flutter, not served by any registry here): the engine's plugins; a plugin added is attached to the engine.
package io.flutter.embedding.engine.plugins;

public interface PluginRegistry {
    void add(FlutterPlugin plugin);
}
