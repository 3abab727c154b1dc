package com.a4x.player;

/**
 * Callback for record file list.
 */
public interface VideoSliceCallback {
    /**
     * Delivers the parsed slice list. Failures are reported through onError with a text message.
     */
    public void onComplete(int errorCode, VideoSliceInfo videoSliceInfo);
    public void onError(int errorCode, String errorInfo);
}
