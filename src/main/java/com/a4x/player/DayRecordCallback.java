package com.a4x.player;

/**
 * Callback of day record file.
 */
public interface DayRecordCallback {
    /**
     * Delivers the parsed day record list. Failures are reported through onError with a text
     * message.
     */
    public void onComplete(int errorCode, DayRecordInfo dayRecordInfo);
    public void onError(int errorCode, String errorInfo);
}
