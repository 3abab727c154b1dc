package com.ai.addxvideo.addxvideoplay

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.belvovia.common.utils.LogUtils
import com.ai.addxbase.AccountManager
import com.ai.addxbase.GlobalSwap
import com.ai.addxvideo.R
import com.ai.addxvideo.addxvideoplay.addxplayer.PlayerListener
import app.functions.Invoker0
import kotlinx.coroutines.eooeies_1743164323807_00OOO00o
import threads.MainThread

abstract class AddxBaseVideoView : FrameLayout, AddxPlayerBase, PlayerListener,
    View.OnClickListener, View.OnTouchListener {
    /**
     * Volatile, so a write from any thread is seen by later reads, such as the start-button check.
     */
    @Volatile
    private var isFullScreen = false
    private lateinit var coroutineScope2: eooeies_1743164323807_00OOO00o
    private var deviceBean: com.ai.addx.model.DeviceBean? = null
    private var currentState: Int = -1
    private var activity: Activity? = null
    private val logTag: String = javaClass.simpleName
    private var startBtnAction: Invoker0<Unit>? = null

    private var thumbImage: ImageView? = null
    private var tvErrorTips: TextView? = null
    private var errorLayout: ViewGroup? = null
    private var loadingLayout: LinearLayout? = null
    private var freeLicenseLimitView : View? = null

    /**
     * A null context throws here; the view cannot be built without one.
     */
    constructor(context: Context?) : super(context!!)

    open fun changeUIToIdle() {
        LogUtils.d(
            logTag,
            "-----changeUIToIdle, mIsFullScreen= ${this.isFullScreen}--name:${deviceBean?.deviceName}"
        )
        thumbImage?.visibility = VISIBLE
        errorLayout?.visibility = INVISIBLE
        loadingLayout?.visibility = INVISIBLE
        // The free-license view is only ever shown here, never hidden, so an earlier VISIBLE state
        // stays when the device lacks support.
        if(deviceBean?.supportFreeLicense() == true) freeLicenseLimitView?.visibility = VISIBLE

        // The start button shows whenever the view is not fullscreen. In fullscreen it shows only
        // when currentState is 0.
        if ((isFullScreen && currentState == 0) || (!isFullScreen)) {
            getStartBtn()?.visibility = VISIBLE
            removeCallbacks(DelayedViewActionRunnable(startBtnAction, 1))
        }
        // The task is posted, not run, so it sees the idle visibility set above.
        MainThread.handler.post(AddxViewTask(this, 6))

    }

    private var clickId: String? = null
    private var clickRecorded = false
    fun createRecordClick(clickType: String) {

        // A new id is made only when nothing is playing or preparing, so repeated clicks during
        // one session keep the first id. For example, clickType "tap" at millis 1234 gives
        // "tap1234". The recorded flag is set either way.
        if (!isPlaying() && !isPrepareing()) {
            clickId = clickType + System.currentTimeMillis()
        }
        clickRecorded = true
    }

    protected open fun getErrorLayoutId(): Int {
        // The layout follows isFullScreen at the time of the call, so switching modes needs a
        // fresh lookup.
        return if (isFullScreen) {
            R.layout.live_plager_full_error_page
        } else {
            R.layout.live_plager_no_full_error_default_page
        }
    }

    private val createTime: Long = 0

    protected open fun changeUIToError(opt: Int?) {

        LogUtils.d(logTag, "AddxWebRtc------changeUIToError-opt is:$opt")
        when (opt) {
            -40002 -> setErrorInfo(
                R.string.camera_not_activated,
                R.mipmap.live_error_unactivated
            )

            -40004 -> setErrorInfo(
                R.string.camera_sleep,
                R.mipmap.ic_sleep_main_live, true, R.string.camera_wake_up, deviceBean?.isAdmin == true,
                null, false
            ).apply {
                // setErrorInfo runs first; this block then overwrites the tips text it set. Admins
                // see the plain sleeping text. Everyone else, and an empty sleeping text, gets the
                // admin wake-up hint appended after a blank line.
                val sleepingText = activity!!.getString(R.string.sleeping)
                if (sleepingText.isNotEmpty() && deviceBean?.isAdmin!!) {
                    tvErrorTips?.text = sleepingText
                } else {
                    tvErrorTips?.text =
                        sleepingText + "\n\n" + GlobalSwap.instance.resConfig(
                            R.string.admin_wakeup_camera
                        ).configDevice()
                }
            }

            -40001 -> {
                setErrorInfo(
                    R.string.error_2002,
                    R.mipmap.live_error__no_access,
                    null,
                    null,
                    null,
                    R.string.refresh
                )
            }

            -40005 -> {
                setErrorInfo(R.string.low_power, R.mipmap.lowpowershutdown)
            }

            -40007 -> {
                setErrorInfo(R.string.camera_off_solar, R.mipmap.lowpowershutdown)
            }

            -40005 -> {
                setErrorInfo(R.string.turned_off, R.mipmap.shutdown)
            }

            -40000 -> {
                setErrorInfo(
                    R.string.camera_poor_network,
                    R.mipmap.live_offline,
                    null,
                    R.string.help,
                    true,
                    null,
                    false,
                    null,
                    R.string.reconnect,
                    true,
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.video_error_step_bg,
                        null
                    ),
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.bg_fill_02_white_corners_8,
                        null
                    )
                )
            }

            -10010 -> {
                setErrorInfo(
                    R.string.live_failure_auto_guidance,
                    R.mipmap.ic_video_img_error,
                    null,
                    R.string.live_failure_auto_try_btn,
                    true,
                    R.string.live_failure_auto_thanks,
                    true,
                    R.color.theme_color
                )
            }

            -40021 -> {
                setErrorInfo(
                    R.string.device_is_updating,
                    R.mipmap.ic_video_device_upgrade,
                    null,
                    null,
                    null,
                    null,
                    false
                )
            }

            -20001 -> {
                setErrorInfo(R.string.failed_to_get_information_and_try)
            }

            -10007,
            -111,
                -> {
                setErrorInfo(R.string.server_error, R.mipmap.live_exception)
            }

            -120000 -> {
                // The connection-limit case shows the generic server error; only this log line
                // tells it apart from other server errors.
                LogUtils.d(
                    logTag,
                    "AddxWebRtc------setErrorInfo-----------ERROR_DEVICE_MAX_CONNECT_LIMIT-------name:${deviceBean?.deviceName}" )
                setErrorInfo(R.string.server_error, R.mipmap.live_exception)
            }

            -40022 -> {
                // The phone's wifi is not connected to the device hotspot, so the action leads to
                // the device view instead of a retry.
                LogUtils.d(
                    logTag,
                    "AddxWebRtc------setErrorInfo-----------ERROR_PHONE_NO_AP_CONNECT-------name:${deviceBean?.deviceName}" )
                //手机wifi连接不是ap模式
                setErrorInfo(
                    R.string.home_notconnect_hotspot,
                    R.mipmap.live_exception,
                    false,
                    null,
                    null,
                    R.string.home_viewdevice
                )
            }

            -40020 -> {
                val forceUpgrade = deviceBean?.needForceOta()
                // Admin status here comes from comparing adminId with the signed-in user id, not
                // from the isAdmin flag used in the sleep branch.
                var isAdmin = deviceBean != null && deviceBean?.adminId == AccountManager.getInstance().userId
                if (isAdmin) {
                    // isAdmin is true only when deviceBean is non-null, so a null here can come
                    // only from needForceOta() itself.
                    if(!forceUpgrade!!) {
                        var needSimBuy = deviceBean?.needBuySim4gPlan() == true
                        if(needSimBuy) {
                            setErrorInfo(
                                R.string.cam_no_data_plan_admin_user,
                                null,
                                false,
                                null,
                                null,
                                null,
                                false,
                                null,
                                R.string.subscribe_btn,
                                true,
                                ResourcesCompat.getDrawable(
                                    resources,
                                    R.drawable.video_error_step_bg,
                                    null
                                )
                            )
                            // Returning here skips the code at the end of the method, so the
                            // loading and error visibility changes and the posted task are not
                            // applied for the admin SIM-plan case.
                            return
                        } else {
                            setErrorInfo(
                                R.string.fireware_need_update_tips,
                                R.mipmap.ic_video_device_upgrade,
                                null,
                                R.string.update,
                                true,
                                R.string.firmware_update_skip,
                                true,
                                R.color.theme_color,
                                null,
                                true
                            )
                        }
                    } else {
                        setErrorInfo(R.string.fireware_need_update_tips, R.mipmap.ic_video_device_upgrade, null, R.string.update, true, null, false)
                    }
                } else {
                    if (!forceUpgrade!!) {
                        var needSimBuy = deviceBean?.needBuySim4gPlan() == true
                        if(needSimBuy){
                            setErrorInfo(
                                R.string.cam_no_data_plan_shared_user,
                                null,
                                false,
                                null,
                                null,
                                null,
                                false,
                                null,
                                R.string.reconnect,
                                true,
                                ResourcesCompat.getDrawable(
                                    resources,
                                    R.drawable.video_error_step_bg,
                                    null
                                )
                            )
                            // As with the admin case, this return skips the final visibility
                            // changes and the posted task.
                            return
                        } else {
                            setErrorInfo(
                                R.string.forck_update_share,
                                R.mipmap.ic_video_device_upgrade,
                                null,
                                R.string.update,
                                false,
                                R.string.firmware_update_skip,
                                false,
                                R.color.theme_color,
                                null,
                                true
                            )
                        }
                    } else {
                        // A forced upgrade on a shared device gets no action button; only the
                        // admin is offered an update.
                        setErrorInfo(R.string.forck_update_share, R.mipmap.ic_video_device_upgrade, null, null, null, null, false)
                    }
                }
            }

            -120 -> {
                setErrorInfo(R.string.network_error_our_server, R.mipmap.live_timeout)
            }

            -10003 -> {
                //网络请求超时
                setErrorInfo(R.string.live_stream_timeout, R.mipmap.live_timeout)
            }

            else -> {
            }
        }

        // This runs after any matching branch, including the empty else, so unknown codes still
        // hide loading and show the error layout with whatever it last held.
        loadingLayout?.visibility = INVISIBLE
        errorLayout?.visibility = VISIBLE
        // The task is posted to the main handler, so it runs after this method's view changes have
        // been made.
        MainThread.handler.post(AddxViewTask(this, 9))
    }

}
