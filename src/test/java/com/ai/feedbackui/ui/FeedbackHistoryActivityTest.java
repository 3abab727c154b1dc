/*
 * Robolectric tests of the feedback flow, each run against a cloud server that SignedInCloud.start
 * launches with a signed-in account before the test and that stopCloud stops after it. The first
 * test types into FeedbackActivity's text box and checks that the submit button follows whether
 * the text is blank. The second files feedback through FeedbackCore and pumps the main looper
 * until the success callback sets a flag. It then opens FeedbackHistoryActivity and looks for that
 * feedback among its feedbackItems.
 */
package com.ai.feedbackui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.ai.addxbase.ResultListener;
import com.ai.feedbackcore.FeedbackCore;
import com.ai.feedbackcore.FeedbackModel;
import com.ai.feedbackcore.Question;
import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import server.CloudServer;
import zendesk.model.RequestDetails;

/** The feedback form's text rule and the history of filed feedback, signed in through the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackHistoryActivityTest {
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
    public void blankFeedbackCannotBeSent() {
        FeedbackActivity page = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText text = page.findViewById(com.ai.addxbase.R.id.et_feedback);
        TextView submit = page.findViewById(com.ai.addxbase.R.id.tv_submit);
        // Three spaces read back as an empty string, so the page drops leading whitespace as the
        // text is set; with nothing left, submit stays disabled.
        text.setText("   ");
        assertEquals("", text.getText().toString());
        assertFalse(submit.isEnabled());
        // For example, "  No sound " reads back as "No sound ": the leading spaces go, the
        // trailing one stays, and any remaining text enables submit.
        text.setText("  No sound ");
        assertEquals("No sound ", text.getText().toString());
        assertTrue(submit.isEnabled());
    }

    @Test
    public void theHistoryListsFiledFeedback() throws Exception {
        FeedbackModel model = new FeedbackModel.FeedbackModelBuilder().setAttachment(new ArrayList<>())
                .setTextContent("The night view is too dark").setEmailAddress("demo@example.com")
                .setUserSN("SN0000000001").setFrom("other").setQuestion(Question.OTHERS).build();
        // Only onSuccess sets the flag and onError leaves it false, so a failed commit surfaces
        // later as the final assertion failing rather than as an exception here.
        AtomicBoolean filed = new AtomicBoolean();
        FeedbackCore.getInstance().commitFeedback(model, new ResultListener<Object>() {
            @Override
            public void onSuccess(int code, String msg, Object data) {
                filed.set(true);
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
        // Waits at most 60 SignedInCloud.idle rounds and stops early once the success callback has
        // fired; if the commit never succeeds, the loop simply falls through at the cap.
        for (int i = 0; i < 60 && !filed.get(); i++) SignedInCloud.idle();
        FeedbackHistoryActivity history = Robolectric.buildActivity(FeedbackHistoryActivity.class).setup().get();
        // Ten more rounds give the history page time to load its list before feedbackItems is
        // read.
        for (int i = 0; i < 10; i++) SignedInCloud.idle();
        boolean listed = false;
        // The result is or-ed over every row, so one matching row is enough, but that row must
        // match both the description text and the subject.
        for (RequestDetails row : history.feedbackItems) {
            listed |= row.getRequest().getDescription().contains("The night view is too dark")
                    && "Other issue".equals(row.getRequest().getSubject()); // titled as the question list names it
        }
        assertTrue(listed);
    }
}
