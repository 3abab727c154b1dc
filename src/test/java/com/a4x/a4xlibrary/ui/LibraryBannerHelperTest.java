/*
 * Opens LibraryFragment in a plain FragmentActivity against a signed-in local cloud server and
 * checks the free user's pay banner. One banner appears with the free-storage title, closing it
 * empties the container, and a newly opened library still shows none. The cloud is started before
 * each test and stopped after it.
 */
package com.a4x.a4xlibrary.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ai.guard.vicohome.R;
import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.CloudServer;

/** The free user's banner at the top of the library, from the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LibraryBannerHelperTest {
    private CloudServer server;

    @Before
    public void logIn() throws Exception {
        server = SignedInCloud.start();
    }

    @After
    public void stopCloud() {
        server.stop();
    }

    private static ViewGroup openLibraryBanners() throws Exception {
        // setup() leaves the host resumed, so the fragment added to it is brought up to resumed as
        // well.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LibraryFragment fragment = new LibraryFragment();
        // commitNow attaches the fragment at once, so its view exists when the settle below
        // begins.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Gives the fragment time to load its banners from the cloud before the container is read.
        LibraryEventPlayActivityTest.settle(1500);
        // The container returned is the one the assertions count children in; each call opens a
        // fresh host and fragment.
        return fragment.requireView().findViewById(R.id.top_banner_container);
    }

    @Test
    public void showsTheFreeUsersBannerUntilTheyCloseIt() throws Exception {
        ViewGroup banners = openLibraryBanners();
        // A free user gets exactly one banner, the pay banner.
        assertEquals(1, banners.getChildCount());
        String title = ((TextView) banners.findViewById(R.id.pay_banner_title)).getText().toString();
        assertTrue(title, title.contains("recordings in free cloud storage"));
        banners.findViewById(R.id.pay_banner_close).performClick();
        // Lets the close take effect before the container is counted again.
        LibraryEventPlayActivityTest.settle(1000);
        assertEquals(0, banners.getChildCount());
        assertEquals(0, openLibraryBanners().getChildCount()); // the cloud keeps it closed
    }
}
