/*
 * Native-invoke listener for the ijk media player that returns true for every callback, whatever
 * the event code or bundle.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer.addxijkplayer;

import android.os.Bundle;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

final class AcceptAllNativeInvokeListener implements IjkMediaPlayer.OnNativeInvokeListener {
    @Override
    public boolean onNativeInvoke(int i, Bundle bundle) {
        return true;
    }
}
