/*
 * Fetches a payment banner from the server, checks it, and shows it at the top of the fragment; it
 * also handles the banner's taps and hides it with an animation. initPayBanner drives the flow: it
 * awaits queryPaymentBanner, gates on checkPaybannerResponse, inflates the layout, adds it through
 * showBannerState, then sets text and click listeners. The bannerShown flag is shared by show,
 * hide, VIP check and tracking. showBannerState sets it to true and hidePayBanner sets it back to
 * false, so each runs once per display. bannerContainer is set only by showBannerState, so
 * hidePayBanner does nothing until the banner has been shown.
 */
package com.a4x.a4xlibrary.ui

import app.prefs.AppPrefs
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import com.a4x.a4xlibrary.R
import com.payment.PayOprationHelper
import com.a4x.paymentcore.track.PaymentTrack
import com.a4x.paymentcore.track.payClickTrack
import com.a4x.paymentcore.track.paySPMCTrack
import com.a4x.paymentcore.track.payTrack
import com.a4x.tracker_core.SpmEventType
import com.a4x.tracker_core.TrackNode
import com.a4x.tracker_core.Tracker
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.LibraryPayBannerResponse
import com.ai.addx.model.request.BaseEntry
import com.ai.addx.model.response.cloudsave.ShouldReminderResponse
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.BaseFragment
import com.ai.addxbase.util.AppFuntionHelper
import com.ai.addxnet.ApiClient
import com.alibaba.fastjson.JSON
import kotlinx.coroutines.launch

class LibraryBannerHelper(var fragment: BaseFragment, var rootView: View) {

    /**
     * True from the moment the banner is added to the container until a hide starts.
     */
    private var bannerShown: Boolean = false
    private var bannerContainer: FrameLayout? = null
    private var payBanner: View? = null
    /**
     * Stays -1 until a valid response supplies notifyType; read only to pick the reminder_type
     * tracking value.
     */
    private var reminderType: Int = -1
    private var bannerShowNum: Int = 0

