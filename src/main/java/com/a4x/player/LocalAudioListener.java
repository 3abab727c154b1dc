package com.a4x.player;

/**
 * Local audio listener.
 */
public interface LocalAudioListener {
    /**
     * Receives local audio as raw PCM bytes.
     */
    public void OnLocalAudio(byte[] pcm);
}
