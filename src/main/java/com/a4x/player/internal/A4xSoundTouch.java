/*
 * Wraps one native audio processing instance per object. The constructor creates it and keeps its
 * handle, each public method passes that handle to the matching private native method, and close
 * releases it. Call close only after the last processing call, because afterwards the stored
 * handle is 0 and every wrapper passes that 0 on.
 */
package com.a4x.player.internal;

import java.nio.ByteBuffer;

public final class A4xSoundTouch {

    static {
        // Loads during class initialization, so the library is present before the constructor's
        // newInstance call runs.
        System.loadLibrary("A4xSoundTouch");
    }

    // Create the native instance
    private static final native long newInstance();

    private final native void deleteInstance(long handle);

    /**
     * Holds 0 before construction finishes and again after close.
     */
    long nativeHandle = 0;

    public A4xSoundTouch() {
        this.nativeHandle = newInstance();
    }

    // Native functions

    private final native void setTempo(long handle, float tempo);

    private final native void setPitchSemiTones(long handle, float semiTones);

    private final native void setSpeed(long handle, float speed);

    private final native void setAudioInfo(long handle,
                                           int sampleRate,
                                           int channels,
                                           int bitsPerSample,
                                           String format);

    private final native int processAudioData(long handle,
                                              ByteBuffer bytBuffer,
                                              int nLen);
    // 用于处理音频文件
    private final native int processFile(long handle,
                                         String strInputFile,
                                         String strOutputFile);

    private final native int getProcessedAudio(long handle, ByteBuffer bytBuffer, int nLen);

    // Get SoundTouch library version string
    static public final native String getVersionString();

    // Get SoundTouch error String
    static public final native String getErrorString();

    // Close the SoundTouch
    public void close(){
        deleteInstance(this.nativeHandle);
        this.nativeHandle = 0;
    }

    public int processAudio(ByteBuffer bytBuffer, int nLen) {
      return processAudioData(this.nativeHandle, bytBuffer, nLen);
    }

    /**
     * The public and native methods share the names processFile and getProcessedAudio. The extra
     * leading long handle argument selects the native overload.
     */
    public int processFile(String strInputFile, String strOutputFile) {
        return processFile(this.nativeHandle, strInputFile, strOutputFile);
    }

    public int getProcessedAudio(ByteBuffer bytBuffer, int nLen) {
        return getProcessedAudio(this.nativeHandle, bytBuffer, nLen);
    }

    // 设置音调，单位为半音
    public void setPitchSemiTones(float semiTones){
        // Measured in semitones, where 12 is one octave, so +12 raises the pitch an octave and -12
        // lowers it one.
        setPitchSemiTones(this.nativeHandle, semiTones);
    }

    // 设置播放过程中的速度，倍速
    public void setSpeed (float speed){
        setSpeed(this.nativeHandle, speed);
    }
    // 设置播放tempo
    public void setTempo(float tempo){
        setTempo(this.nativeHandle, tempo);
    }

    // 设置音频相关的参数
    public void setAudioParam(int sampleRate, int channels, int bitsPerSample, String format){
        setAudioInfo(this.nativeHandle, sampleRate, channels, bitsPerSample, format);
    }

}
