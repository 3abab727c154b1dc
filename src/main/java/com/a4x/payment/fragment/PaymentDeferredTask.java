/*
 * Runnable that runs one of two deferred calls, chosen by a mode fixed by the constructor used.
 * The Object fields are shared slots whose meaning depends on mode, and run casts them back to the
 * types that constructor stored.
 */
package com.a4x.payment.fragment;

import com.ai.addx.model.PaySupportDevice;

import com.a4x.payment.fragment.LoadCallback;
import tasks.LoadTask;

import java.util.List;

/**
 * 根据 mode 执行对应回调的 Runnable
 * */
public final class PaymentDeferredTask implements Runnable {

    public final int mode;
    public final Object target;
    public final Object payList;
    public final Object device;
    public final int position;

    /**
     * Mode 0: for position 2 with list L and device D, run calls callback.moveDevice(2, L, D).
     */
    public PaymentDeferredTask(VipManagerFragment.DragCallback callback, int i, List list, PaySupportDevice payDevice) {
        mode = 0;
        target = callback;
        position = i;
        payList = list;
        device = payDevice;
    }

    /**
     * Mode 1: payList holds the LoadTask and device holds the Runnable, so the field names do not
     * match their contents here.
     */
    public PaymentDeferredTask(LoadCallback loadCallback, LoadTask loadTask, int i, Runnable runnable) {
        mode = 1;
        target = loadCallback;
        payList = loadTask;
        position = i;
        device = runnable;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ((VipManagerFragment.DragCallback) target).moveDevice(position, (List) payList, (PaySupportDevice) device);
                return;
            // Mode 1 is handled by the default branch; because both constructors set mode to 0 or
            // 1, no other value reaches it.
            default:
                ((LoadCallback) target).loadTask((LoadTask) payList, position, (Runnable) device);
                return;
        }
    }
}
