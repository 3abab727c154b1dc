/*
 * Base screen for scanning QR codes, which subclasses finish by supplying the titles and
 * handleResult. A QRCodeReaderView is created on first use and added to the layout. A looping
 * animation sweeps a label down the scan area, and a non-empty decoded text stops scanning, beeps
 * and vibrates, and reaches handleResult. Scanning starts either as soon as onStart's camera
 * permission request is granted, or two seconds after resetScanAnimAndUi through a Runnable posted
 * on the loading ProgressBar. onStop and onDestroy remove that Runnable, and onStart reposts it
 * while scanStartPending is set. Images can also be decoded from the GetContent picker or from a
 * request-code-5 result carrying a URI string.
 */
package com.ai.addxscancode.view

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Intent
import android.hardware.Camera
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.belvovia.common.ActivityLauncher
import com.belvovia.common.utils.BitmapUtils2
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.OrientationUtils
import com.ai.addxbase.mvvm.BaseActivity
import com.ai.addxscancode.R
import com.kanyun.kace.AndroidExtensionsImpl
import com.kanyun.kace.AndroidExtensions
import com.yzq.zxing.android.BeepManager
import permission.PermissionUtil
import toast.ToastUtils

abstract class ScanQrCodeBaseActivity : BaseActivity(), QRCodeReaderView.QRCodeReadListener,  AndroidExtensions by AndroidExtensionsImpl() {
    /**
     * The first access builds the view and attaches it to qrcoderview_root, so whichever caller
     * touches it first (setCanScan, scanBitmap) also inserts it into the layout.
     */
    private val qrCodeView by lazy {
        QRCodeReaderView(this).also {
            it.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            it.setOnQRCodeReadListener(this)
            findViewById<FrameLayout>(R.id.qrcoderview_root).addView(it)
        }
    }
    private val permissionHelper by lazy {
        PermissionUtil.newInstance(this@ScanQrCodeBaseActivity)
    }

    /**
     * Travel is the parent height minus the label height, e.g. 600 - 40 = 560 px. If layout has
     * not measured yet (0 or less), the screen width is used instead. Being lazy, the distance is
     * fixed at first access, and that first access also starts the animation.
     */
    private val scanAnim by lazy {
        val ivScanLabel = findViewById<ImageView>(R.id.iv_scan_label)
        val parentHeight = (ivScanLabel.parent as View).measuredHeight
        var transDis = parentHeight - ivScanLabel.measuredHeight
        if (transDis <= 0) {
            transDis = OrientationUtils.getScreenWidth(this)
        }
        ObjectAnimator.ofPropertyValuesHolder(
            ivScanLabel,
            PropertyValuesHolder.ofFloat("alpha", 0f, 1f, 0f),
            PropertyValuesHolder.ofFloat("translationY", 0f, transDis.toFloat())
        ).apply {
            duration = 2000L
            repeatMode = ObjectAnimator.RESTART
            repeatCount = ObjectAnimator.INFINITE
            start()
        }
    }

    /**
     * True while a delayed start is queued, so onStart can repost the task that onStop removed.
     */
    private var scanStartPending = false
    private val scanStartTask = Runnable {
        scanStartPending = false
        onPreviewReady(this)
    }

    abstract var title: String
    abstract var subTitle: String?
    abstract var bottomTitle: String?

    override fun getLayoutId() = R.layout.activity_scan_qr_code

