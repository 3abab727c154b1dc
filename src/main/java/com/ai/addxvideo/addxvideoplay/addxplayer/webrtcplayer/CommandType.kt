/*
 * Maps each command constant to a string held in its type property, giving a fixed set of named
 * commands for live view, SD-card playback, lights, alarms, pan-tilt coordinates, motion tracking
 * and transceiver offers.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer.webrtcplayer

/**
 * type is a var on shared enum singletons, so reassigning it changes the string seen by every user
 * of that constant.
 */
enum class CommandType(var type: String) {
    STARTLIVE("startLive"),

            STOPLIVE("stopLive"),
            STARTPLAYSDVIDEO("startPlaySdVideo"),
            STOPPLAYSDVIDEO("stopPlaySdVideo"),
            GETSDVIDEOLIST("getSdVideoList"),
            GETSDHASVIDEODAYS("getSdHasVideoDays"),
            SETWHITELIGHT("setWhiteLight"),
            SETLIVERESOLUTION("setLiveResolution"),
            TRIGGERALARM("triggerAlarm"),
            CLOSEP2P("closeP2P"),
            GETSTATUS("getStatus"),
            ROCKERROTATE("rotate"),

    GETCURCOORDINATE("getCurCoordinate"),
    MOVETOCOORDINATE("moveToCoordinate"),
    GETMOTIONTRACKSTATUS("getMotionTrackStatus"),
    SETMOTIONTRACKSTATUS("setMotionTrackStatus"),
    REQUESTCHANGETRANSCEIVEROFFER("requestChangeTransceiverOffer"),
    CHANGETRANSCEIVEROFFER("changeTransceiverOffer")
}
