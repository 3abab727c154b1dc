/*
 * Handles taps on push notifications by routing the user to the right screen and then closing
 * itself. Intents arrive in one of two forms: from buildPlayerIntent or buildDBRingIntent, with a
 * NotifyBean inside an EXTRA_BUNDLE bundle, or as a data URI whose customerContent query parameter
 * holds JSON. handleIntent turns both forms into the bundle form and passes them to
 * handleMsgAction, which branches on msgType to open the cloud-review player, the doorbell ring
 * screen or the home page. When a cloud event has no videoEvent, the view model looks up the
 * record by traceId, and the notifyState observer registered in onCreate finishes the routing.
 */
package com.ai.guard.vicohome.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.widget.ProgressBar
import androidx.annotation.CallSuper
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.viewpager.widget.SharedHelpers
import com.a4x.a4xlibrary.model.response.RecordBean
import com.a4x.a4xlibrary.ui.LibraryEventPlayActivity
import com.belvovia.common.utils.ViewModelUtils
import com.ai.addxbase.mvvm.BaseActivity
import com.ai.guard.vicohome.modules.HomeActivity
import com.alibaba.fastjson.JSON
import com.blankj.rxbus.RxBus
import com.mb.app.R

/**
 * 消息跳转activity
 */
class NotifyClickActivity : BaseActivity() {
    companion object {
        private val TAG get() = "NotifyClickActivity"

        @JvmStatic
        fun buildPlayerIntent(context: Context, notifyBean: NotifyBean, doAlarm: Boolean): Intent {
            val intent = Intent(context, NotifyClickActivity::class.java)
            // NEW_TASK together with CLEAR_TASK starts this activity as the root of a fresh task,
            // because it may be launched from outside any activity, such as from a notification.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            val bundle = Bundle()
            // These keys and the EXTRA_BUNDLE wrapper must match the ones that handleIntent,
            // handleMsgAction and the notifyState observer read back.
            bundle.putParcelable("KEY_NOTIFY_BEAN", notifyBean)
            bundle.putBoolean("EXTRA_NOTIFICATION_DO_ALARM", doAlarm)
            intent.putExtra("EXTRA_BUNDLE", bundle)
            Log.d(TAG, "putExtra sn=" + notifyBean.device.serialNumber + ",traceId=" + notifyBean.traceId + ",videoEvent=" + notifyBean.videoEvent)
            return intent
        }

        @JvmStatic
        fun buildDBRingIntent(context: Context, notifyBean: NotifyBean, reject: Boolean): Intent {
            val intent = Intent(context, NotifyClickActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            val bundle = Bundle()
            bundle.putParcelable("KEY_NOTIFY_BEAN", notifyBean)
            // handleMsgAction reads the reject flag only for msgType 3, and it defaults to false
            // when the flag is absent.
            bundle.putBoolean("EXTRA_NOTIFICATION_DB_REJECT", reject)
            intent.putExtra("EXTRA_BUNDLE", bundle)
            Log.d(TAG, "putExtra sn=" + notifyBean.device.serialNumber + ",isReject=" + reject)
            return intent
        }
    }

    /**
     * The view model is set in onCreate before handleIntent runs, because handleMsgAction calls it
     * for cloud events that have no videoEvent.
     */
    private var viewModel: NotifyHandlerViewModel? = null

    override fun getLayoutId2(): Int {
        return R.layout.activity_click_notification
    }

    override fun isConnResultScreen(): Boolean {
        return true
    }


    fun jumpHomePageDevice(){
        HomeActivity.jumpAndSelectIndex(this,11111001)
    }

    fun jumpHomePageLibrary(){
        HomeActivity.jumpAndSelectIndex(this,11111002)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate")
        val pb_loading = findViewById<ProgressBar>(R.id.pb_loading)
        var bundle = intent.getBundleExtra("EXTRA_BUNDLE")
        if (bundle == null) {
            bundle = Bundle()
        }
        // The bean is read once here, and the observer below uses this copy, not one from any
        // later onNewIntent.
        val notifyBean = bundle.getParcelable<NotifyBean?>("KEY_NOTIFY_BEAN")
        viewModel = ViewModelUtils.get(
            NotifyHandlerViewModel::class.java,
            this
        )
        // The observer fires only after getSingleLibraryByLibraryId posts a result. Its inner pair
        // holds the fetched record, or null on error, together with the bundle that was passed
        // into the lookup.
        viewModel?.notifyState?.observe(
            this,
            androidx.lifecycle.Observer { stateRecordBeanPair: Pair<NotifyHandlerViewModel.State, Pair<RecordBean?, Bundle>> ->
                when (stateRecordBeanPair.second.first) {
                    // A null record covers both ERROR_INTERNAL and a successful call that returned
                    // no data, and both send the user to the device page.
                    null -> {
                        Log.d(TAG, "notifyState  null")
                        jumpHomePageDevice()
                    }
                    else -> {
                        Log.d(TAG, "notifyState  RecordV1Bean")
                        if (notifyBean != null) {
                            // If the fetched record has a videoEvent, the cloud player opens with
                            // the onCreate bundle, so the player still receives KEY_NOTIFY_BEAN.
                            if (!TextUtils.isEmpty(stateRecordBeanPair.second.first?.videoEvent)) {
                                handlePirActionEvent(
                                    bundle, stateRecordBeanPair.second.first?.videoEvent!!
                                )
                            } else if (!TextUtils.isEmpty(notifyBean.device?.serialNumber)) {
                                // With no videoEvent, the serial number and doAlarm flag come from
                                // the bundle carried back in the result, not from the onCreate
                                // intent. doAlarm is false if that bundle lacks the key.
                                val resultBundle = stateRecordBeanPair.second.second
                                val clazz: Class<out NotifyClickActivity?> = javaClass
                                var notifyBean = resultBundle.getParcelable<NotifyBean>("KEY_NOTIFY_BEAN")
                                val doAlarm : Boolean = resultBundle.getBoolean("EXTRA_NOTIFICATION_DO_ALARM")
                                val sn = if(notifyBean!=null) notifyBean.device?.serialNumber else null
                                Log.d(TAG, "handlerPirAction to living with snNo=" + sn + ",doAlarm=" + doAlarm)
                                // A bean without a serial number starts nothing here, but the
                                // activity is still finished below.
                                if(sn!=null){
                                    HomeActivity.startAutoLiving(this,sn,doAlarm)
                                }

                            } else {
                                jumpHomePageDevice()
                            }
                        } else {
                            jumpHomePageDevice()
                        }
                    }
                }
                // Every branch ends here, so the activity closes once routing is decided.
                finish()
            })
        // The observer is registered before the intent is handled, so any lookup that handleIntent
        // starts already has a listener.
        val msgIntent = intent
        handleIntent(msgIntent)
    }

    /**
     * This reuses the same routing for a notification tap that reaches an activity instance
     * already running.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.d(TAG, "onNewIntent")
        handleIntent(intent)
    }

    @CallSuper
    override fun onSaveInstanceState(outState: Bundle) {
        // Moving the registry to CREATED makes LiveData observers inactive, so a notifyState
        // result arriving after state is saved is held and not delivered until the activity is
        // started again.
        val lifecycle = lifecycle
        if (lifecycle is LifecycleRegistry) {
            lifecycle.currentState = Lifecycle.State.CREATED
        }
        super.onSaveInstanceState(outState)
    }

    private fun handleIntent(msgIntent: Intent) {
        // A bundle extra means the intent came from buildPlayerIntent or buildDBRingIntent, and
        // the bean is routed directly.
        val bundle = msgIntent.getBundleExtra("EXTRA_BUNDLE")
        if (bundle != null) {
            val notifyBean = bundle.getParcelable<NotifyBean?>("KEY_NOTIFY_BEAN")
            Log.d(TAG, "handlerIntent  fcm   notifyBean is null $notifyBean")
            if (notifyBean != null) {
                handleMsgAction(notifyBean, msgIntent)
            } else {
                Log.w(TAG, "notifyBean is null")
                jumpHomePageDevice()
            }
        } else {
            // Without the bundle, the payload must come from the intent's data URI.
            val data = msgIntent.data
            Log.d(TAG, "handlerIntent  xg 腾讯")
            if(data!=null){
                val customerContent = data.getQueryParameter("customerContent")
                Log.d(TAG, "customerContent=" + customerContent)
                if (customerContent == null) {
                    return
                }
                // The bean starts from fixed constructor values, and the fields read from the JSON
                // are copied over it below.
                val notifyBean = NotifyBean(
                    "eooeies_pir_id",
                    "301"
                )
                var xgBean: XGBean? = null
                try {
                    // fastjson maps customerContent onto XGBean. Malformed JSON is caught and
                    // sends the user to the device page.
                    xgBean = JSON.parseObject(customerContent, XGBean::class.java)
                } catch (e:Exception) {
                    Log.d("NotifyClickActivity", e.toString())
                    jumpHomePageDevice()
                }
                if (xgBean != null) {
                    notifyBean.msgId = xgBean.msgId
                    notifyBean.msgType = xgBean.type
                    notifyBean.timestamp = xgBean.timestamp
                    notifyBean.traceId = xgBean.traceId
                    notifyBean.videoEvent = xgBean.videoEvent
                    notifyBean.setCheckPushIntent(xgBean.isCheckPushIntent)
                    notifyBean.userId = xgBean.userId
                    notifyBean.tenantId = xgBean.tenantId
                    notifyBean.node = xgBean.node
                    // Nested device, library and share fields are copied only when the JSON
                    // included that object.
                    if (xgBean.device != null) {
                        notifyBean.device.serialNumber = xgBean.device.serialNumber
                        notifyBean.device.deviceName = xgBean.device.deviceName
                    }
                    if (xgBean.library != null) {
                        notifyBean.library.imageUrl = xgBean.library.imageUrl
                        notifyBean.library.libraryId = xgBean.library.libraryId
                    }
                    if (xgBean.shareInfo != null) {
                        notifyBean.shareInfo.adminEmail = xgBean.shareInfo.adminEmail
                        notifyBean.shareInfo.adminName = xgBean.shareInfo.adminName
                        notifyBean.shareInfo.adminPhone = xgBean.shareInfo.adminPhone
                    }
                    // When MsgHandler rejects the bean, the activity closes without opening any
                    // screen.
                    if (!MsgHandler.getInstance().checkNofication(notifyBean)) {
                        finish()
                        return
                    }
                    try {
                        // This is the same Intent object, so the bundle attached here is what
                        // handleMsgAction later reads through getBundleExtra.
                        val notifyIntent = msgIntent
                        val notifyBundle = Bundle()
                        notifyBundle.putParcelable(
                            "KEY_NOTIFY_BEAN",
                            notifyBean
                        )
                        // Notifications from this URI path never set the alarm flag.
                        notifyBundle.putBoolean("EXTRA_NOTIFICATION_DO_ALARM", false)
                        notifyIntent.putExtra(
                            "EXTRA_BUNDLE",
                            notifyBundle
                        )
                        handleMsgAction(
                            notifyBean,
                            msgIntent
                        )
                    } catch (e: Throwable) {
                        Log.d(logTag, "exec handlerIntent tengxun error ", e)
                        e.printStackTrace()
                        jumpHomePageDevice()
                    }
                } else {
                    jumpHomePageDevice()
                }
            }else{
                jumpHomePageDevice()
            }

        }
    }

    private fun handleMsgAction(notifyBean: NotifyBean, msgIntent: Intent) {
        // Tapping clears the matching notification by its id before any routing takes place.
        NotificationManagerCompat.from(this).cancel(
            notifyBean.notificationId
        )
        // A missing bundle becomes an empty one, so the reads below fall back to their defaults.
        var bundle = msgIntent.getBundleExtra("EXTRA_BUNDLE")
        if (bundle == null) {
            bundle = Bundle()
        }
        Log.d(TAG, "handlerMsgAction start 1  " + notifyBean.msgType)
        when (notifyBean.msgType) {
            // Types 1 and 2 are cloud-review events. Without a videoEvent, the record is fetched
            // by traceId and the observer completes the routing.
            1, 2 -> {
                //由事件id获取视频播放地址，云回顾逻辑
                if (TextUtils.isEmpty(notifyBean.videoEvent)) {
                    viewModel?.getSingleLibraryByLibraryId(notifyBean.traceId, bundle)
                } else {
                    handlePirActionEvent(
                        bundle, notifyBean.videoEvent
                    )
                }
            }
            3 -> {
                //直接设置参数，打开DoorBell
                val isRejectDBRing = bundle.getBoolean("EXTRA_NOTIFICATION_DB_REJECT", false)
                val sn=if(notifyBean.device!=null) notifyBean.device.serialNumber else null
                if(sn!=null){
                    Log.d(TAG, "handlerMsgAction sn=$sn,isReject=$isRejectDBRing")
                    // The notification timestamp is passed on to the doorbell screen along with
                    // the serial number and the reject flag.
                    HomeActivity.startDBRing(this,sn,isRejectDBRing,notifyBean.timestamp)
                }else{
                    jumpHomePageDevice()
                }
            }
            // These known types have no screen of their own and all open the device page.
            101, 102, 301, 401, 402 ->
                jumpHomePageDevice()
            else -> {
                Log.d(
                    TAG, String.format(
                        "unknow type while handlerMsgAction,type=%s",
                        notifyBean.msgType
                    )
                )
                // An unrecognised type only logs and closes, opening nothing.
                finish()
            }
        }
    }


    /**
     * 云回顾入口
     */
    private fun handlePirActionEvent(bundle: Bundle, videoEvent: String) {
        Log.d(TAG, "to handlerPirActionEvent")
        // The player gets the videoEvent, and then all extras from the bundle are copied into the
        // same intent.
        val intent = LibraryEventPlayActivity.buildPlayerIntent(this, videoEvent)


        intent.putExtras(bundle)
        // The library tab of the home page is started before the player, so the player, started
        // last, sits above it.
        jumpHomePageLibrary()
        startActivity(intent)
        // The EVENT_BACK_CLOUD string is posted on the default RxBus after the player has been
        // started.
        SharedHelpers.postEvent(RxBus.getDefault(), "EVENT_BACK_CLOUD")
    }

}
