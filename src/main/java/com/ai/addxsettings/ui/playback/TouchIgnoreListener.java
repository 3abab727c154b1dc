/*
 * Touch listener that returns false for every event, so it never consumes a touch and the view's
 * other touch handling goes on.
 */
package com.ai.addxsettings.ui.playback;

import android.view.MotionEvent;
import android.view.View;

final class TouchIgnoreListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return false; // Ignore touch events
        }
    }
