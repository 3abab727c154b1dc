/*
 * Runs the camera tab in a fixed order. onViewCreated gets the view models, builds the list,
 * subscribes to RxBus and LiveData, and then asks for the data. A reload goes from
 * refreshDataWithoutAnim to the view models, back through the observers into deviceMap, and then
 * to updateEmptyState(0). That call copies the selected group into items, which is the list the
 * adapter was built on, and then requests thumbnails for updateThumbImages. The fields splitMode,
 * items, autoLivingSn and counterRunnable hold state that the methods share, and the companion
 * functions let the helper classes reach the private members.
 */
package com.ai.guard.vicohome.modules.home

import android.animation.ValueAnimator
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import actions.ItemClickListener
import actions.ThemeCameraBase
import com.a4x.tracker_core.SpmEventType
import com.a4x.tracker_core.Tracker
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.LocationBean
import com.ai.addx.model.TypedItem
import com.ai.addx.model.response.DeviceCoverImageModel
import com.ai.addx.model.response.NotDisturbResponse
import com.ai.addx.model.response.TenantSetting
import com.ai.addxbase.mvvm.BaseActivity
import com.ai.addxbase.mvvm.BaseFragment
import com.ai.addxbase.mvvm.CameraViewModel
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxsettings.dialog.CommonBottomDialog
import com.ai.addxvideo.addxvideoplay.AddxBaseVideoView
import com.ai.guard.vicohome.modules.MarketMultiMediaPayHelper
import com.ai.guard.vicohome.modules.home.voiceTalk.NotDisturbViewModel
import com.ai.guard.vicohome.viewmodel.AccountViewModel
import com.ai.guard.vicohome.weiget.view.CustomerRecycleView
import com.ai.guard.vicohome.weiget.view.MultiMediaContainerView
import com.airbnb.lottie.LottieAnimationView
import com.belvovia.common.utils.DensityUtils
import com.belvovia.common.utils.LogUtils
import com.blankj.rxbus.RxBus
import com.handmark.pulltorefresh.library.PullToRefreshBase
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl
import com.mb.app.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import util.ToastUtils
import java.util.concurrent.atomic.AtomicBoolean

/**
 * HomeActivity's camera tab: the device list of the selected location (all devices, a location,
 * or devices shared with the user), its live players, the not-disturb counter and the marketing
 * banner. Data comes from CameraViewModel (locations, devices, hotspot devices, thumbnails),
 * NotDisturbViewModel and the wake-up request of AccountViewModel.
 */
class CameraFragment : BaseFragment(), AndroidExtensions {
    val TAG = "CameraFragment"

    /**
     * Assigned in onViewCreated; reading any of the three earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cameraViewModel: CameraViewModel
    lateinit var accountViewModel: AccountViewModel
    lateinit var notDisturbViewViewModel: NotDisturbViewModel

    /**
     * Builds the toolbar and the list styling; its item clicks reach addListeners as the codes
     * 2081 to 2083.
     */
    val viewHolder: ThemeCameraBase = CameraViewHolderFactory()

    var deviceAdapter: DeviceAdapter? = null
    var deviceListView: CustomerRecycleView? = null
    var recyclerView: RecyclerView? = null
    var layoutManager: LinearLayoutManager? = null
    var coverView: View? = null
    var apDeviceLayout: View? = null
    /**
     * The same list instance is handed to DeviceAdapter, so updateEmptyState and changeMode edit
     * it in place and then call notifyDataSetChanged; assigning a new list would leave the adapter
     * on the old one.
     */
    var items: ArrayList<TypedItem>? = null

    /** Devices by location name, plus the "all devices" and "shared devices" groups. */
    val deviceMap = LinkedHashMap<String, MutableList<DeviceBean>>()
    /**
     * LocationPopupWindow.selectedPos indexes this list, so its order has to match what
     * setLocations was given.
     */
    var allLocation: MutableList<LocationBean>? = ArrayList()
    var coverImages: List<DeviceCoverImageModel>? = null
    /**
     * Set to true whenever refreshDataWithoutAnim sends a reload.
     */
    val refreshing = AtomicBoolean(false)

