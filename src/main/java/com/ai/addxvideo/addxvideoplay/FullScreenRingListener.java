/*
 * Receives ring results for the full-screen menu and keeps its ring button icon and the player's
 * ring UI in step. A result sets the focus icon, refreshes the player's ring state and schedules
 * the ring to recover. When the ring ends, the white icon returns and the ring UI is cleared.
 */
package com.ai.addxvideo.addxvideoplay;

import android.widget.ImageView;

import com.belvovia.common.utils.LogUtils;
import com.ai.addxvideo.R;

public final class FullScreenRingListener implements PlayerEventListener.RingCallback {
    final LiveFullScreenMenuPopupWindow popupWindow;

    final ImageView ringButton;

    FullScreenRingListener(LiveFullScreenMenuPopupWindow liveFullScreenMenuPopupWindow, ImageView imageView) {
        this.popupWindow = liveFullScreenMenuPopupWindow;
        this.ringButton = imageView;
    }
    @Override
    public void callback(Boolean ret, Boolean isOpen) {
        callback(ret.booleanValue(), isOpen.booleanValue());
    }

    @Override // com.ai.addxvideo.addxvideoplay.PlayerEventListener.RingCallback
    public void ringEnd() {
        LiveFullScreenMenuPopupWindow liveFullScreenMenuPopupWindow = this.popupWindow;
        LogUtils.d(liveFullScreenMenuPopupWindow.logTag, "fullscreen ring to exec ringEnd");
        this.ringButton.setImageResource(R.mipmap.ring_white);
        // Passing false, false clears the ring state on the player to match the reset icon.
        liveFullScreenMenuPopupWindow.getPlayer().refreshRingUI(false, false);
    }

    public void callback(boolean ret, boolean isOpen) {
        LiveFullScreenMenuPopupWindow liveFullScreenMenuPopupWindow = this.popupWindow;
        LogUtils.d(liveFullScreenMenuPopupWindow.logTag, "fullscreen ring to exec callback --to refreshRingIconUI");
        this.ringButton.setImageResource(R.mipmap.ring_focus_min);
        liveFullScreenMenuPopupWindow.getPlayer().refreshRingUI(ret, isOpen);
        // Runs after the UI refresh so that the recovery timer starts from the state just shown.
        liveFullScreenMenuPopupWindow.getPlayer().delayRecoverRing();
    }
}
