// Stand-in for org.webrtc (not served by any registry here): the default video decoders, with a switch for hardware decoding.
package org.webrtc;

public class DefaultVideoDecoderFactory implements VideoDecoderFactory {

    public boolean enableHardwareDecode;

    public DefaultVideoDecoderFactory(EglBase.Context eglContext) {
    }

    /** Drops what the decoders hold (nothing here). */
    public void flush() {
    }
}
