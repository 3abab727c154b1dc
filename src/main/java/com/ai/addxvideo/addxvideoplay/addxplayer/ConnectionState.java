package com.ai.addxvideo.addxvideoplay.addxplayer;

/**
 * Connection state of the IJK player's stream: NEW until startInternal asks the server,
 * CONNECTING while it waits, then CONNECTED or DISCONNECT by the server's answer.
 */
public enum ConnectionState {
    NEW,
    CONNECTING,
    CONNECTED,
    DISCONNECT
}
