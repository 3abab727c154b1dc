/*
 * Robolectric tests of HomeActivity's camera tab after sign-in, plus static helpers that the other
 * home tests import. settle advances real time and the main looper, and texts gathers visible
 * text. openCameras builds the home screen and returns its CameraFragment, found by its class-name
 * tag, and cameraNames reads device names from the fragment's items. Each test starts the cloud
 * server signed in beforehand and stops it afterwards.
 */
package com.ai.guard.vicohome.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ai.addx.model.DeviceBean;
import com.ai.addx.model.TypedItem;
import com.ai.addx.model.request.SerialNoEntry;
import com.ai.addxnet.ApiClient;
import com.ai.guard.vicohome.R;
import com.ai.guard.vicohome.modules.home.CameraFragment;
import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.CloudServer;

/** The home screen after logging in against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private CloudServer server;

    @Before
    public void startCloud() throws Exception {
        server = SignedInCloud.start();
    }

    @After
    public void stopCloud() {
        server.stop();
    }

    public static void settle(long ms) throws InterruptedException {
        // Only whole 50 ms steps run: settle(1500) runs 30 rounds of sleep plus looper idle, and
        // any value under 50 runs none.
        for (long i = 0; i < ms / 50; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static List<String> texts(View view, List<String> out) {
        // A view that is not VISIBLE is skipped together with all its children, so the list holds
        // only text that could be seen; empty TextViews are left out as well.
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /** Opens the home screen and returns its camera tab once the list has loaded. */
    public static CameraFragment openCameras() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle(1500);
        // Returns null if no fragment carries the CameraFragment class name as its tag; the 1500
        // ms settle before the lookup gives the list time to load.
        return (CameraFragment) home.getSupportFragmentManager().findFragmentByTag(CameraFragment.class.getName());
    }

    /** The names of the cameras the home tab's list holds, in its order. */
    static List<String> cameraNames(CameraFragment cameras) {
        List<String> names = new ArrayList<>();
        // Each item's data is cast to DeviceBean, so an item of any other type in the list would
        // throw a ClassCastException.
        for (TypedItem item : cameras.getItems()) names.add(((DeviceBean) item.getData()).deviceName);
        return names;
    }

    @Test
    public void afterLoginHomeListsTheSeededCameras() throws Exception {
        CameraFragment cameras = openCameras();
        assertEquals(Arrays.asList("Front Door", "Backyard"), cameraNames(cameras));
        // Two child views means both cameras were laid out as rows, not just held in the adapter's
        // data.
        assertEquals(2, cameras.getRecyclerView().getChildCount());
    }

    @Test
    public void homeWithoutCamerasOffersToAddOne() throws Exception {
        // Switches to a second account and removes the camera with serial SN0000000001 from it
        // through guestDeleteDevice; a result of 0 is read as success, so home then opens with no
        // cameras.
        SignedInCloud.signIn("guest@example.com", "Guest1234");
        assertEquals(0, ApiClient.getInstance().guestDeleteDevice(new SerialNoEntry("SN0000000001")).toBlocking().first().getResult());
        View list = openCameras().getRecyclerView();
        List<String> shown = texts(list, new ArrayList<>());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Add new camera", "No devices")));
        // getGlobalVisibleRect returns false when no part of the view lies on screen, so true
        // means the error tip sits within the visible area.
        assertTrue(list.findViewById(R.id.tv_error_tips).getGlobalVisibleRect(new Rect())); // on screen, not below it
    }

    @Test
    public void notDisturbForAnHourShowsTheCounter() throws Exception {
        CameraFragment cameras = openCameras();
        HomeActivity home = (HomeActivity) cameras.requireActivity();
        View counter = home.findViewById(R.id.ll_no_disturb_counter);
        assertEquals(View.GONE, counter.getVisibility());
        // 3600 is one hour, which the counter shows as 01:00:00 at the start.
        cameras.setNotDisturb(3600);
        settle(1000);
        assertEquals(View.VISIBLE, counter.getVisibility());
        String time = ((TextView) home.findViewById(R.id.tv_no_disturb_time)).getText().toString();
        // After about one second of settling, the countdown may already read somewhere from
        // 00:59:50 to 00:59:59, or still read 01:00:00 if no tick has been shown yet.
        assertTrue(time, time.matches("00:59:5\\d|01:00:00"));
    }
}
