/*
 * Checks that tapping a row of SelectionQuestionActivity's question list starts the next activity
 * with that row's Question in the intent.
 */
package com.ai.feedbackui.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ai.feedbackcore.Question;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The feedback's first page: tapping a question goes on with that question. */
@RunWith(RobolectricTestRunner.class)
public class SelectionQuestionActivityTest {
    @Test
    public void tappingAQuestionGoesOnWithIt() {
        SelectionQuestionActivity page = Robolectric.buildActivity(SelectionQuestionActivity.class).setup().get();
        RecyclerView list = page.findViewById(com.ai.addxbase.R.id.rv_question);
        // The RecyclerView creates row views only after a measure and layout; laying it out at
        // 1080 by 2000 pixels gives the fifth row, index 4, a view to click.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        list.getChildAt(4).performClick();
        Intent next = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        // The extra key is spelled "SELECTTION_QUESTION", exactly as the page writes it; row index
        // 4 is expected to carry Question.OTHERS.
        assertEquals(Question.OTHERS, next.getSerializableExtra("SELECTTION_QUESTION"));
    }
}
