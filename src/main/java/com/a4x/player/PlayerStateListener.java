package com.a4x.player;

import java.util.Map;

/**
 * Player state listener.
 */
public interface PlayerStateListener {
    /**
     * Called when player state changes.
     * @param sn The target device SN
     * @param state Changed state
     * @param error Error information
     */
    public void onState(String sn, int state, A4xCommonEntity.ErrorMessage error);

    /**
     * Called when RTC session id changes.
     * @param oldSessionId Old session id
     * @param newSessionId New session id
     */
    public void onRtcSessionIdChange(String oldSessionId, String newSessionId);

    /**
     * Receive debug info.
     * @param map Debug parameters
     */
    public void onDebug(Map<String, String> map);

    /**
     * Stream statistics callback.
     * @param code Statistics code
     */
    public void onStreamStats(int code);

    /**
     * Media player state names.
     */
    public static final class MediaState {
        /**
         * Maps the state codes 0 to 7 to their constant names. Any other value, including negative
         * ones, returns an empty string, never null.
         */
        public static String name(int state){
            String msg = "";
            switch (state){
                case 0:
                    msg = "MEDIA_STATE_IDLE";
                    break;
                case 1:
                    msg = "MEDIA_STATE_OPENING";
                    break;
                case 2:
                    msg = "MEDIA_STATE_PLAYING";
                    break;
                case 3:
                    msg = "MEDIA_STATE_PAUSE";
                    break;
                case 4:
                    msg = "MEDIA_STATE_FAILED";
                    break;
                case 5:
                    msg = "MEDIA_STATE_CLOSING";
                    break;
                case 6:
                    msg = "MEDIA_STATE_CLOSED";
                    break;
                case 7:
                    msg = "MEDIA_STATE_POOR_NETWORK_PLAYING";
                    break;
                default:
                    break;
            }
            return msg;
        }
    }
}
