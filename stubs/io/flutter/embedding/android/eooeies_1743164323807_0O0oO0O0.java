// Stand-in for the Flutter embedding (io.flutter, not served by any registry here): the step that sends a key event to the Flutter engine (there is no engine here, so the event is dropped).
package io.flutter.embedding.android;

import android.view.KeyEvent;

public final class eooeies_1743164323807_0O0oO0O0 {

    public static void eooeies_1743164323807_0o00OOoOo(eooeies_1743164323807_0O0oO0O0 owner, KeyboardMap.eooeies_1743164323807_00O0o0oOO keyPair, KeyEvent event) {
    }
}
