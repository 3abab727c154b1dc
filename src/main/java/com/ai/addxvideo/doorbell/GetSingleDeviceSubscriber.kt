/*
 * Receives the single-device lookup that ShowDoorbellPushLiveActivity starts in onResume and feeds
 * the result back into that activity. Every outcome first dismisses the loading dialog. On success
 * it sets the title to the device name and calls initPlayer with the device data. When the page
 * was not opened directly (mIsOpen is false), it also shows the head icon and description row,
 * filling the description from the activity's headTitleDesc. A failure or an error only logs and
 * shows a short toast.
 */
package com.ai.addxvideo.doorbell

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.response.GetSingleDeviceResponse
import com.ai.addxvideo.R
import subscriber.CallbackSubscriber
import util.ToastUtils

class GetSingleDeviceSubscriber internal constructor(private val activity: ShowDoorbellPushLiveActivity) :
    CallbackSubscriber<GetSingleDeviceResponse>() {
    public override fun doOnError(e: Throwable?) {
        activity.dismissLoadingDialog()
        LogUtils.d(activity.TAG, "getSingleDevice-----doOnError  get doorbell fail")
        ToastUtils.showShort("doOnError  get doorbell fail")
    }

    public override fun doOnNext(getSingleDeviceResponse: GetSingleDeviceResponse) {
        activity.dismissLoadingDialog()
        LogUtils.d(activity.TAG, "getSingleDevice-----doOnNext")
        // A result of zero or more counts as success, but only when data is non-null; a negative
        // result or missing data goes to the failure branch.
        if (getSingleDeviceResponse.result >= 0 && getSingleDeviceResponse.data != null) {
            activity.findViewById<TextView>(R.id.head_title).text =
                getSingleDeviceResponse.data.deviceName
            activity.initPlayer(getSingleDeviceResponse.data)
            if (!activity.mIsOpen) {
                val headIcon: ImageView? =
                    activity.findViewById(R.id.head_icon)
                if (headIcon != null) headIcon.setVisibility(
                    View.VISIBLE
                )
                val headTitleDesc: TextView? =
                    activity.findViewById(R.id.head_title_desc)
                if (headTitleDesc != null) headTitleDesc.setVisibility(View.VISIBLE)
                if (!TextUtils.isEmpty(activity.headTitleDesc)) {
                    val headTitleDesc2: TextView? =
                        activity.findViewById(R.id.head_title_desc)
                    headTitleDesc2?.text = activity.headTitleDesc
                }
            }
        } else {
            LogUtils.d(activity.TAG, "getSingleDevice-----doOnNext  get doorbell fail")
            ToastUtils.showShort("doOnNext  get doorbell fail")
        }
    }
}