    override fun setupStatusBar(savedInstanceState: Bundle?) {
        super.setupStatusBar(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun initData() {
        // Opcode 0 equals BACK_ACTION, so this button closes the screen.
        findViewById<ImageView>(R.id.back).setOnClickListener(ScanClickListener(this, 0))
        findViewById<TextView>(R.id.title_tv).text = title

        // The local copy lets the abstract var be smart-cast to non-null.
        val subTitle = this.subTitle
        if (subTitle != null){
            findViewById<TextView>(R.id.content_tv).text = subTitle
            findViewById<TextView>(R.id.content_tv).visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the text's space, while the bottom layout below uses GONE and
            // collapses.
            findViewById<TextView>(R.id.content_tv).visibility = View.INVISIBLE
        }

        val bottomTitle = this.bottomTitle
        if (bottomTitle != null){
            findViewById<LinearLayout>(R.id.bottom_layout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.scan_help).text = bottomTitle
        } else {
            findViewById<LinearLayout>(R.id.bottom_layout).visibility = View.GONE
        }

        // Opcode 1 is not BACK_ACTION, so this button opens the image picker.
        findViewById<ImageView>(R.id.choose_qr_code).setOnClickListener(ScanClickListener(this, 1))
    }

    /**
     * Registered as a field initializer, because registration must happen before the activity is
     * started. The uri is null when the user picks nothing.
     */
    private val pickMediaLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        onImageSelected(this, uri)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the shared media picker: the chosen image arrives as a URI string
        if (requestCode == 5) {
            val uriStr = data?.getStringExtra("EXTRA_MEDIA_URI")
            if (uriStr == null) return
            qrCodeView.scanBitmap(uriStr)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a queued start so scanStartTask cannot run after destruction.
        findViewById<ProgressBar>(R.id.pb_loading).removeCallbacks(scanStartTask)
    }


    private fun stopScan() {
        scanAnim.cancel()
        findViewById<ImageView>(R.id.iv_scan_label).visibility = View.INVISIBLE
        // If the reader view was never used, this line creates and attaches it.
        qrCodeView?.setCanScan(false)
    }

    private fun startScan() {
        findViewById<ImageView>(R.id.iv_scan_label).also {
            it.visibility = View.VISIBLE
            // Posting defers the start until after layout, so the lazy scanAnim reads measured
            // heights instead of zeros.
            it.post {
                startScanAnim(this)
            }
        }

        qrCodeView?.setCanScan(true)
    }

    abstract fun handleResult(content: String)

    override fun QRCodeNotFoundOnCamImage(notFound: Boolean) {
        if (notFound) {
            ToastUtils.showShort(R.string.no_qr_code)
        }
    }

    override fun cameraNotFound() {

    }
    private val beepManager by lazy {
        BeepManager(this).apply {
            setPlayBeep(true)
            setVibrate(true)
            updatePrefs()
        }
    }
    /**
     * Null or empty text is ignored and scanning continues; otherwise scanning is stopped before
     * the beep and handleResult.
     */
    override fun onQRCodeRead(text: String?, rawData: ByteArray?, points: Camera.Parameters?) {
        LogUtils.e(logTag, "result : $text")
        if (!TextUtils.isEmpty(text)) {
            stopScan()
            beepManager.playBeepSoundAndVibrate()
            text?.let {
                handleResult(it)
            }
        }
    }

    override fun isConnResultScreen(): Boolean {
        return true
    }

    override fun onStart() {
        super.onStart()
        // onStop removed the queued task, so it is reposted with a fresh 2 s delay rather than the
        // time left.
        if (scanStartPending) {
            findViewById<ProgressBar>(R.id.pb_loading).removeCallbacks(scanStartTask)
            findViewById<ProgressBar>(R.id.pb_loading).postDelayed(scanStartTask, 2000)
        }
        // While permission_root is showing after a denial, onStart does not ask again.
        if (findViewById<LinearLayout>(R.id.permission_root).visibility != View.VISIBLE ) {
            permissionHelper?.requestPermissionsSkipRationale(arrayOf(Manifest.permission.CAMERA), findViewById<TextView>(R.id.tv_open_permission)) { results ->
                onPermissionResult(this, results)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        findViewById<ProgressBar>(R.id.pb_loading).removeCallbacks(scanStartTask)
        stopScan()
    }

    /**
     * With permission, the loading bar stays visible until scanStartTask runs onPreviewReady two
     * seconds later; without it, the bar is hidden and scanning is not started.
     */
    fun resetScanAnimAndUi() {
        if (permissionHelper?.isGranted(Manifest.permission.CAMERA) == true) {
            scanStartPending = true
            findViewById<ProgressBar>(R.id.pb_loading).postDelayed(scanStartTask, 2000)
        } else {
            findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
        }
    }

    companion object {
        const val BACK_ACTION = 0

        @JvmStatic
        fun onImageSelected(instance: ScanQrCodeBaseActivity, uri: Uri?) {
            if (uri != null) {
                LogUtils.d(instance.logTag, "Selected URI: $uri")
                // A null bitmap (failed decode) is skipped with no message to the user.
                val bitmap = BitmapUtils2.uriCompress2Bitmap(instance, uri)
                if (bitmap != null) {
                    instance.qrCodeView.scanBitmap(bitmap)
                }
            } else {
                LogUtils.d(instance.logTag, "No media selected")
            }
        }

        fun startScanAnim(instance: ScanQrCodeBaseActivity) {
            instance.scanAnim.start()
        }

        @JvmStatic
        fun onPermissionResult(instance: ScanQrCodeBaseActivity, results: List<ActivityLauncher.PermissionResult>) {
            // Only the first entry is read, since onStart requests CAMERA alone. An empty list
            // would throw here.
            if (results[0].granted) {
                instance.startScan()
                instance.findViewById<LinearLayout>(R.id.permission_root).visibility = View.INVISIBLE
            } else {
                instance.findViewById<LinearLayout>(R.id.permission_root).visibility = View.VISIBLE
            }
        }

        fun launchImagePicker(instance: ScanQrCodeBaseActivity) {
            instance.pickMediaLauncher.launch("image/*")
        }

        fun onPreviewReady(instance: ScanQrCodeBaseActivity) {
            instance.findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
            instance.startScan()
        }
    }
}
