/*
 * Scans a QR code from the camera or from a picked image and routes the decoded text by the launch
 * "type" extra: 1 uploads bind error info and reports tracking, 2 requests a device share, and 3
 * opens feedback or fetches a request id. Results come back through two DeviceViewModel LiveData
 * streams observed in setupStatusBar, which either finish the screen, open the course page or
 * restart scanning. A read stops scanning at once. resetScanAnimAndUi resumes it after 2 seconds
 * through scanRunnable, with scanPending letting onStart re-post a delay that onStop cancelled.
 * The camera permission is requested in onStart, and its callback starts scanning or shows the
 * permission panel.
 */
package com.ai.addxbind.devicebind.ui

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.Camera
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts

import com.belvovia.common.permission.PermissionState
import com.belvovia.common.utils.BitmapUtils2
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.OrientationUtils
import com.belvovia.common.utils.ViewModelUtils
import com.ai.addxbase.mvvm.BaseActivity
import com.ai.addxbase.mvvm.DeviceViewModel
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.BindTrack
import com.ai.addxbind.devicebind.base.BindCheckManager
import com.ai.addxscancode.view.QRCodeReaderView
import com.ai.feedbackcore.Question
import com.ai.feedbackui.FeedbackUI
import com.ai.webpage.WebViewManager
import com.yzq.zxing.android.BeepManager
import permission.PermissionUtil
import toast.ToastUtils

