package com.ai.addxbase.mvvm;

/**
 * Callbacks for wired headset plug events; BaseActivity receives them from its headset-plug
 * receiver.
 */
public final class HeadsetCallbacks {
    private HeadsetCallbacks() {
    }

    public interface HeadsetListener {
        void headsetConnected();

        void headsetDisConnected();
    }
}
