/*
 * Tests of LocationManagerActivity and the LocationActivity editor it opens, with the cloud server
 * started signed in. openEditor taps a manager row, takes the started intent and builds the editor
 * from it. clickText finds a view by its text and clicks it or its nearest clickable parent. The
 * rename-and-delete test pauses and resumes the manager so the list is read again, and the GPS
 * test removes the network provider before locating starts.
 */
package com.ai.guard.vicohome.modules.home.addDevice;

import static com.ai.guard.vicohome.modules.HomeActivityTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.ai.addxbase.mvvm.LocationActivity;
import com.ai.guard.vicohome.R;
import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;
import com.belvovia.common.steps.PageStep;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.CloudServer;

/** Changing and deleting a location from the location manager, read back from the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LocationEditTest {
    private CloudServer server;

    @Before
    public void logIn() throws Exception {
        server = SignedInCloud.start();
    }

    @After
    public void stopCloud() {
        server.stop();
    }

    /** Taps the manager's row and opens the editor it asked for. */
    private static LocationActivity openEditor(LocationManagerActivity manager, int row) {
        // onItemClick is called with the manager's adapter and a null view, so the tap depends
        // only on the row index.
        manager.onItemClick(manager.adapter, null, row);
        // Robolectric does not start the editor itself, so its intent is taken from the queue and
        // built by hand; the extras the manager set therefore reach it.
        Intent editor = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(LocationActivity.class.getName(), editor.getComponent().getClassName());
        // The assertion before this line fails the test if the tap opened anything other than
        // LocationActivity.
        return Robolectric.buildActivity(LocationActivity.class, editor).setup().get();
    }

    /**
     * Searches depth first for the first TextView whose text equals the given string, and reports
     * whether a click was performed.
     */
    private static boolean clickText(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            while (!view.isClickable()) view = (android.view.View) view.getParent();
            return view.performClick();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                // The search stops at the first match, so later views with the same text are never
                // clicked.
                if (clickText(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void aLocationRenamedThenDeletedIsReadBackSo() throws Exception {
        ActivityController<LocationManagerActivity> controller = Robolectric.buildActivity(LocationManagerActivity.class).setup();
        LocationManagerActivity manager = controller.get();
        settle(1000);
        // The account starts with a single location, named Home.
        assertEquals(List.of("Home"), LocationManagerActivityTest.names(manager));

        LocationActivity editor = openEditor(manager, 0);
        EditText name = editor.findViewById(R.id.text_input_edit_text_location_name);
        assertEquals("Home", name.getText().toString());
        name.setText("Main House");
        // The done button is found by the text of the done string resource rather than by an id.
        clickText(editor.getWindow().getDecorView(), editor.getString(R.string.done));
        settle(1000);
        assertTrue(editor.isFinishing());
        // Pausing and resuming makes the manager read the list again, which is how the server's
        // new name becomes visible here.
        controller.pause().resume();
        settle(1000);
        assertEquals(List.of("Main House"), LocationManagerActivityTest.names(manager));

        editor = openEditor(manager, 0);
        editor.findViewById(R.id.tv_delete_location).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the dialog deletes the location, after which the editor is expected to
        // finish.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(1000);
        assertTrue(editor.isFinishing());
        controller.pause().resume();
        settle(1000);
        // After the delete, the manager lists no locations at all.
        assertEquals(List.of(), LocationManagerActivityTest.names(manager));
    }

    @Test
    public void findingTheAddressWithoutANetworkProviderUsesGps() throws Exception {
        LocationManagerActivity manager = Robolectric.buildActivity(LocationManagerActivity.class).setup().get();
        settle(1000);
        LocationActivity editor = openEditor(manager, 0);
        LocationManager locationManager = (LocationManager) editor.getSystemService(Context.LOCATION_SERVICE);
        // With the network provider removed and GPS enabled, GPS is the only provider left to give
        // a location.
        shadowOf(locationManager).removeProvider(LocationManager.NETWORK_PROVIDER);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        // startLocating is called directly with PageStepResult.Success, skipping any earlier
        // steps.
        LocationActivity.startLocating(editor, PageStep.PageStepResult.Success);

        // Exactly one listener registered on GPS shows that locating fell back to it.
        assertEquals(1, shadowOf(locationManager).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
    }
}
