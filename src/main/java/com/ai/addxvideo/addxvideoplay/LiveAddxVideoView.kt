/*
 * Connects one camera's live card to its player and to the page callback, and answers the player's
 * events and ring control. init records the activity context, device and callback, then
 * onInitOrReloadUi finds the buttons in the inflated layout by id and gives each one it finds a
 * click listener. Light and ring requests go to iAddxPlayer and finish in ResultCallback replies.
 * mWhiteLightOn and mRinging are read and changed by those replies, by the refresh methods and by
 * RingPlayerControl's getters. The companion functions take the view as an argument, so listener
 * and runnable classes can drive the view through them.
 */
package com.ai.addxvideo.addxvideoplay

import android.content.Context
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.a4x.player.A4xCommonEntity.VideoResolution
import com.a4x.player.ResultCallback
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.VideoSharePreManager
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxvideo.R
import com.ai.addxvideo.addxvideoplay.view.RockerView
import com.ai.settingcore.DeviceSleepPlanCore
import com.belvovia.common.utils.LogUtils
import com.facebook.drawee.view.SimpleDraweeView

/**
 * The live view of one camera in the home list and in full screen: play, sound, record,
 * full screen, light, ring, sleep, voice changer, rocker and preset locations.
 */
open class LiveAddxVideoView : AddxBaseVideoView, RingPlayerControl, PlayerEventListener {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /** The resolution a device starts with, and the one task 5 of LiveAddxVideoViewRunnable resets to. */
    var defaultVideoRatio: String = VideoResolution.VIDEO_SIZE_AUTO.value

    var tvResolution: TextView? = null

    var ivLight: ImageView? = null

    var ivRing: ImageView? = null

    /** Told whether the last white light request worked, and the light state after it. */
    var mSetWhiteLightListener: PlayerEventListener.LightCallback? = null

    private var mWhiteLightOn = false

    private var mRinging = false

    private var mSportTrackOpen = false

    var mMicTipView: View? = null

    var mMicVisualizedView: View? = null

    var mIsMicHidden = true

    private var mMicTipFadeOut: Runnable? = null

    /** Receives the rocker's moves; read on every event by LiveAddxVideoRockerListener. */
    var mOnRockerPositionChangeListener: RockerView.RockerListener? = null

    private var mIsUiSplit = false

    private var driver: IDriver? = null

    /**
     * The activity context, device and callback are stored before super.init, so anything the base
     * init reads already holds this device and callback.
     */
    override fun init(context: Context, bean: DeviceBean, iAddxViewCallback: VideoViewListener) {
        activityContext = com.belvovia.common.utils.ActivityUtils.getActivityContext(context)
        dataSourceBean = bean
        mVideoCallBack = iAddxViewCallback
        super.init(context, bean, iAddxViewCallback)
    }

    /**
     * mIsUiSplit is read each time the layout is requested, so setUiSplit only shows once the UI
     * is inflated again.
     */
    override fun getLayoutResId(): Int =
        if (mIsUiSplit) R.layout.layout_webrtc_player_split else R.layout.layout_webrtc_player_normal

    override fun getPlayerLayoutId(): Int = R.layout.layout_webrtc_player_full

    /** Split layout (two columns in the home list) or the normal one; takes effect on the next reload. */
    fun setUiSplit(split: Boolean) {
        mIsUiSplit = split
    }

    /** The card's title: the camera's name and whether it is offline, asleep or online. */
    private fun showTitle() {
        mAddxVideoContentView.findViewById<TextView>(R.id.tv_live_name)?.text = dataSourceBean?.deviceName
        mAddxVideoContentView.findViewById<TextView>(R.id.tv_live_state)?.setText(
            when {
                dataSourceBean?.isDeviceOffline() == true -> R.string.offline
                dataSourceBean?.isDeviceSleep() == true -> R.string.sleeping
                else -> R.string.online
            }
        )
    }

    /** A state change may follow one of the camera's (put to sleep, woken). */
    override fun onPlayStateChanged() {
        showTitle()
    }

