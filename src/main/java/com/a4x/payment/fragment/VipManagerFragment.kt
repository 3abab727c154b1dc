/*
 * Shows the user's devices grouped under plan tiers in one flat RecyclerView list and lets them be
 * reordered by long-press drag while edit mode is on. Groups come either from a server query
 * (source 0) or from a serialized response passed in the arguments. The list mixes header rows
 * (view type 1 for the first group, 3 for later ones), device rows (0) and one trailing space row
 * (2). DragCallback reads editMode and the shared adapter list, and moves a device back when its
 * new group refuses it. Saving walks that same list to rebuild each tier's serial-number order,
 * sends it to the server, and dismissing the page notifies other screens.
 */
package com.a4x.payment.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payment.PaymentCloseListener
import com.payment.R
import com.a4x.payment.fragment.adapter.VipManagerAdapter
import com.fennolor.paymentcore.PayApiClient
import com.a4x.paymentcore.model.response.VipServiceResponse
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.StatusBarUtils
import com.ai.addx.model.PaySupportDevice
import com.ai.addx.model.VimManagerBean
import com.ai.addx.model.VipPositionManagerData
import com.ai.addx.model.request.BaseEntry
import com.ai.addxbase.CommonHelper
import com.ai.addxbase.CoroutineDispatchers
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.BaseActivity
import com.ai.addxbase.mvvm.SwipeDismissFragment
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxnet.ApiClient
import com.blankj.rxbus.RxBus
import util.ToastUtils
import java.util.Collections
import kotlinx.android.synthetic.main.fragment_vip_manager.*
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VipManagerFragment : SwipeDismissFragment() {

    companion object Launcher {

        /**
         * Puts sourceFrom and the optional DataBean into the arguments and hands the new fragment
         * to the activity's jumpToPage; with no DataBean, only source_from is stored.
         */
        fun start(context: BaseActivity, sourceFrom: Int, sourceData: VipServiceResponse.DataBean? = null) {
            VipManagerFragment().let {
                val bundle = Bundle()
                bundle.putInt("source_from", sourceFrom)
                sourceData?.let { data ->  bundle.putSerializable("source_data", data) }
                it.arguments = bundle
                context.jumpToPage(it)
            }
        }

        // The click actions VipManagerClickListener dispatches by actionId.
        fun onLeftClick(fragment: VipManagerFragment) = fragment.confirmExit()
        fun onRightTextClick(fragment: VipManagerFragment) = fragment.onRightTextClick()
        fun reloadData(fragment: VipManagerFragment) = fragment.loadDataAndSetToUI()
        /**
         * Saving runs in the fragment's lifecycleScope, so it is cancelled if the view lifecycle
         * ends before the request returns.
         */
        fun saveAndExit(fragment: VipManagerFragment) {
            fragment.lifecycleScope.launch { fragment.updatePosition(true) }
        }
    }

    /**
     * Defaults to 0, the server-query path in loadDataAndSetToUI, when no arguments were given.
     */
    private val sourceFrom by lazy { arguments?.getInt("source_from", 0) ?: 0 }
    /**
     * Lazily turns the passed DataBean into two groups: the active tier, then an out-of-plan
     * group. It is null when the argument is missing or of another type, and it calls
     * requireActivity, so first access must happen while attached.
     */
    private val sourceData by lazy {
        val data = arguments?.getSerializable("source_data") as? VipServiceResponse.DataBean ?: return@lazy null

        val activeBean = VimManagerBean().apply {
            tierId = data.serviceActiveDevice?.tierId
            tierName = data.serviceActiveDevice?.tierNameKey?.let { GlobalSwap.stringValue(it, requireActivity()) }
            tierNameKey = data.serviceActiveDevice?.tierNameKey
            maxDeviceNum = data.serviceActiveDevice?.maxDeviceNum
            activeDeviceList = data.serviceActiveDevice?.activeDeviceList
        }

        // The out-of-plan group uses tierId -1 and maxDeviceNum 0, and customSupportAllDevice true
        // makes doNotSupport accept any device dropped into it.
        val notInBean = VimManagerBean().apply {
            tierId = -1
            tierName = data.outOfPlanKey?.let { GlobalSwap.stringValue(it, requireActivity()) }
            maxDeviceNum = 0
            // Concatenates both not-in-tier lists, treating a null list as empty, so first-party
            // devices come before third-party ones.
            activeDeviceList = (data.notInTierDeviceList ?: listOf()).plus(data.notInTierDeviceThirdPartyList ?: listOf())
            customSupportAllDevice = true
        }

        arrayListOf<VimManagerBean>(activeBean, notInBean)
    }

    /**
     * Read by DragCallback.isLongPressDragEnabled, so dragging is possible only while this is
     * true.
     */
    internal var editMode = false
    internal var adapter = VipManagerAdapter(arrayListOf())
    /**
     * Created with the fragment and reused by every ItemTouchHelper attached in showDevices, so
     * its drag positions persist across reloads.
     */
    private val callback = DragCallback(this)

    /**
     * Holds the start and end positions of the current drag so that, on release, it can check the
     * target group and undo a move it does not allow.
     */
    class DragCallback(private val fragment :VipManagerFragment) :
        ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN,
            ItemTouchHelper.UP or ItemTouchHelper.DOWN) {
        var dragStartPosition = 0  //拖动起始位置
        var dragResultPosition: Int? = 0 //拖动在松手的最终位置，有效的拖动才赋值

        // Undoes a refused drop by taking the item out at pos and reinserting it at
        // dragStartPosition; for example, a device dragged from 4 to 7 is removed at 7 and put
        // back at 4.
        fun moveDevice(pos: Int, data: MutableList<PaySupportDevice>, item: PaySupportDevice) {
            data.removeAt(pos)
            data.add(dragStartPosition, item)
            fragment.adapter.notifyItemMoved(pos, dragStartPosition)
            fragment.adapter.notifiGroupData()
        }

        // Returns true when the target group refuses the device, and its rules depend on
        // sourceFrom. Any other source accepts every device.
        fun doNotSupport(targetGroup: VimManagerBean, device: PaySupportDevice): Boolean {
            return when (fragment.sourceFrom) {
                0 -> {
                    // For source 0, a device without a serial number is always accepted. Otherwise
                    // it is accepted only if the group supports all devices or its
                    // supportDeviceSnList contains the serial; a null list refuses it.
                    val sn = device.serialNumber ?: return false
                    when {
                        targetGroup.customSupportAllDevice == true -> false
                        targetGroup.supportDeviceSnList == null -> true
                        targetGroup.supportDeviceSnList?.contains(sn) == false -> true
                        else -> false
                    }
                }
                // For source 2, only 4G devices can be refused: third-party ones always are, and
                // others are refused when their iccid is null or empty.
                2 -> {
                    when {
                        targetGroup.customSupportAllDevice == true -> false
                        device.is4GDevice() -> {
                            if (device.thirdPartyDevice()) { //第三方设备处理
                                true
                            } else {
                                device.iccid.isNullOrEmpty()
                            }
                        }
                        else -> false
                    }
                }
                else -> { false }
            }
        }

        // Only device rows (type 0) can be dragged, vertically. Headers and the space return 0,
        // and no swipe flags are set, which is why onSwiped is empty.
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            return if (viewHolder.itemViewType == 0) {
                ItemTouchHelper.Callback.makeMovementFlags(
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0
                )
            } else {
                0
            }
        }

        override fun isLongPressDragEnabled(): Boolean = fragment.editMode

        // Called for each step of a drag; it swaps the two rows in the adapter list directly, so
        // positions in data always match what is shown.
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val to = target.adapterPosition
            val from = viewHolder.adapterPosition

            LogUtils.d(fragment.logTag, "onMove  $from  $to  ")

            // Nothing may move onto position 0, the first header, or the last position, the space
            // row, so every device stays inside some group.
            return if (target.adapterPosition == 0
                || target.adapterPosition == (fragment.adapter.data.size -1)) {
                false
            } else {
                // Read before the swap, so it is the row being passed over; if that is a later
                // group header (type 3), the headers' group data is refreshed because a device
                // changed sides.
                val movingItem = fragment.adapter.data[to]
                Collections.swap(fragment.adapter.data, from, to)
                fragment.adapter.notifyItemMoved(from, to)
                if (movingItem.viewType == 3) fragment.adapter.notifiGroupData()
                // Only a successful move sets this, so a long-press that never moves leaves it
                // null and release does no group check.
                dragResultPosition = to
                true
            }
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, i: Int) {}

        // Runs when a drag starts and when the finger is lifted; the IDLE branch decides whether
        // the drop is kept.
        override fun onSelectedChanged(holder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(holder, actionState)
                when (actionState) {
                    ItemTouchHelper.ACTION_STATE_DRAG -> {
                        // Resetting the result to null here keeps a position from an earlier drag
                        // from being re-checked.
                        dragStartPosition = holder?.adapterPosition ?: 0
                        dragResultPosition = null
                        LogUtils.e(fragment.logTag, "dragStartPosition  $dragStartPosition")
                    }
                    ItemTouchHelper.ACTION_STATE_IDLE -> {
                        dragResultPosition?.let { resultPos ->
                            var group: VimManagerBean? = null
                            val dataList = fragment.adapter.data
                            val dragItem = dataList[resultPos]

                            // The owning group is the nearest header at or above the drop
                            // position. With [H1, A, B, H3, C, space], dropping at 4 scans 4 then
                            // 3 and picks H3's group.
                            for (index in resultPos downTo 0) {
                                val data = dataList[index]
                                if (data.viewType == 1 || data.viewType == 3) {
                                    group = data.groupData
                                    break
                                }
                            }
                            val bean = group
                            if (bean != null && dragItem != null) {
                                val doNotSupport = doNotSupport(bean, dragItem)
                                // A drop is undone when the group reports hadMaxed() or refuses
                                // the device; a toast is shown only for the refusal, and it is
                                // worded differently for 4G devices.
                                if (bean.hadMaxed() || doNotSupport) {
                                    if (doNotSupport) {
                                        if (dragItem.is4GDevice()) {
                                            ToastUtils.showShort(CommonHelper.resConfig(R.string.not_support_no_official_sim_card).configAppName())
                                        } else {
                                            ToastUtils.showShort(R.string.device_plan_manage_not_support)
                                        }
                                    }
                                    // The move back is posted 200 ms later, which lets the release
                                    // settle before the list changes again.
                                    fragment.vip_manager_list.postDelayed({
                                        moveDevice(resultPos, dataList, dragItem)
                                    }, 200L)
                                }
                            }
                        }
                    }
                }
            }
    }

    @SuppressLint("InflateParams", "StringFormatInvalid")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.setTitle(R.string.device_manager)
            .setOnLeftClickListener { confirmExit() }
            .setLeftDrawable(R.mipmap.ic_arrow_black)
            .setRightText(R.string.edit)
            .setOnRightClickListener { onRightTextClick() }
            .setStatusBarColorWhenFullScreen(requireActivity(), true)
            .setBackgroundColor(Color.WHITE)
        toolbar.rightTextView.visibility = View.VISIBLE

        loadDataAndSetToUI()
    }

    override fun getLayoutId(): Int = R.layout.fragment_vip_manager

    /**
     * Source 0 fetches groups on the worker dispatcher and shows a loading state around the call;
     * other sources show the lazily built sourceData, so a retry shows the same groups again.
     */
    private fun loadDataAndSetToUI() {
        if (sourceFrom == 0) {
            lifecycleScope.launch {
                showLoading()
                val data = async(CoroutineDispatchers.worker()){
                    GlobalSwap.await(
                        PayApiClient.sInstance.queryVipDevicePosition(BaseEntry())
                    )
                }.await()
                showDevices(data?.data)
                dismissLoading()
            }
        } else {
            showDevices(sourceData)
        }
    }

    /**
     * Flattens the groups into rows: one header per group, its devices, then a single space row
     * after the last group. For example, groups [T1: A, B] and [T2: C] give [H1, A, B, H3, C,
     * space].
     */
    private fun showDevices(devices: List<VimManagerBean>?) {
        if (!devices.isNullOrEmpty()) {
            vip_manager_list.visibility = View.VISIBLE
            ll_error_container.visibility = View.GONE
            val dList = ArrayList<PaySupportDevice>()
            val size = devices.size
            for ((index, group) in devices.withIndex()) {
                //先是标题分组数据
                val groupData = PaySupportDevice().apply {
                    this.groupData = group
                    viewType = if (index == 0) 1 else 3 //如果是第一批计划内设备，设置头部有正在生效可替换为
                }
                dList.add(groupData)
                //再是分组数据下支持的设备列表
                if (group.activeDeviceList == null) group.activeDeviceList = ArrayList()
                group.activeDeviceList?.forEach { dList.add(it) }
                //最后如果是最后一项，则设置尾部Space
                if (index == size - 1) {
                    val space = PaySupportDevice().apply {
                        viewType = 2
                    }
                    dList.add(space)
                }
            }

            toolbar.rightTextView.visibility = View.VISIBLE

            vip_manager_list.let { rv ->
                rv.layoutManager = LinearLayoutManager(context)
                // Each successful load replaces the adapter with a new one over the new rows; the
                // drag callback and updatePosition always read the current field.
                adapter = VipManagerAdapter(dList)
                rv.adapter = adapter
                ItemTouchHelper(callback).attachToRecyclerView(rv)
            }
        } else {
            // An empty or null result shows the error view, whose retry button runs the same load
            // path again.
            ll_error_container.visibility = View.VISIBLE
            vip_manager_list.visibility = View.GONE
            ll_error_retry.setOnClickListener {
                loadDataAndSetToUI()
            }
        }
    }

    /**
     * The right toolbar text enters edit mode first; pressing it again while editing saves without
     * leaving the page.
     */
    private fun onRightTextClick() {
        if (!editMode) {
            toggleEditMode()
        } else { //更新数据到服务器
            lifecycleScope.launch { updatePosition(false) }
        }
    }

    /**
     * Keeps the fragment, the toolbar text and the adapter in the same edit state.
     */
    private fun toggleEditMode() {
        editMode = !editMode
        toolbar.setRightText(if (editMode) R.string.done else R.string.edit)
        adapter.editMode = editMode
    }

    /**
     * Rebuilds the order from the visible list: each header starts a fresh serial list keyed by
     * its tierId, and the device rows after it append to that list. [H(5), A, B, H(-1), C, space]
     * gives {5: [A, B], -1: [C]}.
     */
    private suspend fun updatePosition(isFinish: Boolean) {
        showLoading()
        val deviceMap = HashMap<Int, VipPositionManagerData.DeviceOrder>()

        var sns = ArrayList<String>()
        adapter.data.forEach {
            when (it.viewType) {
                1, 3 -> {
                    sns = ArrayList()
                    // A null tierId is sent as 0, and two headers with the same tierId leave only
                    // the later group in the map.
                    val tierId = it.groupData?.tierId ?: 0
                    val order = VipPositionManagerData.DeviceOrder().apply {
                        this.tierId = tierId
                        activeDeviceSnList = sns
                    }
                    deviceMap[tierId] = order
                }
                2 -> {
                }
                0 -> {
                    // A device without a serial is sent as "-", so it keeps its place in the
                    // order.
                    val sn = it.serialNumber ?: "-"
                    sns.add(sn)
                }
            }
        }

        // The map's values are sent as the request list; HashMap gives no ordering of the tiers,
        // only of devices within each tier.
        val response = withContext(CoroutineDispatchers.worker()) {
            VipPositionManagerData().apply {
                list = deviceMap.values.toList()
            }.let {
                GlobalSwap.await(ApiClient.getInstance().updateVipDevicePosition(it))
            }
        }

        dismissLoading()
        // On success edit mode is toggled off and the page closes only for save-and-exit. Code
        // -2006 shows a reminder dialog and stays in edit mode, and any other result, including a
        // null response, shows a failure toast.
        if (response?.result == 0) {
            toggleEditMode()
            ToastUtils.showShort(R.string.setup_success)
            if (isFinish) {
                onDismiss()
            }
        } else if (response?.result == -2006) {
            CommonCornerDialog(requireActivity())
                .setTitleText(R.string.device_selection_reminder_title)
                .setMessage(R.string.device_selection_reminder_descr)
                .setConfirmText(R.string.close_btn)
                .show()

        } else {
            ToastUtils.showShort(R.string.open_fail_retry)
        }
    }

    /**
     * Outside edit mode the page closes at once. In edit mode a dialog lets the user either save
     * and close or close without saving.
     */
    private fun confirmExit() {
        if (!editMode) { //离开界面提醒
            onDismiss()
        } else {
            CommonCornerDialog(requireActivity())
                .setMessage(R.string.change_not_save)
                .setRightClickListener {
                    lifecycleScope.launch {
                        updatePosition(true)
                    }
                }
                .setLeftClickListener {
                    onDismiss()
                }.show()
        }
    }

    /**
     * Always returns true, so back is consumed here and confirmExit alone decides whether the page
     * closes.
     */
    override fun onBackPressed(): Boolean {
        confirmExit()
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        StatusBarUtils.setCommonUI(requireActivity(), false)
    }

    /**
     * After closing, asks a VipServiceOldActivity found by its tag to refresh its supported
     * devices, tells a PaymentCloseListener host that this page closed, and posts a refresh event
     * on RxBus.
     */
    override fun onDismiss() {
        super.onDismiss()
        requireActivity().supportFragmentManager
            .findFragmentByTag(VipServiceOldActivity::class.java.name)?.let {
                (it as? VipServiceOldActivity)?.setSupportDeviceList()
            }
        (requireActivity() as? PaymentCloseListener)?.apply {
            onFragmentClosed(VipManagerFragment::class.java.name)
        }
        RxBus.getDefault().post("REFRESH_DEVICE_LIST")
    }
}
