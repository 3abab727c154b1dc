/*
 * Lists the three stream transfer protocols, each carrying its name as the string returned by
 * getValue.
 */
package com.ai.guard.vicohome.modules.home.voiceTalk;

public enum TransferProtocol {

    P2P("P2P"),
    RTMP("RTMP"),
    RTSP("RTSP");

    private String value;

    TransferProtocol(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
