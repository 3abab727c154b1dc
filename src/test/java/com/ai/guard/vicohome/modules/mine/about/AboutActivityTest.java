/*
 * Tests AboutActivity with a fresh signed-in server for each test. It covers the format of the
 * version label, the update check (its toast is awaited by idling), and the permission row
 * starting PermissionManagerActivity. It also runs two log uploads that must end with the loading
 * dialog closed, even when a log entry is empty or cannot be read. Before each upload test, the
 * static instance field of LogUploadManager is cleared by reflection, so the uploader is rebuilt
 * with this test's log directory; the unreadable case clears it again afterwards.
 */
package com.ai.guard.vicohome.modules.mine.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ai.addxbase.DirManager;
import com.ai.addxbase.addxmonitor.LogUploadManager;
import com.ai.guard.vicohome.modules.mine.PermissionManagerActivity;
import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;
import com.mb.eooeies.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

import server.CloudServer;

/** The About page: its version line, the update check against the cloud stand-in, and the way to the permission page. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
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
    public void checkingForUpdatesFindsNoNewerAppAndPermissionsOpen() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        String version = ((TextView) about.findViewById(R.id.tv_app_version_name)).getText().toString();
        // The version text must be V, three dot-separated numbers, the fixed tag in parentheses,
        // and then anything at all.
        assertTrue(version, version.matches("V \\d+\\.\\d+\\.\\d+\\(7c3e31\\).*"));
        about.findViewById(R.id.rl_check_update).performClick();
        // Runs at most 40 idle rounds and stops early once any toast has been shown.
        for (int i = 0; i < 40 && ShadowToast.getTextOfLatestToast() == null; i++) SignedInCloud.idle();
        // the stand-in's latest app carries no newer build than the installed one
        assertEquals(app.getString(R.string.app_is_update_to_date), ShadowToast.getTextOfLatestToast());
        about.findViewById(R.id.rl_permission).performClick();
        assertEquals(PermissionManagerActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void uploadingLogsWithAnEmptyLogFileStillEnds() throws Exception {
        forgetUploader();
        // The empty file sits in DirManager's log path with the addxlog_ name prefix; a file left
        // from an earlier run is reused.
        File empty = new File(DirManager.getInstance().getLogPath(), "addxlog_empty.txt");
        assertTrue(empty.exists() || empty.createNewFile());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.rl_upload_log).performClick();
        // Runs at most 100 idle rounds while the loading dialog is shown. The assert after it
        // fails if the dialog is still open when the rounds run out.
        for (int i = 0; i < 100 && about.isShowingLoadingDialog(); i++) SignedInCloud.idle();
        assertFalse(about.isShowingLoadingDialog());
    }

    @Test
    public void uploadingLogsWithAnUnreadableLogEntryStillEnds() throws Exception {
        forgetUploader();
        // a directory named like a log: listed and non-empty, but it can't be opened for reading
        File unreadable = new File(DirManager.getInstance().getLogPath(), "addxlog_old.txt");
        // mkdirs returns false if the path already exists, so a directory left from an earlier run
        // fails the test here.
        assertTrue(unreadable.mkdirs());
        try {
            AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
            about.findViewById(R.id.rl_upload_log).performClick();
            for (int i = 0; i < 100 && about.isShowingLoadingDialog(); i++) SignedInCloud.idle();
            assertFalse(about.isShowingLoadingDialog());
        } finally {
            unreadable.delete();
            forgetUploader();
        }
    }

    /** Drops the LogUploadManager singleton, so the next one is built from this test's log directory. */
    private static void forgetUploader() throws Exception {
        // Reads the private static field named instance; passing a null target to set works
        // because the field is static.
        Field instance = LogUploadManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
