package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The host's part of the start: the Application from the manifest, the base URL setting pointed at
 * the cloud stand-in, then the launcher activity, each activity it starts in turn, and the steps
 * from the property start.steps, one a line:
 * click:TEXT_OR_ID, type:ID=TEXT, code:ID=ACCOUNT, back, wait:MS, shot:FILE.png,
 * camera:ble (a camera in pairing mode in Bluetooth range), flutter:KEY:NAME=VALUE,... (an event a Flutter page sends).
 * camera:ap (a camera in AP mode in Bluetooth range, its hotspot on this machine, the phone on that hotspot), camera:4g (a 4G camera in Bluetooth range),
 * camera:qr (the camera reads the shown QR code).
 * Each service the app starts is created and started too. After each step it prints the
 * top activity and its visible texts. Named so that surefire doesn't run it as a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// the camera:ble step's GATT link, as NearbyCameraBindTest has it
@org.robolectric.annotation.Config(shadows = com.ai.addxbind.devicebind.ui.StandInBleCamera.Link.class)
public class AppRun {
    private final Deque<Activity> stack = new ArrayDeque<>();

    @Test
    public void run() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // the host has no media decoder: sounds the app plays (the doorbell ring ...) last 3 s
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
        String baseUrl = System.getProperty("start.baseUrl");
        if (baseUrl != null) {
            com.ai.addxnet.AddxNetPrefs.getInstance(app).setBaseUrl(baseUrl);
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        String launcher = launchers.get(0).activityInfo.name;
        launch(new Intent().setClassName(app, launcher));
        settle(1500);
        print("start");
        for (String step : System.getProperty("start.steps", "").split("\n")) {
            if (step.trim().isEmpty()) continue;
            apply(step.trim());
            settle(1000);
            print(step);
        }
    }

