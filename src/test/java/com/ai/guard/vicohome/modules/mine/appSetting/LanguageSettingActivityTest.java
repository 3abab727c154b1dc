/*
 * Drives the language settings page against a signed-in CloudServer session and checks both sides
 * of the saved language. Picking a row stores the choice and recreates the home screen that is
 * already open, in that language. Opening the page marks only the saved language's row. Before
 * each test, Utils is made to track this test's activities and the session is started. Afterwards
 * the language is put back to English and the server is stopped, so a later test starts from
 * English.
 */
package com.ai.guard.vicohome.modules.mine.appSetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.ai.addxbase.AccountManager;
import com.ai.guard.vicohome.modules.HomeActivity;
import com.ai.guard.vicohome.modules.HomeActivityTest;
import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;
import com.mb.eooeies.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import server.CloudServer;

/** Choosing another app language: the cloud stand-in takes it and the home screen comes back in it. */
@RunWith(RobolectricTestRunner.class)
public class LanguageSettingActivityTest {
    private CloudServer server;

    @Before
    public void logIn() throws Exception {
        // Must come before start: the home screen is found among the activities Utils tracks, and
        // Utils would otherwise keep an earlier test's Application.
        SignedInCloud.trackActivities();
        server = SignedInCloud.start();
    }

    @After
    public void backToEnglish() {
        AccountManager.getInstance().updateLanguage("en", null);
        server.stop();
    }

    @Test
    public void choosingGermanRecreatesHomeInGerman() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity before = home.get();
        // Gives the home screen time to settle before the language page opens over it.
        HomeActivityTest.settle(1000);
        LanguageSettingActivity page = Robolectric.buildActivity(LanguageSettingActivity.class).setup().get();
        LanguageAdapter adapter = (LanguageAdapter) ((RecyclerView) page.findViewById(R.id.rv_languages)).getAdapter();
        // The German row is found by its label, so the test does not depend on the order of the
        // list.
        int german = -1;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if ("Deutsch".equals(adapter.getData().get(i).label)) german = i;
        }
        // Calls the adapter's item-click handler directly for the German row, passing no view.
        adapter.onItemClick(adapter, null, german);
        HomeActivityTest.settle(1500);
        assertEquals("de", com.ai.addxbase.LanguageUtils.getSupportLocalBySaveLocal().getLanguage());
        // the success path recreates the home screen: a new instance, in the chosen language
        assertTrue(before.isDestroyed() && !home.get().isDestroyed());
        List<String> texts = HomeActivityTest.texts(home.get().getWindow().getDecorView(), new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("Startseite") && texts.contains("Ich"));
    }

    @Test
    public void theSavedLanguageIsTheOneChecked() throws Exception {
        // Saves Polish before the page opens, so the page reads it when it builds its rows.
        AccountManager.getInstance().updateLanguage("pl", null);
        RecyclerView list = Robolectric.buildActivity(LanguageSettingActivity.class).setup().get().findViewById(R.id.rv_languages);
        // every row laid out at once
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        // Without a measure and layout the RecyclerView has no child rows and the loop below would
        // find none; a height of 20000 px leaves room for every language.
        list.layout(0, 0, 1080, 20000);
        List<String> checked = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.iv_check).getVisibility() == View.VISIBLE) checked.add(((TextView) row.findViewById(R.id.tv_language)).getText().toString());
        }
        // Exactly one row may be checked, and it must be the Polish one; none, or a second checked
        // row, changes the list's string.
        assertEquals("[Polski]", checked.toString());
    }
}
