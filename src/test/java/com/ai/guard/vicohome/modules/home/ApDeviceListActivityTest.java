/*
 * Opens ApDeviceListActivity for a signed-in account on the cloud server. It checks that, once the
 * list has loaded, the empty-state container is visible and no toast was shown.
 */
package com.ai.guard.vicohome.modules.home;

import static com.ai.guard.vicohome.modules.HomeActivityTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;


import com.ai.guard.vicohome.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;

import server.CloudServer;

/** The list of cameras reached over their own hotspot, against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApDeviceListActivityTest {
    private CloudServer server;

    @Before
    public void startCloud() throws Exception {
        server = SignedInCloud.start();
    }

    @After
    public void stopCloud() {
        server.stop();
    }

    @Test
    public void anAccountWithoutHotspotCamerasSeesTheEmptyPage() throws Exception {
        ApDeviceListActivity activity = Robolectric.buildActivity(ApDeviceListActivity.class).setup().get();
        settle(1500);
        // The container is looked up through the decor view, which covers the whole window.
        View empty = activity.getWindow().getDecorView().findViewById(R.id.rl_empty_container);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // A null latest toast means no message was raised while the list loaded.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