    /**
     * false gives one column of type-1 items; true gives two columns of type-3 items, and the
     * player keys change with it.
     */
    var splitMode = false
    var showLiveChat = false
    /**
     * Replaced for each auto-play target; autoPlayDevice removes the previous one first, so only
     * one stays attached.
     */
    var autoPlayScrollListener: RecyclerView.OnScrollListener = AutoPlayScrollListener(this, 0)

    /**
     * null means the "all devices" group.
     */
    private var selectedLocationName: String? = null
    private var locationPopupWindow: LocationPopupWindow? = null
    /**
     * changeMode clears this flag, and only enableChangeMode sets it back, so repeated taps can't
     * overlap a switch.
     */
    private var changeModeEnabled = true
    /**
     * Kept so a new post and onDestroyView can remove a pending one.
     */
    private var refreshRunnable: Runnable? = null
    /**
     * Serial waiting for live play; it stays set until a list that contains it arrives.
     */
    private var autoLivingSn: String? = null
    private var notDisturbRemain = 0
    /**
     * Non-null exactly while the not-disturb countdown runs; updateEmptyState and
     * handleNotDisturbResponse test this.
     */
    private var counterRunnable: Runnable? = null
    private var errorMsgContainer: View? = null
    private var emptyView: View? = null

    override fun getLayoutId(): Int = R.layout.fragment_camera

