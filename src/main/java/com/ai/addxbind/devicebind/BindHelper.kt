/*
 * Sends a scanned or selected device into one of several bind flows (cable, Wi-Fi AP, Bluetooth
 * pairing, 4G, a Flutter Wi-Fi page, or a direct AP connection), mostly by setting the global bind
 * type with ADDXBind.setBindType and then opening the first page of that flow. jumpToBindFlow is
 * the main dispatcher; it tests the device's capabilities in a fixed order, and the first match
 * wins. The 4G and cable-AP flows start BindPageController and register a one-shot BindListener
 * that keeps a loading dialog up until code 10304 opens the result page or -10304 shows a
 * weak-network toast. The direct AP path reads the current wireless device, sends a GetInfoRequest
 * over APSocketManager, and on success saves the device locally and opens the naming page.
 * setBindItemInfo fills one device row.
 */
package com.ai.addxbind.devicebind

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.bluetooth.request.BaseRequest
import app.bluetooth.request.GetInfoRequest
import app.prefs.SharePreManager
import app.tracker.ActivityTracker
import app.util.ToastUtils
import com.belvovia.common.utils.BrandUtils
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.ViewModelUtils
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.DeviceDetail
import com.ai.addxbase.ADDXBind
import com.ai.addxbase.FlutterAcitity
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.LanguageUtils
import com.ai.addxbase.bluetooth.APDeviceManager
import com.ai.addxbase.bluetooth.APSocketManager
import com.ai.addxbase.bluetooth.WifiConfig
import com.ai.addxbase.mvvm.BaseActivity
import com.ai.addxbase.util.AppFuntionHelper
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.bluetooth.BleWifiManager
import com.ai.addxbind.devicebind.model.BindDeviceModel
import com.ai.addxbind.devicebind.model.WirelessDeviceModel
import com.ai.addxbind.devicebind.ui.APSetDeviceNameActivity
import com.ai.addxbind.devicebind.ui.AddAPDevice1Activity
import com.ai.addxbind.devicebind.ui.AddDeviceQRCodeActivity
import com.ai.addxbind.devicebind.ui.BindCameraActivity
import com.ai.addxbind.devicebind.ui.CableGuideActivity
import com.ai.addxbind.devicebind.ui.CableWireChooseActivity
import com.ai.addxbind.devicebind.ui.ChooseWifiActivity
import com.ai.addxbind.devicebind.ui.ConnResultActivity
import com.ai.addxbind.devicebind.ui.Sim4GInfoCheckActivity
import com.ai.addxbind.devicebind.ui.UserOptionFragment
import com.ai.addxbind.devicebind.viewmodel.DeviceBindViewModel
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import device.message.ResponseBean
import io.flutter.embedding.android.FlutterActivityLaunchConfigs

object BindHelper {

    /** The one instance, for callers that write BindHelper.instance. */
    @JvmStatic
    val instance: BindHelper
        get() = this

    /** A new local bind code (base-62 time, at least 8 characters); see BindCodeHolder. */
    val bindCodeByLocal: String
        /**
         * The JvmName is needed because this getter would otherwise compile to
         * getBindCodeByLocal(), which clashes on the JVM with the function of that name below.
         */
        @JvmName("bindCodeByLocalValue") get() = BindCodeHolder.getBindCodeByLocal()

    /**
     * Gives the same value as the property, since both delegate to BindCodeHolder on every call.
     */
    fun getBindCodeByLocal(): String = BindCodeHolder.getBindCodeByLocal()

    /**
     * The spread operator passes the caller's pairs through as individual varargs.
     */
    fun bindSDKSelfTrack(eventKey: String, vararg params: Pair<String, Any>) =
        BindCodeHolder.bindSDKSelfTrack(eventKey, *params)

    fun parseBitmapFromBase64(base64String: String): Bitmap = BindCodeHolder.parseBitmapFromBase64(base64String)

    /** Puts the bind base fields (session, mode, permissions, device) into the given map and returns it. */
    fun <M : MutableMap<String, in Any>> withBindTrackBase(segmentation: M): M {
        for ((key, value) in BindCodeHolder.withBindTrackBase(LinkedHashMap())) {
            segmentation[key] = value
        }
        return segmentation
    }

    private fun getCurrentWirelessDevice(): WirelessDeviceModel? {
        // Prefers BleWifiManager's bind item. It falls back to BindPageController's model when
        // that item or its wirelessDevice is null, and returns null when both are absent.
        return BleWifiManager.INSTANCE.mBindItem?.wirelessDevice ?: BindPageController.get().mBindModel?.wirelessDevice
    }

