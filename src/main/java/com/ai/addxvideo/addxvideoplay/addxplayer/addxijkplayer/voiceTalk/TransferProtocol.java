package com.ai.addxvideo.addxvideoplay.addxplayer.addxijkplayer.voiceTalk;

/**
 * How the talk-back audio leaves the phone: pushed to an RTMP or RTSP server (chosen by the push
 * url's scheme), or sent over the P2P connection of the live player.
 */
public enum TransferProtocol {
    RTMP,
    RTSP,
    P2P
}
