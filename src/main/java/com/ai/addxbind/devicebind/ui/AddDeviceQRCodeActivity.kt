/*
 * Shows the device-binding QR code that a camera scans, starts the bind through
 * BindPageController, and waits for the bind listener to report a result. The launchers pack Wi‑Fi
 * or APN extras into the intent; initData, the lifecycle callbacks and showQrCode then read them,
 * choose the bitmap and start the bind type that matches ADDXBind's flow. A 50-second timer
 * reveals the error button, a 3-minute timer opens the failure page, and a 6-second runnable
 * alternates the two guide pages. A positive progress event cancels the timers and moves on to
 * ConnResultActivity. CountlyInfo gathers the tracking fields that onStop reports.
 */
package com.ai.addxbind.devicebind.ui

import app.devicebind.jump.BindJumpUtils
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.WindowManager
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.payment.activity.PaymentFreeActivity
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.NetStateChangeHelper
import com.belvovia.common.utils.NetworkUtils
import com.ai.addxbase.ADDXBind
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.BindListener
import com.ai.addxbind.devicebind.BindPageController
import com.ai.addxbind.devicebind.BindTrack
import com.ai.addxbind.devicebind.BindType
import com.ai.addxbind.devicebind.model.BindDeviceModel
import com.ai.feedbackcore.Question
import com.ai.feedbackui.FeedbackUI
import com.base.resmodule.view.MyToolBar
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import kotlinx.android.synthetic.main.activity_add_device_qr.*

