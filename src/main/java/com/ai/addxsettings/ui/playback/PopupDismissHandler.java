/*
 * Popup dismiss listener whose type code decides what the listener field holds and what runs when
 * the popup closes. Type 0 treats it as the playback activity and calls the date-picker dismiss
 * hook. Type 1 treats it as the broken-voice full-screen popup. Any other value treats it as the
 * full-screen menu popup.
 */
package com.ai.addxsettings.ui.playback;

import android.view.View;
import android.widget.PopupWindow;

import com.ai.addxvideo.addxvideoplay.LiveFullScreenBrokeVoicePopupWindow;
import com.belvovia.common.utils.ActivityUtils;
import com.ai.addxvideo.addxvideoplay.LiveFullScreenMenuPopupWindow;

public final class PopupDismissHandler implements PopupWindow.OnDismissListener {
    public final int type;
    public final View.OnClickListener listener;

    @Override
    public final void onDismiss() {
        switch (this.type) {
            case 0:
                // Each cast must match the type code given at construction. A listener of the
                // wrong class throws ClassCastException when the popup closes.
                PlaybackActivity.onDatePickerDismiss((PlaybackActivity) listener);
                break;
            case 1:
                // Hides the navigation keys again from the popup's own view.
                ActivityUtils.hideNavKey(((LiveFullScreenBrokeVoicePopupWindow) listener).getContentView());
                break;
            default:
                ((LiveFullScreenMenuPopupWindow) listener).hideNavigationKey();
                break;
        }
    }

    public PopupDismissHandler(int type, View.OnClickListener listener) {
        this.type = type;
        this.listener = listener;
    }
}
