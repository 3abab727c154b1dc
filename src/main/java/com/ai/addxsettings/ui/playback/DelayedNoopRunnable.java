/*
 * Runnable whose behaviour is picked by an integer code. With code 0, which the error dispatcher
 * passes along with the no-access dialog, run returns at once.
 */
package com.ai.addxsettings.ui.playback;

public final class DelayedNoopRunnable implements Runnable {
    public final int code;

    @Override
    public final void run() {
        switch (this.code) {
            case 0: {
                return;
            }
            default: {
                int noValue = PlaybackActivity.NO_VALUE;
            }
        }
    }

    public DelayedNoopRunnable(int code) {
        this.code = code;
    }
}
