// Stand-in for the Flutter embedding (io.flutter, not served by any registry here): the keyboard's key tables.
package io.flutter.embedding.android;

public final class KeyboardMap {

    /** A key pair that a key event is matched against. */
    public interface KeyPair {
    }

    private KeyboardMap() {
    }
}
