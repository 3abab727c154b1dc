package com.a4x.a4xlibrary.ui;

import com.ai.addx.model.DeviceBean;

// Notifies the title bar listener that the SD card review of the device is done.
public final class SdCardReviewRunnable implements Runnable {

    public final SdReviewCallback outer;
    public final DeviceBean device;

    public SdCardReviewRunnable(SdReviewCallback outer, DeviceBean device) {
        this.outer = outer;
        this.device = device;
    }

    @Override
    public final void run() {
        // Passes the captured device to the title bar listener of the fragment reached through
        // outer.
        outer.fragment.toolbarPresenter.getTitleBarListener().onSDCardReviewDone(device);
    }
}
