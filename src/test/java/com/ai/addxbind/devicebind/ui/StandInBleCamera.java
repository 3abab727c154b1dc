package com.ai.addxbind.devicebind.ui;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.a4x.ble.A4xBluetoothManager;
import com.ai.addxbind.devicebind.bluetooth.BleDeviceSearcher;
import com.google.gson.JsonObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for a camera in pairing mode, on Robolectric's Bluetooth shadows: it advertises its
 * userSn (the "XX" manufacturer data), serves the A4x GATT service (TLV requests XOR-ed with the
 * session token, answered on the read characteristic) and, once it has the bind code and the
 * cloud's address, presents the bind code to the cloud as a camera does after joining the Wi-Fi.
 * Public for the start's camera:ble, camera:ap and camera:4g steps (start.AppRun).
 */
public final class StandInBleCamera {
    private static final UUID SERVICE = UUID.fromString("00006566-D102-E111-9B23-00025B00A5C7");
    private static final UUID READ = UUID.fromString("00006666-D102-E111-9B23-00025B00A5C7");
    private static final UUID WRITE = UUID.fromString("00007777-D102-E111-9B23-00025B00A5C7");

    final String userSn;
    final String serialNumber;
    final String address;
    /** Commands the camera answered, in order. */
    final List<String> commands = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The get4GInfo answer (SIM data, signal); the Wi-Fi networks the camera sees. */
    String simInfo = "{\"code\":0,\"sim\":\"{\\\"iccid\\\":\\\"8986001234567890123\\\"}\",\"singleValue\":3}";
    String wifiList = "[{\"ssid\":\"HomeWiFi\",\"em\":\"WPA2\",\"rssi\":-40},{\"ssid\":\"Neighbour\",\"em\":\"WPA2\",\"rssi\":-80}]";
    /** What the app wrote with updateInfo (Wi-Fi, bind code and cloud, APN ...). */
    final List<JsonObject> updates = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Advertises as an AP-mode camera (bound over its hotspot; "AX" data) instead of the "XX" data. */
    public boolean apMode;
    /** Advertised: bit 0 a network cable is plugged in and online. */
    int networkConnectivity;
    volatile boolean online;
    /** False: the camera never gets through to the cloud (it keeps reporting that it is connecting). */
    volatile boolean reachesCloud = true;
    private final String token = "TK" + Long.toHexString(System.nanoTime());
    private final BluetoothGattCharacteristic readCharacteristic =
            new BluetoothGattCharacteristic(READ, BluetoothGattCharacteristic.PROPERTY_READ, 0);

    public StandInBleCamera(String userSn, String serialNumber, String address) {
        this.userSn = userSn;
        this.serialNumber = serialNumber;
        this.address = address;
    }