    override fun onInitOrReloadUi() {
        showTitle()
        soundBtn = mAddxVideoContentView.findViewById(R.id.iv_sound)
        soundBtn?.setOnClickListener(LiveViewClickListener(this, 11))
        tvResolution = mAddxVideoContentView.findViewById(R.id.tv_resolution)
        // The label shows whatever mVideoRatio holds at reload; initVideoRatio updates it again
        // later.
        tvResolution?.text = ResolutionRatio.getShowTextByResolutionStr(context, mVideoRatio)
        ivLight = mAddxVideoContentView.findViewById(R.id.iv_light)
        ivLight?.setOnClickListener(LiveViewClickListener(this, 14))
        // A freshly inflated light icon is not selected yet, so the remembered light state is
        // applied to it again.
        refreshLightUI(mWhiteLightOn)
        ivRing = mAddxVideoContentView.findViewById(R.id.iv_ring)
        ivRing?.setOnClickListener { ring(LiveAddxVideoRingListener(this)) }
        mMicTipView = mAddxVideoContentView.findViewById(R.id.tv_mic_tip)
        mMicVisualizedView = mAddxVideoContentView.findViewById(R.id.mic_visualized_view)
        mAddxVideoContentView.findViewById<View>(R.id.iv_magic_pix)?.setOnClickListener(LiveViewClickListener(this, 16))
        mAddxVideoContentView.findViewById<View>(R.id.iv_reconnect)?.setOnClickListener(LiveViewClickListener(this, 1))
        mAddxVideoContentView.findViewById<View>(R.id.iv_broke_voice)?.setOnClickListener(LiveViewClickListener(this, 15))
        mAddxVideoContentView.findViewById<View>(R.id.iv_library)?.setOnClickListener(LiveViewClickListener(this, 6))
        mAddxVideoContentView.findViewById<View>(R.id.iv_playback)?.setOnClickListener(LiveViewClickListener(this, 7))
        mAddxVideoContentView.findViewById<View>(R.id.iv_share)?.setOnClickListener(LiveViewClickListener(this, 8))
        mAddxVideoContentView.findViewById<View>(R.id.iv_setting)?.setOnClickListener(LiveViewClickListener(this, 9))
        mAddxVideoContentView.findViewById<View>(R.id.iv_vip)?.setOnClickListener(LiveViewClickListener(this, 10))
        mAddxVideoContentView.findViewById<View>(R.id.tv_long_live_stay)?.setOnClickListener(LiveViewClickListener(this, 5))
        val sleepIcon = mAddxVideoContentView.findViewById<SimpleDraweeView>(R.id.iv_sleep)
        // The sleep icon gets its listener only when the device is known.
        if (sleepIcon != null && dataSourceBean != null) {
            sleepIcon.setOnClickListener(ViewActionListener(0, this, sleepIcon))
        }
        // The theme's bottom options: the rocker pad and the push-to-talk mic.
        val options = actions.LiveVideoView.create()
        val rockerIcon = mAddxVideoContentView.findViewById<ImageView>(R.id.iv_rocker_opt)
        val rockerText = mAddxVideoContentView.findViewById<TextView>(R.id.tv_rocker_opt)
        // The rocker button is set up only when both of its views exist and the theme asks for a
        // rocker. The mic button below follows the same rule.
        if (rockerIcon != null && rockerText != null && options.isNeedFRocker()) {
            options.setRockerOptBtn(context, mAddxVideoContentView, rockerIcon, rockerText, LiveAddxVideoRockerListener(this))
        }
        val micIcon = mAddxVideoContentView.findViewById<ImageView>(R.id.iv_mic_opt)
        val micText = mAddxVideoContentView.findViewById<TextView>(R.id.tv_mic_opt)
        if (micIcon != null && micText != null && options.isNeedFSpeaker()) {
            options.setSpeakerOptBtn(context, mAddxVideoContentView, micIcon, micText, app.payment.listener.PaymentTouchListener(this, 4))
        }
    }

