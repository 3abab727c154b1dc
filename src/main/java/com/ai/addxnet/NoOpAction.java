/*
 * Package-private Action0 whose call has no effect, usable where an action is required.
 */
package com.ai.addxnet;

import rx.functions.Action0;

final class NoOpAction implements Action0 {

    @Override
    public void call() {
    }
}