    /** Advertises every second to the scans running on the scanners the app's Bluetooth code holds (they outlive one test). */
    public StandInBleCamera advertise(int supportBindFlow, int singleValue) throws Exception {
        Context ctx = ApplicationProvider.getApplicationContext();
        Set<BluetoothAdapter> adapters = new LinkedHashSet<>();
        adapters.add(((BluetoothManager) ctx.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter());
        adapters.add(BluetoothAdapter.getDefaultAdapter());
        adapters.add((BluetoothAdapter) field(BleDeviceSearcher.Companion.get(), "bluetoothAdapter"));
        adapters.add((BluetoothAdapter) field(A4xBluetoothManager.getInstance(), "bluetoothAdapter"));
        Set<BluetoothLeScanner> scanners = new LinkedHashSet<>();
        for (BluetoothAdapter a : adapters) {
            shadowOf(a).setEnabled(true);
            scanners.add(a.getBluetoothLeScanner());
        }
        Object held = field(A4xBluetoothManager.getInstance(), "bluetoothLeScanner");
        if (held != null) scanners.add((BluetoothLeScanner) held);

        ByteArrayOutputStream m = new ByteArrayOutputStream();
        if (apMode) {
            // an AP-mode camera: "AX", its userSn, its state ("00": waiting)
            m.write(("AX" + userSn + "000000").getBytes(StandardCharsets.US_ASCII));
        } else {
            m.write("XX010".getBytes(StandardCharsets.US_ASCII));
            m.write(new byte[]{(byte) (supportBindFlow >> 8), (byte) supportBindFlow, (byte) networkConnectivity, (byte) singleValue, 1, 0, 0});
            m.write(userSn.getBytes(StandardCharsets.US_ASCII));
        }
        byte[] manufacturer = m.toByteArray();
        byte[] adv = new byte[3 + 2 + manufacturer.length];
        adv[0] = 2; adv[1] = 1; adv[2] = 6;
        adv[3] = (byte) (manufacturer.length + 1); adv[4] = (byte) 0xFF;
        System.arraycopy(manufacturer, 0, adv, 5, manufacturer.length);

        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(readCharacteristic);
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE, 0) {
            @Override
            public boolean setValue(byte[] value) {
                answer(value);
                return super.setValue(value);
            }
        });
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            shadowOf(gatt).addDiscoverableService(service);
            new Handler(Looper.getMainLooper()).post(() -> shadowOf(gatt).notifyConnection(address));
        });
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(adv), -50, System.nanoTime());
        Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                // the radio: each advertisement reaches the scans running then whose filters it passes
                for (BluetoothLeScanner s : scanners) {
                    for (ShadowBluetoothLeScanner.ScanParams p : new ArrayList<>(shadowOf(s).getActiveScans())) {
                        if (p.scanCallback() != null && (p.scanFilters() == null || p.scanFilters().isEmpty()
                                || p.scanFilters().stream().anyMatch(f -> f.matches(result)))) {
                            p.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
                        }
                    }
                }
                main.postDelayed(this, 1000);
            }
        });
        return this;
    }

    /**
     * The GATT link as a device gives it: a second disconnect of a link already going down, and
     * reads or writes on a link that is down, get no callback (the plain shadow calls back at once).
     */
    @Implements(BluetoothGatt.class)
    public static class Link extends ShadowBluetoothGatt {
        private boolean disconnecting;

        @Implementation
        @Override
        protected void disconnect() {
            if (disconnecting) return;
            disconnecting = true;
            try {
                super.disconnect();
            } finally {
                disconnecting = false;
            }
        }

        @Implementation
        @Override
        protected boolean readCharacteristic(BluetoothGattCharacteristic c) {
            return isConnected() && super.readCharacteristic(c);
        }

        @Implementation
        @Override
        protected boolean writeCharacteristic(BluetoothGattCharacteristic c) {
            return isConnected() && super.writeCharacteristic(c);
        }
    }

    private static Object field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** One request written by the app: decode, act, and put the answer on the read characteristic. */
    private void answer(byte[] written) {
        String key = "a4x";
        String[] req = decode(xor(written, key));
        if (req == null || !"a4x".equals(req[0])) {
            key = token;
            req = decode(xor(written, key));
        }
        if (req == null) return;
        String command = req[2];
        commands.add(command);
        JsonObject data = JsonParser.parseString(req[3].isEmpty() ? "{}" : req[3]).getAsJsonObject();
        String reply;
        switch (command) {
            case "getBleToken":
                reply = "{\"code\":0,\"bleToken\":\"" + token + "\",\"version\":\"2.1.0\"}";
                break;
            case "getWifiList":
                reply = "{\"code\":0,\"wifiList\":" + wifiList + "}";
                break;
            case "get4GInfo":
                reply = simInfo;
                break;
            case "getNetState":
                reply = "{\"code\":0,\"netState\":" + (online ? 0 : 1) + "}";
                break;
            case "updateInfo":
                updates.add(data);
                if (data.has("bcl") && data.has("cAddr") && reachesCloud) {
                    String bindCode = data.get("bcl").getAsString(), cloud = data.get("cAddr").getAsString();
                    new Thread(() -> online = presentBindCode(cloud, bindCode)).start();
                }
                reply = "{\"code\":0}";
                break;
            default:
                reply = "{\"code\":-1}";
        }
        readCharacteristic.setValue(xor(encode(key, "response", command, reply), key));
    }

    /**
     * Its hotspot: a TCP port on this machine where the camera takes the bind text the app sends
     * (the home Wi-Fi and the bind code), then joins that Wi-Fi and presents the bind code to the cloud.
     */
    public int openHotspot(String cloud) throws java.io.IOException {
        java.net.ServerSocket hotspot = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress());
        Thread t = new Thread(() -> {
            try (java.net.ServerSocket s = hotspot; java.net.Socket phone = s.accept()) {
                java.io.InputStream in = phone.getInputStream();
                ByteArrayOutputStream got = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                JsonObject text = null;
                for (int n; text == null && (n = in.read(buf)) > 0; ) {
                    got.write(buf, 0, n);
                    try {
                        text = JsonParser.parseString(got.toString("UTF-8")).getAsJsonObject();
                    } catch (RuntimeException incomplete) {
                        text = null;
                    }
                }
                if (text == null) return;
                commands.add("hotspot:" + text.get("ssid").getAsString());
                online = presentBindCode(cloud, text.get("bindCode").getAsString());
                while (in.read(buf) > 0) { }
            } catch (java.io.IOException e) {
                // the phone left the hotspot
            }
        }, "camera-hotspot");
        t.setDaemon(true);
        t.start();
        return hotspot.getLocalPort();
    }

    /** As the camera on the home Wi-Fi: presents the bind code to the cloud. */
    private boolean presentBindCode(String cloud, String bindCode) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(cloud.replaceAll("/*$", "") + "/standin/camera/bind").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(("{\"bindCode\":\"" + bindCode + "\",\"serialNumber\":\"" + serialNumber + "\"}").getBytes(StandardCharsets.UTF_8));
            }
            String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            return JsonParser.parseString(body).getAsJsonObject().get("result").getAsInt() == 0;
        } catch (Exception e) {
            return false;
        }
    }

    private static byte[] xor(byte[] data, String key) {
        byte[] k = key.getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) out[i] = (byte) (data[i] ^ k[i % k.length]);
        return out;
    }

    /** TLV with a 1-byte tag (0x80 token, 0x81 type, 0x82 command, 0x83 data) and a 2-byte length. */
    private static String[] decode(byte[] tlv) {
        String[] out = new String[4];
        int i = 0;
        while (i + 3 <= tlv.length) {
            int tag = (tlv[i] & 0xFF) - 0x80, len = ((tlv[i + 1] & 0xFF) << 8) | (tlv[i + 2] & 0xFF);
            if (tag < 0 || tag > 3 || i + 3 + len > tlv.length) return null;
            out[tag] = new String(tlv, i + 3, len, StandardCharsets.UTF_8);
            i += 3 + len;
        }
        for (String s : out) if (s == null) return null;
        return out;
    }

    private static byte[] encode(String... fields) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        for (int t = 0; t < fields.length; t++) {
            byte[] v = fields[t].getBytes(StandardCharsets.UTF_8);
            o.write(0x80 + t);
            o.write(v.length >> 8);
            o.write(v.length);
            o.write(v, 0, v.length);
        }
        return o.toByteArray();
    }
}