    /**
     * Shrinks the banner's height to zero over 300 ms, removes it from its container, then reports
     * the hide to the server.
     */
    fun hidePayBanner() {
        if (!bannerShown) {
            return
        }

        val banner = payBanner ?: return
        val container = bannerContainer ?: return
        fragment.lifecycleScope.launch {
            // Cleared at the start of the coroutine, so a later call returns at the bannerShown
            // check instead of animating again.
            bannerShown = false
            //隐藏banner
            val oldHeight = banner.measuredHeight
            // Height is the animated factor times the starting height; for a 120 px banner, a
            // value of 0.5 gives 60 px.
            ValueAnimator.ofFloat(1.0f, 0f).apply {
                duration = 300
                val ov = banner
                addUpdateListener {
                    ov.apply {
                        val lp = layoutParams
                        lp.height = ((it.animatedValue as Float) * oldHeight).toInt()
                        layoutParams = lp
                    }
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                        super.onAnimationEnd(animation, isReverse)
                        // The view is removed only after the animation ends, so it stays in layout
                        // while it shrinks.
                        container.removeView(banner)
                    }
                })
            }.start()
            //上报隐藏接口
            val flow = ApiClient.getInstance().reportBannerShown(BaseEntry())
            GlobalSwap.await(flow)
        }
    }

    /**
     * Returns true only for result 0, non-null data and notify true. China pay skips the product
     * checks; otherwise a null productId or an empty list rejects the response. A null list gives
     * null from isEmpty(), not true, so it passes.
     */
    private fun checkPaybannerResponse(response: LibraryPayBannerResponse?): Boolean {
        val data = response?.data

        if ((response == null) ||
                (response.result != 0) ||//请求返回失败
                (data == null)
        ) {
            return false
        }

        if (data.notify == true) {//notify=true

            if (AppFuntionHelper.isChinaPay()) {
                return true
            }

            if (data.recommendProduct?.productId == null) {//无 productId
                return false
            }
            if (data.recommendProductV1?.isEmpty() == true) {//数组里面　map　为空
                return false
            }
            if (data.recommendProductDO?.recommendProductYearList?.isEmpty() == true) {//数组为空
                return false
            }


            return true
        }

        return false
    }

    // Hides the banner once the user has become VIP.
    fun checkBannerState() {
        if (bannerShown) {
            // isAdded is checked first because requireActivity throws when the fragment is not
            // attached.
            if (fragment.isAdded && AppPrefs.getInstance(fragment.requireActivity()).isUserVip) {
                hidePayBanner()
            }
        }
    }

    fun initPayBanner() {
        // Read before launching, so it throws right away if the fragment is detached.
        val context = fragment.requireActivity()
        fragment.lifecycleScope.launch {
            val flow = ApiClient.getInstance().queryPaymentBanner(BaseEntry())
            val response = GlobalSwap.await(flow) as LibraryPayBannerResponse?
            if (!checkPaybannerResponse(response)) {
                return@launch
            }

            val data = response?.data
            LogUtils.d("LibraryBannerHelper", "data = ${JSON.toJSONString(response)}")
            bannerShowNum = data?.notifyCount ?: 0
            reminderType = data?.notifyType ?: -1
            val layoutID = R.layout.item_library_banner_pay
            val layoutInflater: LayoutInflater = LayoutInflater.from(context)
            // Inflated without a parent; its layout params come from showBannerState.
            payBanner = layoutInflater.inflate(layoutID, null, false)
            payBanner?.let { Tracker.setTrackNode(it, TrackNode("spmC" to "vip_guidance_banner")) }
            // The view is added first; its text and listeners are set on it afterwards.
            showBannerState()

            val banner = payBanner
            if (banner != null) {
                val bannerTitle = banner.findViewById<TextView>(R.id.pay_banner_title)
                bannerTitle.text = data?.notifyMessage
                val bannerBtn = banner.findViewById<TextView>(R.id.pay_banner_btn)
                Tracker.setTrackNode(bannerBtn, TrackNode("spmD" to "storage_full_guidance"))
                val btnText = data?.upgradeFreeBtn
                // Looks up the same pay_banner_btn view as bannerBtn, so the button shows
                // upgradeFreeBtn.
                val bannerContent = banner.findViewById<TextView>(R.id.pay_banner_btn)
                bannerContent.text = btnText
                val onClickListener = View.OnClickListener { view: View ->
                    PaymentTrack.get().mSource = 2
                    LogUtils.d("LibraryBannerHelper", "click banner root , to pay")
                    Tracker.setTrackNode(view.findViewById<View>(R.id.pay_banner_icon), TrackNode("spmD" to "storage_full_guidance"))
                    payClickTrack(view.findViewById<View>(R.id.pay_banner_icon),
                            "click_type" to "try_free")
                    val resultListener = object : PayOprationHelper.PayResultListener {
                        override fun onPayResult(hasPay: Boolean) {
                            // The banner is hidden only after a completed payment; a cancelled
                            // flow leaves it shown.
                            if (hasPay) {
                                hidePayBanner()
                            }
                        }
                    }

                    val freePayInfo = ShouldReminderResponse.ShouldReminderData()
                    // The pay info is filled only when recommendProduct is present; without one,
                    // as can happen on the China pay path, an empty ShouldReminderData is passed.
                    response?.data?.recommendProduct?.let {
                        val productID = it.productId
                        freePayInfo.recommendProduct = ShouldReminderResponse.RecommendProduct()
                        freePayInfo.recommendProduct?.productId = productID
                        freePayInfo.slotName = data?.slotName ?: ""
                        freePayInfo.recommendProductDO = data?.recommendProductDO
                    }
                    PayOprationHelper.showFreePayPage(context, resultListener, 2, freePayInfo)
                }
                val bannerClose = banner.findViewById<View>(R.id.pay_banner_close)
                bannerClose.setOnClickListener {
                    onCloseClicked(this@LibraryBannerHelper, it)
                }
                val bannerRoot = banner.findViewById<View>(R.id.pay_banner_root)
                // The tap listener sits on the root view, while the close button has its own
                // listener.
                bannerRoot.setOnClickListener(onClickListener)
            }
        }
    }

    fun reportBannerShowIfNeed() {
        // The page view is posted on every call; the banner events below only while it is shown.
        Tracker.postTrack(fragment, SpmEventType.PV)
        if (!bannerShown) {
            return
        }
        payBanner?.let { paySPMCTrack(it) }
        payBanner?.findViewById<TextView>(R.id.pay_banner_title)?.let {
            // notifyType 0 maps to storage_full_days; any other value, including the default -1,
            // maps to storage_full_gb.
            payTrack(it, "reminder_type" to if (reminderType == 0) "storage_full_days" else "storage_full_gb")
        }
    }

    /**
     * Does nothing if the banner is already shown or not yet inflated.
     */
    fun showBannerState() {
        if (bannerShown) {
            return
        }
        val banner: View = payBanner ?: return
        val container = rootView.findViewById<FrameLayout>(R.id.top_banner_container)
        // Started before addView so the container animates the insertion.
        TransitionManager.beginDelayedTransition(container)
        val lp = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // 16 dp side margins inside a full-width, wrap-content slot.
            leftMargin = GlobalSwap.dp(16f)
            rightMargin = GlobalSwap.dp(16f)

        }
        container.addView(banner, lp)
        bannerContainer = container
        bannerShown = true
    }

    companion object {
        /**
         * The banner's close button: tracks the close click, then hides the banner.
         */
        fun onCloseClicked(helper: LibraryBannerHelper, view: View) {
            // The node is set on the close view before the click track, so the event carries it.
            Tracker.setTrackNode(view, TrackNode("spmD" to "storage_full_guidance"))
            payClickTrack(view, "click_type" to "close_btn")
            helper.hidePayBanner()
        }
    }
}