class AddDeviceQRCodeActivity : BaseToolBarActivity(), NetStateChangeHelper.NetStateListener {
    // The static bridges below only forward to the activity's own methods. tryCount lives in the
    // companion, so it keeps counting across activity instances for as long as the process is
    // alive.
    companion object Launcher {
        /** Java bridges for AddDeviceQRCodeRunnable, DialogClickHandler and TouchDispatchListener. */
        @JvmStatic
        fun reportFeedbackClick(a: AddDeviceQRCodeActivity) = a.reportPageClick("feedback_btn")

        @JvmStatic
        fun goToFailedHelp(a: AddDeviceQRCodeActivity) = a.onActionButtonClick()

        @JvmStatic
        fun onFeedbackClick(a: AddDeviceQRCodeActivity) = a.toFeedbackPage()

        @JvmStatic
        fun updateQrCodeSize(a: AddDeviceQRCodeActivity) = a.updateQrCodeSize()

        @JvmStatic
        fun showErrorButton(a: AddDeviceQRCodeActivity) = a.showErrorButton()

        @JvmStatic
        fun onDialogButtonClick(dialog: View, a: AddDeviceQRCodeActivity, v: View?) = a.onNetDialogClick(v)

        @JvmStatic
        fun onPagerTouch(a: AddDeviceQRCodeActivity, event: MotionEvent) = a.onPagerTouch(event)

        var tryCount = 0

        /**
         * The Wi‑Fi variant. BIND_DEVICE_FAILED_TYPE only matters when it is positive, because
         * initData then bumps tryCount.
         */
        fun start(context: Context, netWorkChangeStatus: Int, wifiName: String, wifiPwd: String, wifiAuth: String) {
            val intent = Intent()
            intent.putExtra("BIND_DEVICE_FAILED_TYPE", netWorkChangeStatus)
            intent.putExtra("WIFI_SSID", wifiName)
            intent.putExtra("WIFI_PASSWORD", wifiPwd)
            intent.putExtra("WIFI_AUTH", wifiAuth)
            intent.setClass(context, AddDeviceQRCodeActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * The SIM4G variant. startBindByType copies the APN name, MCC and MNC into the bind model
         * only when apnV is 1.
         */
        fun startWithApn(context: Context, apnV: Int, apn: String, mcc: String, mnc: String) {
            val intent = Intent()
            intent.putExtra("BIND_SIM4G_APN_V", apnV)
            intent.putExtra("BIND_SIM4G_APN_NAME", apn)
            intent.putExtra("BIND_SIM4G_MCC_NAME", mcc)
            intent.putExtra("BIND_SIM4G_MNC_NAME", mnc)
            intent.setClass(context, AddDeviceQRCodeActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Reuses the caller's intent, so whatever extras it already carries reach the activity
         * unchanged.
         */
        fun start(context: Context, intent: Intent) {
            intent.setClass(context, AddDeviceQRCodeActivity::class.java)
            context.startActivity(intent)
        }
    }

    // Holds the wired QR bitmap from onGenerateQrCode. showQrCode displays it for both the cable
    // flow and the SIM4G flow.
    private var cableQrBitmap: Bitmap? = null
    // Holds the Wi‑Fi QR bitmap. While it is null, showQrCode starts a bind instead of displaying
    // anything.
    private var qrCodeBitmap: Bitmap? = null
    private val wifiName by lazy { intent.getStringExtra("WIFI_SSID") ?: "" }
    private val wifiPwd by lazy { intent.getStringExtra("WIFI_PASSWORD") ?: "" }
    private val handler = Handler(Looper.getMainLooper())
    // Defaults to 0 when the extra is missing, which sends apnv = 0 in the SIM4G bind model.
    private val apnValid by lazy {
        intent.getIntExtra("BIND_SIM4G_APN_V", 0)
    }
    private val apnName by lazy {
        intent.getStringExtra("BIND_SIM4G_APN_NAME") ?: ""
    }
    private val mccName by lazy {
        intent.getStringExtra("BIND_SIM4G_MCC_NAME") ?: ""
    }
    private val mncName by lazy {
        intent.getStringExtra("BIND_SIM4G_MNC_NAME") ?: ""
    }
    // Inflated from its ViewStub on first access. That includes onNetConnected, so a connect event
    // alone can inflate it just to hide it. The toolbar looked up here belongs to the dialog's own
    // layout, and its back arrow finishes the activity.
    private val mNetDialog: View by lazy {
        findViewById<ViewStub>(R.id.layout_dialog_no_root).inflate().apply {
            findViewById<View>(R.id.tv_next).setOnClickListener { onNetDialogClick(it) }
            findViewById<TextView>(R.id.title_text).setText(R.string.scan_the_qr_code)
                findViewById<MyToolBar>(R.id.my_tool_bar).setBgColor(Color.WHITE)
                    .setLeftDrawable(com.ai.addxbase.R.mipmap.ic_arrow_black)
                    .setRightShowDrawable(false)
                    .setOnLeftClickListener {
                        finish()
                    }.let {
                        BindJumpUtils.setChatInfoIfNeed(it, "scan_QR_code") {
                            reportPageClick("feedback_btn")
                        }
                    }
        }
    }

    /** The no-network dialog's next button: the dialog hides only while a network is available. */
    internal fun onNetDialogClick(v: View?) {
                if (NetworkUtils.isNetworkAvailable(this)) {
                    mNetDialog.visibility = View.INVISIBLE
                }
    }

    override fun getToolBarTitle(): String {
        return ""
    }

    // Each call sets end_way to "back" and reports a back-button click. The result only says
    // whether this instance is a PaymentFreeActivity.
    override fun isPaymentFreeScreen(): Boolean {
        countlyInfo.end_way = "back"
        BindTrack.reportClick(this, "page_qr_code_click", "back_btn")
        return this is PaymentFreeActivity
    }

    private var dotContainerHeight = 0
    private var scrollContentHeight = 0
    private var viewPagerHeight = 0
    private var autoNextHeight = 0
    private lateinit var countlyInfo: CountlyInfo
    // Events only reach this listener after startBindByType has registered it. It is unregistered
    // on success and in onDestroy.
    private val bindListener: BindListener = object : BindListener() {
        override fun onProcess(code: Int, message: Any?) {
            // 10102: progress event carrying a (timer, value) pair
            if (code == 10102) {
                (message as? Pair<*, *>)?.let {
                    // The success path runs only when the first element is a positive Int. A
                    // non-String second element becomes an empty IP.
                    val timer = it.first as? Int
                    if (timer != null && timer > 0) {
                        val ip = it.second as? String ?: ""
                        // Both pending timeout paths are cancelled before moving on, so the
                        // failure page cannot open on top of the result page.
                        tv_next.removeCallbacks(timeoutTask)
                        handler.removeCallbacksAndMessages(null)
                        countlyInfo.end_way = "autoNext"
                        BindTrack.EventBuilder("addCamera_QRcode_succeed")
                            .with("property_QRcode_type", countlyInfo.QRcode_type)
                            .with("end_way", countlyInfo.end_way)
                            .report()
                        // Unregistered before launching the next screen, so later events from the
                        // controller no longer drive this page.
                        BindPageController.get().removeBindListener(this@AddDeviceQRCodeActivity.bindListener)
                        ConnResultActivity.start(this@AddDeviceQRCodeActivity, ip)
                    }
                }
            }
        }

        override fun onSuccess(code: Int, serialNumber: String) {
        }

        override fun onError(code: Int, message: String) {
            LogUtils.e(logTag, "code $code , $message")
        }

        // Either bitmap triggers a redisplay. showQrCode reads the current flow to decide which
        // one actually appears, and the ap bitmap is ignored.
        override fun onGenerateQrCode(wifi: Bitmap?, ap: Bitmap?, wire: Bitmap?) {
            wifi?.let {
                qrCodeBitmap = it
                showQrCode(true)
            }
            wire?.let {
                cableQrBitmap = it
                showQrCode(true)
            }
        }

    }

    // Toggles between page 0 and page 1 and reschedules itself every 6 s. onPagerTouch pauses it
    // during a touch.
    private val pagerSwitchTask = object : Runnable {
        override fun run() {
            view_pager.currentItem = if (view_pager.currentItem > 0) 0 else 1
            view_pager.postDelayed(this, 6000L)
        }
    }

    override fun initData() {
        // Network changes then reach onNetConnected and onNetDisconnected, which show or hide the
        // no-network dialog. onDestroy removes the listener.
        NetStateChangeHelper.getInstance().addListener(this)
        window?.attributes?.let {
            it.screenBrightness = 0.8f
            window.attributes = it
        }
        // QRcode_type starts at 1, but the showQrCode call in onResume overwrites it with 0 or 2
        // before any report is sent.
        countlyInfo = CountlyInfo().apply { QRcode_type = 1 }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        BindJumpUtils.setChatInfoIfNeed(myToolBar, "scan_QR_code") {
            reportPageClick("feedback_btn")
        }
        // This 50-second timer is not cancelled in onPause, so it still reveals the error button
        // if the activity is paused.
        tv_next.postDelayed({
            showErrorButton()
        }, 50 * 1000L)
        // A launch that carries a positive failure type counts as a retry. showErrorButton shows
        // the feedback link only once tryCount reaches 1.
        if ((intent.getIntExtra("BIND_DEVICE_FAILED_TYPE", -1) ?: -1) > 0) {
            tryCount++
        }
        tv_next.setOnClickListener { onActionButtonClick() }
        feed_back_zendesk.setOnClickListener {
            toFeedbackPage()
        }
        initPager()
    }

    // Reports the failure click with the current type and size, then opens the failure page with
    // its final flag set to false. The 3-minute timeout passes true instead.
    internal fun onActionButtonClick() {
            BindTrack.EventBuilder("addCamera_QRcode_failed_click")
                .with("property_QRcode_type", countlyInfo.QRcode_type)
                .with("property_QRcode_size", countlyInfo.QRcode_size)
                .report()
            BindTrack.reportClick(this, "page_qr_code_click", "error_btn_click")
            ConnResultActivity.startFailedPage(this, "", false)
    }

    private fun initPager() {

        view_pager.apply {
            adapter = MyAdapter(context)
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    updateDots(position == 0)
                }
            })
            // Returning false leaves the touch unconsumed, so the ViewPager still swipes normally.
            setOnTouchListener { _, it ->
                onPagerTouch(it)
                false
            }
        }
        // Posted so the measured width exists before it is converted to a size.
        qr_code.post {
            updateQrCodeSize()
        }
        updateDots(true)
        view_pager.postDelayed(pagerSwitchTask, 6000L)
        // Posted so the first call records the heights only after layout.
        scroll_content.post {
            adjustAutoNextHeight(true)
        }
        retry_qr.setOnClickListener { onRetryClick() }
    }

    // Pressing stops the auto-switch. Lifting or cancelling restarts the full 6-second delay
    // rather than resuming the old one.
    private fun onPagerTouch(event: MotionEvent) {
        view_pager.apply {
                when (event.action) {
                    MotionEvent.ACTION_DOWN ->
                        removeCallbacks(pagerSwitchTask)

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                        postDelayed(pagerSwitchTask, 6000L)
                }
        }
    }

    internal fun onRetryClick() {
            startBindByType()
    }

    override fun onDestroy() {
        super.onDestroy()
        NetStateChangeHelper.getInstance().removeListener(this)
        BindPageController.get().removeBindListener(bindListener)
    }

    override fun onPause() {
        super.onPause()
        // Clears everything queued on the shared handler, including any showQrCode work. tv_next's
        // own callbacks are separate, so the timeout has to be removed there explicitly.
        handler.removeCallbacksAndMessages(null)
        tv_next.removeCallbacks(timeoutTask)
    }

    // Runs 3 minutes after each onResume unless a pause or a success removes it first. Every
    // resume therefore restarts the countdown from zero.
    private val timeoutTask = Runnable {
        countlyInfo.end_way = "toFailedHelp"
        ConnResultActivity.startFailedPage(this@AddDeviceQRCodeActivity, "", true)
    }

    override fun onResume() {
        super.onResume()
        // Resets the result counter for this visible session before the QR code is shown.
        countlyInfo.get_result_count = 0
        // When showQrCode returns false, it has already started a bind itself, so the bind is not
        // started twice here.
        if (showQrCode(true)) {
            startBindByType()
        }
        tv_next.postDelayed(timeoutTask, 3 * 60 * 1000L)
    }

    override fun onStart() {
        super.onStart()
        BindTrack.reportPage(this, "page_qr_code_view",
                when (ADDXBind.builder.bindType) {
                    ADDXBind.BindType.WIFI_AP -> "connect_ap_failure"
                    ADDXBind.BindType.WIFI_QR -> "wifi_info_page"
                    ADDXBind.BindType.CABLE_QR -> "ethernet_guide_page"
                    else -> "unknown"
                })
        // Only shows the dialog on a missing network. Hiding happens through the dialog button or
        // onNetConnected.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            mNetDialog.visibility = View.VISIBLE
        }
    }

