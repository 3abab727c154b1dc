/*
 * Routes the device-binding flow between screens by building intents that carry serial number,
 * request id, location id or a device bean and starting the matching activity. Bind completion has
 * two paths: onBindGuideSuccess either forwards the same intent to the update screen or falls
 * through to onBindSuccess. onBindSuccess posts a device-list refresh, clears the bind screens and
 * the shared BindState2 list, then notifies the builder's callback. The remaining helpers set up
 * the toolbar chat icon and open the feedback, QR scan and system app-settings screens.
 */
package app.devicebind.jump

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.Settings

import com.belvovia.common.ActivityLauncher
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.ADDXBind
import com.ai.addxbase.setDeviceBindType
import com.ai.addxbase.mvvm.BaseActivity
import com.ai.addxbase.mvvm.WebViewActivity
import com.ai.addxbase.util.AppFuntionHelper
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.BindState2
import com.ai.addxbind.devicebind.ui.AddDevice1Activity
import com.ai.addxbind.devicebind.ui.BindDeviceCourseActivity
import com.ai.addxbind.devicebind.ui.BlankFinishActivity
import com.ai.addxbind.devicebind.ui.ChooseWifiActivity
import com.ai.addxbind.devicebind.ui.DeviceUpdateActivity
import com.ai.addxbind.devicebind.ui.ScanQrCodeOtherActivity
import com.ai.feedbackui.ui.FeedbackHistoryActivity
import com.base.resmodule.view.MyToolBar
import com.blankj.rxbus.RxBus
import com.payment.activity.ClickDispatcher
import app.util.AppUrlManager

object BindJumpUtils {
    /**
     * Each value goes in as a string extra under its own key, so a null request id or serial
     * number is stored as a null extra rather than being left out.
     */
    fun jumpToCourse(context: Context,requestId: String?,serialNumber: String?,pageActionFrom:String?) {
        val intent = Intent(context, BindDeviceCourseActivity::class.java)
        intent.putExtra("serialNumber", serialNumber)
        intent.putExtra("requestid", requestId)
        intent.putExtra("PAGE_ACTION_FROM",pageActionFrom)
        context.startActivity(intent)
    }
    /**
     * Retargets the incoming intent with setClass, so every extra it already holds reaches
     * DeviceUpdateActivity unchanged; a missing flag counts as false.
     */
    fun onBindGuideSuccess(context:Activity,intent: Intent){
        val hasOta = intent.getBooleanExtra("BIND_NEED_TO_OTA_PAGE",false)
        LogUtils.d("MyApp","need ota : $hasOta")
        if (hasOta) {
            intent.setClass(context,DeviceUpdateActivity::class.java)
            context.startActivity(intent)
        }else{
            onBindSuccess(context,intent.getStringExtra("DEVICE_SERIAL_NO"))
        }
    }
    /**
     * Order here is refresh broadcast, screen cleanup, clearing the static list, then the
     * callback; a null serial is reported to the callback as an empty string, and no call is made
     * when no callback is registered.
     */
    fun onBindSuccess(context: Activity,serialNumber:String? = null) {
        RxBus.getDefault().post("REFRESH_DEVICE_LIST")
        BlankFinishActivity.clearBind(context)
        BindState2.bindDeviceList.clear()
        LogUtils.d("BindJumpUtils","onBindSuccess")
        ADDXBind.builder.bindCallBack?.onBindSccess(serialNumber?:"")
    }

    fun jumpOnGuideSuccess(context: Activity) {
        AddDevice1Activity.start(context)
    }

    fun onBindSuccessAfterWifiJudge(context: BaseActivity,bean: DeviceBean?) {
        val url = AppUrlManager.getInstance().getDoorbellGuide(false)
        // Adds the bean to the current activity's own intent object, which is then wrapped as the
        // web view's parameter intent.
        val intent = context.intent.apply {
            putExtra("DEVICE_BEAN", bean)
        }
        val urlConfig = WebViewActivity.buildParamsIntent(context, url, "", intent)
        ActivityLauncher.newInstance(context).startActivityForResult(urlConfig, LanguageChangeHandler(context,4))
    }
    fun setChatInfoIfNeed(
        myToolBar: MyToolBar,
        chatInfo: String?,
        activityGradeRunnable: Runnable? = null
    ): Boolean {
        ADDXBind.builder.apply {
            // The background turns transparent on every call, including when the method returns
            // false.
            myToolBar.setBgColor(Color.TRANSPARENT)
            // The icon is shown only when chat is enabled on the builder and isUniarLift is false;
            // the return value tells the caller whether it was added.
            if (withChatEnable && !AppFuntionHelper.isUniarLift()) {
                myToolBar.setRightShowDrawable(true)
                    .setRightDrawable(R.mipmap.ic_zendesk_chat).setRightDrawableClick(
                        ClickDispatcher(
                            myToolBar,
                            2,
                            chatInfo,
                            activityGradeRunnable
                        )
                    )
                return true
            }
            return false
        }
    }

    fun toFeedbackHistoryActivity(context: Context,isSignIn: Boolean) {
        FeedbackHistoryActivity.toFeedbackHistoryActivity(context,isSignIn)
    }

    fun toScanQrCodeActivity(context: Context?,isSignIn: Boolean) {

        ScanQrCodeOtherActivity.startShareQr(context!!,Intent())
    }

    fun toSetWifiActivity(context: Context,locationId:Int, serialNo:String?, fromOnboard: Boolean, fromBind:Boolean) {
        // Only the location id and serial number are passed on as extras.
        val intent = Intent(context, ChooseWifiActivity::class.java)
        intent.putExtra("LOCATION_ID", locationId)
        intent.putExtra("DEVICE_SERIAL_NO", serialNo)
        context.startActivity(intent)
    }

    fun toSetWifiActivity(context: Context,deviceBean: DeviceBean, fromOnboard: Boolean, fromBind:Boolean) {
        // Records the bind type from the model number before delegating; a null model number
        // becomes an empty string and a null location id becomes 0.
        setDeviceBindType(deviceBean.modelNo?:"")
        toSetWifiActivity(context,deviceBean.locationId?:0,deviceBean.serialNumber,fromOnboard,fromBind)
    }

    fun toSystemAppDetailActivity(context: Context) {
        // A "package:" URI with this app's package name opens its details page in system settings.
        val packageURI = Uri.parse("package:${context.packageName}")
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,packageURI).apply {
            // Android requires the new-task flag when an activity is started from a context that
            // is not an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

}