    /**
     * When BrandUtils.isHW() is true, no socket request is made, the manual option page opens, and
     * null is returned. Otherwise the handle from sendConnectApMsg is returned, which is also null
     * when no device info is available. Callers can use the handle to cancel the request.
     */
    fun connectApDirect(activity: BaseActivity): APSocketManager.CancelHandle? {
        var cancel: APSocketManager.CancelHandle? = null
        if (BrandUtils.isHW()) {
            connectApDirectManual(activity)
        } else {
            cancel = sendConnectApMsg(activity)
        }
        return cancel
    }

    fun connectApDirectManual(activity: BaseActivity) {
        // Returns silently with no page opened if there is no current wireless device or it has no
        // deviceInfo. A null SSID or password is passed on as an empty string.
        val wirelessDeviceModel = getCurrentWirelessDevice() ?: return
        val deviceInfo = wirelessDeviceModel.deviceInfo ?: return
        UserOptionFragment.start(
            activity,
            deviceInfo.apDeviceSSID ?: "",
            deviceInfo.apDeviceSSIDPassword ?: ""
        )
    }

    fun jumpTo4GBindFlow(context: BaseActivity, scanData: BindDeviceModel) {
        ADDXBind.setBindType(ADDXBind.BindType.SIM4G)
        context.showLoadingDialog()
        // The listener is registered before startBind, so an event raised while startBind runs can
        // still reach it. It reacts only to 10304 and -10304. Any other code is ignored, the
        // listener stays registered, and the loading dialog stays up.
        BindPageController.get().addBindListener(object : BindListener() {
            override fun onProcess(bindCode: Int, value: Any?) {
                // bind step that opens the result page
                if (bindCode == 10304) {
                    context.dismissLoadingDialog()
                    // A non-String or null value becomes an empty string before it is passed to
                    // the result page.
                    ConnResultActivity.start(context, value as? String ?: "", context.intent)
                    // The listener removes itself so that later bind events don't open the result
                    // page a second time.
                    BindPageController.get().removeBindListener(this)
                }
            }

            override fun onError(bindCode: Int, message: String) {
                // network too weak to go on
                if (bindCode == -10304) {
                    context.dismissLoadingDialog()
                    ToastUtils.showShort(R.string.network_low)
                    BindPageController.get().removeBindListener(this)
                }
            }

            override fun onGenerateQrCode(firstBitmap: Bitmap?, secondBitmap: Bitmap?, thirdBitmap: Bitmap?) {
            }

            override fun onSuccess(bindCode: Int, serialNumber: String) {
            }
        })
        BindPageController.get().startBind("", "", BindType.SIM4G, scanData)
    }

    /**
     * Branch order is the priority. For example, a device that supports wire and wireless, with
     * cable and network both enabled, goes to toConnectCableAp. With cable disabled it goes to the
     * wire/wireless choice page. Passing allowDirectAp = false skips the AP-direct branch, so such
     * a device falls through to the supportWireless check and the Bluetooth flow. The last two
     * branches do the same thing.
     */
    fun jumpToBindFlow(context: BaseActivity, scanData: BindDeviceModel, deviceBindViewModel: DeviceBindViewModel, allowDirectAp: Boolean = true) {
        if (scanData.supportWireAndWireless()) {
            //绑定方式区分
            if (scanData.cableEnabled()) {
                if (scanData.isNetoworkEnabled()) {
                    // 跳转到有线绑定流程 连接ap页面
                    toConnectCableAp(context, scanData)
                } else {
                    // 跳转到有线绑定流程 引导页
                    ADDXBind.setBindType(ADDXBind.BindType.CABLE_AP)
                    CableGuideActivity.start(context, true, context.intent)
                }
            } else {
                // The method name is left null, so startCableWireChoosePage derives it from the
                // activity class.
                startCableWireChoosePage(context, context.intent, true)
            }
        } else if (scanData.supportWire()) {
            // 有线流程
            jumpToCableBindFlow(context, scanData, deviceBindViewModel)
        } else if (scanData.support4GBindFlow()) {
            // 4G绑定流程
            if (scanData.singleValue == 14) {
                Sim4GInfoCheckActivity.startWithSingleValue(context, scanData.singleValue)
            } else {
                jumpTo4GBindFlow(context, scanData)
            }
        } else if (scanData.supportTwowayBleWifiBindFlow()) {
            // 跳转到flutter 配网流程
            val map = hashMapOf<String, Any>()
            // The language is sent to Flutter as a "changeLanguage" event before the Flutter page
            // opens, so that page starts with the app's language.
            val languageCode = LanguageUtils.getSupportLocalBySaveLocalToFlutter()
            map["languageCode"] = languageCode
            ActivityTracker.instance().sendEventToFlutter("changeLanguage", map)

            ADDXBind.setBindType(ADDXBind.BindType.BLUETOOTH)
            val mapParams = hashMapOf<String, Any>()
            // toHexString gives lowercase hex with no leading zeros. For example, 0xFF3366CC
            // becomes "ff3366cc", but a colour with zero alpha gives fewer than eight digits.
            mapParams["oemColor"] = Integer.toHexString(ContextCompat.getColor(context, R.color.theme_color))
            // The saved Wi-Fi list crosses to Flutter as a JSON string, not as a list.
            mapParams["historyWifiList"] = JSON.toJSONString(SharePreManager.getInstance(context).savedWifiList)
            mapParams["showCustomerService"] = AppFuntionHelper.shouldShowChat()
            // The intent uses a cached engine, and destroyEngineWithActivity(false) keeps that
            // engine alive after this Flutter page closes.
            val intent = FlutterBoostActivity.CachedEngineIntentBuilder(FlutterAcitity::class.java)
                .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                .destroyEngineWithActivity(false)
                .url("flutter_bind_choose_wifi_page")
                .urlParams(mapParams)
                .build(context)
            context.startActivity(intent)
        } else if (allowDirectAp && scanData.supportAPDirectConnect() && AppFuntionHelper.supportAPConnect()) {
            AddAPDevice1Activity.startFromWifi(context)
        } else if (scanData.supportWireless()) {
            // 跳转到连蓝牙绑定流程页面
            jumpToBleBindFlow(context)
        } else {
            // 跳转到连蓝牙绑定流程页面
            jumpToBleBindFlow(context)
        }
    }

