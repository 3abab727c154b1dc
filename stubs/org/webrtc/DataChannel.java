// Stand-in for org.webrtc (not served by any registry here): a data channel of a peer connection: it opens when its connection connects (to the camera that answered) and closes with it; each message sent goes, in order, to the camera's end that its answer named (an HTTP address on this machine), and the messages the camera sends back reach the observer on the channel's own thread, as WebRTC's network thread delivers them.
package org.webrtc;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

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
    private volatile State state = State.CONNECTING;
    private volatile Observer observer;
    /** The camera's end, or null when its answer named none. */
    private String cameraUrl;
    private ExecutorService thread;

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

    /** Whether the data was queued: while the channel is open to a camera's end. */
    public synchronized boolean send(Buffer buffer) {
        if (state != State.OPEN || cameraUrl == null) {
            return false;
        }
        ByteBuffer data = buffer.data.duplicate();
        byte[] message = new byte[data.remaining()];
        data.get(message);
        String url = cameraUrl;
        thread.execute(() -> deliver(post(url, message)));
        return true;
    }

    /** Posts one message to the camera's end; the messages it sends back, or none when it can't be reached. */
    private static JSONArray post(String url, byte[] message) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream out = http.getOutputStream()) {
                out.write(message);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = http.getInputStream()) {
                in.transferTo(body);
            }
            JSONArray back = new JSONObject(body.toString(StandardCharsets.UTF_8.name())).optJSONArray("data");
            return back == null ? new JSONArray() : back;
        } catch (Exception e) {
            return new JSONArray();
        }
    }

    private void deliver(JSONArray messages) {
        for (int i = 0; i < messages.length(); i++) {
            Observer o = observer;
            if (state != State.OPEN || o == null) return;
            byte[] m = String.valueOf(messages.opt(i)).getBytes(StandardCharsets.UTF_8);
            o.onMessage(new Buffer(ByteBuffer.wrap(m), false));
        }
    }

    /** The peer connection connected to the camera whose end is at cameraUrl: the channel opens and its observer is told. */
    void open(String cameraUrl) {
        synchronized (this) {
            if (state != State.CONNECTING) {
                return;
            }
            this.cameraUrl = cameraUrl;
            thread = Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r, "DataChannel-" + label);
                t.setDaemon(true);
                return t;
            });
            state = State.OPEN;
        }
        Observer o = observer;
        if (o != null) {
            o.onStateChange();
        }
    }

    public void close() {
        synchronized (this) {
            if (state == State.CLOSED) {
                return;
            }
            state = State.CLOSED;
            if (thread != null) thread.shutdown();
        }
        Observer o = observer;
        if (o != null) {
            o.onStateChange();
        }
    }
}