    /**
     * initView must run before refreshDataWithAnim, which returns without doing anything while
     * deviceListView is null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider(this) scopes the models to the fragment, so they outlive a recreated
        // view.
        cameraViewModel = ViewModelProvider(this).get(CameraViewModel::class.java)
        accountViewModel = ViewModelProvider(this).get(AccountViewModel::class.java)
        notDisturbViewViewModel = ViewModelProvider(this).get(NotDisturbViewModel::class.java)
        initView(view)
        addListeners()
        addRxObservers()
        refreshDataWithAnim()
        notDisturbViewViewModel.getNotDisturbStatue()
        buildMultiMediaView()
    }

    private fun initView(root: View) {
        viewHolder.onCreate(requireContext(), root)
        viewHolder.attachToolbar(root.findViewById(R.id.toolbar_container))
        viewHolder.setUiMode(splitMode)
        viewHolder.setCameraText(getString(R.string.all_device))
        errorMsgContainer = root.findViewById(R.id.error_msg_container)
        apDeviceLayout = root.findViewById(R.id.layout_ap_device)
        apDeviceLayout?.setOnClickListener(CameraClickListener(this, 0))
        findViewByIdCached<RelativeLayout>(this, R.id.ll_no_disturb_counter).setOnClickListener(CameraClickListener(this, 2))

        deviceListView = root.findViewById(R.id.recycle_view_device)
        // Only a pull-down from the top triggers a refresh.
        deviceListView?.mode = PullToRefreshBase.Mode.PULL_FROM_START
        deviceListView?.loadingLayoutProxy?.setRefreshingLabel(null)
        deviceListView?.loadingLayoutProxy?.setLastUpdatedLabel("")
        // ClickRefreshDispatcher is cast unchecked to the generic listener type that the pull view
        // expects.
        @Suppress("UNCHECKED_CAST")
        deviceListView?.setOnRefreshListener(ClickRefreshDispatcher(this, 1) as PullToRefreshBase.OnRefreshListener<RecyclerView>)
        recyclerView = deviceListView?.refreshableView
        recyclerView?.clipToPadding = false
        coverView = recyclerView
        // One span here; changeMode switches between 1 and 2.
        layoutManager = GridLayoutManager(context, 1)
        recyclerView?.layoutManager = layoutManager
        recyclerView?.let { viewHolder.setRecycleViewStyle(false, it) }

        // Inflated without a parent, so the root's layout params from XML are dropped.
        val emptyView = LayoutInflater.from(context).inflate(R.layout.layout_device_empty_page, null)
        this.emptyView = emptyView
        emptyView.findViewById<View>(R.id.ll_error_retry)?.setOnClickListener(CameraClickListener(this, 6))
        emptyView.findViewById<View>(R.id.add_camera)?.setOnClickListener(CameraClickListener(this, 3))
        items = arrayListOf()
        deviceAdapter = DeviceAdapter(items)
        // The adapter shows this page while items is empty.
        deviceAdapter!!.setEmptyView(emptyView)
        deviceAdapter!!.bindToRecyclerView(recyclerView)
        deviceAdapter!!.setAddxViewCallBack(CameraVideoListener(this))
    }

    private fun addListeners() {
        viewHolder.setOnItemClickListener(object : ItemClickListener {
            override fun onClickListener(v: View, pos: Int) {
                when (pos) {
                    2081 -> showNotDisturbDurationDialog()
                    2082 -> showLocationSelector(v)
                    2083 -> changeMode()
                }
            }
        })
        // Every subscription is keyed by this fragment, and onDestroyView removes them all with
        // one unregister. REFRESH_DEVICE_LIST and RENAME_DEVICE share a listener class.
        RxBus.getDefault().subscribe(this, "LIVE_RECEIVER_VOICE_SWITCH", CameraFragmentAddListener1(this))
        RxBus.getDefault().subscribe(this, "REFRESH_DEVICE_LIST", CameraFragmentAddListener2(this))
        RxBus.getDefault().subscribe(this, "RENAME_DEVICE", CameraFragmentAddListener2(this))
        RxBus.getDefault().subscribe(this, "EVENT_SET_NOT_DISTURB", CameraFragmentAddListener3(this))
        RxBus.getDefault().subscribe(this, "EVENT_AUTO_LIVEING_BY_PIR", CameraFragmentAddListener4(this))
        RxBus.getDefault().subscribe(this, "EVENT_WAKEUP_DEVICE", CameraFragmentAddListener5(this))
        RxBus.getDefault().subscribe(this, "EVENT_AP_DEVICE_LIST_REFRESH", CameraFragmentAddListener6(this))
        RxBus.getDefault().subscribe(this, "event_stop_all_player", CameraFragmentAddListener7(this))
        RxBus.getDefault().subscribe(this, "event_release_all_player", CameraFragmentAddListener8(this))
        RxBus.getDefault().subscribe(this, "event_release_player", CameraFragmentAddListener9(this))
        RxBus.getDefault().subscribe(this, "EVENT_OLD_SD_REVIEW", CameraFragmentAddListener10(this))
    }

    @Suppress("UNCHECKED_CAST")
    private fun addRxObservers() {
        // Observing with the view's lifecycle removes the observers with the view; the fragment's
        // own lifecycle would pile up a duplicate set on each view recreation.
        val owner = viewLifecycleOwner
        notDisturbViewViewModel.notDisturbSetResult.observe(owner) { CameraFragmentAddRxObservers1(this).invoke(it) }
        notDisturbViewViewModel.notDisturbStatusResult.observe(owner, ObserverDispatcher(this, 1) as Observer<NotDisturbResponse>)
        notDisturbViewViewModel.closeResult.observe(owner) { OpenResultObserver(this).invoke(it == true) }
        // The LiveData values are cast to android.util.Pair; only the Pair type is checked and its
        // generic arguments are not.
        cameraViewModel.listLocationLiveData.observe(owner) {
            CameraFragmentAddRxObservers2(this).invoke(it as Pair<Int, List<LocationBean>>)
        }
        cameraViewModel.listDeviceLiveData.observe(owner) {
            DeviceListObserver(this).invoke(it as Pair<Int, List<DeviceBean>>)
        }
        cameraViewModel.mApDeviceListData.observe(owner) {
            ApDeviceLayoutVisibilityObserver(this).invoke(it as Pair<Int, List<DeviceBean>>)
        }
        cameraViewModel.mThumbImgData.observe(owner) {
            CameraFragmentAddRxObservers10(this).invoke(it as Pair<Int, List<DeviceCoverImageModel>>)
        }
        cameraViewModel.mTenantSettingData.observe(owner, ObserverDispatcher(this, 0) as Observer<Pair<Int, TenantSetting?>>)
        cameraViewModel.mNetWrokCheckData.observe(owner) { CameraFragmentAddRxObservers3(this).invoke(it) }
        // This one carries kotlin.Pair, not android.util.Pair.
        accountViewModel.wakeUpGetDeviceLiveData.observe(owner) {
            CameraFragmentAddRxObservers4(this).invoke(it as kotlin.Pair<RxViewModel.State, kotlin.Pair<String, DeviceBean>?>)
        }
    }

    override fun onNetworkUnavailable() {
        super.onNetworkUnavailable()
        showErrorMsg(getString(R.string.error_no_net))
    }

    override fun onNetworkAvailable() {
        super.onNetworkAvailable()
        // The answer arrives through mNetWrokCheckData.
        cameraViewModel.checkNetworkConnection()
    }

    /** Back leaves a full-screen live view first, as its list's other screens do. */
    override fun onBackPressed(): Boolean {
        // false lets the host handle Back itself.
        val fullScreen = deviceAdapter?.fullScreenVideoView ?: return false
        fullScreen.backToNormal()
        if (!splitMode) relayoutDeviceListBottomPadding()
        return true
    }

