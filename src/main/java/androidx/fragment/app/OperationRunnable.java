package androidx.fragment.app;

import com.a4x.player.A4xVideoViewRender;
import com.ai.guard.vicohome.modules.mine.device.list.DeviceManagerFragment;

/**
 * A task its callers build from a target and an operation number, run later by a handler or a
 * thread pool: 10 turns the AI enhancement of a released A4xVideoViewRender off; 29 starts the
 * device manager's pull-to-refresh, which loads its list again.
 */
public final class OperationRunnable implements Runnable {
    private final Object target;
    private final int op;

    public OperationRunnable(Object target, int op) {
        this.target = target;
        this.op = op;
    }

    @Override
    public void run() {
        switch (op) {
            case 10:
                ((A4xVideoViewRender) target).setAIEnable(false);
                break;
            case 29:
                DeviceManagerFragment.startRefresh((DeviceManagerFragment) target);
                break;
            default:
                throw new UnsupportedOperationException("operation " + op);
        }
    }
}