    override fun onStop() {
        super.onStop()
        // A pause without success, back or timeout ends up reported as "autoNext".
        if (countlyInfo.end_way.isNullOrEmpty()) {
            countlyInfo.end_way = "autoNext"
        }
        BindTrack.EventBuilder("addCamera_QRcode_show")
            .with("property_QRcode_type", countlyInfo.QRcode_type)
            .with("end_way", countlyInfo.end_way)
            .with("property_get_result_count", countlyInfo.get_result_count)
            .with("property_QRcode_size", countlyInfo.QRcode_size)
            .report()
    }

    // isNewQrCode only matters outside the cable flow. Every current caller passes true, which
    // gives type 0, or 2 in the cable flow. The SIM4G flow shows cableQrBitmap even if that is
    // still null.
    private fun showQrCode(isNewQrCode: Boolean): Boolean {
        handler.removeCallbacksAndMessages(null)
        countlyInfo.QRcode_type = when {
            ADDXBind.isInCableQRBindFlow() -> 2
            isNewQrCode -> 0
            else -> 1
        }
        if (ADDXBind.isInCableQRBindFlow()) {
            qr_code.setImageBitmap(cableQrBitmap)
        } else if (
                ADDXBind.getBindType() == ADDXBind.BindType.SIM4G_QR) {
            qr_code.setImageBitmap(cableQrBitmap)
        } else {
            if (null == qrCodeBitmap) {
                startBindByType()
                return false
            }
            qr_code.setImageBitmap(qrCodeBitmap)
            BindTrack.reportDev("dev_get_new_qr_code_info","true","start", this)
        }
        return true
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_add_device_qr
    }