    /**
     * Player state is saved before the stop, and the stop type is set before the stop call.
     */
    override fun onStop() {
        deviceAdapter?.let {
            it.saveAllPlayerState()
            it.setStopType("background")
            it.stopCurrentPreparingOrPlayingPlayerView()
        }
        super.onStop()
    }

    override fun onDestroyView() {
        // Removes posted runnables so that none of them runs against a destroyed view.
        counterRunnable?.let { view?.removeCallbacks(it) }
        refreshRunnable?.let { deviceListView?.removeCallbacks(it) }
        locationPopupWindow?.dismiss()
        RxBus.getDefault().unregister(this)
        viewHolder.onDestroy()
        super.onDestroyView()
    }

    // ---- data ----

    fun refreshDataWithoutAnim() {
        LogUtils.d(TAG, "refreshDataWithoutAnim")
        // A full-screen player is showing, so the list is not reloaded underneath it.
        if (deviceAdapter?.fullScreenVideoView != null) {
            return
        }
        refreshing.set(true)
        // The locations come back through listLocationLiveData, and the AP devices through
        // mApDeviceListData.
        cameraViewModel.listLocation(requireContext())
        cameraViewModel.getApDeviceList()
    }

    fun refreshDataWithAnim() {
        LogUtils.d(TAG, "refreshDataWithAnim")
        val listView = deviceListView ?: return
        // Drops a refresh that is still pending, so two quick calls post only one.
        refreshRunnable?.let { listView.removeCallbacks(it) }
        listView.onRefreshCompleteNoAnim()
        refreshRunnable = NotDisturbStepRunnable(this, 1)
        listView.post(refreshRunnable)
    }

    /**
     * 0: the device map is filled, so the rows of the selected location are shown. 1 and 2: the
     * request failed; the rows already shown stay and the empty page shows the error.
     */
    fun updateEmptyState(state: Int) {
        val errorContainer = emptyView?.findViewById<View>(R.id.ll_error_container)
        val emptyContainer = emptyView?.findViewById<View>(R.id.rl_empty_container)
        if (state != 0) {
            // The error page appears only when no rows are shown; otherwise a toast leaves the
            // rows in place.
            if (items.isNullOrEmpty()) {
                errorContainer?.visibility = View.VISIBLE
                emptyContainer?.visibility = View.GONE
            } else {
                ToastUtils.showShort(R.string.server_error)
            }
            return
        }
        errorContainer?.visibility = View.GONE
        emptyContainer?.visibility = View.VISIBLE
        val allName = getString(R.string.all_device)
        // A selected name that is missing from the map, such as a removed location, falls back to
        // the "all devices" group, and then to an empty list.
        val devices = deviceMap[selectedLocationName ?: allName] ?: deviceMap[allName] ?: mutableListOf()
        items?.clear()
        devices.forEach { items?.add(TypedItem(if (splitMode) 3 else 1, it)) }
        deviceAdapter?.notifyDataSetChanged()
        // While the countdown runs the counter takes the place of the disturb button, so its
        // visibility is left alone.
        if (counterRunnable == null) {
            viewHolder.setDisturbViewVisible(if (items.isNullOrEmpty()) View.GONE else View.VISIBLE)
        }
        // Thumbnails are requested after every rebuild and arrive through mThumbImgData.
        cameraViewModel.toRequestAndRefreshThumbImg()
        // Posted so the pending auto play runs after the new rows are laid out.
        if (autoLivingSn != null) {
            recyclerView?.post(NotDisturbStepRunnable(this, 5))
        }
    }