    fun jumpToBleBindFlow(context: BaseActivity) {
        // The Bluetooth pairing page is recorded under the WIFI_AP bind type.
        ADDXBind.setBindType(ADDXBind.BindType.WIFI_AP)
        ChooseWifiActivity.startBlePair(context, context.intent)
    }

    /**
     * Always records CABLE_AP. With cable and network both enabled it connects to the cable AP at
     * once. With cable enabled but no network it opens the guide with true. With cable disabled it
     * opens the guide with false.
     */
    fun jumpToCableBindFlow(context: BaseActivity, scanData: BindDeviceModel, deviceBindViewModel: DeviceBindViewModel) {
        ADDXBind.setBindType(ADDXBind.BindType.CABLE_AP)
        if (scanData.cableEnabled()) {
            if (scanData.isNetoworkEnabled()) {
                // 跳转到有线绑定流程 连接ap页面
                toConnectCableAp(context, scanData)
            } else {
                // 跳转到有线绑定流程 引导页
                CableGuideActivity.start(context, true, context.intent)
            }
        } else {
            // 跳转到有线绑定流程 引导页
            CableGuideActivity.start(context, false, context.intent)
        }
    }

    fun onApDirectSuccess(scanData: WirelessDeviceModel, message: String, activity: BaseActivity) {
        LogUtils.d("BindHelper", "REQUEST_GET_INFO onSuccessMessage")
        // Returns without saving or navigating if the message doesn't parse to a DeviceDetail or
        // the detail has no info.
        val deviceDetail: DeviceDetail = JSON.parseObject(message, DeviceDetail::class.java) ?: return
        val deviceBean: DeviceBean? = deviceDetail.info
        if (deviceBean == null) {
            return
        }
        // The time zone area is copied from settings onto the bean before the bean is merged and
        // saved, so the stored device carries it.
        deviceBean.timeZoneArea = deviceDetail.settings.timeZoneArea
        // The AP-side deviceInfo is merged into the server bean before saving, so
        // saveAPDeviceToLocal stores the combined record.
        APDeviceManager.INSTANCE.copyServerDeviceInfo(deviceBean, scanData.deviceInfo)
        LogUtils.d("BindHelper", "bind success to save deviceBean ： " + JSON.toJSONString(deviceBean))
        APDeviceManager.INSTANCE.saveAPDeviceToLocal(deviceBean)
        APSetDeviceNameActivity.start(activity, activity.intent)
    }

