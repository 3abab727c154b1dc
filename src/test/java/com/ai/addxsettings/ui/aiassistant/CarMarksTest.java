/*
 * Exercises the assistant's car-mark screens with Robolectric against a CloudServer that
 * SignedInCloud.start brings up before each test and stopCloud stops after it. openCarMarks
 * reaches CarMarkActivity the way a user does: it clicks car_mark on AiAssistantActivity, then
 * builds the intent that Robolectric recorded instead of launching. It returns once the grid's
 * adapter is set. layOut gives that grid a fixed size so its rows exist as clickable views. The
 * tests edit, delete and open marks, rename a mark, and toggle notification switches, and they
 * read the server's state back by reopening the pages.
 */
package com.ai.addxsettings.ui.aiassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ai.guard.vicohome.R;
import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import server.CloudServer;

/** The smart assistant's car marks (opened as the Mine tab opens the assistant), against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CarMarksTest {
    /**
     * Replaced in logIn before each test, so every test gets a fresh server and stopCloud ends the
     * one that test used.
     */
    private CloudServer server;

    @Before
    public void logIn() throws Exception {
        server = SignedInCloud.start();
    }

    @After
    public void stopCloud() {
        server.stop();
    }

    /**
     * Checks the condition up to 100 times and calls SignedInCloud.idle() after each false check.
     * It then asserts one last time, so a condition that never comes true fails the test instead
     * of hanging it. A condition already true costs no idling.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) SignedInCloud.idle();
        assertTrue(done.getAsBoolean());
    }

    /** The car marks page as the assistant opens it, with its list built: known tab, known cars, other tab, other cars. */
    static CarMarkActivity openCarMarks() throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        // setup() runs the assistant through create, start and resume before the click. The
        // started activity is only recorded, so the next line reads it from the shadow
        // application.
        Robolectric.buildActivity(AiAssistantActivity.class).setup().get().findViewById(R.id.car_mark).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CarMarkActivity.class.getName(), next.getComponent().getClassName());
        CarMarkActivity marks = Robolectric.buildActivity(CarMarkActivity.class, next).setup().get();
        RecyclerView grid = marks.findViewById(R.id.gl_known_container);
        // The adapter is set only after the server's answer arrives, so a non-null adapter marks
        // the list as built.
        waitFor(() -> grid.getAdapter() != null);
        return marks;
    }

    /** Lays the grid out so its rows exist as views. */
    static void layOut(RecyclerView grid) {
        // A RecyclerView creates row views only once it is measured and laid out. Without this
        // step findViewHolderForAdapterPosition returns null and the row clicks below fail.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
    }

    @Test
    public void anOtherCarDeletedInEditModeReachesTheCloudAndReadsBack() throws Exception {
        CarMarkActivity marks = openCarMarks();
        RecyclerView grid = marks.findViewById(R.id.gl_known_container);
        // Four items are expected: known tab, known car, other tab, other car. Position 3 must
        // hold a car (DATA) before it is deleted.
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals(com.ai.addx.model.request.DataTypes.holder.getDATA(), grid.getAdapter().getItemViewType(3));
        marks.getMyToolBar().getRightTextView().performClick();
        // The rows are laid out after edit mode is entered, so the clicked row belongs to the
        // edit-mode state.
        layOut(grid);
        // Position 3 is the other car; in edit mode this click selects it for deletion.
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        marks.findViewById(R.id.tv_delete_label).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.right).performClick();
        // The success toast is the sign that the server answered the delete.
        waitFor(() -> marks.getString(R.string.deleted_successfully).equals(ShadowToast.getTextOfLatestToast()));

        // Reopening fetches the list from the server again. Position 3 becomes the NO_DATA
        // placeholder while position 1 still holds the known car, so only the selected car was
        // removed.
        RecyclerView again = openCarMarks().findViewById(R.id.gl_known_container);
        assertEquals(com.ai.addx.model.request.DataTypes.holder.getNO_DATA(), again.getAdapter().getItemViewType(3));
        assertEquals(com.ai.addx.model.request.DataTypes.holder.getDATA(), again.getAdapter().getItemViewType(1));
    }

    @Test
    public void aKnownCarOpenedAfterEditingWasCancelledStillPassesTheMarkedCars() throws Exception {
        CarMarkActivity marks = openCarMarks();
        RecyclerView grid = marks.findViewById(R.id.gl_known_container);
        // The two taps on the toolbar's right text enter edit mode and leave it again. The row
        // click below must then open the detail page rather than select the row.
        marks.getMyToolBar().getRightTextView().performClick();
        marks.getMyToolBar().getRightTextView().performClick();
        layOut(grid);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        String known = ((com.ai.addx.model.request.CarReIdBean) detail.getSerializableExtra("LABEL_EXTRA")).getLabelId();
        // IS_MARK must hold exactly one id, the label id of the CarReIdBean passed under
        // LABEL_EXTRA.
        assertEquals(java.util.Collections.singletonList(known), detail.getStringArrayListExtra("IS_MARK"));
    }

    @Test
    public void aFullNameSelectedWholeIsReplacedByWhatIsTyped() {
        CarMarkChangeNameActivity page = Robolectric.buildActivity(CarMarkChangeNameActivity.class, new Intent(ApplicationProvider.getApplicationContext(), CarMarkChangeNameActivity.class)
                .putExtra("CHANGE_NAME", "Family car 1")).setup().get();
        android.widget.EditText name = page.findViewById(R.id.text_input_edi_text__change_name);
        // Replacing the whole range from 0 to length must leave only "Van", with nothing kept from
        // "Family car 1".
        name.getText().replace(0, name.length(), "Van");
        assertEquals("Van", name.getText().toString());
    }

    /** The camera's vehicle notifications for the user's own cars (known) and others' (unknown), as its notification page opens them. */
    private static CarMarkNotifyActivity openCarNotifications() throws InterruptedException {
        CarMarkNotifyActivity page = Robolectric.buildActivity(CarMarkNotifyActivity.class, new Intent(ApplicationProvider.getApplicationContext(), CarMarkNotifyActivity.class)
                .putExtra(CarMarkNotifyActivity.Constants.getEXTRA_DEVICE(), "SN0000000001")).setup().get();
        // The my_car switch turns checked only once the page has loaded the device's settings, so
        // this wait marks the page as ready.
        waitFor(() -> ((com.ai.addxbase.view.CommonChooseItemView) page.findViewById(R.id.my_car)).isChecked());
        return page;
    }

    @Test
    public void aSwitchTappedAfterTheQueryFailedKeepsThePageOpen() throws Exception {
        // With the server stopped, the settings query fails; tapping the switch afterwards must
        // not finish the page.
        server.stop();
        CarMarkNotifyActivity page = Robolectric.buildActivity(CarMarkNotifyActivity.class, new Intent(ApplicationProvider.getApplicationContext(), CarMarkNotifyActivity.class)
                .putExtra(CarMarkNotifyActivity.Constants.getEXTRA_DEVICE(), "SN0000000001")).setup().get();
        SignedInCloud.idle();
        page.findViewById(R.id.my_car).performClick();
        SignedInCloud.idle();
        assertTrue(!page.isFinishing());
    }

    @Test
    public void otherCarsNotificationsTurnedOffReadBack() throws Exception {
        CarMarkNotifyActivity page = openCarNotifications();
        // Other cars' notifications start on. Turning them off and reopening the page must show
        // the switch off, which is read back from the server.
        assertTrue(((com.ai.addxbase.view.CommonChooseItemView) page.findViewById(R.id.other_car)).isChecked());
        page.findViewById(R.id.other_car).performClick();
        waitFor(() -> page.getString(R.string.setting_update_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, ((com.ai.addxbase.view.CommonChooseItemView) openCarNotifications().findViewById(R.id.other_car)).isChecked());
    }
}
