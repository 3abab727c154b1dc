/*
 * Opens PermissionManagerActivity while the camera permission is not granted and checks that the
 * camera row shows the not-allowed string. It then grants CAMERA through the application's
 * Robolectric shadow. After a pause and resume, the row must show the allowed string. The row's
 * texts are collected with HomeActivityTest.texts into a new list each time, so old texts never
 * mix in.
 */
package com.ai.guard.vicohome.modules.mine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.ai.guard.vicohome.modules.HomeActivityTest;
import com.mb.eooeies.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The permission page reads each permission again when it comes back to the front. */
@RunWith(RobolectricTestRunner.class)
public class PermissionManagerActivityTest {
    @Test
    public void aPermissionGrantedInTheSystemShowsAllowedOnReturn() {
        Application app = ApplicationProvider.getApplicationContext();
        ActivityController<PermissionManagerActivity> controller = Robolectric.buildActivity(PermissionManagerActivity.class).setup();
        List<String> camera = HomeActivityTest.texts(controller.get().findViewById(R.id.ll_camera), new ArrayList<>());
        // The list is used as the failure message, so a failure prints every text the row had.
        assertTrue(camera.toString(), camera.contains(app.getString(R.string.system_permission_center_not_allow)));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The pause and resume cycle is what the test gives the page as its cue to read the
        // permission again.
        controller.pause().resume();
        camera = HomeActivityTest.texts(controller.get().findViewById(R.id.ll_camera), new ArrayList<>());
        assertTrue(camera.toString(), camera.contains(app.getString(R.string.system_permission_center_allow)));
    }
}
