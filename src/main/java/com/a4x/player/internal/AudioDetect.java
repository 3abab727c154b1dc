package com.a4x.player.internal;

/**
 * Native audio check: detect reads the 16-bit PCM file at pcmPath, recorded at sampleRate, and
 * returns the measured amplitude of its frequencyHz test tone.
 */
public final class AudioDetect {

    private AudioDetect() {
    }

    public static native double detect(int sampleRate, int frequencyHz, String pcmPath);
}