    fun updateThumbImages() {
        // Models whose serial has no row are skipped, and a row is redrawn only when the URL is
        // non-null and changed.
        coverImages?.forEach { model ->
            val bean = deviceAdapter?.getDeviceBean(model.serialNumber) ?: return@forEach
            if (model.imageUrl != null && model.imageUrl != bean.thumbImgUrl) {
                bean.thumbImgUrl = model.imageUrl
                deviceAdapter?.refreshVideoViewWhenNotPlayingAndPrepareing(bean)
            }
        }
    }

    // ---- players ----

    fun stopAllPlayer() {
        deviceAdapter?.setStopType("other")
        deviceAdapter?.stopCurrentPreparingOrPlayingPlayerView()
    }

    /**
     * Always returns true, even when no player is found. Other players are stopped only if this
     * one is not playing yet; the start is left to the caller.
     */
    fun onClickStartBtn(bean: DeviceBean): Boolean {
        // The key includes splitMode, so the same device has different keys in the two modes.
        val playerView = deviceAdapter?.getVideoView(DeviceAdapter.getPlayKey(splitMode, bean.serialNumber)) ?: return true
        if (!playerView.isPlaying) {
            deviceAdapter?.stopOtherPrepraingOrPlayingView(playerView)
        }
        return true
    }

    fun relayoutDeviceListBottomPadding() {
        lifecycleScope.launch { relayoutBottomPaddingAfterDelay() }
    }

    /**
     * Scrolls to the device and starts its live view; when the list has not loaded it yet, the
     * start waits for the next list.
     */
    fun startAutoLiving(sn: String?, alarm: Boolean) {
        LogUtils.d(TAG, "startAutoLiving sn=$sn alarm=$alarm")
        // A null serial is ignored and leaves any earlier pending serial in place.
        if (sn == null) return
        // Stored first; autoPlayDevice clears it only once the device appears in items.
        autoLivingSn = sn
        autoPlayDevice(this)
    }

    fun playPirItem(itemView: View) {
        val parent = itemView.findViewById<FrameLayout>(R.id.rl_parent) ?: return
        // Uses the first AddxBaseVideoView child of rl_parent; with none, nothing plays.
        val player = (0 until parent.childCount).map { parent.getChildAt(it) }
            .firstOrNull { it is AddxBaseVideoView } as AddxBaseVideoView? ?: return
        if (!player.isPlaying) {
            deviceAdapter?.stopOtherPrepraingOrPlayingView(player)
            player.startPlay()
        }
    }

    fun reportToSettingEvent() {
        val param = HashMap<String, Any?>()
        param["spmB"] = "home_page"
        param["spmC"] = "device_block"
        param["spmD"] = "setting"
        // A throwaway View is posted as the event's view.
        Tracker.postTrack(View(context), SpmEventType.CLK, param)
    }

    // ---- location selector and list mode ----

