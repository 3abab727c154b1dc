package com.a4x.player.internal;

import java.nio.ByteBuffer;

/**
 * Native media muxing helpers. A writer handle from createMp4Writer takes H.264 frames and PCM
 * audio and is released with destory; a converter handle from createTsConverter turns a
 * downloaded .ts file into an .mp4 with ts2Mp4 and is released with done. A handle of 0 means
 * creation failed.
 */
public final class A4xMediaKit {

    private A4xMediaKit() {
    }

    public static native long createMp4Writer(String filePath, int videoFps, int audioSampleRate);

    public static native int writeH264(long handle, ByteBuffer data, int length);

    public static native int writePCM(long handle, ByteBuffer data, int length);

    public static native void destory(long handle);

    public static native long createTsConverter(String tsPath, String mp4Path, int videoFps, int audioSampleRate);

    public static native int ts2Mp4(long handle);

    public static native void done(long handle);
}
