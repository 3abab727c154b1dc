package com.ai.addxvideo.addxvideoplay.addxplayer.addxijkplayer.voiceTalk;

/**
 * Audio format of the talk-back stream. VoicePusher picks it with valueOf on the upper-cased
 * audioCodecType of the device model; PCM goes to the server without the encoder.
 */
public enum AudioMimeType {
    PCM,
    AAC,
    AMR
}
