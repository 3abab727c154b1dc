/*
 * Receives connection status codes through onCallback and logs a description for each. Three codes
 * also update the owning MediaPublisher and its handler: 2 sets the owner's connected flag, 3
 * clears publishing and posts message 2, and 5 sets publishing and posts message 1. Every other
 * code only logs.
 */
package app.media.publisher;

import android.os.Handler;

import app.media.callback.LibraryUtils;

import com.belvovia.common.utils.LogUtils;

/**
 * connect 结果回调
 */
final class RtspStatusListener implements LibraryUtils {
    RtspStatusListener(MediaPublisher owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    final MediaPublisher owner;
    final Handler handler;

    /**
     * Codes -1, -3, -6, -7 and 0 to 6 get a description; -2, -4, -5 and any unlisted code log an
     * empty one. The owner's fields are written on whichever thread calls this, while the posted
     * messages run on the handler's looper thread.
     */
    @Override
    public void onCallback(int resultCode) {
        String description = "";
        switch (resultCode) {
            case -1:
                description = "connectRtsp无效Key";
                break;
            case -2:
            default:
                break;
            case -3:
                description = "connectRtsp进程名称长度不匹配";
                break;
            case -4:
                break;
            case -5:
                break;
            case -6:
                description = "connectRtsp平台不匹配";
                break;
            case -7:
                description = "connectRtsp授权使用商不匹配";
                break;
            case 0:
                description = "connectRtsp未开始";
                break;
            case 1:
                description = "connectRtsp连接中";
                break;
            case 2:
                description = "connectRtsp连接成功";
                // The previous value returned by getAndSet is discarded; only the store matters.
                owner.connected.getAndSet(true);
                break;
            case 3:
                description = "connectRtsp连接失败";
                // The flag is written before the message is posted, here and in case 5.
                owner.publishing = false;
                handler.sendEmptyMessage(2);
                break;
            case 4:
                description = "connectRtsp连接异常中断";
                break;
            case 5:
                description = "connectRtsp推流中";
                owner.publishing = true;
                handler.sendEmptyMessage(1);
                break;
            case 6:
                description = "connectRtsp断开连接";
                break;
        }
        // Appends this listener's toString, so log lines from different listener instances can be
        // told apart.
        LogUtils.e("MediaPublisher", "connectRtsp-----" + description + this);
    }
}
