package com.payment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.a4x.abtest_growthbook.ABTestSharePreferencesManager;
import com.ai.addxbase.ABTest;
import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;
import com.idlefish.flutterboost.FlutterBoost;
import com.payment.R;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.CloudServer;

/** The VIP service page's "manage" button (shown when the A/B feature is on) opens the Flutter subscription page, whose plugins answer its channel calls. */
@RunWith(RobolectricTestRunner.class)
public class VipManagerAcitityTest {
    private CloudServer server;

    @Before
    public void logIn() throws Exception {
        ABTest.Companion.getInstance().clearABTestResults();
        server = SignedInCloud.start();
        // the feature is on for US users; the region an earlier test picked outlives its app, so the A/B source is rebuilt for US
        com.ai.addxbase.BaseSdk.getInstance().setCountryNo("US");
        ABTestSharePreferencesManager.Companion.getSInstance().saveAttributes(new java.util.HashMap<>());
        com.ai.guard.vicohome.MyApp.getMyAppInstance().initABTest();
        // the features are fetched after sign-in (the store of an earlier test's app may still hold its own)
        for (int i = 0; i < 40 && !ABTest.Companion.getInstance().isOn("cancel_subscription"); i++) {
            ABTest.Companion.getInstance().clearABTestResults();
            SignedInCloud.idle();
        }
    }

    @After
    public void stopCloud() {
        server.stop();
    }

    @Test
    public void manageOpensTheFlutterSubscriptionPage() throws Exception {
        VipServiceActivity service = Robolectric.buildActivity(VipServiceActivity.class).setup().get();
        for (int i = 0; i < 10; i++) SignedInCloud.idle();
        View manage = service.findViewById(R.id.vip_detail);
        assertEquals(View.VISIBLE, manage.getVisibility());
        manage.performClick();
        Intent next = shadowOf(service).getNextStartedActivity();
        assertEquals(VipManagerAcitity.class.getName(), next.getComponent().getClassName());
        VipManagerAcitity page = Robolectric.buildActivity(VipManagerAcitity.class, next).setup().get();
        String shown = ((TextView) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
        assertTrue(shown, shown.contains("flutter_manage_subscription_page"));

        // the page's engine has the app's plugins attached: its "track" call on their channel reaches the event collector
        java.util.Map<String, Object> data = new java.util.HashMap<>();
        data.put("spm", "vip_manage_page");
        data.put("type", "pv");
        java.util.Map<String, Object> args = new java.util.HashMap<>();
        args.put("component", "vip");
        args.put("data", data);
        MethodChannel.Result reply = new MethodChannel.Result() {
            @Override
            public void success(Object result) {
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
            }

            @Override
            public void notImplemented() {
                throw new AssertionError("no plugin on the channel");
            }
        };
        FlutterBoost.instance().getEngine().handleMethodCallFromDart("flutter_boost_channel_plugin", new MethodCall("track", args), reply);
        String collected = "";
        for (int i = 0; i < 60 && !collected.contains("vip_manage_page_pv"); i++) {
            SignedInCloud.idle();
            collected = String.valueOf(server.reports());
        }
        assertTrue(collected, collected.contains("vip_manage_page_pv"));

        // a self event's key takes the app's prefix once, in its schema and its spm
        data.put("spm", "vip_manage_click");
        data.put("type", "self_event");
        FlutterBoost.instance().getEngine().handleMethodCallFromDart("flutter_boost_channel_plugin", new MethodCall("track", args), reply);
        for (int i = 0; i < 60 && !collected.contains("vip_manage_click"); i++) {
            SignedInCloud.idle();
            collected = String.valueOf(server.reports());
        }
        assertTrue(collected, collected.contains("smart_camera\\\\/vip_manage_click\\\\/jsonschema") || collected.contains("smart_camera/vip_manage_click/jsonschema"));
        assertTrue(collected, collected.contains("smart_camera.vip_manage_click") && !collected.contains("smart_camera.smart_camera"));
    }
}
