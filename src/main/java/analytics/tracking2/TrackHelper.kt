/*
 * Adds device, account and network parameters to event maps and posts them to the server.
 * insertCommonParams writes into the given map and returns that same map. reportEventToServer then
 * turns every value into a string and sends the map through ApiClient, logging the outcome.
 */
package analytics.tracking2

import android.os.Build
import android.text.TextUtils
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.NetworkUtil
import com.ai.addx.model.response.BaseResponse
import com.ai.addxbase.AccountManager
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxbase.permission.PermissionHelper
import com.ai.addxnet.ApiClient
import com.alibaba.fastjson.JSON
import rx.schedulers.Schedulers
import subscriber.CallbackSubscriber

/**
 * @description 跟踪辅助类
 */
object TrackHelper {

    var TAG = "TrackHelper"
    /**
     * 插入公共参数
     */
    @JvmStatic
    fun insertCommonParams(map: HashMap<String, Any>): HashMap<String, Any> {
        val context = MyApp.getInstance()
        map["property_user_id"] = AccountManager.getInstance().userId.toString()
        map["cpu"] = Build.HARDWARE // cpu
        // 获取当前网络状态
        val networkStatus: String = when (NetworkUtil.getNetworkType(context)) {
            NetworkUtil.NetworkType.NETWORK_NO -> "off"
            NetworkUtil.NetworkType.NETWORK_WIFI -> "WIFI"
            NetworkUtil.NetworkType.NETWORK_2G -> "${NetworkUtil.getCellOperator(context)}2G"
            NetworkUtil.NetworkType.NETWORK_3G -> "${NetworkUtil.getCellOperator(context)}3G"
            NetworkUtil.NetworkType.NETWORK_4G -> "${NetworkUtil.getCellOperator(context)}4G"
            NetworkUtil.NetworkType.NETWORK_ETHERNET -> "ethernet"
            else -> "unknow"
        }
        map["network"] = networkStatus   // network       网络状态
        map["deviceName"] = Build.MODEL // deviceName    产品名（ro.product.model）
        map["osVersion"] = Build.VERSION.RELEASE // osVersion      获取版本号
        // Stored as a Long of epoch milliseconds, which reportEventToServer later turns into a
        // string.
        map["currentTime"] = System.currentTimeMillis() // 获取时间戳
        map["push_permissions"] = if (PermissionHelper.isNotificationEnabled(context)) "Open" else "Close" // 推送通知是否打开
        return map
    }
    /**
     * 调上报接口
     */
    @JvmStatic
    fun reportEventToServer(eventName: String?, map: MutableMap<String, Any>?) {
        // A null or empty event name ends the call without sending anything, even if the map holds
        // data.
        if (TextUtils.isEmpty(eventName)) return
        val params = map ?: HashMap<String, Any>()
        // "key" is set from eventName only when it is absent, so an existing "key" entry is kept.
        if (!params.containsKey("key")) params["key"] = eventName!!
        for ((key, value) in params){
            // Values are replaced in place, so a Long 1700 becomes "1700" and a null becomes
            // "none".
            params[key] = when(value){
                null -> "none"
                is String -> value
                else -> value.toString()
            }
        }
        // Subscribed and observed on the IO scheduler, so the caller returns before the result
        // arrives and a failure is only logged.
        ApiClient.getInstance().reportLocalEvent(params)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(object : CallbackSubscriber<BaseResponse>() {
                override fun doOnNext(t: BaseResponse) {
                    LogUtils.d(
                        TAG,
                        "report success key = " + eventName + " value = " + JSON.toJSONString(
                            params
                        )
                    )
                }

                override fun doOnError(e: Throwable) {
                    LogUtils.e(TAG, "report error key = " + eventName)
                }
            })
    }

    @JvmStatic
    fun getBaseSegmentation(): HashMap<String, Any> {
        // The map starts empty, so the result holds only the common parameters.
        val segmentation: HashMap<String, Any> = HashMap()
        return insertCommonParams(segmentation)
    }
}
