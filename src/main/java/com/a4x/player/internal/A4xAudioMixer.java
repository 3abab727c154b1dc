package com.a4x.player.internal;

import java.nio.ByteBuffer;

/**
 * Native audio mixer. createAudioMixer makes a mixer of inputCount channels of PCM (channels,
 * sampleRate, bitsPerSample) and returns its handle (0 when creation failed); feedAudioSamples
 * adds length bytes to one input; getMixedAudioSamples fills out with up to capacity bytes of the
 * mix and returns 0 when a mixed block was ready; destroy releases the handle.
 */
public final class A4xAudioMixer {

    public static native long createAudioMixer(int inputCount, int channels, int sampleRate, int bitsPerSample);

    public static native void destroy(long handle);

    public native int feedAudioSamples(long handle, int input, ByteBuffer data, int length);

    public native int getMixedAudioSamples(long handle, ByteBuffer out, int capacity);
}
