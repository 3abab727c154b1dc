/*
 * Shows a three-page guide on finding a device's QR code and lets the user either start a QR scan
 * or go on to feedback. Intent extras choose the mode: scan-only, direct jump to feedback after
 * scanning, or the normal guide. A scan result comes back through onActivityResult, which either
 * stores the serial number here or returns it to the caller. feedback() opens the feedback page at
 * once when request history exists; otherwise it asks ZenDeskViewModel for history, whose LiveData
 * later calls handleScanResult.
 */
package com.ai.feedbackui.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager
import util.ToastUtils
import com.belvovia.common.utils.ColorUtils
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.NetworkUtil
import com.belvovia.common.utils.ViewModelUtils
import com.ai.addxbase.mvvm.BaseFragment
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.mvvm.DeviceViewModel
import com.ai.feedbackcore.Question
import com.ai.feedbackui.FeedbackUI
import com.ai.feedbackui.R
import com.ai.feedbackui.ZenDeskViewModel
import com.facebook.drawee.backends.pipeline.Fresco
import java.io.Serializable
import kotlinx.android.synthetic.main.activity_scan_qr.*
import kotlinx.android.synthetic.main.fragment_cannot_question_guide.*
import zendesk.request.RequestHistoryManager
import zendesk.support.Request

class ScanQrCodeActivity : BaseToolBarActivity() {

    /**
     * Read from the intent in initView; handleClick, feedback and handleScanResult rely on it, so
     * calling them first throws for an uninitialized lateinit.
     */
    private lateinit var question: Question

    /**
     * Scan-only mode: hides the next button and animation, and makes onActivityResult hand the
     * serial back to the caller and finish.
     */
    private var isScanDevice = false

    /**
     * When set, tapping the scan area starts the scanner with the question attached instead of
     * waiting for a result here.
     */
    private var isDirectJumpScan = false

    /**
     * Stays null until a scan returns a result, and is passed as-is to openFeedbackPage.
     */
    private var serialNumber: String? = null

    /**
     * One entry per guide page; the adapter's page count is this list's size, while the dot-tint
     * code assumes exactly three.
     */
    private val mPageIfs: ArrayList<PageInfo> by lazy {
        ArrayList<PageInfo>().also {
            it.add(PageInfo(R.mipmap.not_find_qr_page_1, R.string.confirm_model_number, R.string.qrcode_way1))
            it.add(PageInfo(R.mipmap.not_find_qr_page_2, R.string.confirm_model_number, R.string.qrcode_way2))
            it.add(PageInfo(R.mipmap.not_find_qr_page_3, R.string.confirm_model_number, R.string.qrcode_way3))
        }
    }

    /**
     * Returns true after finishing when the flag extra is set, so initView stops before wiring any
     * view.
     */
    private fun checkFinish(): Boolean {
        val result = intent?.getBooleanExtra("IS_FEEDBACK_FIRST_FROME", false) == true
        if (result) {
            LogUtils.d(logTag, "checkFinish---finish")
            finish()
        }
        return result
    }

