/*
 * Handles the camera's reply to a preset-location request. On success, the preset data for the
 * request id is loaded through the rocker control manager and the success is reported. Two error
 * codes get handling, and any other code is ignored.
 */
package com.ai.addxvideo.addxvideoplay;

import com.a4x.player.ResultCallback;
import com.ai.addxvideo.R;
import util.ToastUtils;
import com.ai.addxvideo.addxvideoplay.addxplayer.LivePlayer;

final class PreLocationPlayerCallback implements ResultCallback {
    final PreLocationAdapter adapter;
    final AddxPlayerBase holder;
    /**
     * Identifies which pending preset request this reply completes when the data is loaded on
     * success.
     */
    final String requestId;

    PreLocationPlayerCallback(PreLocationAdapter preLocationAdapter, AddxPlayerBase addxPlayerBase, String str) {
        this.adapter = preLocationAdapter;
        this.holder = addxPlayerBase;
        this.requestId = str;
    }


    @Override // com.a4x.player.ResultCallback
    public void onError(int errCode, String errMsg) {
        // This code is reported as a camera timeout. It shows a failure toast and reports the
        // event with whether the player was full screen.
        if (errCode == -10000000) {
            ToastUtils.showShort(R.string.failed_to_add_location);
            boolean isFullScreen = this.holder.isFullScreen();
            PreLocationAdapter preLocationAdapter = this.adapter;
            PreLocationAdapter.reportLocationEvent(isFullScreen, false, "get_point_failure_from_camera:timeout");
        } else if (errCode == 2000) {
            // This code is passed to the shared data-channel error handler, and no event is
            // reported for it.
            DataChannalCommandErrorHandle.INSTANCE.handleError(2000);
        }
    }

    @Override
    public void onSuccess(int code, String msg) {
        RockerControlManager rockerControlManager = RockerControlManager.getInstance();
        LivePlayer addxPlayer = this.holder.getAddxPlayer();
        // The live player is handed over along with the request id so the manager can load the
        // preset data against it.
        rockerControlManager.onLoadPreLocationData(this.requestId, addxPlayer);
        boolean isFullScreen = this.holder.isFullScreen();
        PreLocationAdapter preLocationAdapter = this.adapter;
        PreLocationAdapter.reportLocationEvent(isFullScreen, true, null);
    }
}