class ScanQrCodeOtherActivity : BaseActivity(), QRCodeReaderView.QRCodeReadListener {
    /**
     * Built on first access, and that access also adds the view to qrcoderview_root, so it must
     * come after the layout is set. Any of startScanning, stopScanning, onImagePicked or
     * onActivityResult can be the first access.
     */
    private val qrcoderview by lazy {
        QRCodeReaderView(this).apply {
            setLayoutParams(FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            setOnQRCodeReadListener(this@ScanQrCodeOtherActivity)
            this@ScanQrCodeOtherActivity.findViewById<FrameLayout>(R.id.qrcoderview_root).addView(this)
        }
    }

    companion object {
        /**
         * No connect_failed_desc is put here, so it reads as 0 and the tracking event reports
         * "other".
         */
        fun start(context: Context) {
            val intent = Intent(context, ScanQrCodeOtherActivity::class.java)
            intent.putExtra("type", 1)
            context.startActivity(intent)
        }

        /**
         * Reuses the caller's intent, so its existing extras stay; only the target class and type
         * 2 are overwritten.
         */
        fun startShareQr(context: Context, intent: Intent) {
            intent.setClass(context, ScanQrCodeOtherActivity::class.java)
            intent.putExtra("type", 2)
            context.startActivity(intent)
        }

        /**
         * A connectFailedDesc of -2 is tracked as "unable_to_power_on". operaId is later sent as
         * bind_code to toGetZendeskRequestIdBySn, and fromPageAction is forwarded to the course
         * screen.
         */
        fun startWhenConnectFailed(context: Context, connectFailedDesc: Int, operaId: String, fromPageAction: String) {
            val intent = Intent(context, ScanQrCodeOtherActivity::class.java)
            intent.putExtra("connect_failed_desc", connectFailedDesc)
            intent.putExtra("type", 1)
            intent.putExtra("bind_code", operaId)
            intent.putExtra("PAGE_ACTION_FROM", fromPageAction)
            context.startActivity(intent)
        }

        @JvmStatic
        fun onPermissionResult(instance: ScanQrCodeOtherActivity, results: List<*>) = instance.permissionCallback(results)

        @JvmStatic
        fun onImagePicked(instance: ScanQrCodeOtherActivity, uri: Uri?) {
            // A null uri means nothing was picked, so it is only logged. A null bitmap from
            // compression is dropped without any message.
            if (uri != null) {
                LogUtils.d(instance.logTag, "Selected URI: $uri")
                val bitmap = BitmapUtils2.uriCompress2Bitmap(
                    instance, uri
                )
                bitmap?.let { instance.qrcoderview.scanBitmap(it) }
            } else {
                LogUtils.d(instance.logTag, "No media selected")
            }
        }
    }

    /**
     * Set from each non-empty decoded text and read later by both observers.
     */
    private var serialNumber: String?= null

    private var deviceViewModel: DeviceViewModel? = null

    override fun setupStatusBar(savedInstanceState: Bundle?) {
        super.setupStatusBar(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        deviceViewModel = ViewModelUtils.get(DeviceViewModel::class.java, this)
        // Each emission pairs a state with a second value. For types 1 and 3, both SUCCESS and
        // ERROR go on to toGetZendeskRequestIdBySn, so a failed call here does not stop the flow.
        deviceViewModel?.mScanQrInfoResult?.observe(this) {
            when (it.first) {
                DeviceViewModel.State.LOADING -> {
                    findViewById<ProgressBar>(R.id.pb_loading).visibility = View.VISIBLE
                }
                DeviceViewModel.State.SUCCESS -> {

                    if (scanType == 2) {
                        findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
                        // setPackage keeps the broadcast inside this app's own package.
                        context.sendBroadcast(Intent(packageName + ".action.global.SCAN_SHARED_QR_SUCCESS").setPackage(packageName))
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else if (scanType == 1 || scanType == 3) {
                        deviceViewModel?.toGetZendeskRequestIdBySn(
                            serialNumber, intent.getStringExtra("bind_code")
                        )
                    }

                }
                DeviceViewModel.State.ERROR -> {
                    if (scanType == 2) {
                        // The string "-2014" gets a dialog, and any other error restarts scanning
                        // after the delay.
                        if (it.second == "-2014") {
                            showCannotShareDeviceDialog()
                        } else {
                            resetScanAnimAndUi()
                        }
                    } else if (scanType == 1 || scanType == 3) {
                        deviceViewModel?.toGetZendeskRequestIdBySn(
                            serialNumber, intent?.getStringExtra("bind_code")
                        )
                    }
                }

                else -> {}
            }
        }
        // On SUCCESS the second value is used as the bind-flow update argument and as the
        // requestId for the course screen.
        deviceViewModel?.mDeviceModeNoResult?.observe(this) {
            when (it.first) {
                DeviceViewModel.State.LOADING -> {
                    findViewById<ProgressBar>(R.id.pb_loading).visibility = View.VISIBLE
                }
                DeviceViewModel.State.SUCCESS -> {
                    // Type 3 returns the serial number to the caller as the "result" extra. An
                    // empty serial restarts scanning instead of finishing.
                    if (scanType == 3) {
                        if (!serialNumber.isNullOrEmpty()) {
                            BindCheckManager.get().updateSNIfInBindFlow(serialNumber!!, it.second)
                            val result = Intent()
                            result.putExtra("result", serialNumber)
                            setResult(Activity.RESULT_OK, result)
                            finish()
                        } else {
                            resetScanAnimAndUi()
                        }
                    } else {
                        if (!serialNumber.isNullOrEmpty()) {
                            BindCheckManager.get().updateSNIfInBindFlow(serialNumber!!, it.second)
                        }
                        findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
                        // The progress bar is hidden but this screen stays open with scanning
                        // stopped.
                        jumpToCourse(this, it.second, serialNumber, intent.getStringExtra("PAGE_ACTION_FROM") ?: "")
                    }
                }
                DeviceViewModel.State.ERROR -> {
                    // Any error shows the invalid-QR toast and resumes scanning after 2 seconds.
                    ToastUtils.showShort(R.string.shared_invalid_qr_code)
                    resetScanAnimAndUi()
                }

                else -> {}
            }
        }


    }
    private var directJumpToFeedbackAfterScan: Boolean = false
    /**
     * Stays 0 when no "type" extra is passed. Then onQRCodeRead matches no branch, and the
     * observers skip both type-specific paths.
     */
    private var scanType = 0
    override fun initData() {
        directJumpToFeedbackAfterScan = intent.getBooleanExtra("EXTRA_FEEDBACK_DIRECT_JUMP_SCAN_DEVICE", false)
        LogUtils.d(logTag, "mDirectJumpToFeedbackAfterScan---$directJumpToFeedbackAfterScan")
        scanType = intent.getIntExtra("type", 0)
        val connectFailedDesc = intent.getIntExtra("connect_failed_desc", 0)
        findViewById<LinearLayout>(R.id.no_qr_code).setOnClickListener { showCannotFindQrArticle() }

        // Type 3 and the default 0 keep the layout's own texts and visibility.
        when (intent.getIntExtra("type", 0)) {
            1 -> {
                findViewById<TextView>(R.id.title_tv).text = getString(R.string.scan_camera_qr_code)

                findViewById<TextView>(R.id.content_tv).visibility = View.INVISIBLE
                findViewById<LinearLayout>(R.id.no_qr_code).visibility = View.INVISIBLE
            }
            2 -> {
                findViewById<TextView>(R.id.content_tv).text = getString(R.string.share_scan_qr_content)
                findViewById<TextView>(R.id.scan_help).text = getString(R.string.can_not_find_qr_code)
            }
        }

        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.choose_qr_code).setOnClickListener { launchImagePicker() }
    }

    /**
     * Types 3 and 0 fall to the else branch and get the same article as type 1.
     */
    internal fun showCannotFindQrArticle() {
            when (scanType) {
                1 -> WebViewManager.getInstance().showArticles(this, WebViewManager.Article.CAN_NOT_FIND_QR)
                2 -> WebViewManager.getInstance().showArticles(this, WebViewManager.Article.CAN_NOT_FIND_OWNER_QR)
                else -> WebViewManager.getInstance().showArticles(this, WebViewManager.Article.CAN_NOT_FIND_QR)
            }
    }

    internal fun launchImagePicker() {
            pickMedia.launch("image/*")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 5 is handled. It needs an EXTRA_MEDIA_URI string and scans that path
        // string directly.
        if (requestCode == 5) {

            LogUtils.d(logTag, "data = $data")
            if (data == null) return
            LogUtils.d(logTag, "imagePath 1")
            var imagePath = data.getStringExtra("EXTRA_MEDIA_URI") ?: return
            LogUtils.d(logTag, "imagePath $imagePath")
            qrcoderview.scanBitmap(imagePath)
        }
    }

    /**
     * Registered as a property initializer, so registration happens while the activity is
     * constructed, before it is started, as the activity result API requires.
     */
    private val pickMedia =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> onImagePicked(this, uri) }

    override fun getLayoutId2(): Int {
        return R.layout.activity_scan_qr_code_other
    }

    override fun QRCodeNotFoundOnCamImage(success: Boolean) {
        // The toast is shown only when the flag is true.
        if (success) {
            ToastUtils.showShort(R.string.no_qr_code)
        }
    }

    override fun cameraNotFound() {

    }

    /**
     * Null or empty text is ignored and scanning continues. Otherwise scanning stops first, so no
     * further reads arrive while the request is pending.
     */
    override fun onQRCodeRead(text: String?, points: ByteArray?, parameters: Camera.Parameters?) {
        LogUtils.e(logTag, "result : $text")
        text?.let {
            if (!TextUtils.isEmpty(text)) {
                stopScanning()

                mBeepManager.playBeepSoundAndVibrate()
                serialNumber = text
                when (scanType) {
                    1 -> {
                        deviceViewModel?.uploadBindErrorInfo(text, intent.getIntExtra("connect_failed_desc", 0))
                        // For example, -2 gives "unable_to_power_on", while any other value,
                        // including the default 0, gives "other".
                        var connectFailedDesc = getIntent().getIntExtra("connect_failed_desc", 0)
                        BindTrack.EventBuilder("addCamera_scanCamCode_show")
                            .with(
                                "launch_button", when (connectFailedDesc) {
                                    -2 -> {
                                        "unable_to_power_on"
                                    }
                                    else -> {
                                        "other"
                                    }
                                }
                            ).with("device_code", text).report()
                    }
                    2 -> {
                        deviceViewModel?.requestShare(text)
                    }
                    3 -> {
                        // Opens feedback without finishing this screen, and scanning stays
                        // stopped.
                        if (directJumpToFeedbackAfterScan) {
                            FeedbackUI.instance.toFeedbackActivity(
                                context,
                                serialNumber,
                                intent.getSerializableExtra("SELECTTION_QUESTION") as? Question,
                                "BIND"
                            )
                        } else {
                            deviceViewModel?.toGetZendeskRequestIdBySn(text, intent.getStringExtra("bind_code"))
                        }

                    }
                }


            }
        }
    }

    /**
     * Computed on first access and started right away. The measured sizes are 0 before layout,
     * which is why startScanning posts its access. The travel is parent height minus label height,
     * e.g. 600 − 40 = 560 px. If that is not positive, the screen width is used instead. Alpha
     * goes 0→1→0 over 2000 ms and repeats forever.
     */
    private val scanAnim by lazy {
        val parent : View = findViewById<ImageView>(R.id.iv_scan_label).parent as View
        val height = parent.measuredHeight
        val deltaScanHeight = height - findViewById<ImageView>(R.id.iv_scan_label).measuredHeight
        ObjectAnimator.ofPropertyValuesHolder(
            findViewById<ImageView>(R.id.iv_scan_label),
            PropertyValuesHolder.ofFloat("alpha", 0.0f, 1f, 0.0f),
            PropertyValuesHolder.ofFloat(
                "translationY",
                0f,
                (if (deltaScanHeight > 0) deltaScanHeight else OrientationUtils.getScreenWidth(this)).toFloat()
            )
        ).apply {
            duration = 2000
            repeatMode = ObjectAnimator.RESTART
            repeatCount = ObjectAnimator.INFINITE
            start()
        }
    }

    /**
     * If this is the first access, scanAnim is created, which starts it, and is then cancelled at
     * once. onStop calls this on every stop.
     */
    private fun stopScanning() {
        scanAnim.cancel()
        findViewById<ImageView>(R.id.iv_scan_label).visibility = View.INVISIBLE
        qrcoderview.setCanScan(false)
    }


    internal fun startScanning() {
        findViewById<ImageView>(R.id.iv_scan_label).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_scan_label).post { scanAnim.start() }
        qrcoderview.setCanScan(true)
    }

