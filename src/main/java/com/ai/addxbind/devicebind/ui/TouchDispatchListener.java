/*
 * Lets a single touch-listener class serve three activities. The stored action code picks the
 * static handler, and the stored activity is cast to that handler's type; a mismatch fails with
 * ClassCastException on the first touch.
 */
package com.ai.addxbind.devicebind.ui;

import android.view.MotionEvent;
import android.view.View;

import com.ai.addxbase.mvvm.BaseToolBarActivity;

public final class TouchDispatchListener implements View.OnTouchListener {
    public final int action;
    public final BaseToolBarActivity target;

    public TouchDispatchListener(BaseToolBarActivity activity, int action) {
        this.action = action;
        this.target = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.action) {
            case 0:
                AddDeviceQRCodeActivity.onPagerTouch((AddDeviceQRCodeActivity) this.target, motionEvent);
                break;
            case 1:
                BindDeviceCourseActivity.onTouchScroll((BindDeviceCourseActivity) this.target, motionEvent);
                break;
            default:
                ChooseWifiActivity.onWifiInputTouched((ChooseWifiActivity) this.target, motionEvent);
                break;
        }
        // Returning false leaves the event unconsumed, so the view still gets its normal touch
        // handling, such as WebView scrolling, after the handler has looked at it.
        return false;
    }
}
