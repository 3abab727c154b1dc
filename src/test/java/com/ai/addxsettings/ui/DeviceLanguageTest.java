package com.ai.addxsettings.ui;

import static com.ai.addxsettings.ui.DeviceSettingActivityTest.nextScreen;
import static com.ai.addxsettings.ui.DeviceSettingActivityTest.open;
import static com.ai.addxsettings.ui.DeviceSettingActivityTest.openSettings;
import static com.ai.addxsettings.ui.DeviceSettingActivityTest.row;
import static com.ai.addxsettings.ui.DeviceSettingActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.util.Pair;

import androidx.recyclerview.widget.RecyclerView;

import com.ai.addxbase.mvvm.RxViewModel;
import com.ai.addxsettings.adapter.LanguageAdapter;
import com.ai.guard.vicohome.R;
import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.CloudServer;

/** The camera's voice language, chosen from its audio settings. */
@RunWith(RobolectricTestRunner.class)
public class DeviceLanguageTest {
    private CloudServer server;

    @Before
    public void logIn() throws Exception {
        server = SignedInCloud.start();
    }

    @After
    public void stopCloud() {
        server.stop();
    }

    private static DeviceVoiceSettingV1Activity voice;

    /** The language list as the audio settings open it from their language row, which reads {@code shown}. */
    static DeviceLanguageSettingActivity openLanguages(String shown) throws InterruptedException {
        openSettings("SN0000000001").findViewById(R.id.voice_settings).performClick();
        voice = open(DeviceVoiceSettingV1Activity.class, nextScreen());
        waitFor(() -> fetched(voice) && row(voice.getWindow().getDecorView(), shown) != null);
        row(voice.getWindow().getDecorView(), shown).performClick();
        DeviceLanguageSettingActivity languages = open(DeviceLanguageSettingActivity.class, nextScreen());
        waitFor(() -> fetched(languages));
        return languages;
    }

    /** Whether the screen's config fetch is back: a fetch still on its way would cache the old language over the new one. */
    static boolean fetched(BaseDeviceConfigActivity screen) {
        Pair<String, RxViewModel.State> fetch = screen.getDeviceConfigViewModel().getFetchConfigLiveData().getValue();
        return fetch != null && fetch.second == RxViewModel.State.SUCCESS;
    }

    static LanguageAdapter adapter(DeviceLanguageSettingActivity languages) {
        return (LanguageAdapter) ((RecyclerView) languages.findViewById(R.id.rv_languages)).getAdapter();
    }

    @Test
    public void germanChosenReachesTheCloudAndReadsBack() throws Exception {
        DeviceLanguageSettingActivity languages = openLanguages("English"); // the camera speaks English when seeded
        LanguageAdapter list = adapter(languages);
        assertEquals("en", list.getmCheckItem().locale.getLanguage());
        List<?> items = list.getData();
        int german = -1;
        for (int i = 0; i < items.size(); i++) if ("de".equals(((LanguageAdapter.LanguageItem) items.get(i)).locale.getLanguage())) german = i;
        list.onItemClick(list, null, german);
        languages.getMyToolBar().getRightTextView().performClick();
        waitFor(languages::isFinishing);
        // the audio page that asked shows the choice at once
        shadowOf(voice).receiveResult(languages.getIntent(), 1006, null);
        assertNotNull(row(voice.getWindow().getDecorView(), "Deutsch"));

        // the audio page, opened again, reads the camera's language back from the cloud
        assertEquals("de", adapter(openLanguages("Deutsch")).getmCheckItem().locale.getLanguage());
    }
}
