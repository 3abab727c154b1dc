/*
 * Simulates losing the network while the home screen is open. The ConnectivityManager shadow is
 * given no active network, and NetworkMonitorReceiver is fed a connectivity broadcast by hand.
 * Activity tracking is switched on before the server starts and home is finished in teardown,
 * because the event travels through the tracked activities.
 */
package com.ai.guard.vicohome.modules.home;

import static com.ai.guard.vicohome.modules.HomeActivityTest.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.ai.guard.vicohome.R;
import com.ai.guard.vicohome.modules.HomeActivityTest;
import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;
import com.ai.guard.vicohome.receiver.NetworkMonitorReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.CloudServer;

/** The phone's network lost on the home screen: the receiver's event reaches the camera tab. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLostTest {
    private CloudServer server;
    private CameraFragment cameras;

    @Before
    public void startCloud() throws Exception {
        SignedInCloud.trackActivities(); // the receiver tells the top activity Utils tracks
        server = SignedInCloud.start();
    }

    @After
    public void stopCloud() {
        cameras.requireActivity().finish(); // no later test finds this home among Utils' activities
        server.stop();
    }

    @Test
    public void theCameraTabShowsItsNoNetworkBar() throws Exception {
        cameras = HomeActivityTest.openCameras();
        View bar = cameras.getView().findViewById(R.id.error_msg_container);
        // While the network is up, the no-network bar starts hidden.
        assertEquals(View.GONE, bar.getVisibility());
        Context app = ApplicationProvider.getApplicationContext();
        // A null active network info makes the device read as offline to anything that asks the
        // ConnectivityManager.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The receiver is called directly rather than through a system broadcast, with
        // EXTRA_NO_CONNECTIVITY set to true.
        new NetworkMonitorReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
        // 500 ms of settling gives the event time to reach the fragment and change the bar.
        settle(500);
        assertEquals(View.VISIBLE, bar.getVisibility());
    }
}
