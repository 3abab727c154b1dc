/*
 * Lets the user pick or type the Wi-Fi network and password that a device being bound should join,
 * then hands them to the next bind step. initData wires the view models and the saved-network
 * list, then after 600 ms checks Wi-Fi, the location service and location permission. Each check
 * posts a WiFiViewModel.State into stateLiveData, and the single observer on it shows error tips,
 * starts scans and auto-fills the phone's current SSID. Next runs check5GWifi and then a confirm
 * dialog, whose confirm goes by the ADDXBind bind type to the QR code page, the AP page, or a
 * Bluetooth bind that waits for bindListener. Settings and permission round trips return through
 * onRequestPermissionsResult or onActivityResult into checkAllIsOk, keyed by request codes 1001
 * and 1004.
 */
package com.ai.addxbind.devicebind.ui

import app.util.BeanMapUtils
import app.prefs.AppPrefs
import permission.PermissionUtil
import app.devicebind.jump.BindJumpUtils
import android.Manifest
import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.provider.Settings
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Base64
import android.util.Pair
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.payment.activity.PaymentFreeActivity
import com.belvovia.common.ui.BaseRecycleView
import com.belvovia.common.ui.ClickSpan
import com.belvovia.common.ui.SpacesItemDecoration
import com.belvovia.common.utils.DensityUtils
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.NetworkUtil
import com.belvovia.common.utils.ViewModelUtils
import com.belvovia.common.utils.WifiUtils
import com.ai.addx.model.WiFiBean
import com.ai.addxbase.ADDXBind
import com.ai.addxbase.adapter.base.BaseQuickAdapter
import com.ai.addxbase.adapter.base.BaseViewHolder
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.mvvm.DeviceViewModel
import com.ai.addxbase.permission.PermissionDialog
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.BindListener
import com.ai.addxbind.devicebind.BindPageController
import com.ai.addxbind.devicebind.BindTrack
import com.ai.addxbind.devicebind.BindType
import com.ai.addxbind.devicebind.base.BindCheckManager
import com.ai.addxbind.devicebind.view.CommonBaseDialog
import com.ai.addxbind.devicebind.viewmodel.DeviceBindViewModel
import com.ai.addxbind.devicebind.viewmodel.WiFiViewModel
import com.ai.webpage.WebViewManager
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.nio.charset.Charset
import java.util.Locale

