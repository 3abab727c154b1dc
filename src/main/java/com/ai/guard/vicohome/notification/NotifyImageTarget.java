/*
 * Image download callback that passes the loaded bitmap to MsgHandler.handleNotifyImage together
 * with its owning handler and bean. On a failed load it passes null instead.
 */
package com.ai.guard.vicohome.notification;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

final class NotifyImageTarget extends ImageDownloadTarget {
  final NotifyBean bean;
  final MsgHandler owner;

  /**
   * The first bean goes to ImageDownloadTarget. The second is the one handed to the handler, and
   * the two may differ.
   */
  NotifyImageTarget(MsgHandler msgHandler, NotifyBean notifyBean, NotifyBean notifyBean2) {
    super(notifyBean);
    this.owner = msgHandler;
    this.bean = notifyBean2;
  }

  @Override
  public void onResourceReady(Bitmap bitmap) {
    MsgHandler.handleNotifyImage(this.owner, this.bean, bitmap);
  }

  @Override
  public void onLoadFailed(@Nullable Drawable errorDrawable) {
    super.onLoadFailed(errorDrawable);
    // The handler is still called on failure, with null in place of a bitmap.
    MsgHandler.handleNotifyImage(this.owner, this.bean, null);
  }
}