    fun sendConnectApMsg(activity: BaseActivity): APSocketManager.CancelHandle? {
        // Returns null, with no dialog shown and no request sent, if there is no current device or
        // no deviceInfo. Null fields in the config fall back to empty strings.
        val wirelessDeviceModel = getCurrentWirelessDevice() ?: return null
        val deviceInfo = wirelessDeviceModel.deviceInfo ?: return null
        val config = WifiConfig.defaultConfig(
            deviceInfo.userSn ?: "",
            deviceInfo.serialNumber ?: "",
            deviceInfo.apDeviceSSID ?: "",
            deviceInfo.apDeviceSSIDPassword ?: ""
        )
        activity.showLoadingDialog()
        val handle = APSocketManager.sendMessage(GetInfoRequest(), config, object : APSocketManager.SendCallback() {
            override fun onFailed(requestData: BaseRequest, message: APSocketManager.Message) {
                // Any failure other than a user cancel falls back to the manual connection page. A
                // USER_CANCELED failure only closes the dialog.
                if (message != APSocketManager.Message.USER_CANCELED) {
                    connectApDirectManual(activity)
                }
                activity.dismissLoadingDialog()
            }

            override fun onSuccessMessage(result: ResponseBean, message: String) {
                activity.dismissLoadingDialog()
                // A response that isn't successful closes the dialog and does nothing else, so the
                // user stays on the current page.
                if (result.isSuccess()) {
                    onApDirectSuccess(wirelessDeviceModel, message, activity)
                }
            }
        })
        return handle
    }