class ChooseWifiActivity : BaseToolBarActivity(),
    com.kanyun.kace.AndroidExtensions by com.kanyun.kace.AndroidExtensionsImpl() {

    /**
     * Set in initData; every call goes through ?., so nothing happens before then. Its
     * stateLiveData is both fed by this activity (checkLocationState, onWifiScanResult,
     * onWifiStateChanged) and observed by it, so each state change ends up in the observer in
     * initData.
     */
    private var wifiViewModel: WiFiViewModel? = null

    /**
     * Used only in initData to start queryBindCode for this screen.
     */
    private lateinit var mDeviceBindViewModel: DeviceBindViewModel

    /**
     * Set by check5GWifi when the SSID looks like a 5 GHz network. While it is true,
     * update5GErrorView draws warning styling, and check5GWifi no longer blocks, so a second tap
     * on Next goes through after the warning. clear5GErrorModeIfNeed resets it.
     */
    private var is5GError: Boolean = false

    /**
     * Number of 5 GHz warnings raised since the last onStart; reported as "5G_wifi_error" in
     * onStop.
     */
    private var fiveGErrorCount: Int = 0

    /**
     * Both dialogs are built lazily on first use and then reused; checkAllIsOk dismisses each one
     * once its condition is met.
     */
    private var locationServiceDialog: PermissionDialog? = null
    private var locationPermissionDialog: PermissionDialog? = null
    /**
     * Guards the runtime permission prompt (requestLocationPermission(true)) so it runs at most
     * once per activity instance; the app-settings route does not set it.
     */
    private var hasRequestedLocationPermission: Boolean = false

    /**
     * Guard for page(): set after a page view is reported and cleared in onPause, so at most one
     * page view goes out per resume.
     */
    var alreadReportedPageView = false


    var isRestartTrack: Boolean = false
    /**
     * The last dialog built by showWifiModelDialog; checkAllIsOk dismisses it once Wi-Fi is on.
     */
    var noWifiDialog: CommonBaseDialog? = null
    /**
     * True once the app has tried to switch Wi-Fi on or opened Wi-Fi settings. After that,
     * onWifiErrorClick goes straight to settings and checkWifiState stops calling setWifiEnabled.
     */
    private var wifiEnableRequested: Boolean = false
    /**
     * Records whether Wi-Fi was on when initData ran. With locationRetryCount it makes the
     * WIFI_ENABLE branch skip the first event in that case: count 1 with wifiWasEnabled true is
     * skipped, count 2 and later run checkLocationState. If Wi-Fi was off, every WIFI_ENABLE event
     * runs the check.
     */
    private var wifiWasEnabled: Boolean = false
    private var locationRetryCount: Int = 0

    /**
     * endWay and fillWay are only reported in the onStop event. endWay records how the user left
     * the page: "know_more", "explain", "next" or "back". fillWay is "userEdit" or "forOld";
     * "forOld" also sets property_save_wifi.
     */
    private var endWay: String = "null"
    private var fillWay: String = "null"

    /**
     * Starts true. It is flipped only in the animator's onAnimationEnd, so during the 200 ms
     * animation it still holds the old state.
     */
    private var isWifiListExpanded = true
    private lateinit var mWifiAdapter: WifiListAdapter
    private lateinit var mSavedWifiAdapter: SavedWifiAdapter

    /**
     * Replaced, not mutated, on each non-empty scan, then handed to mWifiAdapter.setNewData.
     */
    private var wifiList: ArrayList<WiFiBean> = ArrayList()
    /**
     * The SSID filled in from the phone's own connection. onStop reports property_auto_get_wifi as
     * true only if the field still holds exactly this text.
     */
    private var autoFilledSsid: String? = null
    /**
     * True after the user picks "manual input" in one of the dialogs. It stops onWifiInputTouch
     * from prompting and lets check5GWifi inspect typed names. It is cleared by enableWifiInput
     * and by every permission or activity result.
     */
    private var isManualInput = false
    /**
     * Fixed auth string sent as the WIFI_AUTH extra to ConnResultActivity and
     * AddDeviceQRCodeActivity.
     */
    private val wifiAuth = "WPA"

    /**
     * Created once by toggleWifiList and reused: start() expands, reverse() collapses. The two
     * pixel sizes below are the fully expanded list height (160 dp) and the bottom padding of
     * wifi_root (8 dp).
     */
    private var refreshAnimator: ValueAnimator? = null
    private val wifiListHeightPx = DensityUtils.dp2px(160f)
    private val wifiRootPaddingPx = DensityUtils.dp2px(8f)

    /**
     * Set when a row in either list is tapped. From then on, scan results no longer overwrite the
     * SSID field with the phone's connected network.
     */
    private var userSelectedWifi = false

    /**
     * -1 means a fresh bind. Values 0..5 select a ConnectFailedType in handleRebindInfo, which
     * drives the error texts. The value is forwarded to ConnResultActivity and
     * AddDeviceQRCodeActivity.
     */
    private var deviceBindFailedType: Int = -1

    /**
     * Set by handleRebindInfo for each failure type and reported as "error_" plus this key on the
     * page view.
     */
    private var errorTrackKey: String = ""

    /**
     * Lets one empty scan result pass silently. The first empty WIFI_SCAN_FINISH only sets this
     * flag; the second shows the "can not get SSID" tip with a retry button.
     */
    private var scanNullRetried = false

    /**
     * Attached by handleRebindInfo to the "learn more" part of the tips text. A tap records
     * endWay, reports the click event and opens the Wi-Fi connection article. updateDrawState
     * gives the link its fixed colour.
     */
    private val learnMoreSpan: ClickSpan = object : ClickSpan() {
        override fun onClick(widget: View) {
            endWay = "know_more"
            BindTrack.EventBuilder("addCamera_setwifi_more_click").report()
            WebViewManager.getInstance().showArticles(this@ChooseWifiActivity, WebViewManager.Article.CONNECT_WIFI_DETAIL)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = -0xeb7b1c
        }
    }
    /**
     * How long after startScan the scanning indicator may stay visible before checkWifiScanTimeout
     * shows the timeout tip.
     */
    private var wifiScanTimeoutMs = 10_000L

    /**
     * Where the SSID came from: "select_from_system" or "select_from_history" (a saved network
     * supplied the password). Reported with the confirm dialog event, unless manual input
     * overrides it.
     */
    private var selectSource = "unknown"

    /**
     * True only in a WIFI_AP bind whose bind model reports 5 GHz support; false for a null model
     * and for every other bind type. When true, the 5 GHz checks are skipped, 5 GHz tip texts are
     * used and the Wi-Fi icon container is hidden.
     */
    private fun is5GWifiBind(): Boolean {
        if (ADDXBind.getBindType() == ADDXBind.BindType.WIFI_AP) {
            val model = BindPageController.get().mBindModel
            if (model != null) {
                return model.support5G()
            }
        }
        return false
    }

    override fun getToolBarTitle(): String {
        return ""
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_choose_wifi
    }

    /**
     * Wires the static views. State-driven handlers such as the LiveData observer and the SSID
     * touch listener are attached later, in initData.
     */
    override fun initListener() {
        findViewById<LinearLayout>(R.id.wifi_error).setOnClickListener { onWifiErrorClick() }
        // The first tap may be stopped by check5GWifi with a warning. Because is5GError is then
        // true, the next tap passes straight to the confirm dialog.
        findViewById<TextView>(R.id.tv_next).setOnClickListener {
            if (check5GWifi(false)) {
                showWifiConfirmDialog(false)
            }
        }
        findViewById<ImageView>(R.id.wifi_refresh)
            .setOnClickListener {
                toggleWifiList()
            }

        // The choice is written to AppPrefs 100 ms later through baseMainHandler, not immediately.
        findViewById<MaterialCheckBox>(R.id.remember_wifi).setOnCheckedChangeListener { _, isChecked ->
            baseMainHandler.postDelayed({
                AppPrefs.getInstance(this).setShouldSaveWifi(isChecked)
            }, 100L)
        }
        findViewById<ImageView>(R.id.remember_wifi_info).setOnClickListener { onExplainClick() }

        // Focusing the password field collapses the network list if it is open and idle.
        findViewById<TextInputEditText>(R.id.et_wifi_password)
            .setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    refreshWifiIfIdle()
                }
            }
        // The focus state of the SSID field becomes the highlighted or plain styling of its
        // container.
        findViewById<EditText>(R.id.et_wifi).setOnFocusChangeListener { _, hasFocus ->
            update5GErrorView(hasFocus)
        }

        findViewById<EditText>(R.id.et_wifi).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Next is enabled only while the SSID is non-empty; an empty password is allowed, and
            // the confirm dialog then shows the "no password" text.
            override fun afterTextChanged(s: Editable?) {
                setNextButtonState()
                if (!findViewById<EditText>(R.id.et_wifi).isDirty) {
                    clear5GErrorModeIfNeed()
                }
            }

        })
        findViewById<TextInputEditText>(R.id.et_wifi_password).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // When the password field reports it is not dirty, the fill is tracked as a user edit
            // for the onStop report.
            override fun afterTextChanged(s: Editable?) {
                setNextButtonState()
                if (!findViewById<TextInputEditText>(R.id.et_wifi_password).isDirty) {
                    fillWay = "userEdit"
                }
            }

        })
    }

    /**
     * The action depends on which tip the error area shows. The "can not get SSID" text, set after
     * an empty or timed-out scan, hides the area and rescans. Otherwise, with Wi-Fi on, it opens
     * app settings if location permission is missing, or location settings if the service is off.
     * With Wi-Fi off, the first tap switches it on directly below Android Q or opens Wi-Fi
     * settings on Q and later; later taps always open settings.
     */
    private fun onWifiErrorClick() {
            if (findViewById<TextView>(R.id.wifi_error_text).text == getString(R.string.can_not_get_ssid_short)) {
                findViewById<LinearLayout>(R.id.wifi_error).visibility = View.INVISIBLE
                scanWifi()
            } else if (NetworkUtil.getWifiEnabled(this)) {
                if (BeanMapUtils.isLocationEnabled(this)) {
                    val permissions = arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                    )
                    val permissionsAllGranted = PermissionUtil.isPermissionsAllGranted(activity, permissions)
                    if (!permissionsAllGranted) {
                        requestLocationPermission(false)
                    }
                } else {
                    toSystemLocationSetting(activity)
                }
            } else {
                if (wifiEnableRequested) {
                    openWifiSetting()
                } else {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        NetworkUtil.setWifiEnabled(this, true)
                    } else {
                        openWifiSetting()
                    }
                    wifiEnableRequested = true
                }
            }
    }

    /**
     * Records the exit reason, reports the click and opens a help article by its numeric id.
     */
    private fun onExplainClick() {
            endWay = "explain"
            BindTrack.EventBuilder("addCamera_setwifi_saveWifi_explain_click").report()
            WebViewManager.getInstance().showArticles(this, 360058327333L)
    }

    private fun setNextButtonState() {
        findViewById<TextView>(R.id.tv_next).isEnabled = !TextUtils.isEmpty(findViewById<EditText>(R.id.et_wifi).text)
    }

    /**
     * Restores normal styling while keeping the container's current selected state, so focus
     * highlighting is not lost.
     */
    internal fun clear5GErrorModeIfNeed() {
        if (is5GError) {
            is5GError = false
            update5GErrorView(findViewById<LinearLayout>(R.id.wifi_root).isSelected)
        }
    }

    //绑定码接收
    private val bindListener = object : BindListener() {
        // Event 10304 carries the bind code in obj; a null obj gives an empty code. The SSID and
        // password are read from the fields at this moment, ConnResultActivity gets the same
        // extras as toQRCodeBindPage, and the listener removes itself so one bind produces one
        // navigation.
        override fun onProcess(what: Int, obj: Any?) {
            if (what == 10304) {
                dismissLoadingDialog()
                val wifiName = findViewById<EditText>(R.id.et_wifi).text.toString()
                val wifiPassword = findViewById<TextInputEditText>(R.id.et_wifi_password).text.toString()
                val bindCode = obj?.toString() ?: ""
                val intent = Intent()
                intent.putExtra("IS_REBIND_WIFI", this@ChooseWifiActivity.intent.getBooleanExtra("IS_REBIND_WIFI", false))
                intent.putExtra("BIND_DEVICE_FAILED_TYPE", deviceBindFailedType)
                intent.putExtra("WIFI_SSID", wifiName)
                intent.putExtra("WIFI_PASSWORD", wifiPassword)
                intent.putExtra("WIFI_AUTH", wifiAuth)
                ConnResultActivity.start(this@ChooseWifiActivity, bindCode, intent)
                BindPageController.get().removeBindListener(this)
            }
        }

        // Only codes -10304 and -10002 end the wait: the loading dialog closes and the listener is
        // removed. Any other error code leaves the listener registered.
        override fun onError(code: Int, message: String) {
            if (code == -10304 || code == -10002) {
                dismissLoadingDialog()
                BindPageController.get().removeBindListener(this)
            }
        }
    }

    /**
     * Setup order matters. View models exist before the broadcasts are registered.
     * handleRebindInfo sets the texts before any state arrives. The LiveData observer is in place
     * before the delayed onWifiDisabledState posts the first state.
     */
    override fun initData() {
        BindJumpUtils.setChatInfoIfNeed(myToolBar, errorTrackKey)
        deviceBindFailedType = intent?.getIntExtra("BIND_DEVICE_FAILED_TYPE", -1) ?: -1
        wifiViewModel = ViewModelUtils.get(WiFiViewModel::class.java, this)
        ViewModelUtils.get(DeviceViewModel::class.java, this)
        mDeviceBindViewModel = ViewModelUtils.get(DeviceBindViewModel::class.java, this)
        mDeviceBindViewModel.queryBindCode(this)


        handleRebindInfo(intent)

        findViewById<TextInputLayout>(R.id.id_password_root).passwordVisibilityToggleRequested(true)

        wifiViewModel?.registerWiFiBroadcast(this)

        // If no networks are saved, the section is hidden and mSavedWifiAdapter stays
        // uninitialised. deleteSavedWifiItem is reachable only from that adapter's rows, so it is
        // never reached in that case.
        val savedWifiList = AppPrefs.getInstance(this).savedWifiList
        if (savedWifiList.isEmpty()) {
            findViewById<LinearLayout>(R.id.saved_wifi_root).visibility = View.GONE
        } else {
            val savedWifiListView = findViewById<BaseRecycleView>(R.id.saved_wifi_list)
            mSavedWifiAdapter = SavedWifiAdapter(R.layout.item_saved_wifi_list, savedWifiList)
            savedWifiListView.layoutManager = LinearLayoutManager(this)
            savedWifiListView.adapter = mSavedWifiAdapter
            savedWifiListView.addItemDecoration(SpacesItemDecoration(0, savedWifiListView.resources.getColor(R.color.black_333_alpha_30), 1, 0))
        }

        val wifiListView = findViewById<BaseRecycleView>(R.id.wifi_list)
        mWifiAdapter = WifiListAdapter(R.layout.item_wifi_list, wifiList)
        wifiListView.findViewById<BaseRecycleView>(R.id.wifi_list).adapter = mWifiAdapter
        wifiListView.layoutManager = LinearLayoutManager(this)

        Glide.with(this).asGif().load(R.mipmap.wifi_scanning).into(findViewById<ImageView>(R.id.wifi_scanning_iv))
        // Every state first hides the error area; each branch then shows whichever tip still
        // applies.
        wifiViewModel?.stateLiveData?.observe(this) { pair ->
            LogUtils.d(logTag, "wifi state = :" + pair.first)
            findViewById<LinearLayout>(R.id.wifi_error).visibility = View.INVISIBLE
            when (pair.first) {
                WiFiViewModel.State.WIFI_SCAN_FINISH -> {
                    LogUtils.d(logTag, "startScan----WIFI_SCAN_FINISH----")
                    // Clearing every pending callback on baseMainHandler also cancels the scan
                    // timeout posted by checkWifiScanTimeout, so a finished scan never turns into
                    // a timeout tip. The result is then handled after 800 ms.
                    baseMainHandler.removeCallbacksAndMessages(null)
                    baseMainHandler.postDelayed({
                        val scanResult = pair.second
                        if (scanResult != null && (scanResult as ArrayList<WiFiBean>).isNotEmpty()) {
                            findViewById<BaseRecycleView>(R.id.wifi_list).visibility = View.VISIBLE
                            val list = pair.second as ArrayList<WiFiBean>
                            val wifiInfo = WifiUtils.getWifiInfo(this)
                            // The phone's SSID is auto-filled only until the user taps a list row.
                            // Example: the phone is on "Home" at 2412 MHz and "Home" is in the
                            // scan list. The field gets "Home" and is locked, selectSource becomes
                            // "select_from_system", and if "Home" is saved, its password is filled
                            // and the source becomes "select_from_history".
                            if (!userSelectedWifi && wifiInfo != null) {
                                var userSSID = wifiInfo.ssid
                                LogUtils.d(logTag, "ssid = " + wifiInfo.ssid)
                                // the system reports the SSID wrapped in quotes
                                if (userSSID.startsWith("\"") && userSSID.endsWith("\"")) {
                                    userSSID = userSSID.substring(1, userSSID.length - 1)
                                }
                                var currentWifi: WiFiBean? = null
                                // Marks the first scan entry whose SSID equals the phone's as
                                // selected. That entry is the only one checked for frequency
                                // below.
                                if (!userSSID.isNullOrEmpty()) {
                                    for (bean in list) {
                                        if (userSSID == bean.ssid) {
                                            bean.isSelected = true
                                            currentWifi = bean
                                            break
                                        }
                                    }
                                }
                                if (currentWifi != null) {
                                    // A 5 GHz current network is left unfilled unless this bind
                                    // supports 5 GHz.
                                    if (!NetworkUtil.is24GHz(currentWifi.frequency) && !is5GWifiBind()) {
                                        LogUtils.w(logTag, "inputUserWifiIfCan--userSSID:$userSSID  ,5g wifi,do not input")
                                    } else {
                                        LogUtils.d(logTag, "inputUserWifiIfCan--userSSID:$userSSID")
                                        findViewById<EditText>(R.id.et_wifi).setText(userSSID)
                                        selectSource = "select_from_system"
                                        for (savedWifiBean in AppPrefs.getInstance(this).savedWifiList) {
                                            if (userSSID == savedWifiBean.ssid) {
                                                selectSource = "select_from_history"
                                                findViewById<TextInputEditText>(R.id.et_wifi_password).setText(savedWifiBean.password)
                                                refreshWifiIfIdle()
                                            }
                                        }
                                        autoFilledSsid = userSSID
                                        // Locks the SSID field so the auto-filled name is not
                                        // edited; enableWifiInput or switchToManualInput unlock
                                        // it.
                                        findViewById<EditText>(R.id.et_wifi).isEnabled = false
                                        if (!NetworkUtil.is24GHz(currentWifi.frequency)) {
                                            check5GWifi(true)
                                        }
                                    }
                                } else {
                                    // The phone's network was not in the scan list, so its SSID is
                                    // still written to the field but the field is not locked.
                                    findViewById<EditText>(R.id.et_wifi).setText(userSSID)
                                    LogUtils.d(logTag, "当前连的Wi-Fi的 userSSID is $userSSID, 不包含在搜索 list")
                                }
                            }
                            wifiList = list
                            if (list.size > 0) {
                                wifiViewModel?.setIsListenScan(false)
                            }
                            mWifiAdapter.setNewData(wifiList)
                            findViewById<LinearLayout>(R.id.wifi_scanning).visibility = View.INVISIBLE
                            // The whole scan list is serialized with fastjson for the developer
                            // report.
                            BindTrack.reportDev("dev_scan_wifi_list", "true", JSON.toJSONString(wifiList), this)
                        } else {
                            if (scanNullRetried) {
                                findViewById<LinearLayout>(R.id.wifi_error).visibility = View.VISIBLE
                                findViewById<TextView>(R.id.wifi_error_text).setText(R.string.can_not_get_ssid_short)
                                findViewById<TextView>(R.id.wifi_error_btn).setText(R.string.please_retry)
                            } else {
                                scanNullRetried = true
                            }
                            LogUtils.d(logTag, "WIFI_SCAN_FINISH---wifilist is null")
                        }
                    }, 800L)
                }
                // Scans only when Wi-Fi and the location service are both on; the list area is
                // first restored to its 160 dp height.
                WiFiViewModel.State.LOCATION_PERMISSION_GRANT -> {
                    BindTrack.reportDev("dev_check_location_permission_info", "true", null, this)
                    if (!NetworkUtil.getWifiEnabled(this)) {
                        showErrorWifiTip()
                    } else if (!BeanMapUtils.isLocationEnabled(this)) {
                        showErrorLocationOpenTip()
                    } else {
                        resizeWifiContainHeight(DensityUtils.dp2px(160f))
                        scanWifi()
                    }
                }
                // A second element of true asks for the runtime permission, but only if it has not
                // been asked before in this activity.
                WiFiViewModel.State.LOCATION_PERMISSION_DENIED -> {
                    BindTrack.reportDev("dev_check_location_permission_info", "false", null, this)
                    if (!NetworkUtil.getWifiEnabled(this)) {
                        showErrorWifiTip()
                    } else {
                        if (!checkLocationPermission()) {
                            showErrorLocationPermissionTip()
                        }
                        if (!BeanMapUtils.isLocationEnabled(this)) {
                            showErrorLocationOpenTip()
                        }
                        val needRequest = pair.second
                        // checkLocationState always posts true here, so the prompt runs the first
                        // time permission is found missing.
                        if (needRequest is Boolean && needRequest && !hasRequestedLocationPermission) {
                            requestLocationPermission(true)
                        }
                    }
                }
                WiFiViewModel.State.LOCATION_SERVICE_DISABLE -> {
                    BindTrack.reportDev("dev_check_location_permission_info", "false", null, this)
                    if (!NetworkUtil.getWifiEnabled(this)) {
                        showErrorWifiTip()
                    } else {
                        if (!checkLocationPermission()) {
                            showErrorLocationPermissionTip()
                        }
                        if (!BeanMapUtils.isLocationEnabled(this)) {
                            showErrorLocationOpenTip()
                        }
                        val needShow = pair.second
                        // A second element of true opens the location service dialog.
                        if (needShow is Boolean && needShow) {
                            showLocationDialog()
                        }
                    }
                }
                // See wifiWasEnabled: the first event is skipped when Wi-Fi was already on at
                // start.
                WiFiViewModel.State.WIFI_ENABLE -> {
                    val count = ++locationRetryCount
                    if (!wifiWasEnabled || count > 1) {
                        checkLocationState()
                    }
                }
                // The three tips write to the same views, so the last one that applies stays
                // visible; with Wi-Fi off that is the Wi-Fi tip. The saved networks are then
                // written in turn, so the last saved entry ends up in the fields. Example: saved
                // [A, B] leaves B and B's password.
                WiFiViewModel.State.WIFI_DISABLED -> {
                    if (!checkLocationPermission()) {
                        showErrorLocationPermissionTip()
                    }
                    if (!BeanMapUtils.isLocationEnabled(this)) {
                        showErrorLocationOpenTip()
                    }
                    if (!NetworkUtil.getWifiEnabled(this)) {
                        showErrorWifiTip()
                    }
                    for (savedWifiBean in AppPrefs.getInstance(this).savedWifiList) {
                        LogUtils.d(logTag, "WIFI_DISABLED ")
                        findViewById<EditText>(R.id.et_wifi).setText(savedWifiBean.ssid)
                        findViewById<TextInputEditText>(R.id.et_wifi_password).setText(savedWifiBean.password)
                        refreshWifiIfIdle()
                    }
                }
                else -> {
                }
            }
        }
        // Read only by the WIFI_ENABLE branch above.
        if (NetworkUtil.getWifiEnabled(this@ChooseWifiActivity)) {
            wifiWasEnabled = true
        }
        wifiViewModel?.registerWiFiConnectionBroadcast(this)

        findViewById<MaterialCheckBox>(R.id.remember_wifi).isChecked = AppPrefs.getInstance(this).shouldSaveWifi()

        // Draws the SSID container as selected at start, matching the expanded list.
        update5GErrorView(true)
        // The first state check runs 600 ms after setup, through onWifiDisabledState.
        findViewById<EditText>(R.id.et_wifi).postDelayed({ onWifiDisabledState() }, 600L)

        findViewById<EditText>(R.id.et_wifi).setOnTouchListener { _, event ->
            onWifiInputTouch(event)
            // Returning false lets the EditText still handle the touch itself.
            false
        }

    }

    /**
     * Acts only on a press while not in manual mode. It disables the SSID field and shows the
     * first prompt that applies: Wi-Fi off, then location service off, then location permission
     * missing. If none applies, the field stays disabled, leaving the SSID to auto-fill. The field
     * is re-enabled by the dialogs' buttons.
     */
    private fun onWifiInputTouch(event: MotionEvent?) {
            if (event?.action == MotionEvent.ACTION_DOWN && !isManualInput) {
                findViewById<EditText>(R.id.et_wifi).isEnabled = false

                if (!NetworkUtil.getWifiEnabled(this@ChooseWifiActivity)) {
                    showWifiModelDialog()
                } else if (!BeanMapUtils.isLocationEnabled(this@ChooseWifiActivity)) {
                    showLocationDialog()
                } else if (!checkLocationPermission()) {
                    // Built once and reused. Confirm opens app settings (request 1001) and stays
                    // open, because setDismissAfterConfirm is false. checkAllIsOk dismisses it
                    // once permission is granted; cancel switches to manual input.
                    if (locationPermissionDialog == null) {
                        locationPermissionDialog = PermissionDialog(context)
                        locationPermissionDialog?.guideDescGroup?.visibility = View.GONE
                        locationPermissionDialog?.setTitle(R.string.allow_location_permission)
                        locationPermissionDialog?.setMessageText(R.string.open_location_wifi)
                        locationPermissionDialog?.setGuideIcon(R.mipmap.permission_location)
                        locationPermissionDialog?.setGuideDesc(R.string.location_service)
                        locationPermissionDialog?.confirmTextView?.setText(R.string.allow_location_permission)
                        locationPermissionDialog?.cancelTextView?.setText(R.string.manual_input)
                        locationPermissionDialog?.cancelTextView?.setTextColor(resources.getColor(R.color.theme_color))
                        locationPermissionDialog?.setCancelListener {
                            switchToManualInput()
                            isManualInput = true
                        }
                        locationPermissionDialog?.setConfirmListener {
                            requestLocationPermission(false)
                            enableWifiInput()
                        }
                        locationPermissionDialog?.setDismissAfterConfirm(false)

                        locationPermissionDialog?.show()
                    } else {
                        if (locationPermissionDialog?.isShowing == false) {
                            locationPermissionDialog?.show()
                        }
                    }

                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Paired with clearIfNeed in onDestroy under the same class-name key.
        BindCheckManager.get().initBindCheckIfNeed(ChooseWifiActivity::class.java.name)
        ADDXBind.isInWifiAPBindFlow()
        // The page-view source depends on whether this is the Wi-Fi AP bind flow.
        page(if (ADDXBind.isInWifiAPBindFlow()) "device_scan_result_click" else "select_connection_type_page")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Covers a bind started by onWifiConfirmed or jumpToConnectPage that never delivered a
        // result.
        BindPageController.get().removeBindListener(bindListener)

        BindCheckManager.get().clearIfNeed(ChooseWifiActivity::class.java.name)
        wifiViewModel?.unRegisterWifiBroadcast(this)
    }

    /**
     * Applies the failure type and extras of the new intent to the texts.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleRebindInfo(intent)
    }

    /**
     * Reads the failure type and fills the title and tips to match. The
     * IS_BLUETOOTH_PAIR_REBIND_ERROR extra also shows a link whose confirm dialog runs with
     * manuallyConfirm true. That switches the sub type to QR code in onWifiConfirmed.
     */
    @SuppressLint("InflateParams")
    private fun handleRebindInfo(intent: Intent?) {
        deviceBindFailedType = intent?.getIntExtra("BIND_DEVICE_FAILED_TYPE", -1) ?: -1
        LogUtils.d(logTag, "setRebindErrorInfo=======$deviceBindFailedType")
        if (intent?.getBooleanExtra("IS_BLUETOOTH_PAIR_REBIND_ERROR", false) == true) {//同时实现了添加方式切换的入口。
            findViewById<TextView>(R.id.other_bind_way).visibility = View.VISIBLE
            findViewById<TextView>(R.id.other_bind_way).setOnClickListener {
                showWifiConfirmDialog(true)
            }
        }

        //根据错误类型显示文字
        if (deviceBindFailedType < 0 || deviceBindFailedType > 5) {
            if (ADDXBind.isInWifiAPBindFlow()) {
                findViewById<TextView>(R.id.choose_title).setText(R.string.bind_ap_title)
            } else {
                findViewById<TextView>(R.id.choose_title).setText(R.string.add_new_camera)
            }
            findViewById<TextView>(R.id.connect_wifi_know_more).visibility = View.VISIBLE
            if (is5GWifiBind()) {
                findViewById<TextView>(R.id.connect_wifi_know_more).setText(R.string.connect_5ghz_wifi_tips)
            } else {
                val fullText = getString(R.string.connect_wifi_tips)
                val clickedText = getString(R.string.learn_more_2)
                // The span runs from the "learn more" text to the end of the tips. If that text is
                // not found, the index falls back to 0 and the whole tips text becomes clickable.
                val startIndexOfLink = fullText.indexOf(clickedText).takeIf { it >= 0 } ?: 0
                val ss = SpannableString(fullText)
                ss.setSpan(
                    learnMoreSpan,
                    startIndexOfLink,
                    fullText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                findViewById<TextView>(R.id.connect_wifi_know_more).movementMethod = LinkMovementMethod.getInstance()
                findViewById<TextView>(R.id.connect_wifi_know_more).highlightColor = Color.TRANSPARENT
                findViewById<TextView>(R.id.connect_wifi_know_more).setText(ss)
                findViewById<LinearLayout>(R.id.error_msg_container).visibility = View.GONE
            }
            return
        }
        val type = ConnResultActivity.ConnectFailedType.intToValue(deviceBindFailedType)
        // The when is used as a value without else, so it covers each ConnectFailedType value.
        // Every branch sets the tracking key and the title and yields the tip strings. The
        // AP-not-found and password branches pick 5 GHz variants for 5 GHz binds.
        val arr = when (type) {
            ConnResultActivity.ConnectFailedType.WIFI_FAILED -> {
                errorTrackKey = "connection_fail"
                findViewById<TextView>(R.id.choose_title).setText(R.string.connect_error_no_voice)
                findViewById<LinearLayout>(R.id.container_wifi_icon)?.visibility = if (is5GWifiBind()) View.INVISIBLE else View.VISIBLE
                resources.getStringArray(R.array.wifi_failed)
            }
            ConnResultActivity.ConnectFailedType.AUTH_ERROR -> {
                errorTrackKey = "authentication_error"
                findViewById<TextView>(R.id.choose_title).setText(R.string.connect_error_other)
                findViewById<LinearLayout>(R.id.container_wifi_icon)?.visibility = if (is5GWifiBind()) View.INVISIBLE else View.VISIBLE
                resources.getStringArray(R.array.auto_error)
            }
            ConnResultActivity.ConnectFailedType.IP_TIMEOUT -> {
                errorTrackKey = "IP_timeout"
                findViewById<TextView>(R.id.choose_title).setText(R.string.connect_error_ip)
                findViewById<LinearLayout>(R.id.container_wifi_icon)?.visibility = if (is5GWifiBind()) View.INVISIBLE else View.VISIBLE
                resources.getStringArray(R.array.ip_time_out)
            }
            ConnResultActivity.ConnectFailedType.AP_NOT_EXIEST -> {
                errorTrackKey = "SSID_not_found"
                findViewById<TextView>(R.id.choose_title).setText(R.string.connect_error_wifi_net)
                findViewById<LinearLayout>(R.id.container_wifi_icon)?.visibility = if (is5GWifiBind()) View.INVISIBLE else View.VISIBLE
                if (is5GWifiBind()) {
                    resources.getStringArray(R.array.ap_not_exists_5g)
                } else {
                    resources.getStringArray(R.array.ap_not_exists)
                }
            }
            ConnResultActivity.ConnectFailedType.PASSWORD_ERROR -> {
                errorTrackKey = "password_wrong"
                findViewById<TextView>(R.id.choose_title).setText(R.string.connect_error_wifi)
                findViewById<LinearLayout>(R.id.container_wifi_icon)?.visibility = if (is5GWifiBind()) View.INVISIBLE else View.VISIBLE
                if (is5GWifiBind()) {
                    resources.getStringArray(R.array.password_error_5g)
                } else {
                    resources.getStringArray(R.array.password_error)
                }
            }
        }
        findViewById<LinearLayout>(R.id.container_wifi_icon)?.visibility = if (is5GWifiBind()) View.INVISIBLE else View.VISIBLE

        // A single tip is shown as plain text. Several tips become numbered rows inflated into
        // error_msg_container, which is cleared first so a new intent does not stack rows.
        // Example: three strings give rows "1", "2", "3".
        if (arr.size == 1) {
            findViewById<TextView>(R.id.connect_wifi_know_more).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.error_msg_container).visibility = View.GONE
            findViewById<TextView>(R.id.connect_wifi_know_more).text = arr[0]
        } else {
            findViewById<TextView>(R.id.connect_wifi_know_more).visibility = View.GONE
            findViewById<LinearLayout>(R.id.error_msg_container).removeAllViews()
            findViewById<LinearLayout>(R.id.error_msg_container).visibility = View.VISIBLE
            for (i in arr.indices) {
                findViewById<LinearLayout>(R.id.error_msg_container).addView(
                    LayoutInflater.from(this).inflate(R.layout.item_choose_wifi_failed_info, null).apply {
                        findViewById<TextView>(R.id.title).text = (i + 1).toString()
                        findViewById<TextView>(R.id.content).text = arr[i]
                    },
                )
            }
        }

        // Reports the failure reason only if no page view has gone out since the last pause.
        page(w_bt = "error_reason", extraInfo = "error_" + errorTrackKey)
    }

    /**
     * Rows show only the SSID, in a fixed colour; a tap goes to changeSelectWifi with that scan
     * entry.
     */
    private inner class WifiListAdapter(layoutId: Int, list: List<WiFiBean>) : BaseQuickAdapter<WiFiBean, BaseViewHolder>(layoutId, list) {
        override fun convert(helper: BaseViewHolder, item: WiFiBean) {
            helper.itemView.findViewById<TextView>(R.id.root).text = item.ssid
            helper.itemView.findViewById<TextView>(R.id.root).setOnClickListener { changeSelectWifi(item) }

            helper.itemView.findViewById<TextView>(R.id.root).setTextColor(-0xcccccd)
        }
    }

    /**
     * The row tap selects the saved network, and the edit icon deletes it from both the list and
     * AppPrefs.
     */
    private inner class SavedWifiAdapter(layoutId: Int, list: List<WiFiBean>) : BaseQuickAdapter<WiFiBean, BaseViewHolder>(layoutId, list) {
        override fun convert(helper: BaseViewHolder, item: WiFiBean) {
            helper.itemView.findViewById<TextView>(R.id.wifi_name).text = item.ssid
            helper.itemView.findViewById<LinearLayout>(R.id.item_root).setOnClickListener { changeSelectWifi(item) }
            helper.itemView.findViewById<ImageView>(R.id.edit_wifi).setOnClickListener { deleteSavedWifiItem(item) }
        }
    }

    /**
     * A finished scan handed in directly (first: whether it succeeded, second: what it found). The
     * named networks go through the same WIFI_SCAN_FINISH handling as the view model's scans; a
     * failed scan gives an empty list.
     */
    internal fun onWifiScanResult(pair: Pair<Boolean, List<ScanResult>>) {
        val beans = ArrayList<WiFiBean>()
        if (pair.first) {
            for (result in pair.second) {
                // Entries with an empty SSID are skipped, so they never reach the list or the
                // auto-fill match.
                if (result.SSID.isEmpty()) continue
                beans.add(WiFiBean().apply {
                    ssid = result.SSID
                    rssi = result.level
                    frequency = result.frequency
                    is5G = NetworkUtil.is5GHz(result.frequency)
                })
            }
        }
        // Goes through the same observer, including the 800 ms delay and the empty-list retry
        // rule. setValue requires the main thread.
        wifiViewModel?.stateLiveData?.value = Pair(WiFiViewModel.State.WIFI_SCAN_FINISH, beans)
    }

    /**
     * Runs 600 ms after initData. With Wi-Fi on it moves to the location checks. With Wi-Fi off
     * and saved networks, the last saved entry fills the fields. With neither, it shows the Wi-Fi
     * tip and, below Android Q only, switches Wi-Fi on and records the attempt.
     */
    internal fun onWifiDisabledState() {
                if (NetworkUtil.getWifiEnabled(this)) {
                    checkLocationState()
                } else {
                    if (AppPrefs.getInstance(this).savedWifiList.isNotEmpty()) {
                        for (savedWifiBean in AppPrefs.getInstance(this).savedWifiList) {
                            LogUtils.d(logTag, "ssid = WIFI_DISABLED ")
                            findViewById<EditText>(R.id.et_wifi).setText(savedWifiBean.ssid)
                            findViewById<TextInputEditText>(R.id.et_wifi_password).setText(savedWifiBean.password)
                            refreshWifiIfIdle()
                        }
                    } else {
                        findViewById<LinearLayout>(R.id.wifi_error).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.wifi_error_text).setText(R.string.g4_change_wifi_tips)
                        findViewById<TextView>(R.id.wifi_error_btn).setText(R.string.go_system_settings)
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            NetworkUtil.setWifiEnabled(this, true)
                            wifiEnableRequested = true
                        }
                    }
                }
    }

    /**
     * Scan rows carry no password, so the password is cleared and looked up among saved networks
     * by SSID; the last match wins. Rows from the saved list carry their password, which is filled
     * with the caret at its end and marked "forOld". Both paths then move the caret to the end of
     * the SSID and collapse the list.
     */
    internal fun changeSelectWifi(bean: WiFiBean) {
        userSelectedWifi = true
        findViewById<EditText>(R.id.et_wifi).setText(bean.ssid)
        if (bean.password.isNullOrEmpty()) {
            findViewById<TextInputEditText>(R.id.et_wifi_password).setText("")
            selectSource = "select_from_system"
            val savedItem = AppPrefs.getInstance(this).savedWifiList
            if (savedItem.isNotEmpty()) {
                for (savedWifiBean in savedItem) {
                    if (savedWifiBean.ssid == bean.ssid) {
                        findViewById<TextInputEditText>(R.id.et_wifi_password).setText(savedWifiBean.password)
                    }
                }
            }
        } else {
            selectSource = "select_from_history"
            fillWay = "forOld"
            findViewById<TextInputEditText>(R.id.et_wifi_password).setText(bean.password)
            findViewById<TextInputEditText>(R.id.et_wifi_password).setSelection(bean.password.length)
        }
        findViewById<EditText>(R.id.et_wifi).setSelection(findViewById<EditText>(R.id.et_wifi).text.length)
        refreshWifiIfIdle()
    }

    /**
     * The row is found by equality in the adapter data and removed in place. The section hides
     * when the list becomes empty, and the deletion is persisted through saveOrDeleteWifi with
     * true.
     */
    internal fun deleteSavedWifiItem(bean: WiFiBean) {
        val index = mSavedWifiAdapter.data.indexOf(bean)
        mSavedWifiAdapter.data.removeAt(index)
        mSavedWifiAdapter.notifyItemRemoved(index)
        if (mSavedWifiAdapter.data.isEmpty()) {
            findViewById<LinearLayout>(R.id.saved_wifi_root).visibility = View.GONE
        }
        AppPrefs.getInstance(this).saveOrDeleteWifi(bean, true)
    }

    /**
     * Leaves manual mode and unlocks the SSID field.
     */
    private fun enableWifiInput() {
        isManualInput = false
        findViewById<EditText>(R.id.et_wifi).isEnabled = true
    }

    /**
     * Unlocks the field now and again after 800 ms, in case the field was disabled again in
     * between; callers set isManualInput themselves afterwards.
     */
    private fun switchToManualInput() {
        findViewById<EditText>(R.id.et_wifi).isEnabled = true
        update5GErrorView(true)
        findViewById<EditText>(R.id.et_wifi).postDelayed(
            {
                findViewById<EditText>(R.id.et_wifi).isEnabled = true
            }, 800L
        )
    }

    /**
     * Returns false to stop Next. 5 GHz binds always pass. Otherwise a check runs only when no
     * warning is active and either manual input or manuallyConfirm holds. Example: a typed
     * "Home_5G" lowercases to contain "5g", so it sets is5GError, counts it, vibrates for 200 ms
     * and returns false. With manuallyConfirm the name is not inspected and the warning always
     * fires once.
     */
    internal fun check5GWifi(manuallyConfirm: Boolean): Boolean {
        if (is5GWifiBind()) return true

        if (!is5GError && (isManualInput || manuallyConfirm)) {
            val wifiName = findViewById<EditText>(R.id.et_wifi).text.toString().lowercase(Locale.US)

            if (wifiName.contains("5g") || manuallyConfirm) {
                is5GError = true
                fiveGErrorCount++
                val vibrator = applicationContext.getSystemService(Context.VIBRATOR_SERVICE)
                vibrator?.let {
                    (it as Vibrator).vibrate(200L)
                }
                update5GErrorView(true)
                return false
            }
        }
        return true
    }

    /**
     * The SSID and password are captured when the dialog is built and passed to onWifiConfirmed.
     * An empty password is shown as the "no password" text in the normal typeface.
     */
    private fun showWifiConfirmDialog(manuallyConfirm: Boolean) {
        val wifiName = findViewById<EditText>(R.id.et_wifi).text.toString()
        val wifiPassword = findViewById<TextInputEditText>(R.id.et_wifi_password).text.toString()
        val viewGroup = LayoutInflater.from(this).inflate(R.layout.item_wifi_confiim, null, false)
        viewGroup.findViewById<TextView>(R.id.wifi_name).text = wifiName
        val pwdTv = viewGroup.findViewById<TextView>(R.id.wifi_password)
        pwdTv.text = if (TextUtils.isEmpty(wifiPassword)) getString(R.string.no_password) else wifiPassword
        if (TextUtils.isEmpty(wifiPassword)) {
            pwdTv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        CommonCornerDialog(this).setRightText(R.string.confirm).setLeftText(R.string.cancel)
            .setLayout(viewGroup)
            .setRightClickListener { onWifiConfirmed(manuallyConfirm, wifiName, wifiPassword) }.show()
        // The input source is reported as "manual_input" whenever manual mode is on, regardless of
        // selectSource.
        BindTrack.buildBasic(this, "dialog_confirm_wifi_show").with("wifi_input_source", if (isManualInput) "manual_input" else selectSource).with("is_5g_wifi", is5GError).report()
    }

    /**
     * manuallyConfirm forces the QR-code sub type before routing. The Bluetooth route reads the
     * SSID and password from the fields again, shows a loading dialog and keeps bindListener
     * registered only while that dialog is up. In WIFI_AP, a device without AP pairing support is
     * switched to WIFI_QR; otherwise the sub type, reset to NORMAL in each onStart, picks the
     * page. Other bind types do nothing.
     */
    internal fun onWifiConfirmed(manuallyConfirm: Boolean, wifiName: String, wifiPassword: String) {
                if (manuallyConfirm) {
                    ADDXBind.setBindSubType(ADDXBind.BindTypeWifiAPSub.QRCODE)
                }
                when (ADDXBind.getBindType()) {
                    ADDXBind.BindType.BLUETOOTH -> {
                        val loadingDialog = showLoadingDialog()
                        val model = BindPageController.get().mBindModel
                        BindPageController.get().startBind(
                            findViewById<EditText>(R.id.et_wifi).text.toString(),
                            findViewById<TextInputEditText>(R.id.et_wifi_password).text.toString(),
                            BindType.BLUETOOTH,
                            model,
                        )
                        BindPageController.get().addBindListener(bindListener)
                        loadingDialog.setOnDismissListener {
                            BindPageController.get().removeBindListener(bindListener)
                        }
                    }
                    ADDXBind.BindType.WIFI_AP -> {
                        val wirelessDevice = BindPageController.get().mBindModel?.wirelessDevice
                        if (wirelessDevice != null && !wirelessDevice.supportApPaired) {
                            ADDXBind.setBindType(ADDXBind.BindType.WIFI_QR)
                            toQRCodeBindPage(wifiName, wifiPassword)
                        } else {
                            when (ADDXBind.getBindSubType()) {
                                ADDXBind.BindTypeWifiAPSub.QRCODE -> toQRCodeBindPage(wifiName, wifiPassword)
                                ADDXBind.BindTypeWifiAPSub.NORMAL -> toAPBindPage(wifiName, wifiPassword)
                                else -> {
                                }
                            }
                        }
                    }
                    ADDXBind.BindType.WIFI_QR -> {
                        toQRCodeBindPage(wifiName, wifiPassword)
                    }
                    else -> {
                    }
                }
    }

    //检测定位是否开启
    private fun showLocationDialog() {
        // The event is reported on every call, even when the existing dialog is already showing.
        // Confirm opens location settings with request code 1001 and unlocks the SSID field.
        BindTrack.EventBuilder("dialog_location_auth_show").with("source", "set_wifi_page").report()

        if (locationServiceDialog == null) {
            locationServiceDialog = PermissionDialog(context)
            locationServiceDialog?.guideDescGroup?.visibility = View.GONE
            locationServiceDialog?.setTitle(R.string.open_location_service)
            locationServiceDialog?.setMessageText(R.string.open_location_wifi)
            locationServiceDialog?.setGuideIcon(R.mipmap.permission_location)
            locationServiceDialog?.setGuideDesc(R.string.location_service)
            locationServiceDialog?.confirmTextView?.setText(R.string.open_location_service)
            locationServiceDialog?.cancelTextView?.setText(R.string.manual_input)
            locationServiceDialog?.cancelTextView?.setTextColor(resources.getColor(R.color.theme_color))
            locationServiceDialog?.setCancelListener {
                switchToManualInput()
                isManualInput = true
            }
            locationServiceDialog?.setConfirmListener {
                toSystemLocationSetting(activity)
                enableWifiInput()
            }
            locationServiceDialog?.setDismissAfterConfirm(false)
            locationServiceDialog?.show()
        } else {
            if (locationServiceDialog?.isShowing == false) {
                locationServiceDialog?.show()
            }
        }
    }

    /**
     * The four tip methods share one error area: each hides the list and sets the icon, text and
     * button, so the last one called is the one visible.
     */
    fun showErrorWifiTip() {
        findViewById<BaseRecycleView>(R.id.wifi_list).visibility = View.INVISIBLE
        findViewById<LinearLayout>(R.id.wifi_error).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.wifi_error_icon).setImageResource(R.mipmap.bg_location)
        findViewById<TextView>(R.id.wifi_error_text).setText(R.string.g4_change_wifi_tips)
        findViewById<TextView>(R.id.wifi_error_btn).setText(R.string.go_system_settings)
    }

    /**
     * Uses the same "can not get SSID" text that onWifiErrorClick treats as a request to scan
     * again.
     */
    fun showErrorWifiScanTimeoutTip() {
        findViewById<BaseRecycleView>(R.id.wifi_list).visibility = View.INVISIBLE
        findViewById<LinearLayout>(R.id.wifi_error).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.wifi_error_icon).setImageResource(R.mipmap.common_network_error)
        findViewById<TextView>(R.id.wifi_error_text).setText(R.string.can_not_get_ssid_short)
        findViewById<TextView>(R.id.wifi_error_btn).setText(R.string.retry2)
    }

    fun showErrorLocationPermissionTip() {
        findViewById<BaseRecycleView>(R.id.wifi_list).visibility = View.INVISIBLE
        findViewById<LinearLayout>(R.id.wifi_error).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.wifi_error_icon).setImageResource(R.mipmap.bg_location)
        findViewById<TextView>(R.id.wifi_error_text).setText(R.string.allow_location_permission_get_wifi)
        findViewById<TextView>(R.id.wifi_error_btn).setText(R.string.go_system_settings)
    }

    fun showErrorLocationOpenTip() {
        findViewById<BaseRecycleView>(R.id.wifi_list).visibility = View.INVISIBLE
        findViewById<LinearLayout>(R.id.wifi_error).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.wifi_error_icon).setImageResource(R.mipmap.bg_location)
        findViewById<TextView>(R.id.wifi_error_text).setText(R.string.turn_on_location_services_get_wifi)
        findViewById<TextView>(R.id.wifi_error_btn).setText(R.string.go_system_settings)
    }

    /**
     * Request code 1004 sends the return through checkAllIsOk to checkWifiState.
     */
    fun openWifiSetting() {
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        startActivityForResult(intent, 1004)
    }

    /**
     * Replaces the layout params of the list container: WRAP_CONTENT while tips are shown, 160 dp
     * before a scan.
     */
    fun resizeWifiContainHeight(height: Int) {
        val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        findViewById<FrameLayout>(R.id.wifi_list_root).layoutParams = lp
    }

    //开启定位权限
    private fun requestLocationPermission(checkFirst: Boolean) {
        // true shows the system permission prompt and marks it as asked. false opens this app's
        // settings page. Both use request code 1001, so either return ends in checkLocationState.
        if (checkFirst) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), 1001)
            hasRequestedLocationPermission = true
        } else {
            val localIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            localIntent.data = Uri.fromParts("package", packageName, null)
            startActivityForResult(localIntent, 1001)
        }
    }

    //开启定位开关
    fun toSystemLocationSetting(context: Activity) {
        // Starts location settings from the given activity with 1001, so the return reaches
        // checkAllIsOk.
        val locationIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        context.startActivityForResult(locationIntent, 1001)
    }

    /**
     * Dismisses each dialog whose condition now holds, then re-checks by request code: 1004 runs
     * checkWifiState and 1001 runs checkLocationState. Any other code only dismisses.
     */
    fun checkAllIsOk(requestCode: Int) {
        LogUtils.d(logTag, "checkAllIsOk------")

        if (NetworkUtil.getWifiEnabled(this@ChooseWifiActivity)) {
            noWifiDialog?.dismiss()
        }
        if (BeanMapUtils.isLocationEnabled(this@ChooseWifiActivity)) {
            locationServiceDialog?.dismiss()
        }
        if (checkLocationPermission()) {
            locationPermissionDialog?.dismiss()
        }
        when (requestCode) {
            1004 -> {
                checkWifiState()
            }
            1001 -> {
                checkLocationState()
            }
        }
    }


    /**
     * True only when both fine and coarse location are granted.
     */
    fun checkLocationPermission(): Boolean {
        val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )
        val permissionsAllGranted = PermissionUtil.isPermissionsAllGranted(activity, permissions)
        return permissionsAllGranted
    }

    /**
     * Turns the current location state into a LiveData state; the second element true asks the
     * observer to act by prompting or showing the dialog. Non-granted states shrink the list
     * container to wrap its tips.
     */
    private fun checkLocationState() {
        if (BeanMapUtils.isLocationEnabled(this)) {
            val permissions = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            )
            val permissionsAllGranted = PermissionUtil.isPermissionsAllGranted(activity, permissions)
            if (permissionsAllGranted) {
                //定位权限已经允许的时候不需要显示errorlayout
                wifiViewModel?.stateLiveData?.value = Pair(WiFiViewModel.State.LOCATION_PERMISSION_GRANT, true)
            } else {
                resizeWifiContainHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                wifiViewModel?.stateLiveData?.value = Pair(WiFiViewModel.State.LOCATION_PERMISSION_DENIED, true)
            }
            LogUtils.d(logTag, "checkLocationServiceOpen  location is open , check permission")
        } else {
            LogUtils.d(logTag, "checkLocationServiceOpen  location is close , show dialog")
            resizeWifiContainHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            wifiViewModel?.stateLiveData?.value = Pair(WiFiViewModel.State.LOCATION_SERVICE_DISABLE, true)
        }
    }

    /**
     * Shows the scanning indicator, tells the view model to listen, asks WifiManager to scan and
     * arms the timeout. Results arrive as WIFI_SCAN_FINISH.
     */
    fun scanWifi() {
        LogUtils.d(logTag, "startScan------")
        findViewById<LinearLayout>(R.id.wifi_scanning).visibility = View.VISIBLE
        wifiViewModel?.setIsListenScan(true)
        val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        wifiManager.startScan()
        checkWifiScanTimeout()
    }

    /**
     * Fires after wifiScanTimeoutMs only if the scanning indicator is still visible. A non-empty
     * result hides it and clears the handler's callbacks, so in that case the timeout does
     * nothing.
     */
    fun checkWifiScanTimeout() {
        baseMainHandler.postDelayed(
            {
                if (findViewById<LinearLayout>(R.id.wifi_scanning).visibility == View.VISIBLE) {
                    findViewById<LinearLayout>(R.id.wifi_scanning).visibility = View.GONE
                    showErrorWifiScanTimeoutTip()
                }
            },
            wifiScanTimeoutMs,
        )
    }

    /**
     * Runs after Wi-Fi settings return (request 1004). Wi-Fi, location service and permission all
     * present means a scan; missing permission prompts once; location service off does nothing
     * here. With Wi-Fi still off it shows the tip and switches Wi-Fi on unless that was already
     * attempted.
     */
    private fun checkWifiState() {
        if (NetworkUtil.getWifiEnabled(this)) {
            if (BeanMapUtils.isLocationEnabled(this)) {
                val permissions = arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                )
                val permissionsAllGranted = PermissionUtil.isPermissionsAllGranted(activity, permissions)
                if (permissionsAllGranted) {
                    //定位权限已经允许的时候不需要显示errorlayout
                    resizeWifiContainHeight(DensityUtils.dp2px(160f))
                    scanWifi()
                } else {
                    if (!hasRequestedLocationPermission) {
                        requestLocationPermission(true)
                    }
                }
            }
        } else {
            showErrorWifiTip()
            if (!wifiEnableRequested) {
                NetworkUtil.setWifiEnabled(this, true)
            }
        }
    }

    /**
     * Starts a wireless bind with the current fields. The loading dialog's dismissal removes
     * bindListener, which also removes itself on a result or on codes -10304 and -10002.
     */
    fun jumpToConnectPage() {
        val wifiName = findViewById<EditText>(R.id.et_wifi).text.toString()
        val wifiPassword = findViewById<TextInputEditText>(R.id.et_wifi_password).text.toString()
        val loadingDialog = showLoadingDialog()
        val model = BindPageController.get().mBindModel
        BindPageController.get().startBind(wifiName, wifiPassword, BindType.WIRELESS, model)
        loadingDialog.setOnDismissListener {
            BindPageController.get().removeBindListener(bindListener)
        }
        BindPageController.get().addBindListener(bindListener)
    }

    /**
     * Records "next" as the exit and shows WifiAPConnectFragment through jumpToPage.
     */
    fun toAPBindPage(wifiName: String, wifiPwd: String) {
        endWay = "next"
        WifiAPConnectFragment().also {
            jumpToPage(it)
        }
    }

    /**
     * Carries the rebind flag, failure type, SSID, password and fixed auth string to the QR code
     * page.
     */
    fun toQRCodeBindPage(wifiName: String, wifiPwd: String) {
        endWay = "next"
        val intent = Intent()
        intent.putExtra("IS_REBIND_WIFI", this@ChooseWifiActivity.intent.getBooleanExtra("IS_REBIND_WIFI", false))
        intent.putExtra("BIND_DEVICE_FAILED_TYPE", deviceBindFailedType)
        intent.putExtra("WIFI_SSID", wifiName)
        intent.putExtra("WIFI_PASSWORD", wifiPwd)
        intent.putExtra("WIFI_AUTH", wifiAuth)
        AddDeviceQRCodeActivity.start(this, intent)
    }

    override fun onStart() {
        super.onStart()
        // Every return to this page restores the NORMAL AP sub type, so a QR choice made by
        // onWifiConfirmed lasts only until the page starts again. The 5 GHz counter restarts as
        // well.
        ADDXBind.setBindSubType(ADDXBind.BindTypeWifiAPSub.NORMAL)
        fiveGErrorCount = 0
        page(w_bt = "back_click")
    }

    /**
     * Records "back" as the exit reason and hides the keyboard; the result only tests this
     * activity's own type.
     */
    override fun isPaymentFreeScreen(): Boolean {
        endWay = "back"
        hideSoftInput()
        return (this as Any) is PaymentFreeActivity
    }

    override fun onRestart() {
        super.onRestart()
        // Marks that the activity came back from the stopped state.
        isRestartTrack = true
        LogUtils.d(logTag, "onRestart---isNeedCheckLocation-----")
    }

    /**
     * Collapses the list only when it is expanded and no animation is running; wifi_refresh_root
     * stays disabled for the 200 ms of the animation. A collapsed list is left alone.
     */
    private fun refreshWifiIfIdle() {
        if (!isWifiListExpanded) return
        if (findViewById<FrameLayout>(R.id.wifi_refresh_root).isEnabled) toggleWifiList()
    }

    /**
     * The styling is updated first for the target state (selected when opening, plain when
     * closing), and the button is locked until the animation ends. Fraction 0..1 over 200 ms
     * drives the list height 0..160 dp, the padding 0..8 dp, the line alpha and the icon rotation
     * from 90° to -90°. Example: at 0.5 the list is 80 dp high and the icon sits at 0°. reverse()
     * collapses and start() expands.
     */
    private fun toggleWifiList() {
        update5GErrorView(!isWifiListExpanded)
        findViewById<FrameLayout>(R.id.wifi_refresh_root).isEnabled = false
        if (refreshAnimator == null) {
            refreshAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        findViewById<FrameLayout>(R.id.wifi_refresh_root).isEnabled = true
                        isWifiListExpanded = !isWifiListExpanded
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }
                })
                duration = 200L
                addUpdateListener {
                    run {
                        findViewById<FrameLayout>(R.id.wifi_list_root).layoutParams = findViewById<FrameLayout>(R.id.wifi_list_root).layoutParams.apply {
                            height = (it.animatedFraction * wifiListHeightPx).toInt()
                        }
                        findViewById<LinearLayout>(R.id.wifi_root).setPaddingRelative(0, 0, 0, (it.animatedFraction * wifiRootPaddingPx).toInt())
                        findViewById<View>(R.id.theme_line).alpha = it.animatedFraction
                        findViewById<ImageView>(R.id.wifi_refresh).rotation = 90 + (-180f) * it.animatedFraction
                    }
                }
            }
        }
        if (isWifiListExpanded) refreshAnimator?.reverse() else refreshAnimator?.start()
    }

    /**
     * The 5 GHz warning styling overrides the selection colour. A selected state also clears
     * password focus, which hides its keyboard.
     */
    private fun update5GErrorView(isSelected: Boolean) {
        if (is5GError) {
            findViewById<TextView>(R.id.wifi_5g_error).visibility = View.VISIBLE
            findViewById<TextView>(R.id.wifi_title_name).setTextColor(resources.getColor(R.color.common_warning_color))
            findViewById<LinearLayout>(R.id.wifi_root).setBackgroundResource(R.drawable.bg_white_stroke_warning_corners_8)
        } else {
            findViewById<TextView>(R.id.wifi_5g_error).visibility = View.GONE
            findViewById<TextView>(R.id.wifi_title_name).setTextColor(if (isSelected) resources.getColor(R.color.theme_color) else -0x252420)
            findViewById<LinearLayout>(R.id.wifi_root).setBackgroundResource(R.drawable.bg_selector_r8)

        }
        findViewById<LinearLayout>(R.id.wifi_root).isSelected = isSelected
        findViewById<View>(R.id.theme_line).setBackgroundColor(resources.getColor(if (is5GError) R.color.common_warning_color else R.color.theme_color))

        //编辑框弹起隐藏
        if (isSelected) {
            val ed = findViewById<TextInputEditText>(R.id.et_wifi_password)
            if (ed.isFocused) {
                ed.clearFocus()
            }
        }
    }

    /**
     * Returns without a dialog if the activity has no window. Any showing dialog is replaced.
     * needOpenWifi is captured now and chooses the texts and the confirm action. Cancel switches
     * to manual input.
     */
    private fun showWifiModelDialog() {
        val needOpenWifi = !NetworkUtil.getWifiEnabled(this)
        LogUtils.d(logTag, "showWifiModelDialog-----")
        if (window == null) {
            return
        }
        if (null != noWifiDialog && noWifiDialog?.isShowing == true) {
            noWifiDialog?.dismiss()
        }
        val dialog = CommonBaseDialog(this)
        dialog.setCancelable(false)
        dialog.findViewById<TextView>(R.id.choose_wifi_title).setText(R.string.prompt)
        dialog.findViewById<TextView>(R.id.choose_wifi_desc).setText(if (needOpenWifi) R.string.g4_change_wifi else R.string.can_not_get_ssid)
        dialog.findViewById<TextView>(R.id.choose_wifi_confirm).setText(if (needOpenWifi) R.string.connect_wifi else R.string.change_wifi)
        dialog.findViewById<TextView>(R.id.choose_wifi_cancel).setText(R.string.manual_input)
        dialog.findViewById<TextView>(R.id.choose_wifi_cancel).setOnClickListener {
            switchToManualInput()
            dialog.dismiss()
            isManualInput = true
        }
        dialog.findViewById<TextView>(R.id.choose_wifi_confirm).setOnClickListener { onNoWifiDialogConfirm(needOpenWifi, dialog) }
        noWifiDialog = dialog
        dialog.show()
    }

    /**
     * With Wi-Fi off, it switches Wi-Fi on directly only below Android Q and not on API 24 or 25;
     * those two and Q and later open Wi-Fi settings. Either way the attempt is recorded. It then
     * unlocks the SSID field and closes the dialog.
     */
    private fun onNoWifiDialogConfirm(needOpenWifi: Boolean, dialog: CommonBaseDialog) {
            if (needOpenWifi) {
                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt < Build.VERSION_CODES.Q && sdkInt != Build.VERSION_CODES.N && sdkInt != Build.VERSION_CODES.N_MR1) {
                    NetworkUtil.setWifiEnabled(this, true)
                } else {
                    openWifiSetting()
                }
                wifiEnableRequested = true
            }
            enableWifiInput()
            dialog.dismiss()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The permission result's request code picks the re-check in checkAllIsOk, and the page
        // leaves manual mode.
        checkAllIsOk(requestCode)
        isManualInput = false

        LogUtils.d(logTag, "onRequestPermissionsResult------")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.d(logTag, "onActivityResult------")
        // Every settings return re-runs the checks for its request code and leaves manual mode.
        checkAllIsOk(requestCode)
        isManualInput = false
    }

    /**
     * Reports at most once until the next onPause. extraInfo, when given, is sent as error_reason.
     * Example: onCreate's call reports, and the onStart that follows is skipped until the activity
     * has paused.
     */
    private fun page(w_bt: String, extraInfo: String? = null) {
        if (alreadReportedPageView) {
            return
        }
        val builder = BindTrack.buildPage(this, "page_set_wifi_view", w_bt)
        if (extraInfo != null) {
            builder.with("error_reason", extraInfo)
        }
        builder.reportPage()
        alreadReportedPageView = true
    }

    override fun onPause() {
        super.onPause()
        // Allows the next onStart or handleRebindInfo to report a new page view.
        alreadReportedPageView = false
    }

    override fun onStop() {
        super.onStop()


        val permissionsAllGranted = PermissionUtil.isPermissionsAllGranted(
            activity, arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            )
        )
        // Builds one summary event each time the page stops. The SSID goes out as Base64 of its
        // UTF-8 bytes without line breaks ("Home" becomes "SG9tZQ=="). The password only as
        // present or absent. The phone's band is "5G" only for a 5 GHz connection, and "2.4G"
        // otherwise, including when there is no Wi-Fi info.
        val wifiInfo = NetworkUtil.getWifiInfo(this)
        val builder = BindTrack.EventBuilder("addCamera_setwifi_show").with("property_auto_get_wifi", (!autoFilledSsid.isNullOrEmpty() && findViewById<EditText>(R.id.et_wifi).text.toString() == autoFilledSsid)).with("5G_wifi_error", fiveGErrorCount).with("fill_way", fillWay).with("input_ssid", Base64.encodeToString(findViewById<EditText>(R.id.et_wifi).text.toString().toByteArray(Charset.forName("UTF-8")), Base64.NO_WRAP)).with("input_password", (!TextUtils.isEmpty(findViewById<TextInputEditText>(R.id.et_wifi_password).text)).toString()).with("end_way", endWay).with(
            "user_ssid_state",
            if (wifiInfo != null && NetworkUtil.is5GHz(wifiInfo.frequency)) "5G" else "2.4G",
        ).with("property_save_wifi", (fillWay == "forOld").toString()).with("property_count_save_wifi", AppPrefs.getInstance(this).savedWifiList.size).with("property_need_location_pop_window", (!permissionsAllGranted).toString()).with("property_location_service", BeanMapUtils.isLocationEnabled(this)).with("launch_way", intent.getStringExtra("PAGE_ACTION_FROM") ?: "").with("selected_AP_info", BindPageController.get().mBindModel?.toString() ?: "null")

        builder.report()


        // Closes any bind loading dialog and the keyboard before the page goes to the background.
        dismissLoadingDialog()
        hideSoftInput()
    }

    /**
     * Returns the same span instance that handleRebindInfo attaches.
     */
    fun getClickableSpan(): ClickSpan {
        return learnMoreSpan
    }

    companion object {
        /** Java bridges for the ChooseWifi* listeners, DialogClickHandler, DeviceUpdateObserver, TouchDispatchListener. */
        @JvmStatic
        fun onShowConfirmWifi(a: ChooseWifiActivity) {
            // Same gate as the Next button: the confirm dialog opens only when check5GWifi passes.
            if (a.check5GWifi(false)) a.showWifiConfirmDialog(false)
        }

        @JvmStatic
        fun onWifiErrorClicked(a: ChooseWifiActivity) = a.onWifiErrorClick()

        @JvmStatic
        fun onWifiStateChecked(a: ChooseWifiActivity) = a.checkWifiState()

        @JvmStatic
        fun onRefreshWifiList(a: ChooseWifiActivity) = a.toggleWifiList()

        @JvmStatic
        fun onExplainClicked(a: ChooseWifiActivity) = a.onExplainClick()

        @JvmStatic
        fun onWifiStateRefresh(a: ChooseWifiActivity) = a.refreshWifiIfIdle()

        @JvmStatic
        fun onLocationPermissionDenied(a: ChooseWifiActivity) = a.showErrorLocationPermissionTip()

        @JvmStatic
        fun resetWifiInput(a: ChooseWifiActivity) = a.enableWifiInput()

        @JvmStatic
        fun openLocationSettingThenCheck(a: ChooseWifiActivity) {
            a.toSystemLocationSetting(a)
            a.enableWifiInput()
        }

        @JvmStatic
        fun removeBindListenerOnDestroy(a: ChooseWifiActivity) = BindPageController.get().removeBindListener(a.bindListener)

        @JvmStatic
        fun onRefreshWifiBind(a: ChooseWifiActivity) = a.refreshWifiIfIdle()

        @JvmStatic
        fun onFocusWifiRefresh(a: ChooseWifiActivity, hasFocus: Boolean) {
            if (hasFocus) a.refreshWifiIfIdle()
        }

        @JvmStatic
        fun onLocationDialogResult(a: ChooseWifiActivity, hasFocus: Boolean) = a.update5GErrorView(hasFocus)

        @JvmStatic
        fun onWifiStateChanged(pair: Pair<WiFiViewModel.State, Any>, a: ChooseWifiActivity) {
            // Same path as onWifiScanResult: the state observer set up in initData handles it.
            a.wifiViewModel?.stateLiveData?.value = pair
        }

        /**
         * needOpenWifi is read at call time here, while showWifiModelDialog fixes it when the
         * dialog is built.
         */
        @JvmStatic
        fun onDialogConfirm(a: ChooseWifiActivity, dialog: CommonBaseDialog) =
            a.onNoWifiDialogConfirm(!NetworkUtil.getWifiEnabled(a), dialog)

        @JvmStatic
        fun onWifiInputTouched(a: ChooseWifiActivity, event: MotionEvent?) = a.onWifiInputTouch(event)

        /**
         * Copies only the register-flow flag, rebind flag and launch source, so no failure type is
         * passed and the page shows its fresh-bind texts.
         */
        fun start(context: Context, intentOld: Intent?) {
            val intent = Intent(context, ChooseWifiActivity::class.java)
            intent.putExtra("EXTRA_IS_FLOW_REGISTER", intentOld?.getBooleanExtra("EXTRA_IS_FLOW_REGISTER", false) ?: false)
            intent.putExtra("IS_REBIND_WIFI", intentOld?.getBooleanExtra("IS_REBIND_WIFI", false) ?: false)
            intent.putExtra("PAGE_ACTION_FROM", intentOld?.getStringExtra("PAGE_ACTION_FROM") ?: "")
            context.startActivity(intent)
        }

        /**
         * Adds IS_BLUETOOTH_PAIR_REBIND_ERROR, which makes handleRebindInfo show the alternative
         * bind-way link when true.
         */
        fun startBlePair(context: Context, intentOld: Intent, fromErrorPage: Boolean = false) {
            val intent = Intent()
            intent.putExtra("EXTRA_IS_FLOW_REGISTER", intentOld.getBooleanExtra("EXTRA_IS_FLOW_REGISTER", false))
            intent.putExtra("IS_REBIND_WIFI", intentOld.getBooleanExtra("IS_REBIND_WIFI", false))
            intent.putExtra("IS_BLUETOOTH_PAIR_REBIND_ERROR", fromErrorPage)
            intent.putExtra("PAGE_ACTION_FROM", intentOld.getStringExtra("PAGE_ACTION_FROM") ?: "")
            intent.setClass(context, ChooseWifiActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Passes the failure type so handleRebindInfo shows the matching error title and tips.
         */
        fun startReBindPage(context: Context, intetnOld: Intent, type: Int) {
            val intent = Intent()
            intent.putExtra("EXTRA_IS_FLOW_REGISTER", intetnOld.getBooleanExtra("EXTRA_IS_FLOW_REGISTER", false))
            intent.putExtra("IS_REBIND_WIFI", intetnOld.getBooleanExtra("IS_REBIND_WIFI", false))
            intent.putExtra("BIND_DEVICE_FAILED_TYPE", type)
            intent.putExtra("PAGE_ACTION_FROM", intetnOld.getStringExtra("PAGE_ACTION_FROM") ?: "")
            intent.setClass(context, ChooseWifiActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Builds the same extras as start, without a failure type.
         */
        fun startRebind(context: Context, intentOld: Intent?) {
            val intent = Intent(context, ChooseWifiActivity::class.java)
            intent.putExtra("EXTRA_IS_FLOW_REGISTER", intentOld?.getBooleanExtra("EXTRA_IS_FLOW_REGISTER", false) ?: false)
            intent.putExtra("IS_REBIND_WIFI", intentOld?.getBooleanExtra("IS_REBIND_WIFI", false) ?: false)
            intent.putExtra("PAGE_ACTION_FROM", intentOld?.getStringExtra("PAGE_ACTION_FROM") ?: "")
            context.startActivity(intent)
        }
    }
}
