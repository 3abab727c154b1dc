// Stand-in for org.webrtc (not served by any registry here): makes video decoders.
package org.webrtc;

public interface VideoDecoderFactory {
}
