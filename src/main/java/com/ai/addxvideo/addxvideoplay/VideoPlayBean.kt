package com.ai.addxvideo.addxvideoplay

/**
 * The cloud's answer to a play request: the token the stream is opened with, whose props name
 * the device the stream belongs to.
 */
class VideoPlayBean {
    var token: Token? = null

    class Token {
        var props: Props? = null
    }

    class Props {
        /** The device's serial number, "<prefix>_<channel>" for a channel of a station. */
        var deviceSN: String? = null
    }
}
