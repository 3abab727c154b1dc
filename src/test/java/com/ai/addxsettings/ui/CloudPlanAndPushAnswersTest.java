/*
 * Covers four flows against a signed-in session: the SIM-card reminder started from the Mine tab,
 * the people notification row with a plan in place, the car-mark pictures, and the
 * receive-notifications switch. Each test starts its own session through SignedInCloud and keeps
 * the returned server so the @After method can stop it. Cloud answers are given time through
 * repeated SignedInCloud.idle() rounds or the shared waitFor polling.
 */
package com.ai.addxsettings.ui;

import static com.ai.addxsettings.ui.DeviceSettingActivityTest.waitFor;
import static com.ai.addxsettings.ui.NotificationSettingsTest.openNotifications;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ai.a4xstandarddesign.SettingItemView;
import com.ai.addx.model.request.BaseEntry;
import com.ai.addxbase.view.CommonSettingItemView;
import com.ai.addxnet.ApiClient;
import com.ai.addxsettings.ui.aiassistant.AiAssistantActivity;
import com.ai.addxsettings.ui.aiassistant.CarMarkActivity;
import com.ai.addxsettings.ui.aiassistant.CarMarkDetailActivity;
import com.ai.guard.vicohome.R;
import com.ai.guard.vicohome.modules.mine.account.MineFragment;
import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;
import com.payment.activity.ExchangeActivity;
import com.payment.activity.ThirdPartSimCardActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.CloudServer;

/** What the cloud stand-in answers for the SIM reminder, a plan's notification rows, a car mark's pictures and the push switch. */
@RunWith(RobolectricTestRunner.class)
public class CloudPlanAndPushAnswersTest {
    private CloudServer server;

    @After
    public void stopCloud() {
        server.stop();
    }

    @Test
    public void theSimReminderShowsOnceThenTheMineTabStays() throws Exception {
        server = SignedInCloud.start("sim@example.com", "Sim12345");
        Application app = ApplicationProvider.getApplicationContext();
        // ExchangeActivity only serves as a host; the Mine fragment is added to its content view
        // with commitNow, so it is attached before the idle rounds run.
        ActivityController<ExchangeActivity> host = Robolectric.buildActivity(ExchangeActivity.class).setup();
        MineFragment mine = new MineFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        // Twenty idle rounds give the fragment's requests and their answers time to finish before
        // the started screens are read.
        for (int i = 0; i < 20; i++) SignedInCloud.idle();
        // getNextStartedActivity removes the intent it returns, so the later null check sees only
        // screens started after this one.
        Intent reminder = shadowOf(app).getNextStartedActivity();
        assertEquals(ThirdPartSimCardActivity.class.getName(), reminder.getComponent().getClassName());
        Robolectric.buildActivity(ThirdPartSimCardActivity.class, reminder).setup(); // it reports itself shown
        for (int i = 0; i < 20; i++) SignedInCloud.idle();
        host.pause().resume(); // back on the Mine tab: it asks for the reminder again
        for (int i = 0; i < 20; i++) SignedInCloud.idle();
        // No screen started after the second round shows the reminder appears only once, while the
        // tab's save_4g view stays on screen.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(mine.requireView().findViewById(R.id.save_4g).isShown());
    }

    @Test
    public void withAPlanThePersonRowShowsAndItsSwitchReadsBack() throws Exception {
        server = SignedInCloud.start();
        // getFreeVip must answer with result 0 before the notification page opens, so the page is
        // read with the plan in place.
        assertEquals(0, ApiClient.getInstance().getFreeVip(new BaseEntry()).toBlocking().first().getResult());
        SettingItemView person = openNotifications().findViewById(R.id.item_people);
        assertTrue(person.isShown());
        person.getSwitchItem().performClick();
        // Both conditions are needed: loading state 0 means the request finished, and the
        // unchecked switch means the answer did not flip it back on.
        waitFor(() -> person.getLoadingState() == 0 && !person.isSwitchCheck());
        // Reopening the page reloads the row, so its unchecked state comes from a fresh load
        // rather than the earlier view.
        SettingItemView again = openNotifications().findViewById(R.id.item_people);
        assertTrue(again.isShown());
        assertFalse(again.isSwitchCheck());
    }

    @Test
    public void aCarMarkOpensWithItsPictures() throws Exception {
        server = SignedInCloud.start();
        Application app = ApplicationProvider.getApplicationContext();
        Robolectric.buildActivity(AiAssistantActivity.class).setup().get().findViewById(R.id.car_mark).performClick();
        // The list screen is built from the intent the AI assistant page started after the
        // car-mark click.
        CarMarkActivity marks = Robolectric.buildActivity(CarMarkActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView grid = marks.findViewById(R.id.gl_known_container);
        waitFor(() -> grid.getAdapter() != null);
        // Finding view holders by position needs laid-out children, so the grid is first measured
        // and laid out at a fixed 1080 by 1920 size.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick(); // the family car
        Intent detail = shadowOf(app).getNextStartedActivity();
        // Confirms the click started the detail screen before building it from that same intent.
        assertEquals(CarMarkDetailActivity.class.getName(), detail.getComponent().getClassName());
        CarMarkDetailActivity page = Robolectric.buildActivity(CarMarkDetailActivity.class, detail).setup().get();
        // its header and its two pictures
        assertEquals(3, ((RecyclerView) page.findViewById(R.id.gl_img_container)).getAdapter().getItemCount());
    }

    @Test
    public void receiveNotificationsTurnedOffReadsBackOff() throws Exception {
        server = SignedInCloud.start();
        CommonSettingItemView receive = openNotifications().findViewById(R.id.switch_local_push);
        // The switch reads on when the page first opens.
        assertTrue(receive.isSwitchCheck());
        receive.getSwitchItem().performClick();
        waitFor(() -> receive.getLoadingState() == 0 && !receive.isSwitchCheck());
        // A freshly opened page must read the switch off as well.
        assertFalse(((CommonSettingItemView) openNotifications().findViewById(R.id.switch_local_push)).isSwitchCheck());
    }
}