    // Hides the loading bar and resumes scanning
    private var scanPending = false
    /**
     * Clears the pending flag so that onStart does not schedule the same resume again.
     */
    private val scanRunnable = Runnable {
        scanPending = false
        hideLoadingAndShowScan()
    }

    internal fun hideLoadingAndShowScan() {
        findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
        startScanning()
    }

    /**
     * Scanning resumes only when the camera is granted. Without it, only the spinner is hidden.
     * scanPending records the delay so that onStart can re-post it if onStop removed it.
     */
    internal fun resetScanAnimAndUi() {
        if (permissionHelper.isGranted(Manifest.permission.CAMERA)) {
            scanPending = true
            findViewById<ProgressBar>(R.id.pb_loading).postDelayed(scanRunnable, 2000)
        } else {
            findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
        }
    }

    override fun isConnResultScreen(): Boolean {
        return true
    }


    /**
     * Removes the delayed resume so it cannot run after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        findViewById<ProgressBar>(R.id.pb_loading).removeCallbacks(scanRunnable)
    }

    private val permissionHelper by lazy {
        PermissionUtil.newInstance(this)
    }

    private val mBeepManager by lazy {
        BeepManager(this).apply {
            setPlayBeep(true)
            setVibrate(true)
            updatePrefs()
        }
    }

    override fun onStart() {
        super.onStart()
        // Re-posting restarts the full 2-second wait instead of continuing the old one.
        if (scanPending) {
            findViewById<ProgressBar>(R.id.pb_loading).removeCallbacks(scanRunnable)
            findViewById<ProgressBar>(R.id.pb_loading).postDelayed(scanRunnable, 2000)
        }
        // The request is skipped while the permission panel is visible, which is the case after a
        // denial.
        if (findViewById<LinearLayout>(R.id.permission_root).visibility != View.VISIBLE) {
            val permission = arrayOf(Manifest.permission.CAMERA)
            permissionHelper.requestPermissionsSkipRationale(
                permission,
                findViewById<TextView>(R.id.tv_open_permission),
                permissionCallback
            )
        }
    }

    /**
     * Every stop cancels the pending resume and stops scanning. It resumes only through
     * permissionCallback or scanRunnable.
     */
    override fun onStop() {
        super.onStop()
        findViewById<ProgressBar>(R.id.pb_loading).removeCallbacks(scanRunnable)
        stopScanning()
    }

