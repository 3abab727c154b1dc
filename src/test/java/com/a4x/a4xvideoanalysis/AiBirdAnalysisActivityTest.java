package com.a4x.a4xvideoanalysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.a4x.a4xlibrary.ui.LibraryEventPlayActivity;
import com.a4x.a4xlibrary.ui.LibraryEventPlayActivityTest;
import com.ai.addx.model.response.BirdModel;
import com.ai.guard.vicohome.R;
import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;
import com.belvovia.common.utils.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.CloudServer;

/** The bird analysis of a bird recording, opened from its tag in the player screen, against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AiBirdAnalysisActivityTest {
    private CloudServer server;
    private OkHttpClient client;

    @Before
    public void logIn() throws Exception {
        server = SignedInCloud.start();
        client = wikipediaFrom(server.getPort());
    }

    /**
     * The screen reads species pages from the encyclopedia's host, which this machine can't reach: the cloud
     * stand-in on this port answers them (the start command does the same). Gives the client it replaced.
     */
    public static OkHttpClient wikipediaFrom(int port) throws Exception {
        OkHttpClient before = OkHttpUtils.getInstance().getOkHttpClient();
        setClient(before.newBuilder().addInterceptor(chain -> {
            Request r = chain.request();
            if (!r.url().host().endsWith("wikipedia.org")) return chain.proceed(r);
            return chain.proceed(r.newBuilder().url(r.url().newBuilder().scheme("http").host("127.0.0.1").port(port).build()).build());
        }).build());
        return before;
    }

    @After
    public void stopCloud() throws Exception {
        setClient(client);
        server.stop();
    }

    private static void setClient(OkHttpClient c) throws Exception {
        Field f = OkHttpUtils.class.getDeclaredField("okHttpClient");
        f.setAccessible(true);
        f.set(OkHttpUtils.getInstance(), c);
    }

    /** Taps the bird tag of the playing recording of the seeded Northern Cardinal event and opens the analysis it asks for. */
    private static AiBirdAnalysisActivity openAnalysis() throws Exception {
        LibraryEventPlayActivity play = LibraryEventPlayActivityTest.openEvent("EV-SN1-03", 5400);
        LibraryEventPlayActivityTest.shownPage(play).findViewById(R.id.ll_item).performClick(); // the bird tag of the recording playing
        Intent asked = shadowOf(play).getNextStartedActivity();
        AiBirdAnalysisActivity analysis = Robolectric.buildActivity(AiBirdAnalysisActivity.class, asked).setup().get();
        LibraryEventPlayActivityTest.settle(2000);
        return analysis;
    }

    private static List<String> species(AiBirdAnalysisActivity analysis) {
        List<String> names = new ArrayList<>();
        for (Object m : analysis.getBirdListAdapter().getData()) names.add(((BirdModel) m).getMatchName());
        return names;
    }

    @Test
    public void listsThePossibleSpeciesThenTakesTheUsersAnswer() throws Exception {
        AiBirdAnalysisActivity analysis = openAnalysis();
        assertEquals("[Northern Cardinal, Pyrrhuloxia, Summer Tanager]", species(analysis).toString());
        // the feedback page: the name typed, a match picked from the cloud's search, sent
        analysis.findViewById(R.id.bird_list_feedback).performClick();
        assertFalse(analysis.findViewById(R.id.bird_feedback_click).isEnabled()); // nothing typed yet: no empty name to send
        ((EditText) analysis.findViewById(R.id.bird_feedback_input)).setText("Pyrr");
        LibraryEventPlayActivityTest.settle(2000);
        assertEquals(2, analysis.getBirdSearchedAdapter().getData().size()); // what was typed, then the match
        analysis.getBirdSearchedAdapter().getOnItemClickListener().onItemClick(analysis.getBirdSearchedAdapter(), null, 1);
        analysis.findViewById(R.id.bird_feedback_click).performClick();
        LibraryEventPlayActivityTest.settle(1000);
        assertEquals(analysis.getString(R.string.library_feedback_success), ShadowToast.getTextOfLatestToast());
        assertTrue(analysis.isFinishing());
        // the answer now leads the recording's analysis
        assertEquals("Pyrrhuloxia", species(openAnalysis()).get(0));
    }
}
