/*
 * A payment page layout that shows a cached title image and a cover frame taken from a cached
 * video, then plays that video on a SurfaceView. setPageIfs must run before initLayout, which
 * reads the stored solution to find both cached file paths and saves the video path in videoUrl.
 * After that the surface callbacks own the MediaPlayer. surfaceCreated builds and prepares it from
 * videoUrl, startAnimate rewinds and starts it, and surfaceDestroyed releases it and shows the
 * cover image again.
 */
package com.a4x.payment.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.cache.CacheFileUtils
import app.payment.listener.PageSelectListener
import app.payment.listener.VideoInfoListener
import app.payment.listener.VideoPreparedListener
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.response.CreativeResponse
import com.payment.R
import com.a4x.payment.utils.PaymentUIHelper
import java.io.File
import java.io.IOException

class VideoImagePayLayout : BasePayLayout, SurfaceHolder.Callback {

    var mediaPlayer: MediaPlayer? = null
    var coverBitmap: Bitmap? = null
    /**
     * Assigned only in setPageIfs, so reading it in initLayout before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var solution: CreativeResponse.Solution
    var TAG = VideoImagePayLayout::class.java.simpleName
    var videoUrl = ""

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.layout_video_image_pay, this)
    }

    /**
     * Takes the sync frame at or nearest to time 0, so the cover matches the opening of the video.
     * It returns null when setDataSource throws IllegalArgumentException, and the retriever is
     * released in every case.
     */
    fun getVideoFirstFrame(videoPath: String?): Bitmap? {
        val media = MediaMetadataRetriever()
        try {
            media.setDataSource(videoPath)
            return media.getFrameAtTime(ZERO.toLong(), MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } finally {
            media.release()
        }
        return null
    }

    override fun initLayout(activity: FragmentActivity, fm: FragmentManager) {
        // surfaceCreated reads videoUrl, which is assigned further down in this method.
        findViewById<SurfaceView>(R.id.videoView).holder.addCallback(this)
        findViewById<ImageView>(R.id.image).run {
            // When the config has no IMAGE entry, an empty value is passed to getFileName.
            val titleImg = CacheFileUtils.getInstance(context)
                .getFileName(
                    solution.config?.firstOrNull { config ->
                        config.field == CreativeResponse.CreativeType.IMAGE
                    }?.value ?: "", CreativeResponse.CreativeType.IMAGE
                )
            LogUtils.d(TAG, "titleImg--------> $titleImg")
            val file = BitmapFactory.decodeFile(titleImg)
            // decodeFile returns null for a missing or unreadable file, and in that case the view
            // keeps whatever image the layout gave it.
            file?.let {
                setImageBitmap(file)
            }
        }
        videoUrl = CacheFileUtils.getInstance(context)
            .getFileName(
                solution.config?.firstOrNull { config -> config.field == CreativeResponse.CreativeType.VIDEO }?.value ?: "",
                CreativeResponse.CreativeType.VIDEO
            )
        // The same cached video path is used here for the still cover and later in surfaceCreated
        // for playback.
        coverBitmap = getVideoFirstFrame(videoUrl)
        coverBitmap.run {
            LogUtils.d(TAG, "coverBitmap--------> $coverBitmap")
            coverBitmap?.run {
                findViewById<ImageView>(R.id.coverImage).setImageBitmap(coverBitmap)
            }
        }
    }

    override fun setViewPageSelectApi(listener: PageSelectListener?) {
    }

    override fun setPageIfs(
        pageIfs: ArrayList<PaymentUIHelper.PageInfo>,
        solution: CreativeResponse.Solution
    ) {
        this.solution = solution
    }

    override fun startAnimate() {
        LogUtils.d(TAG, "startAnimate--------> mediaPlayer?.isPlaying : ${mediaPlayer?.isPlaying} ")
        // Both branches seek to 0, so every call restarts the video from the beginning. If no
        // player exists yet, nothing happens.
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.seekTo(0)
        } else {
            mediaPlayer?.seekTo(0)
            mediaPlayer?.start()
        }
    }

    override fun stopAnimate() {
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        LogUtils.d(TAG, "surfaceCreated--------> ")
        val surface = holder.surface
        // Later surfaceCreated calls reuse the existing player. It is set back to null only in
        // surfaceDestroyed.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
            val file = File(videoUrl)
            // If the cached file is missing, the player is created and attached to the surface but
            // gets no source and is never prepared.
            if (file.exists()) {
                LogUtils.d(TAG, "videoUrl--------> $videoUrl")
                try {
                    mediaPlayer?.setDataSource(videoUrl)
                } catch (e: IOException) {
                    e.printStackTrace()
                    // This early return skips setSurface and prepareAsync, and it leaves the
                    // unprepared player in the field.
                    return
                }
                mediaPlayer?.setOnPreparedListener(VideoPreparedListener())
                mediaPlayer?.setOnInfoListener(VideoInfoListener(this@VideoImagePayLayout))
            }
            mediaPlayer?.setSurface(surface)
            // prepareAsync runs in the background, and the prepared listener set above is notified
            // when it finishes.
            if (file.exists()) mediaPlayer?.prepareAsync()
        }
    }

    override fun surfaceChanged(
        holder: SurfaceHolder,
        format: Int,
        width: Int,
        height: Int,
    ) {

    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        LogUtils.d(TAG, "surfaceDestroyed--------> ")
        // Releasing the player and clearing the field lets the next surfaceCreated build a new
        // one. The cover image is made visible so the still frame shows while no video is
        // rendered.
        mediaPlayer?.release()
        mediaPlayer = null
        findViewById<ImageView>(R.id.coverImage)?.run {
            visibility = View.VISIBLE
        }
    }

    companion object {
        const val ZERO = 0
    }
}
