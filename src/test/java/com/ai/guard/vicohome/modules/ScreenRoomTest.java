/*
 * Layout checks on a 360 by 720 dp screen at xxhdpi, set through the Config qualifiers, with the
 * cloud server started signed in before each test and stopped after it. One test builds
 * CloudSaveFragment as an activity and checks that the tab row fits its scroll container and that
 * each tab's text fits the tab's height. The other opens the camera tab through
 * HomeActivityTest.openCameras and recomputes the list's bottom padding. It then checks that the
 * padding covers the part of the list lying below the add button's top.
 */
package com.ai.guard.vicohome.modules;

import static com.ai.guard.vicohome.modules.HomeActivityTest.openCameras;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.a4x.payment.fragment.CloudSaveFragment;
import com.ai.guard.vicohome.R;
import com.ai.guard.vicohome.modules.home.CameraFragment;
import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import server.CloudServer;

/** On a common phone's screen, the plan tabs show their names whole and the home list leaves room for the add button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class ScreenRoomTest {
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
    public void planTabsHoldTheirNames() throws Exception {
        CloudSaveFragment page = Robolectric.buildActivity(CloudSaveFragment.class).setup().get();
        // Forty idle rounds let the plans load and the tabs be created before anything is
        // measured.
        for (int i = 0; i < 40; i++) SignedInCloud.idle();
        ViewGroup tabs = page.findViewById(com.payment.R.id.tab_group);
        View row = page.findViewById(com.payment.R.id.tab_group_scroll);
        assertTrue(tabs.getChildCount() > 1);
        // The tab group must be no wider than its scroll container, so every tab fits without
        // scrolling; on failure the message shows both widths.
        assertTrue(tabs.getWidth() + " > " + row.getWidth(), tabs.getWidth() <= row.getWidth());
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            // room is the tab's height minus its total top and bottom padding. For example, a 120
            // px tab with 30 px on each side leaves 60 px, so a text layout 61 px tall, as when a
            // name wraps to an extra line, fails.
            int room = tab.getHeight() - tab.getTotalPaddingTop() - tab.getTotalPaddingBottom();
            assertTrue(tab.getText() + ": " + tab.getLayout().getHeight() + " > " + room, tab.getLayout().getHeight() <= room);
        }
    }

    @Test
    public void homeListKeepsRoomForTheAddButtonAfterAPlayerStops() throws Exception {
        CameraFragment cameras = openCameras();
        cameras.relayoutDeviceListBottomPadding();
        // idleFor advances the main looper's clock by one second, which runs any layout work
        // posted with a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = cameras.getRecyclerView();
        View add = cameras.requireActivity().findViewById(R.id.add_device);
        int[] listAt = new int[2];
        int[] addAt = new int[2];
        list.getLocationInWindow(listAt);
        add.getLocationInWindow(addAt);
        // under is how far the list's bottom edge reaches below the add button's top, both in
        // window coordinates; for example, a list top of 200, height of 1200 and button top of
        // 1250 give 150.
        int under = listAt[1] + list.getHeight() - addAt[1];
        // The bottom padding must be at least that overlap, so the last row can scroll clear of
        // the button.
        assertTrue(list.getPaddingBottom() + " < " + under, list.getPaddingBottom() >= under);
    }
}