    private void apply(String step) throws Exception {
        Activity top = top();
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        if (step.startsWith("click:")) {
            View v = find(root(), arg);
            if (v == null) throw new IllegalStateException("nothing to click: " + arg);
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            v.performClick();
        } else if (step.startsWith("type:")) {
            View v = find(root(), arg.substring(0, arg.indexOf('=')));
            String text = arg.substring(arg.indexOf('=') + 1);
            if (v instanceof TextView) {
                ((TextView) v).setText(text);
            } else {
                // the app's own input views (CommonEditText ...) take text the same way
                v.getClass().getMethod("setText", String.class).invoke(v, text);
            }
        } else if (step.startsWith("code:")) {
            // the verification code the stand-in sent, one character a box
            View v = find(root(), arg.substring(0, arg.indexOf('=')));
            Object server = System.getProperties().get("start.server");
            String code = (String) server.getClass().getMethod("lastCode", String.class).invoke(server, arg.substring(arg.indexOf('=') + 1));
            for (int i = 0; i < code.length(); i++) {
                ((TextView) ((ViewGroup) v).getChildAt(i)).setText(code.substring(i, i + 1));
            }
        } else if (step.equals("camera:ble")) {
            // the tests' stand-in camera (NearbyCameraBindTest) advertises; the phone lets the app use Bluetooth and location
            shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN,
                    android.Manifest.permission.BLUETOOTH_CONNECT, android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
            new com.ai.addxbind.devicebind.ui.StandInBleCamera("XU0000000099", "SN0000000099", "00:11:22:33:44:99").advertise(0x18, 3);
        } else if (step.startsWith("flutter:")) {
            // the Flutter page's event to the listeners the app registered under KEY (a Flutter stand-in page has no buttons)
            String key = arg.substring(0, arg.indexOf(':'));
            java.util.Map<String, Object> args = new java.util.HashMap<>();
            for (String pair : arg.substring(arg.indexOf(':') + 1).split(",")) {
                args.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
            java.lang.reflect.Field held = com.idlefish.flutterboost.FlutterBoost.class.getDeclaredField("listeners");
            held.setAccessible(true);
            java.util.Map<?, ?> listeners = (java.util.Map<?, ?>) held.get(com.idlefish.flutterboost.FlutterBoost.instance());
            List<?> forKey = listeners.get(key) == null ? new ArrayList<>() : new ArrayList<>((List<?>) listeners.get(key));
            if (forKey.isEmpty()) throw new IllegalStateException("no listener for " + key);
            for (Object l : forKey) ((com.idlefish.flutterboost.EventListener) l).onEvent(key, args);
        } else if (step.equals("camera:ap")) {
            // the AP test's camera and phone (NearbyCameraBindTest): the camera advertises in AP mode with its
            // hotspot listening on this machine (bind.ap.host / bind.ap.port); the phone's Wi-Fi is on that hotspot
            Application a = ApplicationProvider.getApplicationContext();
            shadowOf(a).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT,
                    android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
            com.ai.addxbind.devicebind.ui.StandInBleCamera camera = new com.ai.addxbind.devicebind.ui.StandInBleCamera("XU0000000099", "SN0000000099", "00:11:22:33:44:99");
            camera.apMode = true;
            camera.advertise(0, 0);
            System.setProperty("bind.ap.host", "127.0.0.1");
            System.setProperty("bind.ap.port", String.valueOf(camera.openHotspot(System.getProperty("start.baseUrl"))));
            android.net.wifi.WifiManager wm = (android.net.wifi.WifiManager) a.getSystemService(android.content.Context.WIFI_SERVICE);
            wm.setWifiEnabled(true);
            android.net.wifi.WifiInfo onHotspot = org.robolectric.shadows.ShadowWifiInfo.newInstance();
            shadowOf(onHotspot).setSSID("CAM-0099");
            shadowOf(onHotspot).setBSSID("02:00:00:00:00:99");
            shadowOf(wm).setConnectionInfo(onHotspot);
            android.net.ConnectivityManager cm = (android.net.ConnectivityManager) a.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
            shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                    android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        } else if (step.equals("camera:4g")) {
            // the 4G tests' camera (NearbyCameraBindTest): a 4G camera advertises value 14 (the app opens its SIM check), asked over Bluetooth it reports signal 3
            shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN,
                    android.Manifest.permission.BLUETOOTH_CONNECT, android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
            new com.ai.addxbind.devicebind.ui.StandInBleCamera("XU0000000099", "SN0000000099", "00:11:22:33:44:99").advertise(0x12, 14);
        } else if (step.equals("camera:qr")) {
            // the camera reads the QR code the app shows (as BindCameraFlowTest decodes it) and presents its bind code to the cloud
            android.graphics.drawable.Drawable shown = ((android.widget.ImageView) find(root(), "qr_code")).getDrawable();
            Bitmap qr = ((android.graphics.drawable.BitmapDrawable) shown).getBitmap();
            int[] pixels = new int[qr.getWidth() * qr.getHeight()];
            qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
            String text = new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                    new com.google.zxing.RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
            String bindCode = com.google.gson.JsonParser.parseString(text).getAsJsonObject().get("bindCode").getAsString();
            Object server = System.getProperties().get("start.server");
            Object bound = server.getClass().getMethod("cameraUsesBindCode", String.class, String.class).invoke(server, bindCode, "SN0000000099");
            System.out.println("[start] the camera read " + text + "; bound: " + bound);
        } else if (step.equals("back")) {
            top.onBackPressed();
        } else if (step.startsWith("wait:")) {
            settle(Long.parseLong(arg));
        } else if (step.startsWith("shot:")) {
            View root = root();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(arg)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("[start] saved " + arg);
        } else {
            throw new IllegalArgumentException("unknown step: " + step);
        }
    }

    /** A view whose text or id name is the given word. */
    private View find(View view, String key) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && key.contentEquals(((TextView) view).getText())) return view;
        if (view.getId() != View.NO_ID && view.getId() > 0) {
            try {
                if (key.equals(view.getResources().getResourceEntryName(view.getId()))) return view;
            } catch (RuntimeException ignored) {
                // an id without a resource name
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), key);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lets background work and the main looper run, starting each activity that was asked for. */
    private void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            // the app's clock moves with the wall clock: delayed posts (a settings page's refresh ...) come due
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Intent next;
            while ((next = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity()) != null) {
                launch(next);
            }
            while ((next = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedService()) != null) {
                startService(next);
            }
            while (!stack.isEmpty() && stack.peek().isFinishing()) {
                stack.pop();
            }
        } while (System.currentTimeMillis() < end);
    }

    private void launch(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            stack.push(Robolectric.buildActivity(type, intent).setup().get());
        } catch (ClassNotFoundException | RuntimeException e) {
            System.out.println("[start] could not open " + intent + ": " + e);
        }
    }

    /** Creates and starts a service the app started (Robolectric runs none by itself). */
    private void startService(Intent intent) {
        try {
            Class<? extends android.app.Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Service.class);
            Robolectric.buildService(type, intent).create().startCommand(0, 1);
            System.out.println("[start] started service " + type.getName());
        } catch (ClassNotFoundException | RuntimeException e) {
            System.out.println("[start] could not start " + intent + ": " + e);
        }
    }

    /** The showing dialog's window, else the top activity's. */
    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
        return top().getWindow().getDecorView();
    }

    private Activity top() {
        if (stack.isEmpty()) throw new IllegalStateException("no activity is open");
        return stack.peek();
    }

    private void print(String step) {
        System.out.println("[start] after " + step + ": " + (stack.isEmpty() ? "no activity" : top().getClass().getName()));
        if (stack.isEmpty()) return;
        List<String> texts = new ArrayList<>();
        collect(root(), texts);
        System.out.println("[start] texts: " + texts);
    }

    private void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
