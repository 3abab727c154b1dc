package com.a4x.payment.fragment;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.CloudServer;

/** The cloud plan page: the plans come from the stand-in; the store stand-in sells nothing. */
@RunWith(RobolectricTestRunner.class)
public class CloudSaveFragmentTest {
    private CloudServer server;

    @Before
    public void logIn() throws Exception {
        server = SignedInCloud.start();
    }

    @After
    public void stopCloud() {
        server.stop();
    }

    static void texts(View v, StringBuilder out) {
        if (v instanceof TextView && v.isShown()) out.append(((TextView) v).getText()).append(" | ");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void thePlansOfTheStandInShow() throws Exception {
        CloudSaveFragment page = Robolectric.buildActivity(CloudSaveFragment.class).setup().get();
        for (int i = 0; i < 60; i++) SignedInCloud.idle();
        StringBuilder sb = new StringBuilder();
        texts(page.getWindow().getDecorView(), sb);
        System.out.println("[texts] " + sb);
        assertTrue(sb.toString(), sb.toString().contains("Basic"));
    }
}
