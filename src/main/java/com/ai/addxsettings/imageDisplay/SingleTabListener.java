package com.ai.addxsettings.imageDisplay;

import android.view.MotionEvent;

/**
 * Told about a confirmed single tap (not part of a double tap) on a zoomable image.
 */
public interface SingleTabListener {

    void onSingleTab(MotionEvent e);
}
