/*
 * Shows a three-page swipeable guide for when a device's QR code can't be found during binding,
 * with a scan-QR button and a help-article link. start tags the launch intent with a
 * PAGE_ACTION_FROM source, which onScanQrCodeClick forwards to the scan screen and onStop reports.
 * Each exit path writes countlyEndWay, and onStop sends whatever value was written last. The pager
 * adapter builds one GuideFragment per PageInfo in mPageIfs, passing it as a Serializable
 * argument, while a page-change listener cross-fades the indicator dot tints.
 */
package com.ai.addxbind.devicebind.ui

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.payment.activity.PaymentFreeActivity
import com.belvovia.common.utils.ColorUtils
import com.ai.addxbase.mvvm.BaseFragment
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.BindCodeStore
import com.ai.addxbind.devicebind.BindTrack
import com.ai.webpage.WebViewManager
import kotlinx.android.synthetic.main.activity_other_error.*
import kotlinx.android.synthetic.main.fragment_cannot_findqr_guide.*
import java.io.Serializable

class OtherErrorActivity : BaseToolBarActivity() {
    /**
     * Besides answering whether this activity is a PaymentFreeActivity, each call resets the
     * reported end way to "back"; a later click handler overwrites it.
     */
    override fun isPaymentFreeScreen(): Boolean {
        countlyEndWay = "back"
        return (this as Any) is PaymentFreeActivity
    }

    /**
     * Pages appear in this order, and the dot logic in onCreate caps the next-dot index at 2, so
     * it expects exactly three entries here.
     */
    private val mPageIfs by lazy {
        arrayListOf<PageInfo>().apply {
            add(
                PageInfo(
                    R.mipmap.not_find_qr_page_1,
                    R.string.qrcode_way1
                )
            )
            add(
                PageInfo(
                    R.mipmap.not_find_qr_page_2,
                    R.string.qrcode_way2
                )
            )
            add(
                PageInfo(
                    R.mipmap.not_find_qr_page_3,
                    R.string.qrcode_way3
                )
            )
        }
    }
    /**
     * Written by isPaymentFreeScreen and both click handlers, and read only in onStop.
     */
    var countlyEndWay = "unknown"

    class PageInfo(var image: Int, var content: Int) : Serializable {
    }

    override fun getLayoutId() = R.layout.activity_other_error

    override fun getToolBarTitle(): String = ""

    companion object {
        /** Java bridges for OtherErrorClickHandler: 0 is the scan-QR button, else the can't-find-QR link. */
        @JvmStatic
        fun onRetryClick(a: OtherErrorActivity) = a.onScanQrCodeClick()

        @JvmStatic
        fun onCloseClick(a: OtherErrorActivity) = a.onCanNotFindQrClick()


        /**
         * The source tag becomes "unable_to_power_on" from AddDevice1Activity, "other_error" from
         * ConnResultActivity, and otherwise the caller's simple class name, such as
         * "MainActivity".
         */
        fun start(context: Activity, intent: Intent) {
            intent.setClass(context, OtherErrorActivity::class.java)
            intent.putExtra("PAGE_ACTION_FROM", if (context is AddDevice1Activity) {
                "unable_to_power_on"//从硬件上电页面进入的
            } else if (context is ConnResultActivity) {
                "other_error"//从连接结果页面进入的
            } else {
                //其他页面进入的
                context.javaClass.simpleName
            })
            context.startActivity(intent)

        }
    }

    override fun initData() {
        tv_next.setOnClickListener { onScanQrCodeClick() }
    }

    /**
     * A missing failure code falls back to -1, and a missing bind code or source tag falls back to
     * "null_from_first_page".
     */
    private fun onScanQrCodeClick() {
            countlyEndWay = "scan_qrcode_click"
            ScanQrCodeOtherActivity.startWhenConnectFailed(
                this,
                intent.getIntExtra("connect_failed_desc", -1),
                BindCodeStore.sBindCode ?: "null_from_first_page",
                intent.getStringExtra("PAGE_ACTION_FROM") ?: "null_from_first_page"
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        can_not_find_qr.setOnClickListener { onCanNotFindQrClick() }
        val color1 = resources.getColor(R.color.theme_color)
        // The color the current dot moves toward as the next page slides in.
        val color2 = 0xFFCBCBCB.toInt()
        view_pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

                // The current dot uses theme-then-gray and the next dot gray-then-theme, so their
                // tints move in opposite directions as positionOffset runs from 0 to 1.
                dot_root.getChildAt(position).run {
                    val layoutParams = this.layoutParams
                    this.backgroundTintList = ColorStateList.valueOf(
                        ColorUtils.calculateColor(
                            positionOffset,
                            color1, color2
                        )
                    )
                    // Reassigning the unchanged params makes the dot request a relayout.
                    this.layoutParams = layoutParams

                }

                // the next dot exists only up to the last of the three pages
                if (position + 1 <= 2) {
                    dot_root.getChildAt(position + 1).run {
                        val layoutParams = this.layoutParams
                        this.backgroundTintList = ColorStateList.valueOf(
                            ColorUtils.calculateColor(
                                positionOffset,
                                color2,
                                color1
                            )
                        )
                        this.layoutParams = layoutParams

                    }
                }

            }
        })
        // The adapter is set after the listener is attached.
        view_pager.adapter = GuidePageAdapter(supportFragmentManager)
    }

    private fun onCanNotFindQrClick() {
            countlyEndWay = "not_find_qrcode_link_click"
            WebViewManager.getInstance()
                .showArticles(this, WebViewManager.Article.CAN_NOT_FIND_QR)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        // Fires on every stop, so leaving and returning to this screen reports the event again.
        BindTrack.EventBuilder("addCamera_scanCamCode_guide_show")
            .with("launch_button", intent.getStringExtra("PAGE_ACTION_FROM") ?: "")
            .with("end_way", countlyEndWay)
            .report()
    }

    class GuideFragment : BaseFragment() {
        override fun getLayoutId(): Int = R.layout.fragment_cannot_findqr_guide
        override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
        ) {
            super.onViewCreated(view, savedInstanceState)
            // Without arguments the image and text keep their layout defaults.
            if (arguments != null) {
                val info = requireArguments().getSerializable("data") as PageInfo
                image.setImageResource(info.image)
                content.setText(info.content)
            }
        }
    }

    /**
     * Inner so it can read the activity's mPageIfs; getItem runs only when the fragment manager
     * doesn't already hold the page's fragment.
     */
    inner class GuidePageAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int = mPageIfs.size
        override fun getItem(position: Int): GuideFragment {
            return GuideFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("data", mPageIfs[position])
                }
            }
        }

    }

}
