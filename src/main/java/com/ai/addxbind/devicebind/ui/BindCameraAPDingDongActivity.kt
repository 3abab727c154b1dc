/*
 * Runs a device binding screen that plays a looping ding-dong prompt sound and animates a voice
 * icon while it plays. onCreate starts the bind code query, wires the checkbox and click
 * listeners, and loads an animated image through Fresco. updateDingVoice creates the player on
 * demand and toggles between playing and stopped. onStop stops the sound, and onDestroy releases
 * the player on a background thread.
 */
package com.ai.addxbind.devicebind.ui

import app.devicebind.jump.BindJumpUtils
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.belvovia.common.utils.ActivityUtils
import com.belvovia.common.utils.ViewModelUtils
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.base.BindCheckManager
import com.ai.addxbind.devicebind.viewmodel.DeviceBindViewModel
import com.facebook.drawee.backends.pipeline.Fresco
import kotlinx.android.synthetic.main.activity_add_device_ap_dingdong.*

class BindCameraAPDingDongActivity : BaseToolBarActivity() {
    // Created on demand by updateDingVoice and cleared by releasePlayer; it stays null if no
    // player exists or building one returned null.
    private var mediaPlayer: MediaPlayer? = null

    private val handler = Handler(Looper.getMainLooper())

    fun initMediaPlayer() {
        // Looping keeps the prompt repeating until updateDingVoice stops it.
        mediaPlayer = ActivityUtils.buildMediaPlayer(this, R.raw.scan_qrcode_ding)?.apply {
            isLooping = true
        }
    }

    override fun getToolBarTitle() = ""

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        BindJumpUtils.setChatInfoIfNeed(myToolBar, "ding_dong_ap")
        BindCheckManager.get().initBindCheckIfNeed(this.javaClass.name)
        ViewModelUtils.get(DeviceBindViewModel::class.java, this).queryBindCode(this)
        heard_voice.setOnCheckedChangeListener(ActivityCheckedChangeListener(this, 1))
        heard_scan_qr.setOnClickListener(DingDongClickListener(this, 0))
        voice_icon.setOnClickListener(DingDongClickListener(this, 1))
        have_problem.setOnClickListener(DingDongClickListener(this, 2))
        tv_next.setOnClickListener(DingDongClickListener(this, 3))
        camera_voice.apply {
            // Builds a res-scheme URI from the resource id, so Fresco loads the animated mipmap
            // and autoplays it.
            controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.Builder().scheme("res").path(R.mipmap.scan_code.toString()).build())
                .setAutoPlayAnimations(true).build()
        }
    }

    override fun getLayoutId2() = R.layout.activity_add_device_ap_dingdong

    override fun onDestroy() {
        super.onDestroy()
        // The release runs on AsyncTask's executor, not the main thread; releasePlayer both
        // releases and clears the field there.
        AsyncTask.execute(::releasePlayer)
    }

    override fun onStop() {
        super.onStop()
        // Silences the looping sound whenever the screen stops being visible.
        updateDingVoice(true)
    }

    // With isStop false this toggles: the first call builds the player, starts it and plays the
    // icon animation from frame 1; a second call stops it and shows frame 0. With isStop true it
    // only stops and never creates a player.
    fun updateDingVoice(isStop: Boolean = false) {
        // create
        if (mediaPlayer == null && !isStop) {
            initMediaPlayer()
        }
        mediaPlayer?.also {
            if (!it.isPlaying && !isStop) {
                try {
                    //如果播放器没有播放，停止后再启动，需要先准备好
                    it.prepare()
                } catch (e: Exception) {
                }
                it.start()
                (voice_icon.drawable as AnimationDrawable?)?.also { a ->
                    a.selectDrawable(1)
                    a.start()
                }
            } else {
                // Also reached when isStop is true on a player that is not playing.
                it.stop()
                (voice_icon.drawable as AnimationDrawable?)?.also { a ->
                    a.stop()
                    a.selectDrawable(0)
                }
            }
        }
    }

    companion object BindCameraLauncher {
        /**
         * Reuses the caller's intent, so any extras it already carries reach the activity.
         */
        fun start(context: Context, intent: Intent) {
            intent.setClass(context, BindCameraAPDingDongActivity::class.java)
            context.startActivity(intent)
        }
    }

    internal fun releasePlayer() {
        mediaPlayer?.release()
        // Clearing the field makes a later updateDingVoice build a fresh player instead of
        // touching a released one.
        mediaPlayer = null
    }
}
