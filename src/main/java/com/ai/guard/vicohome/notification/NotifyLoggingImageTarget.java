/*
 * Works like NotifyImageTarget, but routes each result to MsgHandler.handleNotifyLogImage. It also
 * logs the name of the thread that delivers success or failure. The loaded bitmap, or null when
 * loading fails, is passed on with the owning handler and bean.
 */
package com.ai.guard.vicohome.notification;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.belvovia.common.utils.LogUtils;

final class NotifyLoggingImageTarget extends ImageDownloadTarget {
  final NotifyBean bean;
  final MsgHandler owner;

  /**
   * The first bean is passed to ImageDownloadTarget. The second is kept and handed to the handler
   * in both callbacks.
   */
  NotifyLoggingImageTarget(MsgHandler msgHandler, NotifyBean notifyBean, NotifyBean notifyBean2) {
    super(notifyBean);
    this.owner = msgHandler;
    this.bean = notifyBean2;
  }

  @Override
  public void onLoadFailed(@Nullable Drawable errorDrawable) {
    // Base failure handling runs first, before the handler sees the null image.
    super.onLoadFailed(errorDrawable);
    String[] blockBindActivities = MsgHandler.blockBindActivities;
    // The thread name shows which thread delivered the callback, since handleNotifyLogImage runs
    // on that same thread.
    LogUtils.d("MsgHandlerJava", "------->fail----->threadname:" + Thread.currentThread().getName());
    MsgHandler.handleNotifyLogImage(this.owner, this.bean, null);
  }

  @Override
  public void onResourceReady(Bitmap resource) {
    String[] blockBindActivities = MsgHandler.blockBindActivities;
    LogUtils.d("MsgHandlerJava", "------->threadname:" + Thread.currentThread().getName());
    MsgHandler.handleNotifyLogImage(this.owner, this.bean, resource);
  }
}
