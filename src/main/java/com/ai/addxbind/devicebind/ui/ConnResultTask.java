/*
 * A Runnable that either plays ConnResultActivity's result animation or finishes it with a result,
 * chosen by the classId given at construction.
 */
package com.ai.addxbind.devicebind.ui;

public final class ConnResultTask implements Runnable {
    public final int classId;
    public final ConnResultActivity activity;

    public ConnResultTask(ConnResultActivity connResultActivity, int i) {
        this.classId = i;
        this.activity = connResultActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.classId;
        ConnResultActivity connResultActivity = this.activity;
        // Only 0 plays the animation; every other id, not just 1, finishes the activity.
        switch (i) {
            case 0:
                ConnResultActivity.playResultAnimation(connResultActivity);
                return;
            default:
                ConnResultActivity.finishWithResult(connResultActivity);
                return;
        }
    }
}