    private fun showLocationSelector(anchor: View) {
        val window = requireActivity().window
        val params = window.attributes
        // Created once and then reused; the locations are reset on every show.
        val popup = locationPopupWindow ?: LocationPopupWindow(requireContext()).also {
            it.setOnItemClickListener(ClickRefreshDispatcher(this, 0))
            locationPopupWindow = it
        }
        popup.setLocations(allLocation)
        popup.setOnDismissListener(RightClickListener(anchor, params, this))
        // Dims the window to 0.7 alpha while the popup is open; the dismiss listener receives
        // these params and the anchor.
        params.alpha = 0.7f
        window.attributes = params
        popup.show(anchor)
    }

    private fun changeMode() {
        if (!changeModeEnabled) return
        changeModeEnabled = false
        // Players stop before the layout changes, because their keys depend on splitMode.
        stopAllPlayer()
        splitMode = !splitMode
        viewHolder.setUiMode(splitMode)
        (layoutManager as? GridLayoutManager)?.spanCount = if (splitMode) 2 else 1
        // Existing items are retyped in place rather than rebuilt.
        items?.forEach { it.itemType = if (splitMode) 3 else 1 }
        deviceAdapter?.notifyDataSetChanged()
        // NotDisturbStepRunnable(this, 6) runs 500 ms later.
        recyclerView?.postDelayed(NotDisturbStepRunnable(this, 6), 500)
    }

    // ---- not disturb ----

    private fun showNotDisturbDurationDialog() {
        CommonBottomDialog.Builder(requireContext())
            .title(getString(R.string.do_not_disturb))
            .displayedValues(resources.getStringArray(R.array.not_disturb_durations))
            .itemClick(NotDisturbDurationListener(this))
            .show()
    }

    fun setNotDisturb(seconds: Int) {
        // The result arrives in notDisturbSetResult.
        notDisturbViewViewModel.setNotDisturb(seconds)
    }

    fun showEndNotDisturbDialog() {
        CommonCornerDialog(requireContext())
            .setMessage(R.string.end_do_not_disturb)
            .setLeftText(R.string.cancel)
            .setRightText(R.string.ok)
            .setRightClickListener(CameraClickListener(this, 5))
            .show()
    }

    fun closeNotDisturbMode() {
        // The result arrives in closeResult.
        notDisturbViewViewModel.closeNotDisturb()
    }

    /** Shows the counter and counts the remaining seconds down to 0, then hides it. */
    fun startNoDisturbCounter(seconds: Int) {
        val root = view ?: return
        // A restart cancels the previous tick loop, so only one loop runs at a time.
        counterRunnable?.let { root.removeCallbacks(it) }
        notDisturbRemain = seconds
        viewHolder.setDisturbViewVisible(View.GONE)
        showNoDisturbCounter(this)
        val tick = object : Runnable {
            override fun run() {
                if (notDisturbRemain <= 0) {
                    hideNoDisturbCounter()
                    return
                }
                // Formats as hours, minutes and seconds: 3725 gives 3725/3600=1, 3725/60%60=2 and
                // 3725%60=5, shown as 01:02:05.
                findViewByIdCached<TextView>(this@CameraFragment, R.id.tv_no_disturb_time).text =
                    String.format("%02d:%02d:%02d", notDisturbRemain / 3600, notDisturbRemain / 60 % 60, notDisturbRemain % 60)
                // The decrement follows the display: 3 shows 03, 02 and 01, and the counter hides
                // on the fourth tick, 3 s later.
                notDisturbRemain--
                root.postDelayed(this, 1000)
            }
        }
        counterRunnable = tick
        // The first tick runs synchronously, so the time shows at once.
        tick.run()
    }

    /** Stops the count and plays the hiding animation of the counter. */
    fun hideNoDisturbCounter() {
        val root = view ?: return
        counterRunnable?.let { root.removeCallbacks(it) }
        counterRunnable = null
        // Clearing counterRunnable marks the countdown as stopped for updateEmptyState and
        // handleNotDisturbResponse.
        notDisturbRemain = 0
        val counter = root.findViewById<RelativeLayout>(R.id.ll_no_disturb_counter)
        // A counter that is not visible gets the static finishing step without the animation.
        if (counter.visibility != View.VISIBLE) {
            HideNotDisturbCounterStep.hideNoDisturbCounter(this)
            return
        }
        NotDisturbStepRunnable(this, 2).run()
        val layoutParams = counter.layoutParams
        // Gets a -70 dp offset and the counter's current width.
        HideNotDisturbCounterStep(this, DensityUtils.dp2px(-70f).toFloat(), layoutParams, counter.width).invoke()
    }

