package com.ai.addxvideo.addxvideoplay

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belvovia.common.ui.ConstraintRatioHelper
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.AccountManager
import com.ai.addxbase.DeviceUtil
import com.ai.addxbase.GlobalSwap
import com.ai.addxvideo.R
import com.ai.addxvideo.addxvideoplay.addxplayer.PlayerListener
import app.util.DateLogUtils
import java.util.HashMap

abstract class AddxBaseVideoView : FrameLayout, AddxVideoControl, PlayerListener, View.OnClickListener,
    View.OnTouchListener {
    val logTag = javaClass.simpleName
    open var eventPlayerName: String = javaClass.simpleName

    private var activity: Activity? = null

    /**
     * The map lives in the companion object, so a dismissal made in one view applies to every view
     * of that device.
     */
    companion object {
        // Shared by all views, keyed by device serial number
        private var clickedNoNeedOtaUpdateMap: HashMap<String, Boolean> = HashMap()
    }

    private var errorCode = 0

    private var deviceBean: DeviceBean? = null

    private var ivErrorFlag: ImageView? = null
    private var tvErrorTips: TextView? = null
    private var statusText: TextView? = null
    private var fullScreenBtn: View? = null
    private var renderContainer: ViewGroup? = null

    /**
     * Each nullable argument left null keeps that part of the error overlay as it was. errorMsg
     * alone picks how the tip text is built.
     */
    fun setErrorInfo(
        errorMsg: Int,
        ivErrorIcon: Int?,
        ivErrorIconVisible: Boolean?,
        btnContent: Int?,
        btnVisible: Boolean?,
        btnSecondContent: Int?,
        btnSecondVisible: Boolean?,
        statusContentColor: Int?,
        leftBtnContent: Int?,
        leftBtnVisible: Boolean?,
        leftBtnBackground: Drawable?,
        rightBtnBackground: Drawable?,
    ) {
        ivErrorIcon?.let {
            ivErrorFlag?.setImageResource(it)
        }

        ivErrorIconVisible?.let {
            ivErrorFlag?.visibility = if (it) View.VISIBLE else View.GONE
        }

        if(errorMsg == R.string.fireware_need_update_tips){
            tvErrorTips?.text = activity!!.getString(errorMsg, deviceBean?.newestFirmwareId)
        }else if (errorMsg == R.string.forck_update_share && deviceBean?.needForceOta()!!) {
            tvErrorTips?.text =  activity!!.getString(errorMsg, deviceBean?.newestFirmwareId) + GlobalSwap
                .resConfig(R.string.unavailable_before_upgrade)
                .configWith(DeviceUtil.getDeviceCategray(deviceBean))
        }else if (errorMsg == R.string.forck_update_share) {
            tvErrorTips?.text =  activity!!.getString(errorMsg, deviceBean?.newestFirmwareId)
        } else if (errorMsg == R.string.low_power || errorMsg == R.string.turned_off) {
            LogUtils.d(logTag, "dataSourceBean?.getOfflineTime()-----errorMsg == R.string.low_power:${errorMsg == R.string.low_power}----getOfflineTime：${deviceBean?.offlineTime_2}")
            // offlineTime_2 is in seconds and is multiplied by 1000 for milliseconds, so 1500
            // becomes 1500000. A null time puts an empty string in the off-time line.
            tvErrorTips?.text = GlobalSwap
                    .resConfig(errorMsg)
                    .configWith(DeviceUtil.getDeviceCategray(deviceBean)) + '\n'+ activity?.getString(
                        R.string.off_time, if (deviceBean?.offlineTime_2 == null) ""
                        else DateLogUtils
                    .formatYearSecondFriendly(
                        deviceBean?.offlineTime_2!!.toLong() * 1000))
        } else if(errorMsg == R.string.camera_sleep || errorMsg == R.string.camera_poor_network_short) {
            tvErrorTips?.text = GlobalSwap
                .resConfig(errorMsg)
                .configWith(DeviceUtil.getDeviceCategray(deviceBean))
        } else if(errorMsg == R.string.camera_poor_network) {
            // The device category is appended to the text and also used to configure it.
            tvErrorTips?.text = GlobalSwap
                .resConfig(errorMsg)
                .append(DeviceUtil.getDeviceCategray(deviceBean))
                .configWith(DeviceUtil.getDeviceCategray(deviceBean))
        } else {
            tvErrorTips?.setText(errorMsg)
        }

        // These two error codes show or hide the main button exactly as asked and ignore the
        // per-device dismissal map. Every other code also hides it once the map holds true for
        // this serial number.
        if (errorCode == -10010 || errorCode == -40004) {
            btnVisible?.let {
                tvErrorButton?.visibility = if (it) View.VISIBLE else View.GONE
            }
        } else {
            btnVisible?.let {
                tvErrorButton?.visibility = if (it) {
                    if (clickedNoNeedOtaUpdateMap[deviceBean?.serialNumber] != null) {
                        if (clickedNoNeedOtaUpdateMap[deviceBean?.serialNumber]!!) View.GONE else View.VISIBLE
                    } else {
                        View.VISIBLE
                    }
                } else View.GONE
            }
        }

        btnContent?.let {
            tvErrorButton?.setText(it)
        }
        leftBtnContent?.let {
            tvErrorButtonLeft?.setText(it)
        }
        rightBtnBackground?.let {
            tvErrorButton?.background = it
        }
        leftBtnBackground?.let {
            tvErrorButtonLeft?.background = it
        }

        // Unlike the other optional flags, a null leftBtnVisible hides this button instead of
        // leaving it unchanged.
        tvErrorButtonLeft?.visibility =
            if (leftBtnVisible == true) {
                if (clickedNoNeedOtaUpdateMap[deviceBean?.serialNumber] != null) {
                    if (clickedNoNeedOtaUpdateMap[deviceBean?.serialNumber]!!) View.GONE else View.VISIBLE
                } else {
                    View.VISIBLE
                }
            } else {
                View.GONE
            }

        btnSecondContent?.let {
            statusText?.setText(it)
        }

        // For the skip button, a null btnSecondVisible counts as visible. Any map entry for the
        // serial hides it, even one set to false, unlike the true-only check used for the other
        // buttons.
        if (btnSecondContent != R.string.firmware_update_skip) {
            btnSecondVisible?.let {
                statusText?.visibility = if (it) View.VISIBLE else View.GONE
            }
        } else {
            // The skip button is only for the device admin, while the update is neither ignored nor dismissed
            statusText?.visibility =
                if (btnSecondVisible != false && !clickedNoNeedOtaUpdateMap.containsKey(deviceBean?.serialNumber) && !(deviceBean?.userIgnoreOta() ?: false) && deviceBean?.adminId == AccountManager.getInstance().getUserId()) {
                    View.VISIBLE
                }  else {
                    View.GONE
                }
        }

        statusContentColor?.let {
            statusText?.setTextColor(resources.getColor(it))
        }

        // INVISIBLE hides the full-screen button while keeping its layout space, whatever error is
        // shown.
        fullScreenBtn?.visibility = View.INVISIBLE
    }

    open fun setFullScreenRatio() {
        // This only runs while the render container is attached. The surface and the thumbnail get
        // the same ratio so they line up.
        if(renderContainer?.parent != null){
            val ratio = DeviceUtil.getDeviceScreenRatio(deviceBean!!)
            ConstraintRatioHelper.setConstraintDimensionRatio(renderContainer?.parent as ConstraintLayout, R.id.surface_container, ratio)
            ConstraintRatioHelper.setConstraintDimensionRatio(renderContainer?.parent as ConstraintLayout, R.id.thumbImage, ratio)
        }
    }
}
