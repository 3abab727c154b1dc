package start;

import com.a4x.player.internal.A4xSignal;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the player's native signal library (liba4xsignal, which cannot load here), put in
 * place of A4xSignal's native methods by robolectric.properties: a connection to the signal
 * server the live ticket names (the cloud stand-in's /standin/signal). Each message sent is
 * posted there; the messages it answers are handed to the connection's listener, in order, on the
 * connection's own thread, as the library's would be.
 */
@Implements(A4xSignal.class)
public class A4xSignalStandIn {
    private static final AtomicLong ids = new AtomicLong();
    private static final Map<Long, Connection> connections = new ConcurrentHashMap<>();

    private static final class Connection {
        final String url;
        volatile A4xSignal.SignalListener listener;
        final ExecutorService thread = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "A4xSignal");
            t.setDaemon(true);
            return t;
        });

        Connection(String url) {
            this.url = url;
        }

        /** Posts one message; the messages answered, or null when the server can't be reached. */
        JSONArray post(byte[] message) {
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
                JSONObject reply = new JSONObject(body.toString(StandardCharsets.UTF_8.name()));
                return reply.optJSONArray("data") == null ? new JSONArray() : reply.getJSONArray("data");
            } catch (Exception e) {
                return null;
            }
        }
    }

    @Implementation
    protected static void setLogLevel(int level, String logDir) {
    }

    /** host: the server's address, port and path (extPropsJson) as MediaPlayerImpl passes them. */
    @Implementation
    protected static long init(String host, String path, int port, String extPropsJson, int timeout) {
        long id = ids.incrementAndGet();
        connections.put(id, new Connection("http://" + host + ":" + port + extPropsJson));
        return id;
    }

    @Implementation
    protected static void setListener(long sessionId, A4xSignal.SignalListener listener) {
        Connection c = connections.get(sessionId);
        if (c != null) c.listener = listener;
    }

    @Implementation
    protected static int connect(long sessionId) {
        Connection c = connections.get(sessionId);
        if (c == null) return -1;
        c.thread.execute(() -> {
            A4xSignal.SignalListener l = c.listener;
            if (l == null) return;
            l.onState(A4xSignal.SignalConnState.SIGNAL_CONNECTING.ordinal());
            boolean up = c.post("{}".getBytes(StandardCharsets.UTF_8)) != null;
            l.onState((up ? A4xSignal.SignalConnState.SIGNAL_CONNECTED : A4xSignal.SignalConnState.SIGNAL_DISCONNECT).ordinal());
        });
        return 0;
    }

    @Implementation
    protected static void close(long sessionId) {
        Connection c = connections.remove(sessionId);
        if (c != null) c.thread.shutdown();
    }

    @Implementation
    protected static int send(long sessionId, byte[] msg, int len, boolean isText) {
        Connection c = connections.get(sessionId);
        if (c == null) return -1;
        byte[] message = java.util.Arrays.copyOf(msg, len);
        c.thread.execute(() -> {
            JSONArray back = c.post(message);
            A4xSignal.SignalListener l = c.listener;
            if (back == null || l == null) return;
            for (int i = 0; i < back.length(); i++) {
                byte[] m = back.optJSONObject(i).toString().getBytes(StandardCharsets.UTF_8);
                l.onMsgRecv(m, m.length, false);
            }
        });
        return 0;
    }
}
