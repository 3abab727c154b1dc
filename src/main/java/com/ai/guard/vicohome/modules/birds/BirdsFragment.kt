/*
 * Runs the birds tab: each time the tab becomes visible, refreshPage asks the view model for a VIP
 * product. The vipReminderData observer then either puts a PaymentFreeFragment into bird_buy_vip,
 * or shows the birds list and requests device and list data. The birdsTabData result shows or
 * hides a no-device tip. The birdsListData result fills a paged pull-to-refresh list and updates
 * the empty view and title. Tapping a bird card records a click, marks the bird viewed, and either
 * shows a toast or posts RxBus events that open the library filtered to that species.
 */
package com.ai.guard.vicohome.modules.birds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.a4x.payment.fragment.PaymentFreeFragment
import com.a4x.tracker_core.SpmEventType
import com.a4x.tracker_core.TrackNode
import com.a4x.tracker_core.Tracker
import com.belvovia.common.utils.NetworkUtil
import com.belvovia.common.utils.ViewModelUtils
import com.ai.addx.model.BirdDetectionRecord
import com.ai.addx.model.response.BirdVisit
import com.ai.addx.model.response.BirdsListResponse
import com.ai.addxbase.adapter.base.BaseQuickAdapter
import com.ai.addxbase.mvvm.BaseFragment
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.guard.vicohome.modules.birds.adapter.BirdsListAdapter
import app.ui.CustomLoadMoreView
import com.ai.guard.vicohome.weiget.view.CustomerRecycleView
import com.blankj.rxbus.RxBus
import com.handmark.pulltorefresh.library.PullToRefreshBase
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl
import com.mb.app.R
import util.ToastUtils

class BirdsFragment : BaseFragment(), BaseQuickAdapter.OnItemChildClickListener, AndroidExtensions {
    override fun getLayoutId(): Int = R.layout.fragment_birds

    lateinit var birdsInfo: RelativeLayout
    lateinit var birdsNoDeviceTip: TextView
    lateinit var birdBuyVip: FrameLayout
    lateinit var emptyImage: ImageView
    lateinit var emptyTextView: TextView
    lateinit var llErrorRetry: ViewGroup
    lateinit var birdListTitle: TextView

    lateinit var birdsViewModel: BirdsViewModel
    lateinit var birdsAdapter: BirdsListAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is fetched first because the refresh listener, the observers and
        // refreshPage all call into it.
        birdsViewModel = ViewModelUtils.get(BirdsViewModel::class.java, this)
        // Mode.BOTH turns on both gestures: pulling down runs the whole refresh chain, and pulling
        // up only requests list data.
        findViewByIdCached<CustomerRecycleView>(this, R.id.birds_list)
            .setMode(PullToRefreshBase.Mode.BOTH)
        val listView = findViewByIdCached<CustomerRecycleView>(this, R.id.birds_list)
            .refreshableView
        listView.layoutManager = LinearLayoutManager(context)
        findViewByIdCached<CustomerRecycleView>(this, R.id.birds_list)
            .setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener2<RecyclerView> {
                override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
                    refreshPage()
                }

