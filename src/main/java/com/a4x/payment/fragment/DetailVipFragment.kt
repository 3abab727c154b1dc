/*
 * Shows the purchase record page. On view creation it tags the page for tracking, sets up the
 * toolbar and calls loadServerData. loadServerData fetches pay history off the main thread, then
 * shows either an empty placeholder or up to two lists. Current subscriptions and past purchases
 * each get their own RecyclerView, filled through setupRecyclerView with a PayProductAdapter whose
 * flag marks the current list. Dismissing and destroying the view hand tracking and status bar
 * state back to the host activity.
 */
package com.a4x.payment.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payment.R
import com.payment.activity.AwarenessActivity
import com.payment.activity.Sim4GPlanActivity
import com.a4x.paymentcore.track.payPVTrack
import com.a4x.tracker_core.PageTrackNode
import com.a4x.tracker_core.Tracker
import com.belvovia.common.ui.SpacesItemDecoration
import com.belvovia.common.utils.StatusBarUtils
import com.ai.addx.model.PayHistoryRequest
import com.ai.addx.model.PayhistoryBean
import com.ai.addx.model.PayhistoryResponse
import com.ai.addxbase.CoroutineDispatchers
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.SwipeDismissFragment
import com.ai.addxnet.ApiClient
import com.base.resmodule.view.MyToolBar
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class DetailVipFragment : SwipeDismissFragment() {
    companion object {
        const val ZERO_VALUE = 0
    }

    /**
     * Relies on loadServerData having already seen a non-empty boughtProductList; the !! calls
     * throw if data or the list is null.
     */
    private fun setNormalItemInfo(response: PayhistoryResponse) {
        setupRecyclerView(
            requireView().findViewById(R.id.history_vip_list),
            response.data!!.boughtProductList!!,
            false
        )
    }

    /**
     * Called only after loadServerData found currentSubscriptionProductList non-empty, so the !!
     * calls hold on that path.
     */
    private fun setSubItemInfo(response: PayhistoryResponse) {
        setupRecyclerView(
            requireView().findViewById(R.id.current_vip_list),
            response.data!!.currentSubscriptionProductList!!,
            true
        )
    }

    /**
     * isActivate is true for current subscriptions and false for history, and reaches the adapter
     * as isSub. Each call adds one more item decoration to the given list.
     */
    private fun setupRecyclerView(
        view: RecyclerView,
        dataList: List<PayhistoryBean>,
        isActivate: Boolean,
    ) {
        view.layoutManager = LinearLayoutManager(context)
        view.addItemDecoration(SpacesItemDecoration(color = 0x22000000))
        view.adapter = PayProductAdapter(isActivate, dataList)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        StatusBarUtils.setCommonUI(requireActivity(), false)
    }

    /**
     * Passes this fragment's view to Tracker with the activity intent, then resets the activity's
     * track node to the vip_purchase_product_page page.
     */
    override fun onDismiss() {
        super.onDismiss()
        activity?.intent?.let {
            Tracker.putReferrerTrackNode(it, view)
        }
        activity?.let {
            Tracker.setTrackNode(it, activity?.let { pageActivity ->
                PageTrackNode(
                    pageActivity,
                    "spmB" to "vip_purchase_product_page"
                )
            })
        }
    }

    override fun onPause() {
        super.onPause()
        // pvTrack runs only when the host is an AwarenessActivity.
        if (activity is AwarenessActivity) {
            (activity as AwarenessActivity?)?.pvTrack()
        }
        if (activity is CloudSaveFragment) {
            (activity as CloudSaveFragment?)?.pvTrack()
        }
    }

    @SuppressLint("InflateParams", "StringFormatInvalid")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Tracker.setTrackNode(
            this,
            activity?.let { PageTrackNode(it, "spmB" to "purchase_record_page") })
        payPVTrack(this)

        requireView().findViewById<MyToolBar>(R.id.toolbar)
            .setTitle(R.string.purchase_record)
            .setOnLeftClickListener { activity?.onBackPressed() }
            .setLeftDrawable(R.mipmap.ic_arrow_black)
            .setStatusBarColorWhenFullScreen(requireActivity(), true)
            .setBackgroundColor(Color.WHITE)
        // The toolbar is set up before loading starts, so it is in place while the loading
        // indicator shows.
        loadServerData()
    }

    override fun getLayoutId(): Int
        = R.layout.fragment_vip_list

    fun loadServerData() {
        lifecycleScope.launch {
            showLoading()
            // The request runs on the worker dispatcher, and the immediate await suspends this
            // lifecycleScope coroutine until the result returns.
            val dataResponse = async(CoroutineDispatchers.worker()) {
                GlobalSwap.await(ApiClient.getInstance().getPayHistory(
                    PayHistoryRequest().also {
                        // tierServiceType is 1 when hosted by Sim4GPlanActivity, otherwise 0.
                        it.tierServiceType = if (activity is Sim4GPlanActivity) 1 else 0
                    }))
            }.await()
            val currentList = dataResponse?.data?.currentSubscriptionProductList
            val historyList = dataResponse?.data?.boughtProductList
            // A null response or null data counts as empty here. Example: current list empty and
            // history with two items gives the scroll root plus only the history title and list.
            if (currentList.isNullOrEmpty() && historyList.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.vip_empty_root).visibility = View.VISIBLE
            } else {
                requireView().findViewById<NestedScrollView>(R.id.vip_list_root).visibility = View.VISIBLE
                if (!currentList.isNullOrEmpty()) {
                    requireView().findViewById<TextView>(R.id.desc_current_title).visibility = View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.current_vip_list).visibility = View.VISIBLE
                    setSubItemInfo(dataResponse!!)
                }
                if (!historyList.isNullOrEmpty()) {
                    requireView().findViewById<TextView>(R.id.des_history_title).visibility = View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.history_vip_list).visibility = View.VISIBLE
                    setNormalItemInfo(dataResponse!!)
                }
            }
            // Reached after either branch, so loading is dismissed whether lists or the
            // placeholder were shown.
            dismissLoading()
        }
    }
}
