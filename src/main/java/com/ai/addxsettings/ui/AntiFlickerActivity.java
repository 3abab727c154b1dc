/*
 * Screen for a device's anti-flicker setting: a switch, plus a 50Hz or 60Hz rate row that shows
 * only while the switch is on. User changes update the rows at once, then send a DeviceConfigBean
 * through the device config view model, keyed by the changed row's tag. Request states come back
 * to onSetConfigState, which marks the tagged row as loading. On error or success it clears the
 * loading mark and redraws both rows from the cached config through updateUI.
 */
package com.ai.addxsettings.ui;

import android.util.Pair;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ai.addx.model.DeviceConfigBean;
import com.ai.addxbase.DeviceConfigHelper;
import com.ai.addxbase.DeviceUtil;
import com.ai.addxbase.GlobalSwap;
import com.ai.addxbase.mvvm.RxViewModel;
import com.ai.addxbase.view.CommonSettingItemView;
import com.ai.addxsettings.R;
import com.ai.addxsettings.dialog.CommonBottomDialog;

public class AntiFlickerActivity extends BaseDeviceConfigActivity {
    /**
     * Latest device config from getCacheConfig; updateUI reloads it on every redraw.
     */
    private DeviceConfigBean cacheConfig;
    private CommonSettingItemView rateItem;
    private CommonSettingItemView switchItem;

    // Lets the user pick the anti-flicker frequency
    public static void showRateDialog(AntiFlickerActivity activity) {
        // The dialog is anchored on switchItem and lists labels in the same form that updateUI
        // writes and onRateSelected parses.
        new CommonBottomDialog.Builder(activity).displayedValues(new String[]{"50Hz", "60Hz"})
                .itemClick(new AntiFlickerItemListener(activity)).show(activity.switchItem);
    }

    // Reflects the state of a config request on the item tagged with its key
    public static void onSetConfigState(AntiFlickerActivity activity, Pair pair) {
        // The pair carries the row tag first and the request state second; the tag locates the row
        // under root_setting.
        RxViewModel.State state = (RxViewModel.State) pair.second;
        String tag = (String) pair.first;
        switch (state) {
            case LOADING:
                ((CommonSettingItemView) activity.findViewById(R.id.root_setting).findViewWithTag(tag))
                        .setLoadingState(1);
                break;
            case ERROR:
            case NET_ERROR:
                Toaster.showShort(R.string.network_error);
                ((CommonSettingItemView) activity.findViewById(R.id.root_setting).findViewWithTag(tag))
                        .setLoadingState(0);
                // On failure, updateUI rewrites both rows from the cached config, undoing the
                // value the user had just chosen.
                activity.updateUI();
                break;
            case SUCCESS:
                // The cache is refreshed first, so the updateUI call below shows the config after
                // the change.
                activity.cacheConfig = activity.getCacheConfig();
                ((CommonSettingItemView) activity.findViewById(R.id.root_setting).findViewWithTag(tag))
                        .setLoadingState(0);
                activity.updateUI();
                break;
            default:
                break;
        }
    }

    public static void onRateSelected(AntiFlickerActivity activity, String rate) {
        // Choosing the value already shown sends no request.
        if (!rate.equals(activity.rateItem.getDescText())) {
            activity.rateItem.setDescText(rate);
            DeviceConfigBean bean = new DeviceConfigBean();
            bean.setSerialNumber(activity.device.serialNumber);
            String descText = activity.rateItem.getDescText();
            // For example, "60Hz" loses its suffix and parses to 60.
            bean.setAntiflicker(descText == null ? null : Integer.valueOf(Integer.parseInt(descText.replace("Hz", ""))));
            activity.getDeviceConfigViewModel()
                    .setDeviceConfig((String) activity.rateItem.getTag(), bean);
            activity.statisticValue("device_alarm_params", rate);
        }
    }

    // Only reacts to changes made by the user, not to programmatic updates
    public static void onSwitchChanged(AntiFlickerActivity activity, CompoundButton button, boolean checked) {
        if (button.isPressed()) {
            activity.switchItem.setSwitchCheck(checked);
            // The rate row shows only while the switch is on.
            if (checked) {
                activity.rateItem.setVisibility(View.VISIBLE);
            } else {
                activity.rateItem.setVisibility(View.GONE);
            }
            DeviceConfigBean bean = new DeviceConfigBean();
            bean.setSerialNumber(activity.device.serialNumber);
            // The switch state is sent as 1 for on and 0 for off.
            bean.setAntiflickerSwitch(activity.switchItem.isSwitchCheck() ? 1 : 0);
            activity.getDeviceConfigViewModel()
                    .setDeviceConfig((String) activity.switchItem.getTag(), bean);
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_anti_flicker;
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.anti_flicker);
    }

    @Override
    protected final void initData() {
        this.cacheConfig = getCacheConfig();
        this.switchItem = (CommonSettingItemView) findViewById(R.id.switch_anti_flicker);
        // These tags are the keys passed to setDeviceConfig, and onSetConfigState looks the rows
        // up by them again.
        this.switchItem.setTag("KEY_ANTI_FLICKER");
        this.rateItem = (CommonSettingItemView) findViewById(R.id.rl_anti_flicker_rate);
        this.rateItem.setTag("KEY_ANTI_FLICKER_RATE");
        TextView textView = (TextView) findViewById(R.id.tv_tip);
        textView.setText(GlobalSwap.INSTANCE.resConfig(R.string.anti_flicker_tips)
                .configWith(DeviceUtil.getDeviceCategray(device)));
    }

    @Override
    protected final void initListener() {
        this.rateItem.setOnClickListener(new SettingClickListener(this, 0));
        this.switchItem.setOnCheckedChangeListener(new ConfigCheckListener(this, 0));
        getDeviceConfigViewModel().getSetConfigLiveData().observe(this, new ActivityStateObserver(this, 0));
    }

    @Override
    public final void updateUI() {
        this.cacheConfig = getCacheConfig();
        // With no cached config, both rows keep whatever they currently show.
        if (this.cacheConfig == null) {
            return;
        }
        boolean isAntiFlickerOpen = DeviceConfigHelper.isAntiFlickerOpen(this.cacheConfig);
        this.switchItem.setSwitchCheck(isAntiFlickerOpen);
        if (isAntiFlickerOpen) {
            this.rateItem.setVisibility(View.VISIBLE);
        } else {
            this.rateItem.setVisibility(View.GONE);
        }
        // For example, a cached value of 50 shows "50Hz", which onRateSelected can parse back.
        this.rateItem.setDescText(this.cacheConfig.getAntiflicker() + "Hz");
    }
}