    override fun onNetConnected(type: Int) {
        mNetDialog.visibility = View.INVISIBLE
    }

    override fun onNetDisconnected() {
        mNetDialog.visibility = View.VISIBLE
    }

    private fun updateDots(isFirst: Boolean) {
        // The active dot uses the theme color and the inactive dot uses a fixed color constant.
        // Exactly one dot is highlighted at any time.
        dot_1.backgroundTintList = ColorStateList.valueOf(if (isFirst) resources.getColor(R.color.theme_color) else -0xa0906)
        dot_2.backgroundTintList = ColorStateList.valueOf(if (!isFirst) resources.getColor(R.color.theme_color) else -0xa0906)
    }

    private fun reportPageClick(value: String) {
        BindTrack.reportClick(this, "page_qr_code_click", value)
    }

    // Maps ADDXBind's flow type onto the devicebind BindType: SIM4G_QR to SIM4G_QR, CABLE_QR to
    // WIRE_QR, and anything else to QR. The listener is added after the bind starts, so that its
    // events reach this page.
    private fun startBindByType() {
        when (ADDXBind.getBindType()) {
            ADDXBind.BindType.SIM4G_QR -> {
                val model = BindDeviceModel()
                if (apnValid == 1) {
                    model.apnv = apnValid
                    model.apn = apnName
                    model.mnc = mncName
                    model.mcc = mccName
                } else {
                    model.apnv = 0
                }
                BindPageController.get().startBind(wifiName, wifiPwd, com.ai.addxbind.devicebind.BindType.SIM4G_QR, model)
            }

            ADDXBind.BindType.CABLE_QR -> {
                val model = BindDeviceModel()
                model.apnv = 0
                BindPageController.get().startBind(wifiName, wifiPwd, com.ai.addxbind.devicebind.BindType.WIRE_QR, model)
            }

            else -> {
                val model = BindDeviceModel()
                model.apnv = 0
                BindPageController.get().startBind(wifiName, wifiPwd, com.ai.addxbind.devicebind.BindType.QR, model)
            }
        }
        BindPageController.get().addBindListener(bindListener)
    }