    override fun setDriver(driver: IDriver?) {
        this.driver = driver
    }

    override fun getDriver(): IDriver? = driver

    override fun onAutoRestartPlay() {
        startPlay()
    }

    /**
     * Play stops only when it is running or preparing. onResume below does not start it again; it
     * only refreshes the library badge.
     */
    override fun onPause() {
        if (isPlaying() || isPrepareing()) {
            stopPlay()
        }
    }

    override fun onResume() {
        refreshVideoViewLibraryStatusOnHeaderUI()
    }

    override fun onConfigurationChanged(isLandscape: Boolean) {
        // Turning back to portrait while in full screen returns to the normal layout. Turning to
        // landscape does nothing here.
        if (!isLandscape && mIsFullScreen) {
            backToNormal()
        }
    }

    override fun clean() {
        // Stopping play and removing the pending ring reset and mic tip fade-out keeps those
        // delayed runnables from acting on a view that was cleaned.
        stopPlay()
        removeCallbacks(recoverRing)
        mMicTipFadeOut?.let { removeCallbacks(it) }
    }

    override fun onRelease() {
        releasePlayer()
    }

    /** Width over height of the chosen resolution, e.g. 1280x720 gives 1.78; null for auto. */
    override fun getVideoRatio(): Double? {
        // A value that is not two numbers joined by "x" gives null. For example "auto" splits into
        // one part, and "640x0" fails the height check.
        val size = mVideoRatio.split("x")
        if (size.size != 2) return null
        val width = size[0].toDoubleOrNull() ?: return null
        val height = size[1].toDoubleOrNull() ?: return null
        return if (height > 0) width / height else null
    }

    override fun resetControllerUI() {
        closeChangeVoice()
        mMicTipView?.visibility = View.INVISIBLE
        mMicVisualizedView?.visibility = View.INVISIBLE
    }

