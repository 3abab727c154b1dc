/*
 * Fetches marketing creatives for two home-page slots and renders them as an inline banner or a
 * full-screen popup dialog. queryMultiMediaData asks the server for both slots and returns the
 * slot list only on a zero result code. attachMarketDataToUI then clears the banner and, for each
 * slot that has modules, checks the creative cache in the activity's lifecycleScope before calling
 * showBanner or showPopup. The only instance comes from get(), and its dialog field is the popup
 * state shared across calls. Exposure and click events are tracked, and closing a creative or a
 * successful route through PageRouter reports "no thanks" for that slot.
 */
package com.ai.guard.vicohome.modules

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.fennolor.paymentcore.CreativeCacheManager
import com.a4x.paymentcore.track.PaymentTrack
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.MarketMultiMediaResponse
import com.ai.addx.model.MarktingRequest
import com.ai.addx.model.NothanksRequest
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.BaseActivity
import com.ai.addxbase.view.dialog.CustomLayoutDialog
import com.ai.addxnet.ApiClient
import com.ai.guard.vicohome.DialogManager
import com.ai.guard.vicohome.modules.home.CameraFragment
import com.ai.guard.vicohome.modules.mine.account.DismissDispatcher
import com.ai.guard.vicohome.weiget.view.ItemClickListener
import com.ai.guard.vicohome.weiget.view.MultiMediaContainerView
import com.alibaba.fastjson.JSON
import com.blankj.rxbus.RxBus
import com.mb.eooeies.R
import kotlinx.coroutines.launch

/**
 * 多媒体pay Banner
 */
class MarketMultiMediaPayHelper {
    /**
     * Holds the most recently built popup. showPopup reads it to avoid building a second dialog
     * while one is still showing, and replaces it otherwise.
     */
    var dialog: CustomLayoutDialog? = null

    companion object {

        private const val TAG = "MarketMultiMediaPayHelper"

        /**
         * A lazily created, synchronized singleton, so every caller of get() shares the same
         * dialog field and the same RxBus subscription key.
         */
        private val multiMediaPayHelper: MarketMultiMediaPayHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MarketMultiMediaPayHelper() }

        fun get() = multiMediaPayHelper

        /**
         * Builds the banner tracking map in insertion order; a null slot, or one missing a name or
         * solution id, contributes empty strings. The returned map is whatever getPayCommon builds
         * from these entries.
         */
        private fun bannerTrackParams(oo: MarketMultiMediaResponse.SolutionSlot?): Map<*, *> {
            val param: MutableMap<String, Any> = LinkedHashMap()
            param["spmB"] = "home_page"
            param["spmC"] = "home_promo_banner"
            param["slot_name"] = oo?.slotName ?: ""
            param["solution_id"] = oo?.solution?.solutionId ?: ""

            return PaymentTrack.get().getPayCommon(param)
        }

        /**
         * Same as bannerTrackParams except spmC, so popup events can be told apart from banner
         * events.
         */
        internal fun popupTrackParams(oo: MarketMultiMediaResponse.SolutionSlot?): Map<*, *> {
            val param: MutableMap<String, Any> = LinkedHashMap()
            param["spmB"] = "home_page"
            param["spmC"] = "home_promo_popup"
            param["slot_name"] = oo?.slotName ?: ""
            param["solution_id"] = oo?.solution?.solutionId ?: ""

            return PaymentTrack.get().getPayCommon(param)
        }

        /**
         * Handles the banner close button in this order: track the click with spmD set to
         * close_button, empty the banner container, then report "no thanks" for the slot.
         */
        internal fun onCloseClicked(
            context: MarketMultiMediaPayHelper,
            item: MarketMultiMediaResponse.SolutionSlot,
            root: MultiMediaContainerView
        ) {
            GlobalSwap.clkFullTrack(
                arrayOf("spmD" to "close_button"),
                bannerTrackParams(item)
            )
            root.removeViewsAndClearTags()

            reportNoThanks(item)
        }

        /**
         * Any missing solution id, slot name or experiment key is sent as an empty string. The
         * request runs through GlobalSwap.execute, and its result is not looked at here.
         */
        internal fun reportNoThanks(oo: MarketMultiMediaResponse.SolutionSlot) {
            val noThanksRequest = NothanksRequest(
                solutionId = oo.solution?.solutionId ?: "",
                slotName = oo.slotName ?: "", experimentKey = oo.solution?.experimentKey ?: ""
            )
            GlobalSwap.execute(
                ApiClient.getInstance().noThanksPay(noThanksRequest)
            )
        }

