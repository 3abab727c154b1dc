package com.ai.guard.vicohome.dev;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The build-info page: the app ships no build.conf asset, so the page opens with its title and no rows. */
@RunWith(RobolectricTestRunner.class)
public class BuildInfoActivityTest {
    @Test
    public void withoutBuildConfThePageHasNoRows() {
        BuildInfoActivity page = Robolectric.buildActivity(BuildInfoActivity.class).setup().get();
        assertEquals("App build info", page.getToolBarTitle());
        assertEquals(0, ((ViewGroup) page.findViewById(com.mb.vicohome.R.id.ll_container)).getChildCount());
    }
}
