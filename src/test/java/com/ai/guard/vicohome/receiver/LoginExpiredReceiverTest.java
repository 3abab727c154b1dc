/*
 * Signs in against one CloudServer and then swaps in a fresh server that knows no session. It
 * makes one authenticated call there and checks that the answer ends the signed-in state.
 */
package com.ai.guard.vicohome.receiver;

import static org.junit.Assert.assertFalse;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.ai.addx.model.request.BaseEntry;
import com.ai.addxbase.AccountManager;
import com.ai.addxnet.AddxNetPrefs;
import com.ai.addxnet.ApiClient;
import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;
import com.payment.activity.ExchangeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.CloudServer;

/** A cloud answer "login expired" ends the session: the user is signed out. */
@RunWith(RobolectricTestRunner.class)
public class LoginExpiredReceiverTest {
    private CloudServer server;

    @Before
    public void logIn() throws Exception {
        server = SignedInCloud.start();
    }

    @After
    public void stopCloud() {
        server.stop();
    }

    @Test
    public void anExpiredLoginSignsOut() throws Exception {
        // A screen is open while the expired answer arrives.
        Robolectric.buildActivity(ExchangeActivity.class).setup();
        // A new stand-in knows no session: the app's token is answered "login expired".
        server.stop();
        server = new CloudServer(0).start();
        Application app = ApplicationProvider.getApplicationContext();
        AddxNetPrefs.getInstance(app).setBaseUrl(server.baseUrl());
        // Errors are turned into null, so a failed call does not throw here; what matters is the
        // sign-out that the answer sets off.
        ApiClient.getInstance().getUserVipInfo(new BaseEntry()).onErrorReturn(e -> null).toBlocking().first();
        // About a second of idle rounds, so the sign-out can be processed on the main looper.
        for (int i = 0; i < 20; i++) SignedInCloud.idle();
        assertFalse(AccountManager.getInstance().isLogin());
    }
}
