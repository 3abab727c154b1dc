// Stand-in for org.webrtc (not served by any registry here): a data channel of a peer connection: it opens when its connection connects (to the camera that answered) and closes with it; what is sent reaches no one (the camera stand-in answers no commands).
package org.webrtc;

import java.nio.ByteBuffer;

public class DataChannel {

    public enum State { CONNECTING, OPEN, CLOSING, CLOSED }

    public static class Init {
    }

    public static class Buffer {
        public final ByteBuffer data;
        public final boolean binary;

        public Buffer(ByteBuffer data, boolean binary) {
            this.data = data;
            this.binary = binary;
        }
    }

    public interface Observer {
        void onBufferedAmountChange(long previousAmount);

        void onStateChange();

        void onMessage(Buffer buffer);
    }

    private final String label;
    private final int id;
    private State state = State.CONNECTING;
    private Observer observer;

    DataChannel(String label, int id) {
        this.label = label;
        this.id = id;
    }

    public String label() {
        return label;
    }

    public int id() {
        return id;
    }

    public State state() {
        return state;
    }

    public void registerObserver(Observer observer) {
        this.observer = observer;
    }

    public void unregisterObserver() {
        this.observer = null;
    }

    /** Whether the data was queued: never, as the channel never opens. */
    public boolean send(Buffer buffer) {
        return false;
    }

    /** The peer connection connected: the channel opens and its observer is told. */
    void open() {
        if (state != State.CONNECTING) {
            return;
        }
        state = State.OPEN;
        Observer o = observer;
        if (o != null) {
            o.onStateChange();
        }
    }

    public void close() {
        if (state == State.CLOSED) {
            return;
        }
        state = State.CLOSED;
        Observer o = observer;
        if (o != null) {
            o.onStateChange();
        }
    }
}
