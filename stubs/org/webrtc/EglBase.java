// Stand-in for org.webrtc (not served by any registry here): an EGL context holder (no EGL here: the context is only a token shared by renderers).
package org.webrtc;

public class EglBase {

    public static final int[] CONFIG_PLAIN = new int[0];

    public interface Context {
    }

    private final Context context = new Context() {
    };

    public static EglBase create() {
        return new EglBase();
    }

    public Context getEglBaseContext() {
        return context;
    }
}
