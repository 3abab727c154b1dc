/*
 * Runs one of three deferred UI actions, picked by kind: kind 0 calls markLoadedMore and kind 1
 * calls onPositionSelected on a LibraryEventPlayActivity, and any other kind calls
 * showRefreshLoading on a LibraryFragment.
 */
package com.a4x.a4xlibrary.ui;

public final class DelayedActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        // The target's type depends on the kind
        switch (kind) {
            case 0:
                LibraryEventPlayActivity.markLoadedMore((LibraryEventPlayActivity) target);
                return;
            case 1:
                LibraryEventPlayActivity.onPositionSelected((LibraryEventPlayActivity) target);
                return;
            // Every kind other than 0 and 1 lands here, so target must be a LibraryFragment; a
            // mismatched target fails the cast with a ClassCastException.
            default:
                LibraryFragment.showRefreshLoading((LibraryFragment) target);
                return;
        }
    }
}
