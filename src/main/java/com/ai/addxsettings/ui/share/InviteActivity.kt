/*
 * Shows a screen that asks DeviceShareCore to create a device share and draws the returned share
 * id as a QR code. initView builds the fixed instruction list and sends the first request.
 * InviteShareCallback passes the outcome back to onResult and generalQrCode, which switch between
 * the QR code with its expiry text and the retry button. The retry button sends the same request
 * again, using the serial number read from the launching intent.
 */
package com.ai.addxsettings.ui.share

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util.AppUtils
import com.ai.addxbase.ADDXBind
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.view.CommonDetailInfoView
import com.ai.addxsettings.R
import com.ai.devicesharecore.DeviceShareCore
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

@SuppressLint("StringFormatInvalid")
class InviteActivity : BaseToolBarActivity() {

    /**
     * Read from the DEVICE_SERIAL_NO intent extra, and null if that extra is absent. startPreShare
     * reads it, so it has to be set before initView sends the first request.
     */
    private var deviceSerialNo: String? = null

    override fun initListener() {
        // Each tap starts a new share request; the button is visible only after a failed result.
        findViewById<TextView>(R.id.ll_retry).setOnClickListener {
            startPreShare()
        }
    }

    override fun setupStatusBar(savedInstanceState: Bundle?) {
        super.setupStatusBar(savedInstanceState)
        deviceSerialNo = intent.getStringExtra("DEVICE_SERIAL_NO")
    }

    override fun getLayoutId2() = R.layout.activity_invite

    override fun getToolBarTitle() = getString(R.string.invite)

    override fun initView() {
        findViewById<TextView>(R.id.title_qr).text =
            GlobalSwap.resConfig(R.string.use_app_scan).configAppNameDevice()
        findViewById<CommonDetailInfoView>(R.id.detail_container).apply {
            addImageText(
                R.mipmap.ic_permission_key,
                getString(R.string.permission),
                5f,
                0f
            )
            addText(getString(R.string.invite_title_des), 3f)
            addLine(-0x252420, 15f, 10f)
            addImageText(
                R.mipmap.ic_share_user,
                getString(R.string.hao_to_invite),
                10f,
                15f
            )

            addStepText(1, getString(R.string.invite_info_des, AppUtils.getAppName()))
            addStepText(2, getString(R.string.how_to_add_friend_camera))
            addImage(
                arrayOf(R.mipmap.ic_invite_1, R.mipmap.ic_invite_4),
                arrayOf(1)
            )

            addStepText(3, getString(R.string.get_use_permission, AppUtils.getAppName()))
            addImage(
                arrayOf(R.mipmap.ic_invite_2, R.mipmap.ic_invite_3),
                arrayOf(1)
            )
        }

        // The first request goes out as soon as the views are built, so the QR area fills in
        // without any user action.
        startPreShare()
    }

    override fun onDestroy() {
        super.onDestroy()
        ADDXBind.setBindQr(null, "")
    }

    private fun startPreShare() {
        // A null serial number is still sent, as an empty string, rather than the request being
        // skipped.
        DeviceShareCore.getInstance().startPreShareDeviceByAdmin(
            deviceSerialNo ?: "",
            InviteShareCallback(this)
        )
    }

    /**
     * INVISIBLE rather than GONE keeps each view's space, so the layout does not shift between
     * states. Success shows the expiry text and the QR code and hides retry; failure does the
     * reverse.
     */
    internal fun onResult(success: Boolean) {
        findViewById<TextView>(R.id.expired_time).visibility = if (success) View.VISIBLE else View.INVISIBLE
        findViewById<TextView>(R.id.ll_retry).visibility = if (success) View.INVISIBLE else View.VISIBLE
        findViewById<ImageView>(R.id.iv_qr_code).visibility = if (success) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Null content returns without changes and leaves any earlier QR image in place.
     */
    internal fun generalQrCode(content: String?) {
        if (content != null) {
            try {
                val qrCodeView = findViewById<ImageView>(R.id.iv_qr_code)
                // Posting waits until the view has been laid out, so width holds the measured size
                // and the code fills a square of that size.
                qrCodeView.post {
                    // 按控件宽度生成二维码图片
                    val size = qrCodeView.width
                    val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size)
                    val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.RGB_565)
                    // Each matrix cell becomes one pixel, black when set and white otherwise; for
                    // example, a 300-pixel-wide view gives a 300 by 300 bitmap.
                    for (x in 0 until matrix.width) {
                        for (y in 0 until matrix.height) {
                            bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
                        }
                    }
                    qrCodeView.setImageBitmap(bitmap)
                }
            } catch (e: WriterException) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        /** The retry button's action, for click dispatchers holding the activity. */
        @JvmStatic
        fun startPreShare(activity: InviteActivity) = activity.startPreShare()
    }
}
