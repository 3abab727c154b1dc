package com.ai.addxvideo.addxvideoplay

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.a4x.player.RtcConnection
import com.belvovia.common.ui.ConstraintRatioHelper
import com.belvovia.common.utils.BitmapUtils2
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.NetworkUtil
import com.belvovia.common.utils.NetworkUtils
import com.belvovia.common.utils.Utils
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.BaseSdk
import com.ai.addxbase.DeviceUtil
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxbase.view.dialog.CustomLayoutDialog
import com.ai.addxvideo.R
import com.ai.addxvideo.addxvideoplay.addxplayer.PlayerListener
import com.ai.addxvideo.addxvideoplay.Callback2
import app.prefs.AppPrefs
import report.LiveReportHolder
import toast.ToastUtils

abstract class AddxBaseVideoView : FrameLayout, AddxVideoControl, PlayerListener,
    View.OnClickListener, View.OnTouchListener {
    open lateinit var mVideoRatio: String
    open lateinit var mDeviceRatioList: HashMap<Int, String>
    lateinit var startBtnAction: Callback2<Unit>

    /**
     * Volatile so reads of the screen mode from other threads see the latest value.
     */
    @Volatile
    private var isFullScreen = false

    private var activity: Activity? = null
    private var thumbImage: ImageView? = null

    private var renderContainer: ViewGroup? = null
    private var normalLayout: ViewGroup? = null

    private var recordIcon: ImageView? = null

    private var dialog: CustomLayoutDialog? = null

    private var isQuadMode = false

    open lateinit var mAddxVideoContentView: View

    private val createTime: Long = System.currentTimeMillis()

    protected val logTag: String = javaClass.simpleName


    fun setNormalVideoRatio() {
        // Requires deviceBean to be set; a null bean throws here.
        val defaultRatio = DeviceUtil.getDeviceScreenRatio(deviceBean!!)
        // The render container is sized only while attached to a parent.
        if (renderContainer?.parent != null) {
            ConstraintRatioHelper.setConstraintDimensionRatio(renderContainer?.parent as ConstraintLayout,
                R.id.surface_container,
                defaultRatio);
        }
        // thumbImage must sit in a ConstraintLayout; a missing view or another parent type fails
        // the cast.
        ConstraintRatioHelper.setConstraintDimensionRatio(thumbImage?.parent as ConstraintLayout,
            R.id.thumbImage,
            defaultRatio);
        if (!isQuadMode) {
            //四分屏不做设置
            ConstraintRatioHelper.setConstraintDimensionRatio(mAddxVideoContentView.findViewById<CardView>(R.id.cv_videoview_ratio).parent as ConstraintLayout,
                R.id.cv_videoview_ratio,
                defaultRatio);

            ConstraintRatioHelper.setConstraintDimensionRatio(normalLayout?.parent as ConstraintLayout,
                R.id.normal_layout,
                defaultRatio);
        }


    }

    open fun setRecordingUi() {
        recordIcon?.setImageResource(R.mipmap.video_recording)
        // In full screen the recording icon gets no circular border.
        if (!isFullScreen) {
            recordIcon?.setBackgroundResource(R.drawable.bg_circle_stoke_white)
        }
    }

    private var ivErrorThumb: ImageView? = null
    private var deviceBean: DeviceBean? = null

    open fun setThumbImageInternal(needBlur: Boolean) {
        LogUtils.d(
            logTag,
            "setThumbImageInternal---mBitmap:" + (mBitmap == null) + "--name:" + deviceBean?.deviceName + "-----needBlur=" + needBlur
        )
        // A sleeping device always shows the sleep background and skips the bitmap, whatever
        // needBlur is, so sleep wins over any cached frame.
        if (deviceBean != null && deviceBean!!.isDeviceSleep() && needShowSleepState()) {
            thumbImage?.setImageResource(R.drawable.live_sleep_bg)
            ivErrorThumb?.setImageResource(R.drawable.live_sleep_bg)
            LogUtils.d(logTag, "live_sleep_bg show")
            return
        }
        // Blurring needs a live FragmentActivity and a cached bitmap; if either is missing, both
        // thumbnails keep their current image.
        if (needBlur) {
            val activity = this.activity as? FragmentActivity
            if (activity != null && !activity.isDestroyed) {
                val bitmap = mBitmap
                if (bitmap != null) {
                    val blur = BitmapUtils2.blurBitmap(activity, bitmap, 16f, 2)
                    LogUtils.d(logTag, "setImageBitmap show blur")
                    thumbImage?.setImageBitmap(blur)
                    ivErrorThumb?.setImageBitmap(blur)
                }
            }
        } else {
            LogUtils.d(logTag, "setImageBitmap show ------------》")
            // Unlike the blur path, this passes mBitmap even when null, which clears both
            // thumbnails.
            thumbImage?.setImageBitmap(mBitmap)
            ivErrorThumb?.setImageBitmap(mBitmap)
        }

    }

    private var mBitmap: Bitmap? = null


    open fun showMagicPixDialog() {
        val activity = this.activity ?: return
        // The dialog is built once and reused on later calls, so the checkbox state persists
        // between showings.
        if (dialog == null) {
            dialog = CustomLayoutDialog.Builder(activity)
                .layout(com.ai.addxbase.R.layout.dialog_common_reminder_tips)
                .textColor(
                    R.id.right,
                    ContextCompat.getColor(context, R.color.theme_color)
                )
                .click(R.id.right, object : CustomLayoutDialog.ClickListener {
                    override fun onClick(view: View, dialog: Dialog) {
                        dialog.dismiss()
                        // The saved flag is the inverse of the checkbox, so ticking it stops later
                        // pop-ups; only the right button goes on to confirmSupportWeak.
                        AppPrefs.getInstance(context)
                            .setMagicPixWeakSupportPop(!isReminder())
                        confirmSupportWeak()
                    }
                })
                .click(R.id.left, object : CustomLayoutDialog.ClickListener {
                    override fun onClick(view: View, dialog: Dialog) {
                        AppPrefs.getInstance(context)
                            .setMagicPixWeakSupportPop(!isReminder())
                        dialog.dismiss()
                    }
                })
                .click(R.id.ll_checkbox, object : CustomLayoutDialog.ClickListener {
                    override fun onClick(view: View, dialog: Dialog) {
                        // Flip the state first, then draw the icon from the new value so the two
                        // always match.
                        setReminder(!isReminder())
                        view.findViewById<ImageView>(R.id.iv_checkbox).setImageResource(
                            if (isReminder()) {
                                com.base.resmodule.R.mipmap.library_item_checked
                            } else {
                                com.base.resmodule.R.mipmap.library_item_unchecked
                            }
                        )
                    }
                })
                .show()
        }
        dialog?.show()
    }

    private var mute = false

    open var liveClickId: String = ""


    fun showNetWorkToast() {
        // Warn only on mobile data with no Wi-Fi connection.
        if (NetworkUtil.isMobileData(BaseSdk.getInstance().getmContext()) &&
            !NetworkUtils.isWifiConnected(
                BaseSdk.getInstance().getmContext()
            )
        ) {
            // One-time notice: the preference is cleared after the first toast, so it never
            // repeats.
            if (AppPrefs.getInstance(activity).showNetworkDialog()) {
                ToastUtils.showShort(R.string.pay_attention_data)
                AppPrefs.getInstance(activity).setShowNetworkDialog(false)
            }

        }
    }

    lateinit var mRtcConnectionCreateCallback: RtcConnection.RtcStateObserver

    lateinit var mStopType: String

    /**
     * Order: player audio, report, persist, then icon; mute is assigned first so switch_status
     * reports the new state.
     */
    fun setMuteState(isMute: Boolean) {
        mute = isMute
        getIAddxPlayer()?.audioEnable(!isMute)
        val segmentation = LiveReportHolder.get().getSegmentation(LiveReportHolder.LiveEvents.LIVE_MUTE_SWITCH_CLICK)
        segmentation["live_player_way"] = if (isFullScreen) "fullscreen" else "halfscreen"
        segmentation["switch_status"] = if (mute) "close" else "open"
        segmentation["is_open_vpn"] = NetworkUtils.isVPNConnect(Utils.getApp())
        LiveReportHolder.get().reportEvent(segmentation)
        saveMuteState(isMute)
        updateSoundIcon(isMute)
    }

    fun showToOpenReceiveVoiceDialog() {
        // Requires activity to be set; a null activity throws.
        CommonCornerDialog(activity!!).setMessage(R.string.unmute_failed_content_guest)
            .setLeftTextInVisable().setRightText(R.string.ok).show()
    }
}