    fun setBindItemInfo(context: Context, view: View, item: BindDeviceModel) {
        val tvCableMacAddress = view.findViewById<TextView>(R.id.cable_mac_address)
        val tvWifiMacAddress = view.findViewById<TextView>(R.id.wire_mac_address)

        // The signal icon is visible only for devices that use the 4G bind flow. The when below
        // can still hide it.
        val ivSingle = view.findViewById<ImageView>(R.id.image_sim4g_single_value)
        val singleVisibility = if (item.support4GBindFlow()) View.VISIBLE else View.GONE
        ivSingle.visibility = singleVisibility
        // 4G signal strength icon
        when(item.singleValue) {
            0 -> {
                ivSingle.setImageResource(R.mipmap.ic_sim4g_value_0)
            }
            1 -> {
                ivSingle.setImageResource(R.mipmap.ic_sim4g_value_1)
            }
            2 -> {
                ivSingle.setImageResource(R.mipmap.ic_sim4g_value_2)
            }
            3 -> {
                ivSingle.setImageResource(R.mipmap.ic_sim4g_value_3)
            }
            4 -> {
                ivSingle.setImageResource(R.mipmap.ic_sim4g_value_4)
            }
            14 -> {
                ivSingle.setImageResource(R.mipmap.ic_sim4g_value_0)
            }
            else -> {
                ivSingle.visibility = View.GONE
            }
        }
        val support4GBindFlow = item.support4GBindFlow()
        val hasWire = !item.wireMacAddress.isNullOrEmpty()
        val hasWifi = !item.wirelessMacAddress.isNullOrEmpty()

        // Each MAC row is shown only when its address is non-empty and the device does not use the
        // 4G flow.
        if (!hasWire) {
            tvCableMacAddress.visibility = View.GONE
        } else {
            if (support4GBindFlow) {
                tvCableMacAddress.visibility = View.GONE
            } else {
                tvCableMacAddress.visibility = View.VISIBLE
            }
        }
        if (!hasWifi) {
            tvWifiMacAddress.visibility = View.GONE
        } else {
            if (support4GBindFlow) {
                tvWifiMacAddress.visibility = View.GONE
            } else {
                tvWifiMacAddress.visibility = View.VISIBLE
            }
        }

        val deviceName = item.deviceName
        val deviceSN = item.deviceUserSn
        val iconUrl = item.deviceIconUrl
        val mac = item.wireMacAddress
        val wirelessMac = item.wirelessMacAddress
        val useCable = item.cableEnabled()

        val nameView = view.findViewById<TextView>(R.id.name)
        val snView = view.findViewById<TextView>(R.id.sn)
        val iconView = view.findViewById<ImageView>(R.id.icon)
        // These look up the same view IDs as tvCableMacAddress and tvWifiMacAddress above, so they
        // refer to the same views.
        val macView = view.findViewById<TextView>(R.id.cable_mac_address)
        val wirelessMacView = view.findViewById<TextView>(R.id.wire_mac_address)
        // A null name or SN leaves whatever text the view already had.
        if (deviceName != null && nameView != null) {
            nameView.text = deviceName
        }
        if (deviceSN != null && snView != null) {
            snView.text = "S/N:$deviceSN"
        }
        // An empty MAC still sets the label text, but its row was hidden above because the address
        // is empty.
        if (mac != null) {
            macView.text = GlobalSwap.resConfig(R.string.find_device_mac_wire).config() + mac
        }
        if (wirelessMac != null) {
            wirelessMacView.text = GlobalSwap.resConfig(R.string.find_device_mac_wifi).config() + wirelessMac
        }
        // The cable MAC view's selected state follows cableEnabled().
        macView.isSelected = useCable
        // DiskCacheStrategy.ALL makes Glide keep both the original and the transformed image on
        // disk.
        Glide
            .with(context)
            .load(iconUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(iconView)
    }

    fun start4GQRBindFlow(context: BaseActivity) {
        ADDXBind.setBindType(ADDXBind.BindType.SIM4G_QR)
        AddDeviceQRCodeActivity.start(context, context.intent)
    }

    /**
     * When fromAddDevice is true, it reuses BleWifiManager's bind item and returns silently if
     * there is none. Otherwise it records CABLE_QR and opens the cable guide with false.
     */
    fun startCableBindFlow(context: BaseActivity, deviceBindViewModel: DeviceBindViewModel, fromAddDevice: Boolean) {
        if (fromAddDevice) {
            val item = BleWifiManager.INSTANCE.mBindItem ?: return
            jumpToCableBindFlow(context, item, deviceBindViewModel)
        } else {
            ADDXBind.setBindType(ADDXBind.BindType.CABLE_QR)
            CableGuideActivity.start(context, false, context.intent)
        }
    }

    fun startCableWireChoosePage(context: BaseActivity, intent: Intent, fromAddDevice: Boolean, method: String? = null) {
        // The method name reaches only CableWireChooseActivity. An empty or null value is replaced
        // by a name based on the calling activity's class, and "other" is used for any other
        // class.
        val methodStr = if (method.isNullOrEmpty()) {
            when (context) {
                is BindCameraActivity -> {
                    "addCamera_find_device_show"
                }
                is ConnResultActivity -> {
                    "addCamera_connecting_show"
                }
                else -> {
                    "other"
                }
            }
        } else {
            method
        }
        // A cable-only setting goes straight to the cable flow, a Wi-Fi-only setting goes to the
        // Wi-Fi AP flow with fromAddDevice as useBindModel, and BIND_ALL lets the user choose. Any
        // other value does nothing.
        when (AppFuntionHelper.supportBindWay()) {
            AppFuntionHelper.SupportBindWay.BIND_CABLE -> {
                startCableBindFlow(context, ViewModelUtils.get(DeviceBindViewModel::class.java, context), fromAddDevice)
            }
            AppFuntionHelper.SupportBindWay.BIND_WIFI -> {
                startWifiApBindFlow(context, fromAddDevice)
            }
            AppFuntionHelper.SupportBindWay.BIND_ALL -> {
                CableWireChooseActivity.start(context, intent, fromAddDevice, methodStr)
            }
            else -> {
            }
        }
    }

    fun startWifiApBindFlow(context: BaseActivity, useBindModel: Boolean) {
        // The flag only chooses between WIFI_AP and WIFI_QR. Both cases open the same rebind page.
        if (useBindModel) {
            ADDXBind.setBindType(ADDXBind.BindType.WIFI_AP)
        } else {
            ADDXBind.setBindType(ADDXBind.BindType.WIFI_QR)
        }
        ChooseWifiActivity.startRebind(context, context.intent)
    }

    fun toConnectCableAp(context: BaseActivity, data: BindDeviceModel) {
        ADDXBind.setBindType(ADDXBind.BindType.CABLE_AP)
        // This starts a WIRE bind and then registers the listener. The listener's handling of
        // 10304 and -10304 matches jumpTo4GBindFlow, including removing itself.
        BindPageController.get().startBind("", "", BindType.WIRE, data)
        context.showLoadingDialog()
        BindPageController.get().addBindListener(object : BindListener() {
            override fun onProcess(bindCode: Int, value: Any?) {
                // bind step that opens the result page
                if (bindCode == 10304) {
                    context.dismissLoadingDialog()
                    ConnResultActivity.start(context, value as? String ?: "", context.intent)
                    BindPageController.get().removeBindListener(this)
                }
            }

            override fun onError(bindCode: Int, message: String) {
                // network too weak to go on
                if (bindCode == -10304) {
                    context.dismissLoadingDialog()
                    ToastUtils.showShort(R.string.network_low)
                    BindPageController.get().removeBindListener(this)
                }
            }

            override fun onGenerateQrCode(firstBitmap: Bitmap?, secondBitmap: Bitmap?, thirdBitmap: Bitmap?) {
            }

            override fun onSuccess(bindCode: Int, serialNumber: String) {
            }
        })
    }
}
