/*
 * Redraws its RippleView, then reposts the view's invalidateTask after 25 ms. The loop runs until
 * the view removes that callback.
 */
package com.ai.addxbase.view.refreshview;

final class RippleTicker implements Runnable {

    final RippleView rippleView;

    RippleTicker(RippleView rippleView) {
        this.rippleView = rippleView;
    }

    @Override
    public void run() {
        RippleView instance = rippleView;
        instance.invalidate();
        instance.postDelayed(instance.invalidateTask, 25L);
    }
}
