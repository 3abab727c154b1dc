/*
 * Checks under Robolectric that ClickRouter, once the download is finished, starts a view intent
 * aimed at the external images collection.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The download window's "view it in the album" tap, once the download has finished. */
@RunWith(RobolectricTestRunner.class)
public class ClickRouterTest {
    @Test
    public void aTapAfterTheDownloadOpensTheAlbum() {
        Application app = ApplicationProvider.getApplicationContext();
        // The router is built on the shared helper, so the finished flag is set there before the
        // click.
        DownloadHelper.getInstance().downloadFinished = true;
        new ClickRouter(DownloadHelper.getInstance(), 0).onClick(new View(app));
        DownloadHelper.getInstance().downloadFinished = false; // the helper outlives this test
        // Robolectric records activities started from the application, so the next one is the
        // intent the click fired.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, opened.getData());
    }
}
