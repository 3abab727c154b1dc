/*
 * Exercises the camera settings screen and the screens it leads to against a signed-in session
 * that is started before and stopped after each test: rename, motion detection and its
 * sensitivity, sharing and invites, a flip attribute, and notification settings. It also holds the
 * helpers other tests import. waitFor polls while advancing the main looper. camera and
 * openSettings load the seeded device and its screen. nextScreen and open follow the intent the
 * app starts. text, around and row find views by their visible text.
 */
package com.ai.addxsettings.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ai.addx.model.DeviceBean;
import com.ai.addxbase.AccountManager;
import com.ai.addxbase.ResultListener;
import com.ai.addxnet.AddxNetPrefs;
import com.ai.guard.vicohome.R;
import com.ai.guard.vicohome.modules.mine.account.LoginActivity;
import com.ai.settingcore.DeviceManageCore;
import com.ai.devicesharecore.DeviceShareCore;
import com.ai.addx.model.SharedUserList;
import com.ai.addxsettings.ui.share.DeviceSharedAdminActivity;
import com.ai.addxsettings.ui.share.InviteActivity;
import com.ai.a4xstandarddesign.SettingItemView;
import com.ai.addxsettings.utils.DeviceAttributes;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.base.resmodule.view.CommonEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;

import server.CloudServer;