        //显示Banner
        private fun showBanner(
            context: MarketMultiMediaPayHelper,
            oo: MarketMultiMediaResponse.SolutionSlot,
            blocks: List<MarketMultiMediaResponse.ModuleInfo>?,
            root: MultiMediaContainerView,
            baseActivity: BaseActivity
        ) {
            // With no modules the banner is hidden and nothing is tracked.
            if (blocks.isNullOrEmpty()) {
                root.visibility = View.GONE
            } else {
                root.visibility = View.VISIBLE
                val bannerTrackParams = bannerTrackParams(oo)
                // An exposure event is recorded every time the banner is (re)bound, not once per
                // slot.
                GlobalSwap.expFullTrack(arrayOf(), bannerTrackParams);

                // The close lambda routes the container's close action to onCloseClicked for this
                // slot.
                root.setMultiMediaContainer(
                    blocks,
                    true,
                    { onCloseClicked(context, oo, root) }
                )

                root.setOnMultiItemClickListener(object : ItemClickListener {
                    override fun onClick(view: View, targetUrl: String?) {
                        // A click without a target URL is ignored completely, with no click event.
                        // The popup below tracks the click before this check.
                        targetUrl?.let {
                            GlobalSwap.clkFullTrack(
                                arrayOf(),
                                bannerTrackParams(oo)
                            )
                            PageRouter.open(
                                targetUrl,
                                baseActivity,
                                mapOf(
                                    "preSolutionId" to oo.solution?.solutionId,
                                    "sourceBlack5" to oo.slotName,
                                    "slot_name" to oo.slotName,
                                    "solution_id" to oo.solution?.solutionId,
                                    "spmB" to "home_page"
                                )
                            ) {
                                // Only when the router callback reports true is the banner emptied
                                // and the slot reported as "no thanks"; on false the banner stays
                                // as it is.
                                if (it) {
                                    root.removeViewsAndClearTags()
                                    //跳转后标记已点击过no thanks！
                                    reportNoThanks(oo)
                                }
                            }

                        }
                    }
                })
            }
        }