                override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
                    // A pull-up requests list data with false, while the VIP observer's refresh
                    // path passes true.
                    birdsViewModel.getBirdsData(false)
                }
            })
        birdsAdapter = BirdsListAdapter()
        birdsAdapter.setHeaderAndEmpty(true)
        birdsAdapter.setLoadMoreView(CustomLoadMoreView())
        birdsAdapter.setEnableLoadMore(true)
        birdsAdapter.onItemChildClickListener = this
        // This must run after birdsAdapter is assigned, because initEmptyView attaches its view to
        // the adapter and calls refreshEmpty, which needs emptyImage, emptyTextView and
        // llErrorRetry.
        initEmptyView()
        listView.adapter = birdsAdapter
        initListener()
        birdsNoDeviceTip = view.findViewById(R.id.view_birds_no_device_tip)
        birdListTitle = view.findViewById(R.id.bird_list_title)
        // The title starts hidden; the list observer decides whether to show it after each load.
        birdListTitle.setVisibility(View.GONE)
        birdsInfo = view.findViewById(R.id.birds_info)
        birdBuyVip = view.findViewById(R.id.bird_buy_vip)
    }

    override fun onVisible() {
        super.onVisible()
        // The page-view event is posted with a new View that is never attached to the layout.
        val view = View(context)
        Tracker.postTrack(view, SpmEventType.PV, mapOf("spmB" to "birds_tab_page"))
        // Every time the tab becomes visible, the VIP check runs again and then the list reloads.
        refreshPage()
    }

    fun refreshPage() {
        // Loading is shown only while the page is visible; both branches of the VIP observer
        // dismiss it.
        if (isPageVisible()) {
            showLoading()
        }
        // Only this call is made here; its result arrives in vipReminderData, which decides
        // whether the list or the payment page is loaded.
        birdsViewModel.getVipProduct()
    }

    fun initListener() {
        birdsViewModel.vipReminderData.observe(viewLifecycleOwner) {
            // The payment page is shown only on SUCCESS with non-null data and shouldReminder
            // true; a failure or null data falls through to the list path.
            if (it.first == RxViewModel.State.SUCCESS && it.second.data != null && it.second.data!!.shouldReminder) {
                birdBuyVip.setVisibility(View.VISIBLE)
                birdsInfo.setVisibility(View.GONE)
                // Any earlier fragment with the same tag is removed first, so repeated refreshes
                // keep a single payment page in bird_buy_vip.
                removeVipPage()
                val transaction = childFragmentManager.beginTransaction()
                transaction.add(
                    R.id.bird_buy_vip, PaymentFreeFragment(it.second.data!!, 8),
                    PaymentFreeFragment::class.java.name
                )
                Tracker.setTrackNode(this, TrackNode("spmB" to "free_trial_guide_page"))
                transaction.commit()
                dismissLoading()
            } else {
                Tracker.setTrackNode(this, TrackNode("spmB" to "birds_tab_page"))
                // When the list path is chosen, the payment page is removed, the list is shown,
                // and device and list data are requested.
                removeVipPage()
                birdBuyVip.setVisibility(View.GONE)
                birdsInfo.setVisibility(View.VISIBLE)
                birdsViewModel.getBirdsDeviceData()
                birdsViewModel.getBirdsData(true)
                dismissLoading()
            }
        }
        birdsViewModel.birdsTabData.observe(viewLifecycleOwner) {
            if (it.first == RxViewModel.State.SUCCESS) {
                // 双判空
                if (it.second.data?.deviceSerialNumbers.isNullOrEmpty()) {
                    birdsNoDeviceTip.setVisibility(View.VISIBLE)
                    return@observe
                }
            }
            birdsNoDeviceTip.setVisibility(View.GONE)
        }

        birdsViewModel.birdsListData.observe(viewLifecycleOwner) {
            var total = 0
            // loadFailed stays true only in the error-code-1 branch; success and other codes clear
            // it.
            var loadFailed = true
            if (it.first == RxViewModel.State.SUCCESS) {
                // On SUCCESS the second value is cast to BirdsListResponse; otherwise it is read
                // as an Int code.
                val data = it.second as BirdsListResponse
                val pageData = mutableListOf<BirdsListResponse.BirdsSection>()
                if (data.data != null) {
                    pageData.addAll(data.data!!.buildPageData())
                }
                total = data.data?.total ?: 0
                // Page 1 replaces the adapter data and posts an exposure event with total; any
                // other page is appended. An empty page 1 shows the non-error empty view.
                if (data.data?.page == 1) {
                    Tracker.postTrack(
                        View(context), SpmEventType.EXP,
                        mapOf(
                            "spmB" to "birds_tab_page",
                            "spmC" to "species_collect_amount",
                            "amount" to total
                        )
                    )
                    if (pageData.isEmpty()) {
                        refreshEmpty(false)
                    }
                    birdsAdapter.setNewData(pageData)
                } else {
                    birdsAdapter.addData(pageData)
                }
                loadFailed = false
            } else if (it.second as Int == 1) {
                birdsAdapter.setNewData(null)
                total = 0
                refreshEmpty(true)
            } else {
                loadFailed = false
            }
            // Both the adapter's load-more spinner and the pull-to-refresh spinner are ended after
            // every result, whether it succeeded or failed.
            birdsAdapter.loadMoreComplete()

            findViewByIdCached<CustomerRecycleView>(this, R.id.birds_list).onRefreshComplete()
            // 有鸟判定 鸟列表是否有数据
            if (birdsAdapter.data != null && birdsAdapter.data.size > 0) {
                birdListTitle.setVisibility(View.GONE)
                birdsAdapter.addTitleItem(total)
            } else {
                if (loadFailed) {
                    birdListTitle.setVisibility(View.GONE)
                } else {
                    birdListTitle.setVisibility(View.VISIBLE)
                }
            }
            dismissLoading()
        }
        // Other screens can post this event to rerun the full refresh; the fragment is passed as
        // the subscriber.
        RxBus.getDefault().subscribe(this, "EVENT_REFRESH_BIRD_TAB",
            object : RxBus.Callback<String>() {
                override fun onEvent(t: String) {
                    refreshPage()
                }
            })
    }

    fun initEmptyView() {
        val inflater = LayoutInflater.from(context)
        val emptyView =
            inflater.inflate(R.layout.layout_record_empty_page, view as ViewGroup, false)
        emptyImage = emptyView.findViewById(R.id.iv_error_icon)
        emptyTextView = emptyView.findViewById(R.id.tv_error_tips)
        llErrorRetry = emptyView.findViewById(R.id.ll_error_retry)
        llErrorRetry.setOnClickListener {
            refreshPage()
        }
        // Sets the first icon and text based on the current connectivity.
        refreshEmpty(false) //显示
        birdsAdapter.setEmptyView(emptyView)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Each row is a BirdsSection holding BirdVisit items, and the clicked view id picks one of
        // them.
        val item = birdsAdapter.getItem(position)!! as BirdsListResponse.BirdsSection
        when (view.id) {
            R.id.bird_item_first -> {
                clickBird(item.birdsItem[0] as BirdVisit, position)
            }

            R.id.bird_item_second -> {
                // The index depends on the section size. With exactly two items, the second view
                // maps to 0 and the third to 1; otherwise the second maps to 1 and the third to 2.
                val index = if (item.birdsItem.size == 2) 0 else 1
                clickBird(item.birdsItem[index] as BirdVisit, position)
            }

            R.id.bird_item_third -> {
                val index = if (item.birdsItem.size != 2) 2 else 1
                clickBird(item.birdsItem[index] as BirdVisit, position)
            }


        }
    }

    fun clickBird(birdsInfo: BirdVisit, position: Int) {
        Tracker.postTrack(
            View(context), SpmEventType.CLK,
                mapOf(
                    "spmB" to "birdspage_tab",
                "spmC" to "bird_species_card",
                "visit" to birdsInfo.visitedTimes.toString(),
                "species" to birdsInfo.birdStdName
            )
        )
        // The visit is reported once, the flag is changed locally, and only that row is redrawn.
        if (birdsInfo.neverViewed) {
            birdsViewModel.birdsVisitById(birdsInfo)
            birdsInfo.neverViewed = false
            birdsAdapter.notifyItemChanged(position)
        }
        // With no lastTraceId there is nothing to open, so a toast is shown instead.
        if (birdsInfo.lastTraceId.isNullOrEmpty()) {
            ToastUtils.showShort(R.string.bird_toast_no_record)
        } else {
            // The open-library event is posted before the filter record, which carries the name,
            // the last video time (0 when null) and the standard species name.
            RxBus.getDefault().post("", "EVENT_OPEN_LIBRARY")
            RxBus.getDefault().post(BirdDetectionRecord().apply {
                birdName = birdsInfo.birdName ?: ""
                dateMilli = birdsInfo.lastVideoTime?.toLong() ?: 0L
                objectNames.addAll(listOf(birdsInfo.birdStdName))
            }, "FILTER_RECORD_OBJECT_NAMES")
        }
    }

    fun removeVipPage() {
        // The lookup uses the same class-name tag as the add in initListener.
        val birdVipFragment =
            childFragmentManager.findFragmentByTag(PaymentFreeFragment::class.java.name)
        if (birdVipFragment != null) {
            val ft = childFragmentManager.beginTransaction()
            ft.remove(birdVipFragment)
            ft.commit()
        }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    fun refreshEmpty(isError: Boolean) {
        val connectivity = NetworkUtil.isConnected(context?.applicationContext)
        // Being offline takes priority: it shows the network icon, the no-network text and the
        // retry button. Online with isError shows the retry button and the failure text. Online
        // without an error shows only the empty description.
        emptyImage.setImageResource(if (connectivity) R.mipmap.error_record_list_empty else R.mipmap.error_network_unavailable)
        llErrorRetry.setVisibility(View.GONE)
        val tip: Int
        if (!connectivity) {
            llErrorRetry.setVisibility(View.VISIBLE)
            tip = R.string.error_no_net
        } else if (isError) {
            llErrorRetry.setVisibility(View.VISIBLE)
            tip = R.string.failed_information
        } else  {
            tip = R.string.bird_tab_null_desc
        }
        emptyTextView.setText(tip)
    }

    /**
     * findViewByIdCached delegates here, so the repeated birds_list lookups in onViewCreated go
     * through this cache.
     */
    private val viewCache = AndroidExtensionsImpl()
    override fun <T : View?> findViewByIdCached(owner: AndroidExtensionsBase, id: Int): T {
        return viewCache.findViewByIdCached(owner, id)
    }
}
