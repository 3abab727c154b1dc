/*
 * Declares the player's control actions, namely broke voice, sport, light, ring and setting. Every
 * action but setting takes a callback through which the implementer reports support and success,
 * and ring also reports when ringing ends.
 */
package com.ai.addxvideo.addxvideoplay;

/**
 * 播放器事件监听
 */
public interface PlayerEventListener {

    void brokeVoice(BrokeVoiceCallback callback, int optionType, int brokeVoiceType);

    void sport(SportCallback callback);

    void light(LightCallback callback);

    void ring(RingCallback callback);

    void setting();

    interface RingCallback {
        void callback(Boolean isSupport, Boolean isSuccess);

        void ringEnd();
    }

    interface LightCallback {
        void callback(Boolean isSupport, Boolean isSuccess);
    }

    interface SportCallback {
        void callback(Boolean isSupport, Boolean isSuccess);
    }

    interface BrokeVoiceCallback {
        /**
         * BrokeVoiceAdapterCallback implements this and ignores position, using its own stored
         * index.
         */
        void callback(int position);
    }

}
