package com.ai.guard.vicohome.modules.mine.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ai.addxbase.AccountManager;
import com.ai.addxnet.AddxNetPrefs;
import com.ai.guard.vicohome.R;
import com.ai.guard.vicohome.modules.HomeActivityTest;
import com.base.resmodule.view.CommonEditText;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;


import server.CloudServer;

/**
 * Base of the account screens' tests: a fresh cloud stand-in per test, signed out; the screens
 * each one opens are followed, and the stand-in's state is read back over its HTTP front.
 */
public abstract class AccountScreens {
    protected CloudServer server;

    @Before
    public void startCloud() throws Exception {
        server = new CloudServer(0).start();
        AccountManager.getInstance().clearInfo();
        AddxNetPrefs.getInstance(ApplicationProvider.getApplicationContext()).setBaseUrl(server.baseUrl());
        AddxNetPrefs.getInstance(ApplicationProvider.getApplicationContext()).setAccount("");
    }

    @After
    public void stopCloud() {
        server.stop();
    }

    /** Lets network answers arrive until the screen of the given class is asked for, then opens it. */
    protected static <T extends Activity> T next(Class<T> type) throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
                if (intent.getComponent().getClassName().equals(type.getName())) {
                    return Robolectric.buildActivity(type, intent).setup().get();
                }
            }
        }
        throw new AssertionError(type.getSimpleName() + " was not opened");
    }

    /** Lets network answers arrive for a while. */
    protected static void settle() throws InterruptedException {
        HomeActivityTest.settle(1000);
    }

    protected static void type(Activity a, int id, String text) {
        View v = a.findViewById(id);
        if (v instanceof CommonEditText) ((CommonEditText) v).setText(text);
        else ((TextView) v).setText(text);
    }

    /** Signs in on the login screen, as LoginActivityTest does. */
    protected void signIn(String account, String password) throws InterruptedException {
        SignedInCloud.signIn(account, password);
    }

    /** One call to the stand-in: its answer's result code and data, as the app would get them. */
    protected JsonObject call(String path, String token, String json) throws Exception {
        return SignedInCloud.call(server, path, token, json);
    }

    /** The result code of a password login at the stand-in. */
    protected int loginResult(String email, String password) throws Exception {
        return call("account/login", null, "{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}")
                .get("result").getAsInt();
    }
}
