/*
 * Holds the settings for one audio publishing session: server url, timeout, sample value, PCM
 * encoding, channel mask, transfer protocol and output audio type. A config is made through the
 * nested Builder, whose setters each return the builder so calls chain, and whose build() copies
 * the current values into a new instance. The constructor is package-private, so code outside this
 * package has to go through the builder. The fields are public and not final, so a built config
 * can still be changed in place, and the getters then return the changed values.
 */
package app.media.publisher;

import android.media.AudioFormat;

import com.ai.addxvideo.addxvideoplay.addxplayer.addxijkplayer.voiceTalk.AudioMimeType;
import com.ai.addxvideo.addxvideoplay.addxplayer.addxijkplayer.voiceTalk.TransferProtocol;

/**
 * audio encode
 */
@SuppressWarnings("UnusedReturnValue")
public final class AudioConfig {

    public int timeOut;
    public String url;
    public int audioSample;
    public int audioFormat;
    public int audioChannel;
    public TransferProtocol transferProtocol;
    public AudioMimeType outputAudioFormat;

    /**
     * Takes the values positionally, in the same order as the fields; build() is the only caller
     * shown.
     */
    AudioConfig(int timeOut, String url, int audioSample, int audioFormat, int audioChannel, TransferProtocol transferProtocol, AudioMimeType outputAudioFormat) {
        this.timeOut = timeOut;
        this.url = url;
        this.audioSample = audioSample;
        this.audioFormat = audioFormat;
        this.audioChannel = audioChannel;
        this.transferProtocol = transferProtocol;
        this.outputAudioFormat = outputAudioFormat;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public String getUrl() {
        return url;
    }

    public int getAudioSample() {
        return audioSample;
    }

    public int getAudioFormat() {
        return audioFormat;
    }

    public int getAudioChannel() {
        return audioChannel;
    }

    public TransferProtocol getTransferProtocol() {
        return transferProtocol;
    }

    public AudioMimeType getOutputAudioFormat() {
        return outputAudioFormat;
    }

    /**
     * Starts from these defaults: timeout 6000, sample 8000, 16-bit PCM and a stereo input channel
     * mask. url, transfer protocol and output audio type stay null until set, and nothing here
     * checks them before build().
     */
    public static final class Builder {

        private int timeOut = 6000;
        private String url;
        private int audioSample = 8000;
        private int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        /**
         * Android AudioFormat capture (CHANNEL_IN) mask, not an output mask.
         */
        private int audioChannel = AudioFormat.CHANNEL_IN_STEREO;
        private TransferProtocol transferProtocol;
        private AudioMimeType outputAudioFormat;

        /**
         * Each call makes a new AudioConfig from the values held now, so one builder can produce
         * several configs, and later setter calls leave configs already built unchanged.
         */
        public AudioConfig build() {
            return new AudioConfig(timeOut, url, audioSample, audioFormat, audioChannel, transferProtocol, outputAudioFormat);
        }

        public Builder setAudioChannel(int audioChannel) {
            this.audioChannel = audioChannel;
            return this;
        }

        public Builder setAudioFormat(int audioFormat) {
            this.audioFormat = audioFormat;
            return this;
        }

        public Builder setAudioSample(int audioSample) {
            this.audioSample = audioSample;
            return this;
        }

        public Builder setOutputAudioFormat(AudioMimeType outputAudioFormat) {
            this.outputAudioFormat = outputAudioFormat;
            return this;
        }

        public Builder setTimeOut(int timeOut) {
            this.timeOut = timeOut;
            return this;
        }

        public Builder setTransferProtocol(TransferProtocol transferProtocol) {
            this.transferProtocol = transferProtocol;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }
    }
}
