/*
 * Callback interface through which a video view reports to its host. It covers microphone frames,
 * clicks on start, refresh, underline and error tip, and navigation to settings, sharing, library,
 * purchase and AP connection. It also reports play start, stop and state changes, errors and the
 * player-count limit; only getViewType has a default.
 */
package com.ai.addxvideo.addxvideoplay;

import android.view.View;

import com.ai.addx.model.DeviceBean;

public interface VideoViewListener {
	
	/**
	 * Receives raw microphone bytes; this interface sets no format or length.
	 */
	void onMicFrame(byte [] data);

	boolean onClickUnderline(View view, DeviceBean deviceBean);

	boolean onClickErrorTip(View view, DeviceBean deviceBean);

	void onToSetting(DeviceBean deviceBean);

	void onToFloodLightSetting(DeviceBean deviceBean);

	void isSupportGuide();

	void onBackPressed();

	void onToPurchaseProductPage(View view);

	void onGetMicPremissionSuccess();

	void toLimitMaxPlayerCount(boolean deviceChanged, AddxPlayerBase cameraFragment);

	void onError(int errorCode);

	void toShare(DeviceBean deviceBean);

	void toLibrary(DeviceBean deviceBean);

	void onFullScreenStateChange(boolean isFullScreen, DeviceBean deviceBean);

	void onClickRefresh(View view);

	boolean onClickStart(View view, DeviceBean deviceBean);

	void onStartPlay();

	void onStopPlay();

	void onPlayStateChanged(int playState, int playMode);

	void toConnectApDevice(String deviceId);

	/** The kind of screen the view plays in; a normal live view unless the listener says otherwise. */
	default ViewType getViewType() {
		return ViewType.Normal;
	}
}