    private fun showErrorButton() {
        tv_next.visibility = View.VISIBLE
        BindTrack.buildBasic(this, "page_qr_code_error_btn_show").report()
        // The feedback link stays hidden on a first attempt. For example, tryCount 0 gives GONE
        // and tryCount 1 gives VISIBLE.
        feed_back_zendesk.visibility = if (tryCount < 1) View.GONE else View.VISIBLE
        // Posted so auto_next is resized against the layout after the error button has appeared.
        scroll_content.post { adjustAutoNextHeight(false) }
        BindTrack.reportDev("dev_scan_qr_code_50s_timeout","true","", this)
    }

    fun toFeedbackPage() {
        FeedbackUI.instance.toFeedbackActivity(this, null, Question.BINDING, "BIND")
    }

    // Pages are the views themselves, which is why isViewFromObject compares by identity.
    class MyAdapter(var context: Context) : PagerAdapter() {
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun getCount(): Int {
            return 2
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            val view = `object` as View
            container.removeView(view)
        }

        /**
         * Position 1 inflates the text page. Any other position inflates the image page, which
         * plays an animated guide loaded through Fresco from a "res" URI holding the resource id.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = if (position == 1) {
                LayoutInflater.from(context).inflate(R.layout.item_qr_code_content, container, false)
                        .apply { container.addView(this) }
            } else LayoutInflater.from(context).inflate(R.layout.item_qr_code_image, container, false)
                    .apply {
                        findViewById<SimpleDraweeView>(R.id.iv_guide_image)
                                .setController(Fresco.newDraweeControllerBuilder()
                                        .setUri(Uri.Builder().scheme("res").path(R.mipmap.scan_qr_code.toString()).build())
                                        .setAutoPlayAnimations(true)
                                        .build())
                    }
                    .apply {
                        container.addView(this)
                    }
            return view
        }

    }

    private fun updateQrCodeSize() {
        // Pixels divided by xdpi give inches, and multiplying by 25.4 turns that into millimeters.
        // For example, 500 px at 400 xdpi is 1.25 in, then 31.75, which is stored as 31.
        val widthInInches = qr_code.measuredWidth * 25.4 / resources.displayMetrics.xdpi

        countlyInfo.QRcode_size = widthInInches.toInt()

    }

    // The first call stores baseline heights. Later calls stretch auto_next when scroll_qr is
    // taller than the stored scroll height; for example, scroll_qr 1600, pager 900 and dots 40
    // give 660. Otherwise auto_next goes back to its baseline height.
    internal fun adjustAutoNextHeight(first: Boolean) {
        if (first) {
            autoNextHeight = auto_next.measuredHeight
            viewPagerHeight = view_pager.measuredHeight
            dotContainerHeight = dot_container.measuredHeight
            scrollContentHeight = scroll_content.measuredHeight
        }
        if (scroll_qr.measuredHeight > scrollContentHeight) {
            auto_next.height = scroll_qr.measuredHeight - viewPagerHeight - dotContainerHeight
        } else {
            auto_next.height = autoNextHeight
        }
    }

    // Tracking state for one visit. end_way is set to "back", "autoNext" or "toFailedHelp" by the
    // paths above.
    class CountlyInfo {
        var QRcode_type: Int? = null
        var end_way: String? = null
        var get_result_count: Int = 0
        var QRcode_size: Int = 0
    }
}
