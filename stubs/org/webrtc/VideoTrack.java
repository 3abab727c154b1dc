// Stand-in for org.webrtc (not served by any registry here): a video track: frames it carries go to its sinks (no frames arrive here).
package org.webrtc;

import java.util.concurrent.CopyOnWriteArrayList;

public class VideoTrack extends MediaStreamTrack {

    private final CopyOnWriteArrayList<VideoSink> sinks = new CopyOnWriteArrayList<>();

    public void addSink(VideoSink sink) {
        if (sink != null && !sinks.contains(sink)) {
            sinks.add(sink);
        }
    }

    public void removeSink(VideoSink sink) {
        sinks.remove(sink);
    }

    public void addEncodeSink(EncodeVideoSink sink) {
        addSink(sink);
    }

    public void removeEncodeSink(EncodeVideoSink sink) {
        removeSink(sink);
    }
}