    override fun initView() {
        if (checkFinish()) return
        myToolBar.titleToMiddle()
        myToolBar.setBgResource(R.color.white)
        val deviceViewModel = ViewModelUtils.get(DeviceViewModel::class.java, this)
        zenDeskViewModel = ViewModelUtils.get(ZenDeskViewModel::class.java, this)

        question = intent.getSerializableExtra("SELECTTION_QUESTION") as Question
        isDirectJumpScan = intent.getBooleanExtra("EXTRA_FEEDBACK_DIRECT_JUMP_SCAN_DEVICE", false)
        isScanDevice = intent.getBooleanExtra("EXTRA_FEEDBACK_SCAN_DEVICE", false)
        if (isScanDevice) {
            tv_next.visibility = View.GONE
            iv_scan.visibility = View.GONE
            tv_scan.text = getString(R.string.scan_camera_qr_code)
        }

        tv_next.setOnClickListener { feedback() }
        ly_scan.setOnClickListener { handleClick() }

        // Tint of the dot for the current page.
        val color1 = resources.getColor(R.color.theme_color)
        view_pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Blends the tint of the current indicator dot and the next one while scrolling
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                val child = dot_root.getChildAt(position)
                val layoutParams = child.layoutParams
                // The next dot gets the same two colours in swapped order, so one dot fades out
                // while the other fades in.
                child.backgroundTintList = ColorStateList.valueOf(ColorUtils.calculateColor(positionOffset, color1, 0xFFCBCBCB.toInt()))
                child.layoutParams = layoutParams
                // Index 2 is the last of three dots, so on the last page there is no following dot
                // to tint.
                if (position + 1 <= 2) {
                    val child2 = dot_root.getChildAt(position + 1)
                    val layoutParams = child2.layoutParams
                    child2.backgroundTintList = ColorStateList.valueOf(ColorUtils.calculateColor(positionOffset, 0xFFCBCBCB.toInt(), color1))
                    child2.layoutParams = layoutParams
                }
            }
        })
        view_pager.adapter = GuidePageAdapter(supportFragmentManager)
        iv_scan.controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.Builder().scheme("res").path(R.mipmap.scan_feedback.toString()).build())
                .setAutoPlayAnimations(true)
                .build()

        // Each emission of history reaches handleScanResult, which also dismisses the loading
        // dialog shown by feedback().
        zenDeskViewModel!!.historyLiveData.observe(this) { list -> handleScanResult(list) }
    }

    /** The scan area: scans straight into feedback, or scans for a serial number to return here. */
    internal fun handleClick() {
        if (isDirectJumpScan) {
            startDirectJumpToFeedbackAfterScan(this, question)
        } else {
            startActivityForQRReslut(this)
        }
    }

    /** The request history result: the feedback page opens once it arrived, unless another screen is in front. */
    internal fun handleScanResult(list: List<Request>?) {
        dismissLoadingDialog()
        // An emission arriving while another screen is in front is ignored apart from dismissing
        // the dialog.
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            // A null list is treated as a failed or timed-out request.
            if (list == null) {
                ToastUtils.showShort(R.string.request_timeout_and_try)
            } else {
                FeedbackUI.instance.toFeedbackActivity(context, null, question, "FIRST")
            }
        }
    }

    private var zenDeskViewModel: ZenDeskViewModel? =null
    fun feedback() {
        if (!NetworkUtil.isConnected(this)) {
            ToastUtils.showShort(R.string.network_unavailable_and_try)
        } else {
            val requestHistoryManager = RequestHistoryManager.getInstance()
            // With history the page opens directly, with "unknown" when no FROM extra is present;
            // without it, history is fetched and the result arrives through handleScanResult.
            if (requestHistoryManager.hasRequestHistory()) {
                val from = intent.getStringExtra("FROM") ?: "unknown"
                FeedbackUI.instance.openFeedbackPage(this, from, question, serialNumber)
            } else {
                showLoadingDialog()
                zenDeskViewModel?.getFeedbackHistory()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Null when the scanner returned no data, for example on cancel; the label and serial then
        // stay unchanged.
        val result = data?.getStringExtra("result")
        if (result != null) {
            tv_scan.text = "S/N:$result"
            iv_scan.visibility = View.GONE
            serialNumber = result;
        }
        super.onActivityResult(requestCode, resultCode, data)
        // In scan-only mode the caller always receives result code 1011, whatever requestCode or
        // resultCode came back, and the serial may be null.
        if (isScanDevice) {
            val mIntent = Intent()
            mIntent.putExtra("EXTRA_SERIALNUMBER", result);
            setResult(1011, mIntent)
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        LogUtils.d(logTag, "onNewIntent---")
        // Replaces the stored intent so checkFinish reads the new extras rather than the launching
        // ones.
        setIntent(intent)
        checkFinish()
    }

    fun startActivityForQRReslut(context: Activity) {
        // The implicit action is limited to this app's package, and request code 1 brings the scan
        // back to onActivityResult.
        val intent = Intent("action.SCAN_QR_CODE")
        intent.setPackage(context.packageName)
        intent.putExtra("type", 3)
        context.startActivityForResult(intent, 1)
    }

    fun startDirectJumpToFeedbackAfterScan(context: Context, question: Question) {
        // Started without a result, so nothing returns here; the scanner itself receives the
        // question and direct-jump flag.
        context.startActivity(Intent("action.SCAN_QR_CODE").setPackage(context.packageName).putExtra("EXTRA_FEEDBACK_DIRECT_JUMP_SCAN_DEVICE", true).putExtra("SELECTTION_QUESTION", question).putExtra("type", 3))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_scan_qr
    }

    override fun getToolBarTitle(): String {
        return resources.getString(R.string.service_center)
    }

    inner class GuidePageAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        /**
         * Each page's fragment gets its PageInfo through arguments under "data", which
         * GuideFragment reads back.
         */
        override fun getItem(position: Int): GuideFragment {
            val fragment = GuideFragment()
            val bundle = Bundle()
            bundle.putSerializable("data", mPageIfs[position])
            fragment.arguments = bundle
            return fragment
        }

        override fun getCount(): Int {
            return mPageIfs.size
        }
    }

    class GuideFragment : BaseFragment() {

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // With no arguments, the views keep their layout defaults.
            arguments?.run {
                val pageInfo = requireArguments().getSerializable("data") as PageInfo
                image.setImageResource(pageInfo.image)
                subtitle.setText(pageInfo.content)
                describe.setText(pageInfo.subcontent)
            }
        }

        override fun getLayoutId(): Int {
            return R.layout.fragment_cannot_question_guide
        }
    }

    /**
     * Holds three resource ids: the image, the subtitle string and the description string. It is
     * Serializable so it can travel in a Bundle.
     */
    class PageInfo(var image: Int, var content: Int, var subcontent: Int) : Serializable
}
