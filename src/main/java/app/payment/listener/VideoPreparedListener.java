/*
 * Starts playback as soon as the MediaPlayer reports it is prepared, so the video begins without
 * any further call.
 */
package app.payment.listener;

import android.media.MediaPlayer;

import com.a4x.payment.view.VideoImagePayLayout;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int i = VideoImagePayLayout.ZERO;
        mediaPlayer.start();
    }
}
