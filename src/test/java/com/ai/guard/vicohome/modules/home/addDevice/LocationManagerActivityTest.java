/*
 * Checks that a location created from LocationManagerActivity shows up in its list once the screen
 * comes back to the front. Each test gets its own signed-in CloudServer from
 * SignedInCloud.start(), which is stopped afterwards. The test reads the adapter's names and taps
 * create. editAndSave then builds the LocationActivity from the intent the manager started, types
 * a name and taps the Done label, which it finds with a recursive text search. After a pause and
 * resume of the manager, names() reads the list again.
 */
package com.ai.guard.vicohome.modules.home.addDevice;

import static com.ai.guard.vicohome.modules.HomeActivityTest.settle;
import static com.ai.guard.vicohome.modules.HomeActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ai.addx.model.LocationBean;
import com.ai.addxbase.mvvm.LocationActivity;
import com.ai.guard.vicohome.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;

import server.CloudServer;

/** The location list and its editor against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LocationManagerActivityTest {
    /**
     * Set in startCloud and stopped in stopCloud, so no test sees another test's server data.
     */
    private CloudServer server;

    @Before
    public void startCloud() throws Exception {
        server = SignedInCloud.start();
    }

    @After
    public void stopCloud() {
        server.stop();
    }

    /**
     * Returns the names in adapter order, casting each adapter item to LocationBean.
     */
    static List<String> names(LocationManagerActivity manager) {
        List<String> names = new ArrayList<>();
        for (Object o : manager.adapter.getData()) names.add(((LocationBean) o).getLocationName());
        return names;
    }

    /** Opens the editor the manager asked for, types a name and taps Done. */
    private static LocationActivity editAndSave(String name) throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        Intent editor = shadowOf(app).getNextStartedActivity();
        // Drains the queue of started activities until it reaches the intent aimed at
        // LocationActivity, so screens started earlier are never built here.
        while (editor != null && !LocationActivity.class.getName().equals(editor.getComponent().getClassName())) {
            editor = shadowOf(app).getNextStartedActivity();
        }
        // Builds the editor from the manager's own intent, so any extras the manager put there
        // reach LocationActivity.
        LocationActivity activity = Robolectric.buildActivity(LocationActivity.class, editor).setup().get();
        EditText nameEdit = activity.findViewById(R.id.text_input_edit_text_location_name);
        nameEdit.setText(name);
        click(activity, activity.getString(R.string.done));
        // Gives the save request time to reach the server and its answer time to arrive before the
        // caller checks isFinishing.
        settle(1000);
        return activity;
    }

    /**
     * A label inside a row is often not clickable itself, so the click goes to the nearest
     * clickable ancestor of the matching view.
     */
    private static void click(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    /**
     * Depth-first search that checks a view before its children and the children in index order.
     * Returns the first TextView whose text equals the given text, or null when none does.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void aLocationAddedThroughTheManagerIsListedAgain() throws Exception {
        ActivityController<LocationManagerActivity> controller = Robolectric.buildActivity(LocationManagerActivity.class).setup();
        LocationManagerActivity manager = controller.get();
        // The first list load comes back from the server; the seeded account has exactly one
        // location, Home.
        settle(1000);
        assertEquals(List.of("Home"), names(manager));

        manager.findViewById(R.id.tv_create_new_location).performClick();
        assertTrue(editAndSave("Garage").isFinishing());
        // The test relies on the pause and resume to make the manager show the saved location
        // after Home.
        controller.pause().resume();
        settle(1000);
        assertEquals(List.of("Home", "Garage"), names(manager));
    }
}
