/*
 * Lets the user toggle mirror flip for a device while a live preview plays beside the switch.
 * initData reads the cached config, finds the views and schedules playback. initListener wires the
 * switch through ConfigCheckListener code 1 and set-config results through ActivityStateObserver
 * code 3 to onSetupStateChanged. reverseSwitch is assigned only in initData, so initListener needs
 * initData to have run first. Three analytics fields are shared with SetupPlayCallback and
 * reported on flip clicks and on destroy.
 */
package com.ai.addxsettings.ui;

import android.widget.CompoundButton;

import analytics.tracking2.TrackManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.belvovia.common.utils.LogUtils;
import com.ai.addx.model.DeviceBean;
import com.ai.addx.model.DeviceConfigBean;
import com.ai.addxbase.mvvm.RxViewModel;
import com.ai.addxbase.view.CommonSettingItemView;
import com.ai.addxsettings.R;
import com.ai.addxvideo.addxvideoplay.NoControlAddxVideoView;
import com.blankj.rxbus.RxBus;

public class SetupActivity extends BaseDeviceConfigActivity {

	/**
	 * SetupPlayCallback sets this to true and clears reverseStatus once playback starts while
	 * resumed.
	 */
	Boolean videoStarted = false;
	String reverseStatus = "leave";
	/**
	 * Becomes "down" when flip is applied as on and "up" when off.
	 */
	private String reverseDirection = "up";
	private CommonSettingItemView reverseSwitch;
	private NoControlAddxVideoView videoView;
	private DeviceConfigBean deviceConfig;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected int getLayoutId2() {
		return R.layout.activity_setup;
	}

	@Override
	protected void initListener() {
		reverseSwitch.setOnCheckedChangeListener(new ConfigCheckListener(this, 1));

		getDeviceConfigViewModel().getSetConfigLiveData().observe(this, new ActivityStateObserver(this, 3));

		RxBus.getDefault().subscribe(this, "event_stop_all_player", new RxBus.Callback<String>() {
			@Override
			public void onEvent(String event) {
				stopPlayer();
			}
		});
	}

	/**
	 * The mirror-flip switch, through ConfigCheckListener.
	 */
	public static void onReverseSwitchChanged(SetupActivity activity, CompoundButton buttonView, boolean isChecked) {
		// isPressed filters out changes made in code, such as applyReverseSwitch from updateUI, so
		// only a user tap sends a config request.
		if (buttonView.isPressed()) {
			activity.applyReverseSwitch(isChecked);
			DeviceConfigBean deviceConfig = new DeviceConfigBean();
			deviceConfig.setSerialNumber(activity.device.serialNumber);
			// Reads back the switch state just set by applyReverseSwitch: checked sends mirrorFlip
			// 1, unchecked sends 0.
			deviceConfig.setMirrorFlip(activity.reverseSwitch.isSwitchCheck() ? 1 : 0);
			// The tag set in initData serves as the key of the request.
			activity.getDeviceConfigViewModel().setDeviceConfig((String) activity.reverseSwitch.getTag(), deviceConfig);
			TrackManager.getInstance().getTrackInstance(TrackEvents.PageTrackEvent.class).trace("recordSetupVideoFlipClick", activity.videoStarted, activity.reverseStatus, activity.reverseDirection);
		}
	}

	public static void onSetupStateChanged(SetupActivity activity, Pair stateStringPair) {
		RxViewModel.State state = (RxViewModel.State) stateStringPair.second;
		String message = (String) stateStringPair.first;
		// Results are dropped unless the screen is resumed, so a result arriving while paused
		// leaves the switch in its loading state.
		if (activity.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
			switch (state) {
				case SUCCESS:
					activity.deviceConfig = activity.getCacheConfig();
					activity.reverseSwitch.setLoadingState(0);
					activity.updateUI();
					break;
				// On failure updateUI re-applies the cached config, so the switch shows the cached
				// value rather than the tapped one.
				case ERROR:
				case NET_ERROR:
					Toaster.showShort(R.string.network_error);
					activity.reverseSwitch.setLoadingState(0);
					activity.updateUI();
					break;
				case LOADING:
					// Shows the switch as loading until a SUCCESS or error result clears it with
					// state 0.
					activity.reverseSwitch.setLoadingState(1);
					break;
			}
		}
	}

	@Override
	protected void initData() {
		deviceConfig = getCacheConfig();
		reverseSwitch = findViewById(R.id.setup_switch);
		reverseSwitch.setTag("KEY_VIDEO_REVERSE_SWITCH");
		videoView = ((NoControlAddxVideoView) findViewById(R.id.setup_videoview));

		Intent intent = getIntent();
		DeviceBean device = (DeviceBean) intent.getSerializableExtra("DEVICE_BEAN");

		if (videoView != null) {
			videoView
					.init(this,
							device,
							new SetupPlayCallback(this)
					);
			videoView.findViewById(R.id.tv_download_speed).setVisibility(View.GONE);
			// Delays the first play by 400 ms; onDestroy removes this runnable so it cannot fire
			// later.
			baseMainHandler.postDelayed(startPlayRunnable, 400);
		}

	}

	private void applyReverseSwitch(boolean bOpen) {
		reverseDirection = bOpen ? "down" : "up";
		reverseSwitch.setSwitchCheck(bOpen);
		LogUtils.d(logTag, ("onVideoReverseSwitchChanged----" + bOpen));
	}

	private Runnable startPlayRunnable = new Runnable() {
		@Override
		public void run() {
			videoView.startPlay();
		}
	};

	@Override
	public void updateUI() {
		deviceConfig = getCacheConfig();
		if (deviceConfig == null) {
			return;
		}
		// A null mirrorFlip counts as off; only the value 1 turns the switch on.
		applyReverseSwitch(deviceConfig.getMirrorFlip() != null && deviceConfig.getMirrorFlip() == 1);
		updateSwitchTip();
	}

	final void updateSwitchTip() {
		Boolean isSwitchChecked = (deviceConfig.getMirrorFlip() != null && deviceConfig.getMirrorFlip() == 1);
		// The tip is only shown or hidden while the video plays; otherwise its visibility is left
		// unchanged.
		if (videoView != null && videoView.isPlaying()) {
			if (isSwitchChecked) {
				findViewById(R.id.switch_tip).setVisibility(View.VISIBLE);
			} else {
				findViewById(R.id.switch_tip).setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		baseMainHandler.removeCallbacks(startPlayRunnable);
		RxBus.getDefault().unregister(this);
		TrackManager.getInstance().getTrackInstance(TrackEvents.PageTrackEvent.class)
				.trace("recordSetupShow", videoStarted, reverseStatus, reverseDirection);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Saving the state first lets onResume restart only a stream that was playing or preparing
		// at pause.
		if (videoView != null && (videoView.isPlaying() || videoView.isPrepareing())) {
			videoView.savePlayState();
			videoView.stopPlay();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (videoView != null && videoView.savePlayStatePlayingOrPrepareing() && !(videoView.isPlaying() || videoView.isPrepareing())) {
			videoView.startPlay();
		}
	}

	@Override
	public String getToolBarTitle() {
		return getString(R.string.rotate_image);
	}


	public void stopPlayer() {
		if (videoView.isPlaying() || videoView.isPrepareing()) {
			LogUtils.d(logTag, "doorbell_stop----stopPlay");
			// Marks why playback stopped before stopping it when the stop-all-players event
			// arrives.
			videoView.setMStopType("doorbell_stop");
			videoView.stopPlay();
		}

	}
}
