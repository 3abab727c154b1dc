package com.ai.guard.vicohome.weiget.dialog;

import com.ai.guard.vicohome.notification.NotifyBean;

public final class PirCallImageRunnable implements Runnable {
    @Override
    public final void run() {
        this.callback.loadThumb(notifyBean.getLibrary().getImageUrl());
    }

    public PirCallImageRunnable(PirCallDialog callback, NotifyBean notifyBean) {
        super();
        this.callback = callback;
        this.notifyBean = notifyBean;
    }

    /**
     * The callback owning the call dialog.
     */
    public final PirCallDialog callback;
    /**
     * The payload containing the image URL used to load the call thumbnail.
     */
    public final NotifyBean notifyBean;
}