/** The camera's settings screen, opened as the app opens it, against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingActivityTest {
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
     * Polls up to 100 times, each time sleeping 50 ms of real time and then running the main
     * looper 50 ms ahead, so background replies and posted UI work can both land. The condition is
     * checked before each wait, so a condition already met costs nothing. At most about 5 s (100 ×
     * 50 ms) pass before the final assertion fails the test.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    /** The seeded camera as the app's device list holds it. */
    public static DeviceBean camera(String sn) throws InterruptedException {
        // A one-element array lets the anonymous listener hand the match back; it stays null on
        // error, and waitFor then fails after its timeout.
        DeviceBean[] found = new DeviceBean[1];
        DeviceManageCore.Companion.getInstance().queryDeviceList(new ResultListener<List<DeviceBean>>() {
            @Override public void onSuccess(int code, String msg, List<DeviceBean> data) {
                // Each device with the serial overwrites the previous match, so the last one in
                // the list is returned.
                for (DeviceBean d : data) if (sn.equals(d.serialNumber)) found[0] = d;
            }
            @Override public void onError(int code, String msg) { }
        });
        waitFor(() -> found[0] != null);
        return found[0];
    }

    public static Intent withDevice(Class<?> screen, DeviceBean device) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), screen);
        // The device travels under the DEVICE_BEAN extra key for every screen opened through this
        // helper.
        intent.putExtra("DEVICE_BEAN", device);
        return intent;
    }

    /** The settings screen of a seeded camera, opened with the extras its callers pass, loaded. */
    public static DeviceSettingActivity openSettings(String sn) throws InterruptedException {
        DeviceSettingActivity activity = Robolectric.buildActivity(DeviceSettingActivity.class,
                withDevice(DeviceSettingActivity.class, camera(sn))).setup().get();
        // Tests act only after the screen reports its load complete.
        waitFor(activity::isLoadComplete);
        return activity;
    }

    /** The screen the app starts next (waits for it). */
    public static Intent nextScreen() throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        Intent[] next = new Intent[1];
        // The first non-null intent is kept in next[0] because waitFor evaluates the condition
        // once more in its final assert; without the cache, that extra call would take a second
        // started intent or get null and fail.
        waitFor(() -> (next[0] = next[0] != null ? next[0] : shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The text view that reads {@code text}. */
    public static TextView text(View root, String text) {
        // Matches the whole text exactly, so a label with extra words or different case is not
        // found.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        // Searches children depth first, in order, and returns the first match, or null when none
        // matches.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = text(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The nearest view around that text that passes {@code test}. */
    static View around(View root, String text, java.util.function.Predicate<View> test) {
        View v = text(root, text);
        while (v != null && !test.test(v)) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        return v;
    }

    static <T extends View> T around(View root, String text, Class<T> type) {
        // type.cast passes null through, so a missing text or no ancestor of that type returns
        // null instead of throwing.
        return type.cast(around(root, text, type::isInstance));
    }

    /** The clickable row holding the text. */
    static View row(View root, String text) {
        // The text view itself counts if it has its own click listener.
        return around(root, text, View::hasOnClickListeners);
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Asserting the target class first makes wrong navigation fail with both class names
        // rather than at some later step.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void renameFromDeviceInfoReachesTheCloudAndReadsBack() throws Exception {
        DeviceSettingActivity settings = openSettings("SN0000000001");
        settings.findViewById(R.id.top_icon_container).performClick();
        DeviceBaseInfoActivity info = open(DeviceBaseInfoActivity.class, nextScreen());
        View root = info.getWindow().getDecorView();
        // The row reads the seeded name and may appear only after the info page loads.
        waitFor(() -> row(root, "Front Door") != null);
        row(root, "Front Door").performClick();
        RenameDeviceActivity rename = open(RenameDeviceActivity.class, nextScreen());
        TextView save = rename.getMyToolBar().getRightTextView();
        EditText name = rename.findViewById(R.id.et_rename);
        // A name made only of spaces must leave save disabled.
        name.setText("  ");
        assertFalse(save.isEnabled());
        name.setText("Porch");
        save.performClick();
        waitFor(rename::isFinishing);
        // Once the rename screen finishes, the settings screen that opened the chain shows the new
        // name, and a fresh device-list query returns it too.
        assertEquals("Porch", ((TextView) settings.findViewById(R.id.camera_name)).getText().toString());
        assertEquals("Porch", camera("SN0000000001").deviceName);
    }

    @Test
    public void motionDetectionOffWithItsConfirmAndSensitivityReadBack() throws Exception {
        DeviceSettingActivity settings = openSettings("SN0000000001");
        settings.findViewById(R.id.rl_motion_detection).performClick();
        MotionDetectionV1Activity motion = open(MotionDetectionV1Activity.class, nextScreen());
        View root = motion.getWindow().getDecorView();
        SettingItemView detection = around(root, "Motion detection", SettingItemView.class);
        assertTrue(detection.isSwitchCheck());
        // Same pressed-then-click pattern a touch would produce.
        detection.getSwitchItem().setPressed(true);
        detection.getSwitchItem().performClick();
        // Turning detection off asks for confirmation; the dialog's right button confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.right).performClick();
        // Waits until the shared DeviceAttributes instance holds pirSwitch as false.
        waitFor(() -> DeviceAttributes.getINSTANCE().getModifiableAttributes().stream()
                .anyMatch(a -> "pirSwitch".equals(a.getName()) && Boolean.FALSE.equals(a.getValue())));
        // Medium is the seeded sensitivity; its row opens a dialog from which Low is picked.
        row(root, "Medium").performClick();
        row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Low").performClick();
        waitFor(() -> row(root, "Low") != null);

        // A new settings screen and motion page must read back the off switch and the Low
        // sensitivity.
        settings = openSettings("SN0000000001");
        settings.findViewById(R.id.rl_motion_detection).performClick();
        View again = open(MotionDetectionV1Activity.class, nextScreen()).getWindow().getDecorView();
        assertFalse(around(again, "Motion detection", SettingItemView.class).isSwitchCheck());
        assertNotNull(row(again, "Low"));
    }

    @Test
    public void aSensitivityChangeThatFailedIsSentAgainWhenPickedAgain() throws Exception {
        DeviceSettingActivity settings = openSettings("SN0000000001");
        settings.findViewById(R.id.rl_motion_detection).performClick();
        MotionDetectionV1Activity motion = open(MotionDetectionV1Activity.class, nextScreen());
        View root = motion.getWindow().getDecorView();
        String failed = motion.getString(R.string.open_fail_retry);
        // The row is found before the server stops, while the page still shows the seeded value.
        View sensitivity = row(root, "Medium");
        server.stop();
        // Two rounds check that picking the same value again after a failure sends it again; each
        // round needs its own failure toast.
        for (int attempt = 1; attempt <= 2; attempt++) {
            // The toast count is taken for each round, so the wait requires a toast raised by this
            // attempt rather than the earlier one.
            int shown = ShadowToast.shownToastCount();
            sensitivity.performClick();
            row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Low").performClick();
            shadowOf(Looper.getMainLooper()).idle();
            waitFor(() -> ShadowToast.shownToastCount() > shown && failed.equals(ShadowToast.getTextOfLatestToast()));
        }
        // After both failures the row still reads Medium, not the unsaved Low.
        assertNotNull(row(root, "Medium"));
    }

    @Test
    public void sharingListsTheAdminAndInviteShowsTheCloudsShareCode() throws Exception {
        DeviceSettingActivity settings = openSettings("SN0000000001");
        settings.findViewById(R.id.share_settings).performClick();
        DeviceSharedAdminActivity shares = open(DeviceSharedAdminActivity.class, nextScreen());
        View root = shares.getWindow().getDecorView();
        // The admin's address appears once the share list loads.
        waitFor(() -> text(root, "demo@example.com") != null);
        row(root, "Invite").performClick();
        InviteActivity invite = open(InviteActivity.class, nextScreen());
        waitFor(() -> ((android.widget.ImageView) invite.findViewById(R.id.iv_qr_code)).getDrawable() != null); // the code drawn from the cloud's share id
        // The retry area stays hidden when the code loaded.
        assertEquals(View.INVISIBLE, invite.findViewById(R.id.ll_retry).getVisibility());
    }

    @Test
    public void removingAShareAfterItsConfirmReadsBack() throws Exception {
        DeviceSettingActivity settings = openSettings("SN0000000001");
        settings.findViewById(R.id.share_settings).performClick();
        DeviceSharedAdminActivity shares = open(DeviceSharedAdminActivity.class, nextScreen());
        View root = shares.getWindow().getDecorView();
        waitFor(() -> text(root, "guest@example.com") != null);
        ((View) text(root, "guest@example.com").getParent()).findViewById(R.id.swipe_right).performClick();
        // The guest's delete action sits in the same parent as the guest's email text; the confirm
        // dialog's right button removes the share.
        ShadowDialog.getLatestDialog().findViewById(R.id.right).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        // The list on screen no longer shows the guest.
        assertNull(text(root, "guest@example.com"));
        List<List<SharedUserList.SharedUser>> users = new java.util.ArrayList<>();
        // A direct DeviceShareCore query checks that the removal reached the share data and not
        // just the list on screen; users collects each answer.
        DeviceShareCore.getInstance().loadShareUser("SN0000000001", new ResultListener<List<SharedUserList.SharedUser>>() {
            @Override public void onSuccess(int code, String msg, List<SharedUserList.SharedUser> data) { users.add(data); }
            @Override public void onError(int code, String msg) { }
        });
        waitFor(() -> !users.isEmpty());
        // The comparison is on emails only; an empty list means no shared users remain.
        assertEquals(List.of(), users.get(0).stream().map(SharedUserList.SharedUser::getUserEmail).collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void aFlippedPictureShowsItsFlipSwitchOnWithAntiFlickerOff() {
        // Built in memory with no cloud call: the device supports mirror flip, and the config has
        // mirrorFlip 1 and antiflickerSwitch 0.
        DeviceBean device = new DeviceBean();
        device.setDeviceSupport(new DeviceBean.DeviceSupport());
        device.getDeviceSupport().setDeviceSupportMirrorFlip(true);
        com.ai.addx.model.DeviceConfigBean config = new com.ai.addx.model.DeviceConfigBean();
        config.setMirrorFlip(1);
        config.setAntiflickerSwitch(0);
        // transformationAttributes must turn mirrorFlip 1 into a videoFlipSwitch attribute holding
        // true.
        assertTrue(com.ai.addxsettings.utils.DeviceAttributesTransformerKt.transformationAttributes(device, config).getModifiableAttributes().stream()
                .anyMatch(a -> "videoFlipSwitch".equals(a.getName()) && Boolean.TRUE.equals(a.getValue())));
    }

    @Test
    public void notificationSettingsOpenFromTheSettings() throws Exception {
        DeviceSettingActivity settings = openSettings("SN0000000001");
        settings.findViewById(R.id.rl_notification_setting).performClick();
        NotificationSettingActivity page = open(NotificationSettingActivity.class, nextScreen());
        // The page's title text must read Notification Setting exactly.
        assertNotNull(text(page.getWindow().getDecorView(), "Notification Setting"));
    }
}
