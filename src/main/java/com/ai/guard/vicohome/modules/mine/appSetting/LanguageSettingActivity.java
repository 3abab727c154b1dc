/*
 * Shows the language list and sends a newly tapped language to the server. The adapter starts on
 * the follow-system row when AppConfig holds a system-locale preference, and otherwise on the
 * saved locale. A tap has already moved the check mark when the listener runs. The listener stores
 * the old row, shows a loading dialog and calls updateLanguageToService with a
 * LanguageSwitchCallback. If that call fails, restoreCheckPosition moves the check back.
 * initListener reads adapter, so it needs initView to have run first.
 */
package com.ai.guard.vicohome.modules.mine.appSetting;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.addxbase.AppConfig;
import com.ai.addxbase.mvvm.BaseToolBarActivity;
import com.mb.eooeies.R;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class LanguageSettingActivity extends BaseToolBarActivity {
    private RecyclerView recyclerView;
    private LanguageAdapter adapter;
    public static final int FIRST_POSITION = 0;
    // Row that was checked before the latest tap, or -1 when unknown.
    private int previousCheckPosition = -1;

    @Override
    protected final void initView() {
        recyclerView = findViewById(R.id.rv_languages);
        adapter = new LanguageAdapter(R.layout.item_language);

        // Passing null checks row 0; a saved locale that is not in the list falls back to the
        // second row inside setCheckLocale.
        if (AppConfig.getPreferencesSystemLocale(this) != null) {
            adapter.setCheckLocale(null);
        } else {
            Locale locale = AppConfig.getSavedLocale(this);
            adapter.setCheckLocale(locale);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected final void initListener() {
        adapter.setOnCheckChangeListener((language, position, oldPosition) -> {
            // Saved before the request so that a failed request can return the check to this row.
            previousCheckPosition = oldPosition;
            // The flag is always true on this path, so taps always go to the server; the else
            // branch below serves callers that pass false.
            onLanguageCheckChange(this, new AtomicBoolean(true), language, position);
        });
    }

    public static void onLanguageCheckChange(LanguageSettingActivity activity, AtomicBoolean needModifyServiceLanguage,
            LanguageAdapter.LanguageItem language, int position) {
        if (needModifyServiceLanguage.get()) {
            // The follow-system row has no locale, so the language derived from the system is sent
            // for it.
            Locale locale = AppConfig.getAppSupportLocaleBySystem();
            if (language != null && language.locale != null) {
                locale = language.locale;
            }
            activity.showLoadingDialog();
            LanguageSwitchCallback callback = new LanguageSwitchCallback(activity, language, position);
            // Sent as a lowercase language code; the callback keeps the tapped row for the failure
            // path.
            AppConfig.updateLanguageToService(locale.getLanguage().toLowerCase(), activity, callback, position);
        } else {
            // Local-only change: the check moves with no server call and no loading dialog.
            activity.adapter.setCheckPosition(position);
            activity.adapter.notifyDataSetChanged();
        }
    }

    /**
     * The stored previous row wins and is reset to -1, so it is used only once; otherwise the
     * given row is checked. Example: moving from row 1 to row 3 and then failing checks row 1
     * again.
     */
    static void restoreCheckPosition(LanguageSettingActivity activity, int position) {
        if (activity.previousCheckPosition >= 0) {
            position = activity.previousCheckPosition;
            activity.previousCheckPosition = -1;
        }
        activity.adapter.setCheckPosition(position);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    protected final int getLayoutId2() {
        return R.layout.activity_language_setting;
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.language);
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
    }
}
