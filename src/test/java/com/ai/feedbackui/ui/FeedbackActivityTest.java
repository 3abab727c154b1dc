/*
 * Opens FeedbackActivity for Question.LIVE, enters text and submits it. It waits until
 * FeedbackHistoryActivity is started and then asks the help desk SDK's request provider for all
 * requests. The newest request must carry the typed text. Submission goes through the server
 * started by SignedInCloud.start.
 */
package com.ai.feedbackui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.ai.feedbackcore.Question;
import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.CloudServer;
import zendesk.support.Request;
import zendesk.support.Support;

/** Sending a feedback: the help desk is signed in through the cloud stand-in and files the ticket. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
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
    public void aFeedbackIsFiledAndTheHistoryOpens() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // The question is passed under the extra key spelled "SELECTTION_QUESTION".
        Intent intent = new Intent(app, FeedbackActivity.class).putExtra("SELECTTION_QUESTION", Question.LIVE);
        FeedbackActivity page = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        // Submit stays disabled while there is no text: the feedback can't be built without it
        assertFalse(page.findViewById(com.ai.addxbase.R.id.tv_submit).isEnabled());
        ((EditText) page.findViewById(com.ai.addxbase.R.id.et_feedback)).setText("Live view stays black");
        // Typing text enables Submit, which the click below needs.
        assertTrue(page.findViewById(com.ai.addxbase.R.id.tv_submit).isEnabled());
        page.findViewById(com.ai.addxbase.R.id.tv_submit).performClick();
        Intent next = null;
        // Up to 60 idle rounds give the submission time to finish before the history page starts.
        for (int i = 0; i < 60 && next == null; i++) {
            SignedInCloud.idle();
            next = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(FeedbackHistoryActivity.class.getName(), next.getComponent().getClassName());
        // The assertion below runs straight after getAllRequests, so it relies on onSuccess having
        // filled this list by then. If onError runs instead, the list stays empty and get(-1)
        // fails the test with an exception.
        List<Request> filed = new ArrayList<>();
        Support.INSTANCE.provider().requestProvider().getAllRequests(new ZendeskCallback<List<Request>>() {
            @Override
            public void onSuccess(List<Request> result) {
                filed.addAll(result);
            }

            @Override
            public void onError(ErrorResponse error) {
            }
        });
        // The last request returned must describe the text typed above.
        assertTrue(filed.get(filed.size() - 1).getDescription().contains("Live view stays black"));
    }
}
