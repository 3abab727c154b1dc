package com.a4x.payment.fragment;

import tasks.LoadTask;

/**
 * Runs a deferred load handed over by PaymentDeferredTask: the task loads its position, then the
 * follow-up runs.
 */
public class LoadCallback {

    public void loadTask(LoadTask task, int position, Runnable then) {
        task.load(position);
        then.run();
    }
}
