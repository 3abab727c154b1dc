package com.ai.guard.vicohome.modules.mine.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.CompoundButton;

import androidx.test.core.app.ApplicationProvider;

import com.ai.addxbase.AccountManager;
import com.ai.addxnet.AddxNetPrefs;
import com.ai.guard.vicohome.R;
import com.base.resmodule.view.CommonEditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.CloudServer;

/** For tests of screens behind the login: starts the cloud stand-in and signs in the seeded user on the login screen. */
public final class SignedInCloud {
    private SignedInCloud() {
    }

    public static CloudServer start() throws Exception {
        return start("demo@example.com", "Demo1234");
    }

    /** As {@link #start()}, signed in as another seeded account. */
    public static CloudServer start(String email, String password) throws Exception {
        CloudServer server = new CloudServer(0).start();
        Application app = ApplicationProvider.getApplicationContext();
        AddxNetPrefs.getInstance(app).setBaseUrl(server.baseUrl());
        signIn(email, password);
        return server;
    }

    /** Signs in on the login screen, as LoginActivityTest does. */
    public static void signIn(String email, String password) throws InterruptedException {
        AccountManager.getInstance().clearInfo();
        Application app = ApplicationProvider.getApplicationContext();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CommonEditText) login.findViewById(R.id.text_login_account)).setText(email);
        ((CommonEditText) login.findViewById(R.id.text_login_password)).setText(password);
        ((CompoundButton) login.findViewById(R.id.cb_agreement)).setChecked(true);
        login.findViewById(R.id.tv_login_btn).performClick();
        for (int i = 0; i < 60 && !AccountManager.getInstance().isLogin(); i++) idle();
        assertTrue(AccountManager.getInstance().isLogin());
        shadowOf(app).clearNextStartedActivities();
    }

    /**
     * Has Utils track this test's activities: it tracks the first Application of the process only, and each
     * Robolectric test has its own (the app finds its top activity, its home screen, among those Utils tracks).
     */
    public static void trackActivities() throws ReflectiveOperationException {
        java.lang.reflect.Field app = com.belvovia.common.utils.Utils.class.getDeclaredField("app");
        app.setAccessible(true);
        app.set(null, null);
        com.belvovia.common.utils.Utils.init(ApplicationProvider.getApplicationContext());
    }

    /** Lets network answers reach the main thread. */
    public static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** One call to the stand-in over its HTTP front: its answer's result code and data, as the app would get them. */
    public static JsonObject call(CloudServer server, String path, String token, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
