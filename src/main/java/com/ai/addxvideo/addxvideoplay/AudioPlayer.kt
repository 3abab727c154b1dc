package com.ai.addxvideo.addxvideoplay

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer

/**
 * Plays one audio url at a time, such as a doorbell ring tone preview. playAudio only records the
 * url and posts a message; PreparingHandler then runs preparing() on the thread that created the
 * player, which drops the previous MediaPlayer and starts the new one once it is prepared.
 */
class AudioPlayer private constructor() {

    private var mediaPlayer: MediaPlayer? = null

    private var url: String? = null

    private var startWhenPrepared = false

    private val handler = PreparingHandler(this)

    fun playAudio(url: String?) {
        this.url = url
        handler.removeMessages(MSG_PREPARE)
        handler.sendEmptyMessage(MSG_PREPARE)
    }

    fun preparing() {
        release()
        val source = url ?: return
        val player = MediaPlayer()
        mediaPlayer = player
        startWhenPrepared = true
        try {
            player.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            player.setDataSource(source)
            player.setOnPreparedListener { if (startWhenPrepared && mediaPlayer === it) it.start() }
            player.setOnCompletionListener { if (mediaPlayer === it) release() }
            player.setOnErrorListener { mp, _, _ ->
                if (mediaPlayer === mp) release()
                true
            }
            player.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
            release()
        }
    }

    fun pause() {
        handler.removeMessages(MSG_PREPARE)
        startWhenPrepared = false
        try {
            mediaPlayer?.takeIf { it.isPlaying }?.pause()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    private fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
    }

    companion object {
        private const val MSG_PREPARE = 1

        @Volatile
        private var instance: AudioPlayer? = null

        /** The shared player; created on first use, which must be on a thread with a looper. */
        @JvmStatic
        fun getInstance(context: Context?): AudioPlayer? {
            if (context == null) return instance
            return instance ?: synchronized(this) {
                instance ?: AudioPlayer().also { instance = it }
            }
        }
    }
}