    /**
     * requestId is the second value from mDeviceModeNoResult, and fromPageAction is an empty
     * string when the extra is missing.
     */
    fun jumpToCourse(
        context: Context, requestId: String?, serialNumber: String?, fromPageAction: String?
    ) {
        val intent = Intent(context, BindDeviceCourseActivity::class.java)
        intent.putExtra("serialNumber", serialNumber)
        intent.putExtra("requestid", requestId)
        intent.putExtra("PAGE_ACTION_FROM", fromPageAction)
        context.startActivity(intent)
    }

    fun showCannotShareDeviceDialog() {
        // Confirming restarts scanning after the usual delay.
        CommonCornerDialog(this).setMessage(R.string.admin_sharing_in_same_country).setConfirmText(R.string.confirm).setRightClickListener {
            resetScanAnimAndUi()
        }.show()
    }

    /**
     * The unchecked cast relies on exactly the one CAMERA permission that onStart requests, read
     * at index 0. A grant starts scanning and hides the panel. A denial shows the panel, which
     * then stops onStart from requesting again.
     */
    private val permissionCallback: (Any) -> Unit = { results ->
        results as List<PermissionState>
        if (results[0].granted) {
            startScanning()
            findViewById<LinearLayout>(R.id.permission_root).visibility = View.INVISIBLE
        } else {
            findViewById<LinearLayout>(R.id.permission_root).visibility = View.VISIBLE
        }
    }
}
