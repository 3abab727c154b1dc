/*
 * Lets the user choose a device's language from the languages its cached device config supports,
 * then sends the choice through the device config view model. setupStatusBar reads the DeviceBean
 * from the intent and the cached config, initData prepares the toolbar and list, and updateUI
 * rebuilds the list from the cache. The toolbar's right button and the set-config live data are
 * wired to listener objects built with this activity. saveLanguage builds the request, and
 * handleSetConfigResult turns each request state into dialog, toast and navigation steps.
 */
package com.ai.addxsettings.ui;

import android.os.Bundle;
import android.util.Pair;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.addx.model.DeviceBean;
import com.ai.addx.model.DeviceConfigBean;
import com.ai.addxbase.GlobalSwap;
import com.ai.addxbase.mvvm.RxViewModel;
import com.ai.addxsettings.R;
import com.ai.addxsettings.adapter.LanguageAdapter;

import java.util.Locale;

public class DeviceLanguageSettingActivity extends BaseDeviceConfigActivity {

    /**
     * Cached config, read again in updateUI and on success; while it is null, updateUI leaves the
     * list untouched.
     */
    private DeviceConfigBean deviceConfig;
    private RecyclerView recyclerView;
    private LanguageAdapter languageAdapter;

    private DeviceBean deviceBean;

    @Override
    public String getToolBarTitle() {
        // The title string is resolved through GlobalSwap for this particular device.
        return GlobalSwap.instance.resConfig(R.string.device_language).configByDevice(deviceBean);
    }

    @Override
    protected final int getLayoutId2() {
        return R.layout.activity_device_language_setting;
    }

    @Override
    protected final void initData() {
        getMyToolBar().setRightText(R.string.save);
        recyclerView = findViewById(R.id.rv_languages);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected final void setupStatusBar(Bundle savedInstanceState) {
        super.setupStatusBar(savedInstanceState);
        // saveLanguage reads serialNumber from this bean, so the "DEVICE_BEAN" extra has to be
        // present.
        deviceBean = (DeviceBean) getIntent().getSerializableExtra("DEVICE_BEAN");
        deviceConfig = getCacheConfig();
    }

    @Override
    public final void updateUI() {
        deviceConfig = getCacheConfig();
        if (deviceConfig == null) {
            return;
        }
        // A new adapter is built on every call, so the rows always match the currently cached
        // supported languages.
        languageAdapter = new LanguageAdapter(R.layout.item_device_language, deviceConfig.getDeviceSupportLanguage());
        recyclerView.setAdapter(languageAdapter);
        // Marks the device's current language as the checked row, after the adapter has been
        // attached.
        languageAdapter.setCheckPositionByLaunguage(deviceConfig.getDeviceLanguage());
    }

    @Override
    protected final void initListener() {
        getMyToolBar().setOnRightClickListener(new SettingClickListener(this, 1));
        getDeviceConfigViewModel().getSetConfigLiveData().observe(this, new ActivityStateObserver(this, 1));
    }

    public static void saveLanguage(DeviceLanguageSettingActivity deviceLanguageSettingActivity) {
        // languageAdapter is only created in updateUI, so this needs a loaded config and a checked
        // item.
        Locale locale = deviceLanguageSettingActivity.languageAdapter.getmCheckItem().locale;
        // For example, Locale.ENGLISH gives "en", while zh_CN would give "zh" if it were not
        // replaced below.
        String language = locale.getLanguage().toLowerCase();
        // Simplified Chinese is sent to the device as "cn".
        if (Locale.CHINA.equals(locale)) {
            language = "cn";
        }
        // The request bean carries only the serial number and the new language, and "KEY_LANGUAGE"
        // tags which setting is being changed.
        DeviceConfigBean deviceConfigBean = new DeviceConfigBean();
        deviceConfigBean.setSerialNumber(deviceLanguageSettingActivity.deviceBean.serialNumber);
        deviceConfigBean.setDeviceLanguage(language);
        deviceLanguageSettingActivity.getDeviceConfigViewModel().setDeviceConfig("KEY_LANGUAGE", deviceConfigBean);
    }

    public static void handleSetConfigResult(DeviceLanguageSettingActivity deviceLanguageSettingActivity, Pair pair) {
        // pair.second holds the request state, and pair.first holds the config key, which this
        // method does not use.
        RxViewModel.State state = (RxViewModel.State) pair.second;
        String key = (String) pair.first;
        switch (state) {
            case LOADING:
                deviceLanguageSettingActivity.showLoadingDialog();
                return;
            case ERROR:
            case NET_ERROR:
                Toaster.showShort(R.string.network_error);
                deviceLanguageSettingActivity.dismissLoadingDialog();
                // After a failure, the list is rebuilt from the cache so the check mark returns to
                // the stored language.
                deviceLanguageSettingActivity.updateUI();
                return;
            case SUCCESS:
                deviceLanguageSettingActivity.deviceConfig = deviceLanguageSettingActivity.getCacheConfig();
                deviceLanguageSettingActivity.dismissLoadingDialog();
                deviceLanguageSettingActivity.updateUI();
                // Result code 1006 tells the caller the language changed before this screen
                // closes.
                deviceLanguageSettingActivity.setResult(1006, null);
                deviceLanguageSettingActivity.finish();
                return;
            default:
                return;
        }
    }
}
