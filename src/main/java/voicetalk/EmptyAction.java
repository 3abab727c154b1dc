/*
 * Rx Action0 whose call does nothing, usable wherever a no-op callback is required.
 */
package voicetalk;

import rx.functions.Action0;

public final class EmptyAction implements Action0 {
    public EmptyAction() {
    }

    @Override
    public final void call() {
    }
}
