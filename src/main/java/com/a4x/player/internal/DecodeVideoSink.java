/*
 * Video sink that logs a debug line for each decoded frame and otherwise ignores the frame.
 */
package com.a4x.player.internal;

import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

public class DecodeVideoSink implements VideoSink {
  @Override
  public void onFrame(VideoFrame frame) {
    LiveSdkLogger.d("DecodeVideoCallback", "DecodeVideoCallback, onFrame");
  }
}