    override fun showPauseUI(show: Boolean) {
        startBtn?.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    override fun handleStateChange(currentState: Int) {
        mVideoCallBack?.onPlayStateChanged(currentState, 0)
    }

    override fun showLoadingUI(show: Boolean) {
        loadingLayout?.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    override fun showMuteUI(show: Boolean) {
        updateSoundIcon(show)
    }

    override fun initVideoRatio() {
        setVideoTatio()
        tvResolution?.text = ResolutionRatio.getShowTextByResolutionStr(context, mVideoRatio)
    }

    // ---------------------------------------------------------------- controls

    fun updateMagicPixIcon() {
        // The flag flips first, and the same new value is then sent to the player and shown on the
        // icon.
        magicPixEnable = !magicPixEnable
        iAddxPlayer?.magicPixEnable(magicPixEnable)
        findViewById<View>(R.id.iv_magic_pix)?.isSelected = magicPixEnable
    }

    fun reconnect() {
        reportLiveReconnectClickEvent()
        startPlayWithNetToastandRecord("reconnect_btn_clickid_")
    }

    fun showBrokeVoiceWindow() {
        val player = iAddxPlayer ?: return
        val bean = dataSourceBean ?: return
        val window = LiveFullScreenBrokeVoicePopupWindow(player, bean, context, this)
        window.showAtLocation(this, android.view.Gravity.END, 0, 0)
    }

    fun toggleRecording() {
        stayLiveAndResetCountdown()
        // Starting a recording goes through the base view's click handling for the record icon.
        // Stopping calls stopRecordVideo directly.
        if (isRecording) {
            stopRecordVideo()
        } else {
            onClick(recordIcon)
        }
    }

    fun toggleFullScreen() {
        if (mIsFullScreen) {
            backToNormal()
        } else {
            startFullScreen(false)
        }
    }

    fun onEventPlayback() {
        stayLiveAndResetCountdown()
        // When no device is set, the elvis return leaves the method before toLibrary runs. The
        // countdown has already been reset by then.
        mVideoCallBack?.toLibrary(dataSourceBean ?: return)
    }

    fun onTimeShiftClick() {
        stayLiveAndResetCountdown()
        com.ai.addxbase.ActivityJumper.jumpToPlayback(activityContext, dataSourceBean)
    }

    /** Sets the sleep icon's state: pressed while a sleep request is on its way. */
    fun setSleepIcon(icon: SimpleDraweeView, sleeping: Boolean) {
        icon.isSelected = sleeping
        icon.isEnabled = !sleeping
    }

    /** Shows the library count badge with the number of today's unread events. */
    fun refreshVideoViewLibraryStatusOnHeaderUI() {
        val bean = dataSourceBean ?: return
        val clicked = VideoSharePreManager.getInstance().getLiveHeaderLibraryStatusClickFlag(bean.serialNumber)
        // The stored flag may be null, and null counts as not clicked, so the badge is shown.
        if (clicked == true) {
            post(LiveAddxVideoViewRunnable(this, 2))
        } else {
            findViewById<View?>(R.id.tv_library_count)?.visibility = View.VISIBLE
        }
    }

    // ---------------------------------------------------------------- voice changer

    private fun changeVoice(type: Int) {
        // The same type number is sent to the player and remembered as the current voice.
        stayLiveAndResetCountdown()
        setBrokeVoice(type)
        mCurrentBrokeVoice = type
    }

    /**
     * Voice types are 0 normal, 1 uncle, 2 monster and 3 girl, the same numbers
     * setBrokeVoiceBtnInExpend shows.
     */
    fun changeVoiceNormal() = changeVoice(0)

    fun changeVoiceUncle() = changeVoice(1)

    fun changeVoiceAnimor() = changeVoice(2)

    fun changeVoiceGirl() = changeVoice(3)

    /** Hides the voice panel and shows the controls it covered. */
    fun closeChangeVoice() {
        findViewById<View>(R.id.cl_change_voice_container)?.visibility = View.GONE
        findViewById<View>(R.id.rl_rocker_and_mic_container)?.visibility = View.VISIBLE
        findViewById<View>(R.id.more)?.visibility = View.VISIBLE
    }

    // ---------------------------------------------------------------- PlayerEventListener

    override fun brokeVoice(callback: PlayerEventListener.BrokeVoiceCallback, optionType: Int, brokeVoiceType: Int) {
        // The voice is applied, then the caller's optionType is passed back unchanged.
        changeVoice(brokeVoiceType)
        callback.callback(optionType)
    }

    override fun sport(callback: PlayerEventListener.SportCallback) {
        // Only a local flag is toggled here and the player is not called. The callback always
        // hears success along with the new state.
        mSportTrackOpen = !mSportTrackOpen
        callback.callback(true, mSportTrackOpen)
    }

    /** Switches the white light; the callback gets whether the camera took it and the new state. */
    override fun light(callback: PlayerEventListener.LightCallback) {
        // With no player, the callback hears failure and the unchanged light state. Otherwise it
        // is stored in mSetWhiteLightListener, and the opposite of the current state is requested.
        val player = iAddxPlayer
        if (player == null) {
            callback.callback(false, mWhiteLightOn)
            return
        }
        mSetWhiteLightListener = callback
        player.setWhiteLight(!mWhiteLightOn, object : ResultCallback {
            override fun onSuccess(sessionId: Int, message: String?) {
                // The state flips inside the reply, before the UI runnable is posted. A second tap
                // before this reply arrives still requests the opposite of the old state.
                mWhiteLightOn = !mWhiteLightOn
                post(LiveAddxVideoViewRunnable(this@LiveAddxVideoView, 6))
            }

            override fun onError(sessionId: Int, reason: String?) {
                post(LiveAddxVideoViewRunnable(this@LiveAddxVideoView, 7))
            }
        })
    }

    /** Rings the camera's alarm; the callback hears whether it rings. */
    override fun ring(callback: PlayerEventListener.RingCallback) {
        val player = iAddxPlayer
        if (player == null) {
            callback.callback(false, false)
            return
        }
        // mRinging becomes true before the camera answers, so isRinging reports true while the
        // request is pending. The error reply sets it back to false.
        mRinging = true
        player.setAlarm(object : ResultCallback {
            override fun onSuccess(sessionId: Int, message: String?) {
                post { callback.callback(true, true) }
            }

            override fun onError(sessionId: Int, reason: String?) {
                post {
                    mRinging = false
                    callback.callback(false, false)
                }
            }
        })
    }

    override fun setting() {
        stayLiveAndResetCountdown()
        mVideoCallBack?.onToSetting(dataSourceBean ?: return)
    }

    // ---------------------------------------------------------------- RingPlayerControl

    override fun isRinging(): Boolean = mRinging

    override fun getWhiteLightOn(): Boolean = mWhiteLightOn

    override fun getSportTrackOpen(): Boolean = mSportTrackOpen

    override fun refreshRingUI(isRinging: Boolean, isSuccess: Boolean) {
        // The icon stays selected only when both flags are true. For example (true, false) clears
        // it.
        mRinging = isRinging && isSuccess
        ivRing?.isSelected = mRinging
    }

    /** The ring icon goes back to idle after the alarm's ring time. */
    override fun delayRecoverRing() {
        // The earlier reset is removed first, so each new ring restarts the 5000 ms wait rather
        // than adding a second, earlier reset.
        removeCallbacks(recoverRing)
        postDelayed(recoverRing, RING_RECOVER_TIME)
    }

    /**
     * recoverRing is set when the view is constructed, so delayRecoverRing can post it even though
     * it is declared below.
     */
    private val recoverRing = Runnable { refreshRingUI(false, false) }

    override fun refreshLightUI(isWhiteLightOn: Boolean) {
        mWhiteLightOn = isWhiteLightOn
        ivLight?.isSelected = isWhiteLightOn
    }

    companion object {
        const val DEFAULT_VALUE = 0

        private const val RING_RECOVER_TIME = 5000L

        @JvmStatic
        fun refreshPlayState(owner: LiveAddxVideoView) {
            // Runs the view's current state and error code through the state update again,
            // redrawing the UI for the state it already has.
            owner.updateStateAndUI(owner.currentState, owner.errorCode)
        }

        @JvmStatic
        fun hideLoading(owner: LiveAddxVideoView) {
            owner.showLoadingUI(false)
        }

        /** Puts the camera to sleep; LivePlayCallback moves the view to the sleeping state. */
        @JvmStatic
        fun onSleepClick(view: LiveAddxVideoView, icon: SimpleDraweeView) {
            // Without a serial number nothing happens, not even the countdown reset. Otherwise the
            // icon is marked and disabled until LivePlayCallback handles the reply. The request is
            // kept in the view's subscription.
            val sn = view.dataSourceBean?.serialNumber ?: return
            view.stayLiveAndResetCountdown()
            view.setSleepIcon(icon, true)
            view.subscription.add(DeviceSleepPlanCore.instance.setSleep(sn, true, LivePlayCallback(view, icon)))
        }

        @JvmStatic
        fun onDeviceClick(view: LiveAddxVideoView, bean: DeviceBean) {
            view.mVideoCallBack?.onToSetting(bean)
        }

        /** A preset point of the list: rotate to it, or delete it in delete mode. */
        @JvmStatic
        fun onPreLocationItemClick(view: LiveAddxVideoView, adapter: PreLocationAdapter) {
            // Each click gives the adapter this view as its player and the current device. In
            // delete mode the click only turns delete mode off and redraws the list.
            view.stayLiveAndResetCountdown()
            adapter.setPlayer(view)
            adapter.setBean(view.dataSourceBean)
            if (adapter.preDeletePositionMode) {
                adapter.setPreDeletePositionMode(false)
                adapter.notifyDataSetChanged()
            }
        }

        /** The add button of the preset list: saves the current picture as a new point. */
        @JvmStatic
        fun onPreLocationActionClick(view: LiveAddxVideoView, adapter: PreLocationAdapter) {
            view.stayLiveAndResetCountdown()
            val bean = view.dataSourceBean ?: return
            adapter.startAddPreLocation(view, bean)
        }

        /** A long press on a preset point switches the list to delete mode. */
        @JvmStatic
        fun onPreLocationLongClick(view: LiveAddxVideoView, adapter: PreLocationAdapter) {
            view.stayLiveAndResetCountdown()
            // Only an admin's long press turns on delete mode. For anyone else it only resets the
            // countdown.
            if (view.dataSourceBean?.isAdmin() == true) {
                adapter.setPreDeletePositionMode(true)
                adapter.notifyDataSetChanged()
            }
        }

        /** Shows or hides the mic tip and the mic level view. */
        @JvmStatic
        fun runPostedUpdate(view: LiveAddxVideoView, visible: Boolean) {
            // mIsMicHidden is kept as the opposite of visible. On show, the level view appears in
            // a later post and a fade-out is scheduled after defaultShowTime. The fade-out is
            // remembered so clean can remove it. On hide, the level view is hidden at once.
            view.mIsMicHidden = !visible
            view.mMicTipView?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
            if (visible) {
                view.post(MicVisualizedViewShowRunnable(view))
                val fadeOut = Runnable(MicTipFadeOutRunnable(view))
                view.mMicTipFadeOut = fadeOut
                view.postDelayed(fadeOut, view.defaultShowTime)
            } else {
                view.mMicVisualizedView?.visibility = View.INVISIBLE
            }
        }

        /** Push-to-talk on the mic button: speaking while pressed. */
        @JvmStatic
        fun handleTouch(view: LiveAddxVideoView, v: View?, event: MotionEvent?) {
            // event.action is compared unmasked, so only single-pointer down, up and cancel
            // actions match here.
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.stayLiveAndResetCountdown()
                    // Without the record permission, a press only asks for it and returns. The
                    // button is not pressed and speaking is not enabled, though the later release
                    // still turns speaking off.
                    if (!view.checkPermissions(arrayOf(android.Manifest.permission.RECORD_AUDIO))) {
                        view.requestMicPermission()
                        return
                    }
                    v?.isPressed = true
                    view.iAddxPlayer?.speakEnable(true)
                    runPostedUpdate(view, true)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    v?.isPressed = false
                    view.iAddxPlayer?.speakEnable(false)
                    runPostedUpdate(view, false)
                }
            }
        }

        /** Animates the container back to its earlier bounds. */
        @JvmStatic
        fun applyLayoutTransition(
            view: LiveAddxVideoView, container: LinearLayout, changeBounds: ChangeBounds,
            layoutParams: RelativeLayout.LayoutParams
        ) {
            // Nothing happens when the container has no ViewGroup parent. The transition must
            // begin before the size changes, so the change to wrap-content is animated.
            val parent = container.parent as? ViewGroup ?: return
            TransitionManager.beginDelayedTransition(parent, changeBounds)
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            container.layoutParams = layoutParams
            LogUtils.d(view.logTag, "applyLayoutTransition")
        }

        /** The ring confirmation dialog's confirm button: close it and ring. */
        @JvmStatic
        fun handleRingCallback(
            view: LiveAddxVideoView, callback: PlayerEventListener.RingCallback, dialog: CommonCornerDialog
        ) {
            // The dialog closes first, then the ring request is sent with the caller's callback.
            dialog.dismiss()
            view.ring(callback)
        }

        /** Shows the device's picture in the given view. */
        @JvmStatic
        fun loadDeviceImage(view: LiveAddxVideoView, icon: SimpleDraweeView, bean: DeviceBean) {
            // The cached thumbnail for the serial number is used when there is one. A missing
            // serial or cache entry falls back to the default cover.
            val thumb = bean.serialNumber?.let { view.getCacheThumbImg(it) }
            if (thumb != null) {
                icon.setImageBitmap(thumb)
            } else {
                icon.setImageResource(R.mipmap.live_default_cover)
            }
        }
    }
}