        //显示弹窗
        private fun showPopup(
            context: MarketMultiMediaPayHelper,
            oo: MarketMultiMediaResponse.SolutionSlot,
            blocks: List<MarketMultiMediaResponse.ModuleInfo>?,
            root: MultiMediaContainerView,
            baseActivity: BaseActivity
        ) {
            // Proceeds when no dialog exists or the current one is not showing. While a popup is
            // visible, the whole call does nothing, including tracking.
            if (context.dialog == null || context.dialog?.isShowing != true) {
                val rootContext = root.context
                // Exposure is recorded here, before the non-empty check further down that decides
                // whether the dialog is actually shown.
                GlobalSwap
                    .expFullTrack(arrayOf(), popupTrackParams(oo))
                // The dialog is full screen and uses setInterruptBack. Its close button goes to
                // MarketMultiMediaNoThanksListener with this helper and slot.
                context.dialog = CustomLayoutDialog.Builder(rootContext).layout(
                    R.layout.dialog_market_multi_media
                ).fullScrren(
                    true
                ).setInterruptBack()
                    .click(
                        R.id.close, MarketMultiMediaNoThanksListener(
                            context, oo
                        )
                    ).build()
                val multiMediaContainerView =
                    context.dialog?.findViewById<MultiMediaContainerView>(R.id.multi_media_container)
                // A DismissDispatcher built with this helper and the value 2 handles dismissal.
                context.dialog?.setOnDismissListener(
                    DismissDispatcher(context, 2)
                )

                // Null blocks leave the dialog's container unbound.
                blocks?.let {
                    multiMediaContainerView?.setMultiMediaContainer(it)
                }

                multiMediaContainerView?.setOnMultiItemClickListener(object : ItemClickListener {
                    override fun onClick(view: View, targetUrl: String?) {
                        // Every popup click is tracked, even one with a null target URL.
                        GlobalSwap.clkFullTrack(
                            arrayOf(),
                            popupTrackParams(oo)
                        )
                        targetUrl?.let {
                            PageRouter.open(
                                it,
                                baseActivity,
                                mapOf(
                                    "preSolutionId" to oo.solution?.solutionId,
                                    "sourceBlack5" to oo.slotName,
                                    "slot_name" to oo.slotName,
                                    "solution_id" to oo.solution?.solutionId,
                                    "spmB" to "home_page"
                                )
                            ) {
                                if (it) {
                                    // Empties the home banner root rather than the dialog's
                                    // container, because the popup was given the banner root.
                                    root.removeViewsAndClearTags()
                                    //跳转后标记已点击过no thanks！
                                    reportNoThanks(oo)
                                }
                            }

                            // The dialog is dismissed right after the open call, without waiting
                            // for the router callback.
                            context.dialog?.dismiss()
                        }
                    }
                })

                // The dialog is shown only when there are blocks. Unregistering first leaves this
                // helper with at most one REFRESH_DEVICE_LIST subscription, even after repeated
                // popups.
                if (blocks != null && blocks.isNotEmpty()) {
                    RxBus.getDefault().unregister(context)
                    RxBus.getDefault().subscribe(
                        context, "REFRESH_DEVICE_LIST",
                        object : RxBus.Callback<Any?>() {
                            // A device list refresh closes any open marketing popup.
                            override fun onEvent(t: Any?) {
                                context.dialog?.dismiss()
                            }
                        })
                    context.dialog?.show()
                }
            }
        }
    }

    /**
     * Requests both slot names in one call. A null response gives null != 0, so it returns null,
     * as does any non-zero result. A result of 0 with no data also yields null through the safe
     * calls.
     */
    suspend fun queryMultiMediaData(): List<MarketMultiMediaResponse.SolutionSlot>? {
        val marktingRequest = MarktingRequest(
            listOf(
                "home_promo_banner",
                "home_promo_popup",
            )
        )
        val marketMultiMediaResponse = GlobalSwap.await(
            ApiClient.getInstance()
                .getCreativeList(marktingRequest)
        ) as MarketMultiMediaResponse?
        return if (marketMultiMediaResponse?.result != 0) {
            null
        } else {
            marketMultiMediaResponse?.data?.solutionInfoList
        }
    }

    //更新UI
    fun attachMarketDataToUI(
        activity: BaseActivity,
        bannerRoot: MultiMediaContainerView,
        data: MutableList<MarketMultiMediaResponse.SolutionSlot>?
    ) {
        // An empty or null list returns before the banner is cleared, so any banner already shown
        // stays.
        if (data.isNullOrEmpty()) {
            LogUtils.w(TAG, "attachMarketDataToUI data is empty")
            return
        }

        // The banner is cleared up front so a banner slot in this batch rebinds from scratch, and
        // a batch without one leaves it empty.
        bannerRoot.removeViewsAndClearTags()

        data.forEach {
            // Slots are handled in list order, so if two banner slots arrive, the later async
            // showBanner call rebinds the same container.
            when (it.slotName) {
                "home_promo_banner" -> {
                    // Slots whose solution has no modules are skipped.
                    if ((it.solution?.modules.isNullOrEmpty().not())) {
                        val currentFragment =
                            (activity as? HomeActivity)?.getCurrentFragment()

                        // Shown only when the activity is a HomeActivity whose current fragment is
                        // a CameraFragment; any other screen drops the slot for this call.
                        if (currentFragment is CameraFragment) {
                            LogUtils.d(
                                TAG,
                                "attachMarketDataToUI showBanner ${JSON.toJSONString(it)}"
                            )
                            // The cache check runs in the activity's lifecycleScope, so it is tied
                            // to the activity's lifecycle. A solution that is not cached is not
                            // shown.
                            activity.lifecycleScope.launch {
                                if (CreativeCacheManager.isSolutionCached(
                                        solution = it.solution,
                                        context = activity
                                    )
                                ) {
                                    LogUtils.d(
                                        TAG,
                                        "attachMarketDataToUI showBanner update"
                                    )
                                    showBanner(
                                        this@MarketMultiMediaPayHelper,
                                        it,
                                        it.solution?.modules,
                                        bannerRoot,
                                        activity
                                    )
                                }
                            }
                        }
                    }
                }

                "home_promo_popup" -> {
                    if ((it.solution?.modules.isNullOrEmpty().not())) {
                        val currentFragment =
                            (activity as? HomeActivity)?.getCurrentFragment()

                        // Same screen gate as the banner: the popup is considered only while the
                        // camera tab is current.
                        if (currentFragment is CameraFragment) {
                            activity.lifecycleScope.launch {
                                if (CreativeCacheManager.isSolutionCached(
                                        solution = it.solution,
                                        context = activity
                                    )
                                ) {
                                    //在DialogManager 中维护dialog 之间的互斥逻辑！
                                    DialogManager.listenerDialogOrRunIfCanShow(DialogManager.DialogType.MARKETING_BLACK_5) {
                                        // bannerRoot is passed in so that a successful route from
                                        // the popup also clears the inline banner.
                                        showPopup(
                                            this@MarketMultiMediaPayHelper,
                                            it,
                                            it.solution?.modules,
                                            bannerRoot,
                                            activity
                                        )
                                    }
                                }
                                Unit
                            }
                        }
                        Unit
                    }
                }

                else -> {
                    // Slot names other than the two requested ones are ignored.
                    Unit
                }
            }
        }

    }
}