    // ---- error message ----

    private fun showErrorMsg(text: String) {
        val container = errorMsgContainer ?: return
        container.findViewById<TextView>(R.id.error_msg)?.text = text
        container.visibility = View.VISIBLE
        val animator = ValueAnimator.ofFloat(0f, 1f).setDuration(200)
        // 40 dp is passed as the full height; updateErrorMsgHeight scales a height by the animated
        // value.
        animator.addUpdateListener(AnimatorUpdateDispatcher(this, DensityUtils.dp2px(40f), 0))
        animator.start()
    }

    fun hideErrorMsg() {
        val container = errorMsgContainer ?: return
        // Hiding runs only from the visible state; it animates from the current height down to 0.
        if (container.visibility != View.VISIBLE) return
        val animator = ValueAnimator.ofFloat(1f, 0f).setDuration(200)
        animator.addUpdateListener(AnimatorUpdateDispatcher(this, container.height, 0))
        animator.start()
    }

    // ---- marketing banner ----

    /**
     * Loads the home promo slots and puts them in the banner container. Before the fragment is
     * resumed it waits for onResume instead.
     */
    fun buildMultiMediaView() {
        // Needs a BaseActivity host and the banner container, and silently skips otherwise.
        val host = activity as? BaseActivity ?: return
        val container = view?.findViewById<MultiMediaContainerView>(R.id.multi_media_container) ?: return
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            val observer = CameraFragmentResumeObserver(this)
            lifecycle.addObserver(observer)
            // The observer is handed to a completion handler on lifecycleScope's job, which runs
            // when that scope ends.
            lifecycleScope.coroutineContext[Job]?.invokeOnCompletion(CameraFragmentResumeObserverLambda(this, observer))
            return
        }
        // The query suspends in lifecycleScope, so it is cancelled with the fragment; a null
        // answer reaches attachMarketDataToUI as null.
        lifecycleScope.launch {
            val data = MarketMultiMediaPayHelper.get().queryMultiMediaData()
            MarketMultiMediaPayHelper.get().attachMarketDataToUI(host, container, data?.toMutableList())
        }
    }

    /**
     * Each fragment instance has its own view cache.
     */
    private val viewCache = AndroidExtensionsImpl()
    override fun <T : View?> findViewByIdCached(owner: AndroidExtensionsBase, id: Int): T {
        return viewCache.findViewByIdCached(owner, id)
    }

    companion object {
        @JvmStatic
        fun startRefreshing(fragment: CameraFragment) {
            // Shows the pull header as if the user had pulled.
            fragment.deviceListView?.setRefreshing(true)
        }

        @JvmStatic
        fun requestRefresh(fragment: CameraFragment) {
            // The stop type is set first, so the adapter sees "refresh" as the reason.
            fragment.deviceAdapter?.setStopType("refresh")
            fragment.deviceAdapter?.stopCurrentPreparingOrPlayingPlayerView()
            fragment.refreshDataWithoutAnim()
        }

        @JvmStatic
        fun showNoDisturbCounter(fragment: CameraFragment) {
            val root = fragment.view ?: return
            val counter = root.findViewById<RelativeLayout>(R.id.ll_no_disturb_counter)
            // Already visible: the show animation is not replayed.
            if (counter.visibility == View.VISIBLE) return
            counter.visibility = View.VISIBLE
            // 64 dp is passed as both the target width and height to the size listener, which is
            // driven from 0 to 1 over 200 ms.
            val size = DensityUtils.dp2px(64f)
            val layoutParams = counter.layoutParams
            val animator = ValueAnimator.ofFloat(0f, 1f).setDuration(200)
            animator.addUpdateListener(CounterSizeAnimListener(layoutParams, size, size, fragment, 1))
            animator.start()
            // Slides back to translationY 0 at full alpha, and then runs step 4.
            counter.animate().translationY(0f).alpha(1f).setDuration(200)
                .withEndAction(NotDisturbStepRunnable(fragment, 4)).start()
        }

        @JvmStatic
        fun autoPlayDevice(fragment: CameraFragment) {
            val sn = fragment.autoLivingSn ?: return
            // -1 covers both a null items list and a missing serial; in either case the serial
            // stays pending for the next updateEmptyState.
            val position = fragment.items?.indexOfFirst { (it.getData<Any>() as? DeviceBean)?.serialNumber == sn } ?: -1
            if (position < 0) return
            // Cleared once found, so later list updates don't start the play again.
            fragment.autoLivingSn = null
            val recyclerView = fragment.recyclerView ?: return
            // Returns null for rows that are off screen; those rows are scrolled to, and the
            // listener built for that position handles them on arrival.
            val itemView = fragment.layoutManager?.findViewByPosition(position)
            if (itemView != null) {
                fragment.playPirItem(itemView)
                return
            }
            // Removes the previous listener so that only the newest target is followed.
            recyclerView.removeOnScrollListener(fragment.autoPlayScrollListener)
            fragment.autoPlayScrollListener = AutoPlayScrollListener(fragment, position)
            recyclerView.addOnScrollListener(fragment.autoPlayScrollListener)
            recyclerView.smoothScrollToPosition(position)
        }

        @JvmStatic
        fun enableChangeMode(fragment: CameraFragment) {
            fragment.changeModeEnabled = true
        }

        @JvmStatic
        fun updateErrorMsgHeight(fragment: CameraFragment, height: Int, animator: ValueAnimator) {
            val container = fragment.errorMsgContainer ?: return
            val value = animator.animatedValue as Float
            // The height follows the animated value: a 120 px height at 0.5 gives 60 px.
            container.layoutParams = container.layoutParams.also { it.height = (height * value).toInt() }
            // the hide's last frame (the show starts at 0 too)
            if (value == 0f && animator.animatedFraction == 1f) {
                container.visibility = View.GONE
            }
        }

        @JvmStatic
        fun onLiveChatStateChanged(fragment: CameraFragment, pair: Pair<*, *>) {
            val setting = pair.second as? TenantSetting
            // Live chat is shown only when the first value is 0 and the setting enables it; a
            // missing setting turns it off.
            fragment.showLiveChat = pair.first == 0 && setting?.enableLiveChat == true
        }

        @JvmStatic
        fun handleNotDisturbResponse(fragment: CameraFragment, response: NotDisturbResponse?) {
            val data = response?.data
            if (data != null && data.isShield) {
                // Remaining seconds equal timeSlot minus the time elapsed since timeSet: timeSlot
                // 3600, timeSet 1000 and currentTime 1600 give 3000.
                val remain = data.timeSlot - (data.currentTime - data.timeSet)
                if (remain > 0) {
                    fragment.startNoDisturbCounter(remain)
                    return
                }
            }
            // Hides only a running countdown; an idle counter is left untouched.
            if (fragment.counterRunnable != null) {
                fragment.hideNoDisturbCounter()
            }
        }

        @JvmStatic
        fun onLocationSelectorDismissed(fragment: CameraFragment) {
            val popup = fragment.locationPopupWindow ?: return
            // An out-of-range selectedPos gives null, so the popup just closes and the selection
            // stays.
            val location = fragment.allLocation?.getOrNull(popup.selectedPos)
            popup.dismiss()
            if (location == null) return
            // The rows are rebuilt from deviceMap with no new request; players stop first because
            // their rows are replaced.
            fragment.selectedLocationName = location.locationName
            fragment.viewHolder.setCameraText(location.locationName ?: "")
            fragment.stopAllPlayer()
            fragment.updateEmptyState(0)
        }
    }
}
