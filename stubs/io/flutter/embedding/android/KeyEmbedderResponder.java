// Stand-in for the Flutter embedding (io.flutter, not served by any registry here): the responder that sends key events to the Flutter engine; its key-up step has no engine here, so the event is dropped.
package io.flutter.embedding.android;

import android.view.KeyEvent;

public final class KeyEmbedderResponder {

    public static void synthesizeKeyUp(KeyEmbedderResponder owner, KeyboardMap.KeyPair keyPair, KeyEvent event) {
    }
}
