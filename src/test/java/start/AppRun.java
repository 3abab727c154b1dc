package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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
 * channel:CHANNEL:METHOD:K=V,... (a method call the open Flutter page sends to a plugin; its reply is printed).
 * push:KEY=VALUE,... (a Firebase message's data; {now} is the current time in seconds),
 * js:NAME.METHOD (the open web page's script calls the app's JavaScript interface), home (the user leaves the app), tap-notification (the newest one), broadcast:ACTION[,KEY=VALUE...], open:ACTIVITY (as adb shell am start).
 * tap:TEXT_OR_ID@X,Y (a finger's tap at X,Y dp inside that view: a calendar's day), drag:TEXT_OR_ID (a finger pulls
 * that list down: pull to refresh), grant:PERMISSION[,PERMISSION...] (the system's permission
 * dialogs answered Allow for these, Deny for the request's others), open:ACTIVITY@URI
 * (as adb shell am start -d URI). click:, type:, code:, tap: and drag: act only on a view that is on screen: it and its
 * parents visible, with a size, at least partly inside the window, scrolled into view first when a list or scroll view
 * holds it; else the step fails and says why. back is the back key pressed and released.
 * Each service the app starts is created and started too; the manifest's content providers are created first, each
 * job the app gives JobScheduler (WorkManager's) is started once its delay has passed, and what a finishing activity
 * sets with setResult goes back to the activity under it. An activity that another covers is paused and stopped, and
 * resumed when it is on top again. After each step it prints the top activity, the texts on screen (an empty field's
 * hint in brackets) and the toasts shown since the step before. The screen is a common phone's, 360 x 720 dp at 3 px a dp (xxhdpi).
 * Named so that surefire doesn't run it as a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// the camera:ble step's GATT link, as NearbyCameraBindTest has it
@org.robolectric.annotation.Config(shadows = com.ai.addxbind.devicebind.ui.StandInBleCamera.Link.class, qualifiers = "w360dp-h720dp-xxhdpi")
public class AppRun {
    private final Deque<Activity> stack = new ArrayDeque<>();
    private final java.util.Map<Activity, ActivityController<? extends Activity>> controllers = new java.util.IdentityHashMap<>();
    /** Activities that another covers whole: stopped until they are on top again. */
    private final java.util.Set<Activity> stopped = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
    /** Toasts shown since the last step was printed, and how many the app had shown when last looked at. */
    private final List<String> toasts = new ArrayList<>();
    /** What the views steps found that a user can't use. */
    private final List<String> faults = new ArrayList<>();
    private int toastsSeen;
    private org.robolectric.shadows.ShadowActivity.PermissionsRequest answered;
    /** The page each WebView last loaded. */
    private final java.util.Map<View, String> pages = new java.util.WeakHashMap<>();
    /** The jobs the app gave the system's JobScheduler, each with the app clock when it was scheduled (-1: started). */
    private final java.util.Map<android.app.job.JobInfo, Long> jobs = new java.util.IdentityHashMap<>();

    @Test
    public void run() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // the host has no media decoder: sounds the app plays (the doorbell ring ...) last 3 s
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
        String baseUrl = System.getProperty("start.baseUrl");
        if (baseUrl != null) {
            com.ai.addxnet.AddxNetPrefs.getInstance(app).setBaseUrl(baseUrl);
            // the bird analysis's species texts: the stand-in answers for the encyclopedia's host, as in its test
            com.a4x.a4xvideoanalysis.AiBirdAnalysisActivityTest.wikipediaFrom(java.net.URI.create(baseUrl).getPort());
        }
        // the app's process as the system starts it: the default one (named after the package), with the manifest's content providers
        // (Robolectric creates none; androidx.startup's sets up WorkManager)
        installProviders(app);
        watchJobs(app);
        online(app);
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
        if (!faults.isEmpty()) throw new AssertionError("controls a user can't use: " + faults);
    }

    private void apply(String step) throws Exception {
        Activity top = top();
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        if (step.startsWith("click:")) {
            View v = reach(arg);
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            // a finger's tap on a disabled view does nothing
            if (v.isEnabled()) touch(v);
            else System.out.println("[start] " + arg + " is disabled: the tap does nothing");
        } else if (step.startsWith("type:")) {
            View v = reach(arg.substring(0, arg.indexOf('=')));
            String text = arg.substring(arg.indexOf('=') + 1);
            if (v instanceof TextView) {
                ((TextView) v).setText(text);
            } else {
                // the app's own input views (CommonEditText ...) take text the same way
                v.getClass().getMethod("setText", String.class).invoke(v, text);
            }
        } else if (step.startsWith("code:")) {
            // the verification code the stand-in sent, one character a box
            View v = reach(arg.substring(0, arg.indexOf('=')));
            Object server = System.getProperties().get("start.server");
            String code = (String) server.getClass().getMethod("lastCode", String.class).invoke(server, arg.substring(arg.indexOf('=') + 1));
            for (int i = 0; i < code.length(); i++) {
                ((TextView) ((ViewGroup) v).getChildAt(i)).setText(code.substring(i, i + 1));
            }
        } else if (step.equals("camera:ble")) {
            // the tests' stand-in camera (NearbyCameraBindTest) advertises; the phone lets the app use Bluetooth and location
            com.ai.addxbind.devicebind.ui.NearbyCameraBindTest.allowBluetoothScan(ApplicationProvider.getApplicationContext());
            new com.ai.addxbind.devicebind.ui.StandInBleCamera("XU0000000099", "SN0000000099", "00:11:22:33:44:99").advertise(0x18, 3);
        } else if (step.startsWith("tap:")) {
            // a finger's tap at X,Y (dp in the view named): a view that draws its own cells (the library's calendar days)
            View v = reach(arg.substring(0, arg.lastIndexOf('@')));
            String[] xy = arg.substring(arg.lastIndexOf('@') + 1).split(",");
            float dp = v.getResources().getDisplayMetrics().density, x = Float.parseFloat(xy[0]) * dp, y = Float.parseFloat(xy[1]) * dp;
            long now = android.os.SystemClock.uptimeMillis();
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        } else if (step.startsWith("drag:")) {
            // a finger on the list's top pulls it down by 400 dp and lets go, as the window hands the touches on
            View v = reach(arg);
            float dp = v.getResources().getDisplayMetrics().density;
            int[] at = new int[2];
            v.getLocationInWindow(at);
            float x = at[0] + v.getWidth() / 2f, y = at[1] + 10;
            View window = root();
            long now = android.os.SystemClock.uptimeMillis();
            window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int i = 1; i <= 10; i++) {
                window.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 16, MotionEvent.ACTION_MOVE, x, y + i * 40 * dp, 0));
            }
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + 176, MotionEvent.ACTION_UP, x, y + 400 * dp, 0));
        } else if (step.startsWith("grant:")) {
            // the system's permission dialogs for the top activity's pending request, answered Allow for these permissions
            org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(top).getLastRequestedPermission();
            List<String> allowed = java.util.Arrays.asList(arg.split(","));
            if (asked == null || asked == answered || !java.util.Arrays.asList(asked.requestedPermissions).containsAll(allowed)) {
                throw new IllegalStateException("the app asks for no " + arg);
            }
            answered = asked;
            shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(allowed.toArray(new String[0]));
            int[] results = new int[asked.requestedPermissions.length];
            for (int i = 0; i < results.length; i++) results[i] = top.checkSelfPermission(asked.requestedPermissions[i]);
            top.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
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
        } else if (step.startsWith("channel:")) {
            // a method call the open Flutter page sends on a plugin's channel: channel:CHANNEL:METHOD:K=V,... (a.b=V nests a map, whole numbers go as numbers); the reply is printed
            if (!(top instanceof com.idlefish.flutterboost.containers.FlutterBoostActivity)) throw new IllegalStateException("no Flutter page is open");
            String[] parts = arg.split(":", 3);
            java.util.Map<String, Object> args = new java.util.HashMap<>();
            for (String pair : parts.length > 2 ? parts[2].split(",") : new String[0]) {
                String[] keys = pair.substring(0, pair.indexOf('=')).split("\\.");
                String value = pair.substring(pair.indexOf('=') + 1);
                java.util.Map<String, Object> into = args;
                for (int i = 0; i < keys.length - 1; i++) {
                    into = (java.util.Map<String, Object>) into.computeIfAbsent(keys[i], k -> new java.util.HashMap<String, Object>());
                }
                Object v = value;
                if (value.matches("-?\\d{1,18}")) {
                    long n = Long.parseLong(value);
                    v = n == (int) n ? (Object) (int) n : (Object) n;
                }
                into.put(keys[keys.length - 1], v);
            }
            String call = parts[0] + " " + parts[1];
            com.idlefish.flutterboost.FlutterBoost.instance().getEngine().handleMethodCallFromDart(parts[0], new io.flutter.plugin.common.MethodCall(parts[1], args), new io.flutter.plugin.common.MethodChannel.Result() {
                @Override
                public void success(Object result) {
                    System.out.println("[start] " + call + " replied: " + result);
                }

                @Override
                public void error(String errorCode, String errorMessage, Object errorDetails) {
                    System.out.println("[start] " + call + " replied error " + errorCode + ": " + errorMessage);
                }

                @Override
                public void notImplemented() {
                    System.out.println("[start] " + call + " replied: not implemented");
                }
            });
        } else if (step.startsWith("js:")) {
            // the open web page's script calls the app's JavaScript interface, js:NAME.METHOD (a page's button: pages don't load here)
            String[] call = arg.split("\\.", 2);
            List<View> webs = new ArrayList<>();
            collectWebViews(root(), webs);
            webs.removeIf(web -> !web.isShown()); // (Robolectric's WebView measures no size)
            if (webs.isEmpty()) throw new IllegalStateException("no web page is on screen");
            Object bridge = shadowOf((android.webkit.WebView) webs.get(0)).getJavascriptInterface(call[0]);
            if (bridge == null) throw new IllegalStateException("the page has no JavaScript interface " + call[0]);
            boolean called = false;
            for (java.lang.reflect.Method method : bridge.getClass().getMethods()) {
                if (method.getName().equals(call[1]) && method.isAnnotationPresent(android.webkit.JavascriptInterface.class)) {
                    method.invoke(bridge, new Object[method.getParameterCount()]);
                    called = true;
                }
            }
            if (!called) throw new IllegalStateException(call[0] + " has no method " + call[1] + " for pages");
        } else if (step.startsWith("push:")) {
            // a Firebase message with this data, handed to the manifest's MESSAGING_EVENT service as FcmMessageReceiverTest hands it
            Application app = ApplicationProvider.getApplicationContext();
            List<ResolveInfo> fcm = app.getPackageManager().queryIntentServices(new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
            com.google.firebase.messaging.RemoteMessage.Builder message = new com.google.firebase.messaging.RemoteMessage.Builder("cloud");
            // {now}: the current time in seconds, as the cloud stamps a message (a doorbell call older than a minute is dropped)
            for (String pair : arg.replace("{now}", String.valueOf(System.currentTimeMillis() / 1000)).split(",(?=[A-Za-z]+=)")) message.addData(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            Class<? extends com.google.firebase.messaging.FirebaseMessagingService> type = Class.forName(fcm.get(0).serviceInfo.name).asSubclass(com.google.firebase.messaging.FirebaseMessagingService.class);
            Robolectric.buildService(type).create().get().onMessageReceived(message.build());
        } else if (step.equals("home")) {
            // the user goes to the launcher: the app is in the background (notifications allowed)
            com.ai.guard.vicohome.notification.FcmMessageReceiverTest.inBackground();
        } else if (step.equals("tap-notification")) {
            // the user taps the newest notification (not a group summary): its content intent is sent and the app is in front again
            Application app = ApplicationProvider.getApplicationContext();
            android.app.Notification newest = null;
            for (android.app.Notification n : shadowOf((android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
                if ((n.flags & android.app.Notification.FLAG_GROUP_SUMMARY) == 0 && (newest == null || n.when >= newest.when)) newest = n;
            }
            if (newest == null) throw new IllegalStateException("no notification to tap");
            com.ai.guard.vicohome.notification.FcmMessageReceiverTest.processImportance(android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
            newest.contentIntent.send();
        } else if (step.startsWith("broadcast:")) {
            // a broadcast as the system (or, for the app's own actions, its network layer) sends it; whole-number extras as ints.
            // A network change first sets the phone's network: none with noConnectivity=true, else Wi-Fi.
            Application app = ApplicationProvider.getApplicationContext();
            String[] parts = arg.split(",");
            Intent sent = new Intent(parts[0]);
            for (int i = 1; i < parts.length; i++) {
                String key = parts[i].substring(0, parts[i].indexOf('=')), value = parts[i].substring(parts[i].indexOf('=') + 1);
                if (value.matches("-?\\d+")) sent.putExtra(key, Integer.parseInt(value));
                else if (value.equals("true") || value.equals("false")) sent.putExtra(key, Boolean.parseBoolean(value));
                else sent.putExtra(key, value);
            }
            if (parts[0].equals(android.net.ConnectivityManager.CONNECTIVITY_ACTION)) {
                shadowOf((android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                        sent.getBooleanExtra(android.net.ConnectivityManager.EXTRA_NO_CONNECTIVITY, false) ? null
                                : org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
                if (!sent.getBooleanExtra(android.net.ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) online(app);
            }
            if (parts[0].startsWith(app.getPackageName() + ".")) sent.setPackage(app.getPackageName());
            app.sendBroadcast(sent);
        } else if (step.startsWith("open:")) {
            // as `adb shell am start -n PACKAGE/ACTIVITY [-d URI]`: an activity of the manifest, in a new task
            Application app = ApplicationProvider.getApplicationContext();
            String[] named = arg.split("@", 2);
            Intent open = new Intent().setClassName(app, named[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (named.length > 1) open.setData(android.net.Uri.parse(named[1]));
            if (app.getPackageManager().resolveActivity(open, 0) == null) throw new IllegalStateException("no such activity in the manifest: " + named[0]);
            launch(open);
        } else if (step.equals("camera:ap")) {
            // the AP test's camera and phone (NearbyCameraBindTest): the camera advertises in AP mode with its
            // hotspot listening on this machine (bind.ap.host / bind.ap.port); the phone's Wi-Fi is on that hotspot
            Application a = ApplicationProvider.getApplicationContext();
            com.ai.addxbind.devicebind.ui.NearbyCameraBindTest.allowBluetoothScan(a);
            com.ai.addxbind.devicebind.ui.NearbyCameraBindTest.inApMode(System.getProperty("start.baseUrl"));
            com.ai.addxbind.devicebind.ui.NearbyCameraBindTest.joinHotspot(a);
        } else if (step.equals("camera:4g")) {
            // the 4G tests' camera (NearbyCameraBindTest): a 4G camera advertises value 14 (the app opens its SIM check), asked over Bluetooth it reports signal 3
            com.ai.addxbind.devicebind.ui.NearbyCameraBindTest.allowBluetoothScan(ApplicationProvider.getApplicationContext());
            new com.ai.addxbind.devicebind.ui.StandInBleCamera("XU0000000099", "SN0000000099", "00:11:22:33:44:99").advertise(0x12, 14);
        } else if (step.equals("camera:qr")) {
            // the camera reads the QR code the app shows (as BindCameraFlowTest decodes it) and presents its bind code to the cloud
            String text = com.ai.addxbind.devicebind.ui.ScanQrCodeOtherActivityTest.qrText((android.widget.ImageView) reach("qr_code"));
            String bindCode = com.google.gson.JsonParser.parseString(text).getAsJsonObject().get("bindCode").getAsString();
            Object server = System.getProperties().get("start.server");
            Object bound = server.getClass().getMethod("cameraUsesBindCode", String.class, String.class).invoke(server, bindCode, "SN0000000099");
            System.out.println("[start] the camera read " + text + "; bound: " + bound);
        } else if (step.equals("back")) {
            // the back key pressed and released: to the showing popup or dialog, else to the top activity (its onKeyDown and back dispatcher run)
            Dialog dialog = shownDialog();
            View popup = shownPopup();
            for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
                if (popup != null) popup.dispatchKeyEvent(key);
                else if (dialog != null) dialog.dispatchKeyEvent(key);
                else top.dispatchKeyEvent(key);
            }
        } else if (step.equals("views")) {
            // each text and control on screen with its size and place (px in the window); one a user can't use is a fault
            View window = root();
            views(window, window, behindTexts(window));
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

    /**
     * The view whose text or id name is the given word that a user can reach: the first on screen, else one scrolled into
     * view by the list or scroll view that holds it; a list is scrolled on, a page at a time, to a row not laid out yet.
     */
    private View reach(String key) throws InterruptedException {
        List<View> named = new ArrayList<>();
        find(root(), key, named);
        for (int page = 0; named.isEmpty() && page < 20 && scrollOn(root()); page++) {
            frame();
            find(root(), key, named);
        }
        if (named.isEmpty()) throw new IllegalStateException("nothing on screen is " + key);
        String why = null;
        for (View v : named) {
            String reason = offScreen(v);
            if ("off screen".equals(reason)) {
                v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
                frame();
                reason = offScreen(v);
            }
            if (reason == null) return v;
            if (why == null) why = reason;
        }
        throw new IllegalStateException(key + " can't be reached: " + why);
    }

    /**
     * A finger's tap at the middle of the view's part on screen, handed to the window as the system hands it: the view
     * that takes the touch (the one drawn on top there) must be this one or inside it.
     */
    private void touch(View v) throws Exception {
        Rect seen = new Rect();
        v.getGlobalVisibleRect(seen);
        View window = root();
        long now = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, seen.exactCenterX(), seen.exactCenterY(), 0));
        View taker = window;
        java.lang.reflect.Field first = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
        first.setAccessible(true);
        for (Object target; taker instanceof ViewGroup && (target = first.get(taker)) != null; ) {
            java.lang.reflect.Field child = target.getClass().getDeclaredField("child");
            child.setAccessible(true);
            taker = (View) child.get(target);
        }
        View inside = taker;
        while (inside != v && inside.getParent() instanceof View) inside = (View) inside.getParent();
        if (inside != v) {
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_CANCEL, seen.exactCenterX(), seen.exactCenterY(), 0));
            throw new IllegalStateException("a touch on " + name(v) + " goes to " + name(taker));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, seen.exactCenterX(), seen.exactCenterY(), 0));
    }

    /**
     * Prints each shown text (or hint) and each control with its size and place in the window, and notes as a fault one
     * that has no size, lies off the screen (out of a list or scroll view's reach), is covered, or has its text in its
     * background's colour.
     */
    private void views(View view, View window, Bitmap behind) {
        // a pull-to-refresh header opens only while the list is pulled
        if (view.getVisibility() != View.VISIBLE || view instanceof com.handmark.pulltorefresh.library.internal.LoadingLayout) return;
        boolean text = view instanceof TextView && (((TextView) view).getText().length() > 0 || ((TextView) view).getHint() != null && ((TextView) view).getHint().length() > 0);
        // (a text view that shows nothing, which code gives a listener beside an icon's, is no control of its own)
        boolean control = view instanceof TextView ? text || view instanceof android.widget.EditText || view instanceof android.widget.CompoundButton : view.hasOnClickListeners();
        if (control) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            String named = name(view) + (text ? " \"" + (((TextView) view).getText().length() > 0 ? ((TextView) view).getText() : ((TextView) view).getHint()) + "\"" : "");
            System.out.println("[start] view " + named + " " + view.getWidth() + " x " + view.getHeight() + " at " + at[0] + "," + at[1]);
            String fault = null;
            // a list or scroll view brings what lies beyond its edge into view along its axis
            boolean across = false, along = false;
            for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
                View p = (View) v.getParent();
                across |= p instanceof android.widget.HorizontalScrollView || p instanceof androidx.viewpager.widget.ViewPager || p.canScrollHorizontally(1) || p.canScrollHorizontally(-1);
                along |= p instanceof android.widget.ScrollView || p instanceof androidx.core.widget.NestedScrollView || p instanceof android.widget.AbsListView || p.canScrollVertically(1) || p.canScrollVertically(-1)
                        || p instanceof androidx.recyclerview.widget.RecyclerView && ((androidx.recyclerview.widget.RecyclerView) p).getLayoutManager() != null && ((androidx.recyclerview.widget.RecyclerView) p).getLayoutManager().canScrollVertically();
                across |= p instanceof androidx.recyclerview.widget.RecyclerView && ((androidx.recyclerview.widget.RecyclerView) p).getLayoutManager() != null && ((androidx.recyclerview.widget.RecyclerView) p).getLayoutManager().canScrollHorizontally();
            }
            Rect seen = new Rect();
            boolean visible = view.getGlobalVisibleRect(seen), slid = false;
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) slid |= v.getTranslationX() != 0 || v.getTranslationY() != 0;
            // a panel that code slides in from off the screen is hidden till then
            if (slid && !visible) return;
            String why = offScreen(view);
            if (view.getWidth() <= 0 || view.getHeight() <= 0) fault = "no size";
            else if (!visible ? !across && !along : seen.width() < view.getWidth() && !across || seen.height() < view.getHeight() && !along) fault = "off the screen or cut off";
            else if (why != null && why.startsWith("covered")) fault = why;
            else if (text && contrast((TextView) view, behind) < 1.25) fault = "text in about its background's colour";
            if (fault != null) {
                faults.add(top().getClass().getSimpleName() + " " + named + ": " + fault);
                System.out.println("[start] fault: " + faults.get(faults.size() - 1));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // what lies under a page drawn over the whole of its parent (a fragment over the activity's page) is not on screen
            int shown = 0;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (opaqueOver(group.getChildAt(i), group)) shown = i;
            }
            for (int i = shown; i < group.getChildCount(); i++) views(group.getChildAt(i), window, behind);
        }
    }

    /** Whether the page (or the first child that fills it, through wrappers) is shown with an opaque background over the whole of its parent. */
    private static boolean opaqueOver(View page, View parent) {
        if (page.getVisibility() != View.VISIBLE || page.getLeft() > 0 || page.getTop() > 0 || page.getRight() < parent.getWidth() || page.getBottom() < parent.getHeight()) return false;
        if (page.getBackground() != null && page.getBackground().getOpacity() == android.graphics.PixelFormat.OPAQUE) return true;
        return page instanceof ViewGroup && ((ViewGroup) page).getChildCount() > 0 && opaqueOver(((ViewGroup) page).getChildAt(0), page);
    }

    /** How far the text's colour (or the hint's, for an empty field) stands from what lies behind its first line: 1 is the same, 21 black on white. */
    private static double contrast(TextView view, Bitmap behind) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        android.text.Layout lines = view.getLayout();
        int x = at[0] + view.getWidth() / 2, y = at[1] + view.getHeight() / 2;
        if (lines != null && lines.getLineCount() > 0) {
            x = at[0] + view.getTotalPaddingLeft() - view.getScrollX() + Math.round((lines.getLineLeft(0) + lines.getLineRight(0)) / 2);
            y = at[1] + view.getTotalPaddingTop() - view.getScrollY() + (lines.getLineTop(0) + lines.getLineBottom(0)) / 2;
        }
        int under = behind.getPixel(Math.min(Math.max(x, 0), behind.getWidth() - 1), Math.min(Math.max(y, 0), behind.getHeight() - 1));
        if (android.graphics.Color.alpha(under) < 128) under = android.graphics.Color.WHITE;
        int color = view.getText().length() > 0 ? view.getCurrentTextColor() : view.getCurrentHintTextColor();
        float alpha = android.graphics.Color.alpha(color) / 255f;
        double seen = luminance(android.graphics.Color.rgb(
                Math.round(android.graphics.Color.red(color) * alpha + android.graphics.Color.red(under) * (1 - alpha)),
                Math.round(android.graphics.Color.green(color) * alpha + android.graphics.Color.green(under) * (1 - alpha)),
                Math.round(android.graphics.Color.blue(color) * alpha + android.graphics.Color.blue(under) * (1 - alpha)))), back = luminance(under);
        return (Math.max(seen, back) + 0.05) / (Math.min(seen, back) + 0.05);
    }

    private static double luminance(int color) {
        double[] rgb = {android.graphics.Color.red(color) / 255.0, android.graphics.Color.green(color) / 255.0, android.graphics.Color.blue(color) / 255.0};
        for (int i = 0; i < 3; i++) rgb[i] = rgb[i] <= 0.03928 ? rgb[i] / 12.92 : Math.pow((rgb[i] + 0.055) / 1.055, 2.4);
        return 0.2126 * rgb[0] + 0.7152 * rgb[1] + 0.0722 * rgb[2];
    }

    /** The window drawn with every text and hint see-through: what lies behind each text. */
    private static Bitmap behindTexts(View window) {
        List<TextView> texts = new ArrayList<>();
        collectTexts(window, texts);
        List<android.content.res.ColorStateList[]> had = new ArrayList<>();
        for (TextView text : texts) {
            had.add(new android.content.res.ColorStateList[] {text.getTextColors(), text.getHintTextColors()});
            text.setTextColor(android.graphics.Color.TRANSPARENT);
            text.setHintTextColor(android.graphics.Color.TRANSPARENT);
        }
        Bitmap drawn = Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(drawn));
        for (int i = 0; i < texts.size(); i++) {
            texts.get(i).setTextColor(had.get(i)[0]);
            if (had.get(i)[1] != null) texts.get(i).setHintTextColor(had.get(i)[1]);
        }
        return drawn;
    }

    private static void collectTexts(View view, List<TextView> texts) {
        if (view instanceof TextView) texts.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /**
     * The web engine's part (Robolectric's WebView loads nothing): a page the app asked a WebView for is reported loaded
     * to the app's client, as a page that loads; it is not drawn.
     */
    private void loadPages() {
        List<View> webs = new ArrayList<>();
        collectWebViews(top().getWindow().getDecorView(), webs);
        for (View web : webs) {
            String url = shadowOf((android.webkit.WebView) web).getLastLoadedUrl();
            if (url == null || url.startsWith("javascript:") || url.equals(pages.put(web, url))) continue;
            System.out.println("[start] the web page " + url + " loads (not drawn here)");
            android.webkit.WebViewClient client = shadowOf((android.webkit.WebView) web).getWebViewClient();
            if (client == null) continue;
            client.onPageStarted((android.webkit.WebView) web, url, null);
            client.onPageFinished((android.webkit.WebView) web, url);
        }
    }

    private static void collectWebViews(View view, List<View> found) {
        if (view instanceof android.webkit.WebView) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectWebViews(((ViewGroup) view).getChildAt(i), found);
        }
    }

    /** Each view whose text or id name is the given word. */
    private void find(View view, String key, List<View> found) {
        if (view instanceof TextView && key.contentEquals(((TextView) view).getText())) found.add(view);
        else if (view.getId() != View.NO_ID && view.getId() > 0) {
            try {
                if (key.equals(view.getResources().getResourceEntryName(view.getId()))) found.add(view);
            } catch (RuntimeException ignored) {
                // an id without a resource name
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), key, found);
        }
    }

    /** Why a user can't see the view (hidden, no size, off screen), or null when at least a part of it is on screen. */
    private static String offScreen(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getVisibility() != View.VISIBLE) return v == view ? "hidden" : "hidden (its parent " + name(v) + " is)";
        }
        if (view.getWidth() <= 0 || view.getHeight() <= 0) return "no size (" + view.getWidth() + " x " + view.getHeight() + " px)";
        Rect seen = new Rect();
        if (!view.getGlobalVisibleRect(seen)) return "off screen";
        // a view drawn later with an opaque background (a page laid over this one) hides what it covers whole
        for (View v = view; v.getParent() instanceof ViewGroup; v = (View) v.getParent()) {
            ViewGroup parent = (ViewGroup) v.getParent();
            for (int i = parent.indexOfChild(v) + 1; i < parent.getChildCount(); i++) {
                View above = parent.getChildAt(i);
                Rect over = new Rect();
                if (above.getVisibility() == View.VISIBLE && above.getBackground() != null && above.getBackground().getOpacity() == android.graphics.PixelFormat.OPAQUE
                        && above.getGlobalVisibleRect(over) && over.contains(seen)) return "covered by " + name(above);
            }
        }
        return null;
    }

    private static String name(View v) {
        try {
            return v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.getClass().getSimpleName();
        } catch (RuntimeException noName) {
            return v.getClass().getSimpleName();
        }
    }

    /** Scrolls each list or scroll view on screen that can go further down by its height, as a user swipes; false when none could. */
    private boolean scrollOn(View view) {
        boolean moved = false;
        if (view.canScrollVertically(1) && offScreen(view) == null) {
            if (view instanceof android.widget.AbsListView) ((android.widget.AbsListView) view).scrollListBy(view.getHeight());
            else view.scrollBy(0, view.getHeight());
            moved = true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) moved |= scrollOn(((ViewGroup) view).getChildAt(i));
        }
        return moved;
    }

    /** Lets the main looper lay out and draw one frame. */
    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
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
            // Robolectric hands out the latest start first: open them in the order the app started them
            Deque<Intent> started = new ArrayDeque<>();
            while ((next = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity()) != null) {
                started.push(next);
            }
            for (Intent intent : started) {
                // the system's permission dialog is no activity of the app: grant: answers it
                if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
                    System.out.println("[start] the system asks to allow " + java.util.Arrays.toString(intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")));
                } else {
                    launch(intent);
                }
            }
            while ((next = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedService()) != null) {
                startService(next);
            }
            runDueJobs();
            if (!stack.isEmpty()) loadPages();
            closeFinished();
            if (ShadowToast.shownToastCount() > toastsSeen) {
                toastsSeen = ShadowToast.shownToastCount();
                android.widget.Toast toast = ShadowToast.getLatestToast();
                if (toast.getView() != null) collect(toast.getView(), toasts);
                else toasts.add(ShadowToast.getTextOfLatestToast());
            }
        } while (System.currentTimeMillis() < end);
    }

    /**
     * Opens the activity on top, as the system does: the one it covers is paused first, and stopped unless the new one
     * lets it show through (translucent or floating); a new task's clear flag finishes the old ones.
     */
    private void launch(Intent intent) {
        Application app = ApplicationProvider.getApplicationContext();
        ResolveInfo own = intent.getComponent() == null ? app.getPackageManager().resolveActivity(intent, 0) : null;
        if (own != null && app.getPackageName().equals(own.activityInfo.packageName)) intent = new Intent(intent).setClassName(app, own.activityInfo.name);
        if (intent.getComponent() == null) {
            // a link or another app's page (a browser, the store, a sign-in page): it opens outside the app
            System.out.println("[start] the app opens outside itself: " + intent.getAction() + " " + intent.getDataString());
            return;
        }
        Activity below = stack.peek();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (Activity old : stack) old.finish();
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (below != null) controllers.get(below).pause();
            ActivityController<? extends Activity> opened = Robolectric.buildActivity(type, intent).setup();
            android.content.res.TypedArray see = opened.get().getTheme().obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating});
            if (below != null && !see.getBoolean(0, false) && !see.getBoolean(1, false)) {
                controllers.get(below).stop();
                stopped.add(below);
            }
            see.recycle();
            stack.push(opened.get());
            controllers.put(opened.get(), opened);
        } catch (ClassNotFoundException | RuntimeException e) {
            System.out.println("[start] could not open " + intent + ": " + e);
            if (below != null) resume(below);
        }
    }

    /**
     * Closes the activities that finished: the top one's result goes to the one under it, which is then resumed (after a
     * stop, restarted first); each finished one is stopped and destroyed.
     */
    private void closeFinished() {
        boolean topClosed = false;
        while (!stack.isEmpty() && stack.peek().isFinishing()) {
            Activity done = stack.pop();
            controllers.get(done).pause();
            returnResult(done);
            topClosed = true;
            destroy(done);
        }
        for (Activity covered : new ArrayList<>(stack)) {
            if (covered.isFinishing()) {
                stack.remove(covered);
                destroy(covered);
            }
        }
        if (topClosed && !stack.isEmpty()) resume(stack.peek());
    }

    private void resume(Activity activity) {
        try {
            if (stopped.remove(activity)) controllers.get(activity).restart();
            controllers.get(activity).resume();
        } catch (RuntimeException e) {
            System.out.println("[start] " + activity.getClass().getName() + " failed to resume: " + e);
        }
    }

    private void destroy(Activity activity) {
        try {
            ActivityController<? extends Activity> controller = controllers.remove(activity);
            if (!stopped.remove(activity)) controller.pause().stop();
            controller.destroy();
        } catch (RuntimeException e) {
            System.out.println("[start] " + activity.getClass().getName() + " failed to close: " + e);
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

    /** The window of the newest popup (a menu, a list that drops down) that the top activity shows, else null. */
    private View shownPopup() {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field held = global.getClass().getDeclaredField("mViews");
            held.setAccessible(true);
            List<?> windows = (List<?>) held.get(global);
            for (int i = windows.size() - 1; i >= 0; i--) {
                View window = (View) windows.get(i);
                Activity owner = com.belvovia.common.utils.ActivityUtils.scanForActivity(window.getContext());
                if (window.getClass().getName().startsWith("android.widget.PopupWindow") && window.isAttachedToWindow() && owner == stack.peek()) return window;
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The showing popup's window, else the showing dialog's, else the top activity's. */
    private View root() {
        View popup = shownPopup();
        if (popup != null) return popup;
        Dialog dialog = shownDialog();
        if (dialog != null) return dialog.getWindow().getDecorView();
        return top().getWindow().getDecorView();
    }

    /**
     * The newest showing dialog on screen: one of the top activity or of no activity. A finishing or destroyed
     * activity's windows are gone (Android removes them) and a covered one's are under the top activity.
     */
    private Dialog shownDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            Activity owner = com.belvovia.common.utils.ActivityUtils.scanForActivity(dialog.getContext());
            if (dialog.isShowing() && (owner == null || owner == stack.peek() && !owner.isFinishing() && !owner.isDestroyed())) return dialog;
        }
        return null;
    }

    private Activity top() {
        if (stack.isEmpty()) throw new IllegalStateException("no activity is open");
        return stack.peek();
    }

    private void print(String step) {
        System.out.println("[start] after " + step + ": " + (stack.isEmpty() ? "no activity" : top().getClass().getName()));
        if (!toasts.isEmpty()) System.out.println("[start] toasts: " + toasts);
        toasts.clear();
        if (stack.isEmpty()) return;
        List<String> texts = new ArrayList<>();
        collect(root(), texts);
        System.out.println("[start] texts: " + texts);
    }

    /** The texts on screen (an empty field's hint in brackets). */
    private void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && offScreen(view) == null) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) texts.add(text.getText().toString());
            else if (text.getHint() != null && text.getHint().length() > 0) texts.add("(" + text.getHint() + ")");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Gives the app its default process and creates each content provider of the manifest, as the system does when the app's process starts. */
    private static void installProviders(Application app) throws Exception {
        app.getApplicationInfo().processName = app.getPackageName(); // Robolectric leaves it unset; WorkManager runs jobs only in the default process
        android.content.pm.PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PROVIDERS | android.content.pm.PackageManager.GET_META_DATA);
        for (android.content.pm.ProviderInfo provider : info.providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class)).create(provider);
            System.out.println("[start] created provider " + provider.name);
        }
    }

    /** Prints the app's WorkManager jobs whenever one is scheduled, runs or changes state. */
    private static void watchJobs(Application app) {
        androidx.work.WorkManager.getInstance(app).getWorkInfosLiveData(androidx.work.WorkQuery.Builder.fromStates(java.util.Arrays.asList(androidx.work.WorkInfo.State.values())).build())
                .observeForever(jobs -> {
                    for (androidx.work.WorkInfo job : jobs) System.out.println("[start] job " + job.getTags() + ": " + job.getState() + ", runs so far " + job.getRunAttemptCount());
                });
    }

    /** The phone is online: its active network has validated internet (WorkManager's network condition asks for it on API 26+). */
    private static void online(Application app) {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities had = cm.getNetworkCapabilities(cm.getActiveNetwork());
        android.net.NetworkCapabilities caps = had == null ? org.robolectric.shadows.ShadowNetworkCapabilities.newInstance() : new android.net.NetworkCapabilities(had);
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /**
     * The system's JobScheduler (Robolectric's runs none): a job whose minimum latency has passed on the app clock is
     * started, as WorkManager's SystemJobService starts it (the phone is online and idle enough for any job).
     */
    private void runDueJobs() {
        Application app = ApplicationProvider.getApplicationContext();
        long now = android.os.SystemClock.uptimeMillis();
        for (android.app.job.JobInfo job : ((android.app.job.JobScheduler) app.getSystemService(android.content.Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs()) {
            long since = jobs.computeIfAbsent(job, j -> now);
            if (since < 0 || now - since < job.getMinLatencyMillis()) continue;
            jobs.put(job, -1L);
            String work = job.getExtras().getString("EXTRA_WORK_SPEC_ID");
            System.out.println("[start] JobScheduler starts job " + job.getId() + " (work " + work + ")");
            androidx.work.impl.WorkManagerImpl.getInstance(app).startWork(work);
        }
    }

    /** Hands what a finished activity set with setResult (RESULT_CANCELED if nothing) to the activity now on top, if that one asked for a result. */
    private void returnResult(Activity done) {
        if (stack.isEmpty()) return;
        try {
            shadowOf(stack.peek()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        } catch (NullPointerException notAskedFor) {
            // started with startActivity: no result goes back
        }
    }
}
