/*
 * Opens BuildInfoActivity and reads its rows into a map, where each row is a key TextView and a
 * value TextView inside ll_container. It checks the toolbar title and the buildType entry, and
 * that apiHost and package match NodeUtils.getApiHost and the application's package name.
 */
package com.ai.guard.vicohome.dev;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.util.NodeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** The build-info page: the entries of the build.conf asset, and the API host and package the app runs with. */
@RunWith(RobolectricTestRunner.class)
public class BuildInfoActivityTest {
    @Test
    public void listsTheBuildConfAndTheApiHostInUse() {
        Application app = ApplicationProvider.getApplicationContext();
        BuildInfoActivity page = Robolectric.buildActivity(BuildInfoActivity.class).setup().get();
        assertEquals("App build info", page.getToolBarTitle());
        ViewGroup rows = page.findViewById(com.mb.vicohome.R.id.ll_container);
        Map<String, String> shown = new HashMap<>();
        // If two rows share a key, the later row overwrites the earlier one in the map, so each
        // assertion checks the last row with that key.
        for (int i = 0; i < rows.getChildCount(); i++) {
            shown.put(((TextView) rows.getChildAt(i).findViewById(com.mb.vicohome.R.id.tv_key)).getText().toString(),
                    ((TextView) rows.getChildAt(i).findViewById(com.mb.vicohome.R.id.tv_value)).getText().toString());
        }
        // In this test build the buildType entry is expected to read "release".
        assertEquals("release", shown.get("buildType"));
        assertEquals(NodeUtils.getApiHost(app), shown.get("apiHost"));
        assertEquals(app.getPackageName(), shown.get("package"));
    }
}
