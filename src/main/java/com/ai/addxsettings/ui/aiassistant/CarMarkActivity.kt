/*
 * Shows the user's known and other vehicles in a three-column grid and lets them delete or merge
 * vehicle labels. Loading runs as a chain: onAfterInit asks CameraViewModel for devices, a
 * non-empty device list triggers the vehicle-support query, and vehicle support triggers the mark
 * query, whose result becomes a flat list of header, placeholder and car items. Edit mode and the
 * adapter's mSelectedMap are the shared state: taps pick up to four cars in order, and the delete
 * and merge buttons send the picked labels to CarMarkViewModel. A successful update, or a RET_CODE
 * result from the detail screen, re-queries the marks and rebuilds the adapter.
 */
package com.ai.addxsettings.ui.aiassistant

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import util.ToastUtils
import com.belvovia.common.utils.DensityUtils
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.StringUtils
import com.belvovia.common.utils.ViewModelUtils
import com.ai.addx.model.request.CarReIdBean
import com.ai.addx.model.request.DataTypes
import com.ai.addx.model.request.UpdateCarMarkEntry
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.mvvm.CameraViewModel
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxsettings.R
import com.ai.webpage.WebViewManager
import com.facebook.drawee.view.SimpleDraweeView

/**
 * initListener observes the two view models that initData assigns, so it relies on initData having
 * run first; otherwise the lateinit fields throw.
 */
class CarMarkActivity : BaseToolBarActivity() {
    private val tag: String ="CarMarkActivity"

    /**
     * Stays null until a successful, non-empty mark load; each such load builds a new adapter,
     * which drops the previous list and selection.
     */
    private var adapter: CarMarkAdapter? = null

    /**
     * Read by the adapter to choose between picking a tile and opening its details, and to show or
     * hide the order badges; only toggleEditMode and exitEditMode change it.
     */
    var mIsEditing = false

    private lateinit var mCameraViewModel: CameraViewModel
    private lateinit var mCarMarkViewModel: CarMarkViewModel

    /**
     * Inflated once from the ViewStub and then reused by every error variant, which only swap its
     * icon and text.
     */
    private var errorView: View? = null

    companion object {
        /**
         * Extra key for the tapped CarReIdBean sent to the detail screen.
         */
        val LABEL_EXTRA = "LABEL_EXTRA"
        /**
         * Used both as the request code and as the result code that onActivityResult treats as
         * "marks changed".
         */
        val RET_CODE = 2001
        /**
         * Extra key for the list of label ids of the marked cars.
         */
        val IS_MARK = "IS_MARK"
    }

    /**
     * Replaces the grid with the error layout.
     */
    private fun showErrorView() {
        LogUtils.d(tag,"inflateBaseError---------")
        // Empty right text removes the visible edit entry while an error is shown.
        myToolBar.setRightText("")
        findViewById<ConstraintLayout>(R.id.cl_car_mark_container).visibility = View.GONE
        // A ViewStub can be inflated only once because it replaces itself in the layout, so the
        // inflated view is kept and reused.
        if (errorView == null)
            errorView = findViewById<ViewStub>(R.id.vs_error).inflate()
        errorView?.visibility = View.VISIBLE
    }

    override fun initListener() {
        findViewById<AppCompatTextView>(R.id.tv_delete_label).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tv_merge_label).setOnClickListener(this)
        mCameraViewModel.listDeviceLiveData.observe(this) { deviceData -> onDeviceListLoaded(deviceData) }

        mCarMarkViewModel.mCarMarkSupport.observe(this) { supportEvent -> onEventObjectsLoaded(supportEvent) }

        mCarMarkViewModel.mCarLabel.observe(this) { carMarkLabels -> onCarLabelsLoaded(carMarkLabels) }

        mCarMarkViewModel.mUpdateCarMarkType.observe(this) { carMarkLabels -> onUpdateStateChanged(carMarkLabels) }
    }

    /** The device list: with devices the vehicle support is queried next. */
    fun onDeviceListLoaded(deviceData: android.util.Pair<Int, List<com.ai.addx.model.DeviceBean>?>) {
        // Pair code 0 continues the chain, 1 shows the network error, and any other code only ends
        // the loading.
        if (0 == deviceData.first) {
            // With at least one device the loading dialog stays up; the next step in the chain
            // dismisses it.
            if (deviceData.second != null && deviceData.second!!.size > 0) {
                //1. 查询是否支持车辆标注
                mCarMarkViewModel.queryEventObjectSwitch()
            } else {
                showNoHasDeviceError()
                dismissLoadingDialog()
            }
        } else if (1 == deviceData.first) {
            showNetError()
            dismissLoadingDialog()
        } else {
            dismissLoadingDialog()
        }
    }

    /** The devices' event objects: vehicle support decides whether the marks are queried. */
    fun onEventObjectsLoaded(supportEvent: android.util.Pair<RxViewModel.State, List<com.ai.addx.model.response.AiEventResponse.DeviceEvents>>) {
        // Vehicle support means any event object of any device equals "vehicle"; devices with a
        // null list are skipped.
        when (supportEvent.first) {
            RxViewModel.State.SUCCESS -> {
                var isHasX = false
                val deviceEvents = supportEvent.second
                // On SUCCESS the event list must be non-null, or the !! throws.
                for (item in deviceEvents!!) {
                    if (item.list != null) {
                        for (eventItem in item.list!!) {
                            if (eventItem.eventObject == "vehicle") {
                                isHasX = true
                            }
                        }
                    }
                }
                // Found: the mark query follows and onCarLabelsLoaded dismisses the dialog; not
                // found: the no-support view with its learn-more link.
                if (isHasX) {
                    mCarMarkViewModel.queryCarMarks()
                } else {
                    showNoSupportError()
                    dismissLoadingDialog()
                }
            }
            RxViewModel.State.NET_ERROR -> {
                showNetError()
                dismissLoadingDialog()
            }
            else -> {
                dismissLoadingDialog()
            }
        }
    }

    /** The vehicle marks, or the matching empty or error view. */
    fun onCarLabelsLoaded(carMarkLabels: android.util.Pair<RxViewModel.State, ArrayList<CarReIdBean>?>) {
        // Only this step and onUpdateStateChanged show the loading dialog in response to a LOADING
        // state.
        when (carMarkLabels.first) {
            RxViewModel.State.SUCCESS -> {
                val labels = carMarkLabels.second
                // A null or empty result shows the no-data view and leaves any previous adapter in
                // place.
                if (labels == null || labels.size == 0) {
                    showNoDataError()
                } else {
                    //显示菜单
                    myToolBar.setRightText(R.string.edit)

                    // Splits the labels by marked, keeping server order inside each group, and
                    // numbers each group from 1 in categoryIndex. Example: marked A, unmarked B,
                    // marked C gives A=1, C=2 among the known cars and B=1 among the others.
                    val allWithoutLabel = labels
                    var originDatas = ArrayList<CarReIdBean>()
                    val knownMarks = ArrayList<CarReIdBean>()
                    val unknownMarks = ArrayList<CarReIdBean>()
                    var knownIndex = 0
                    var unKnownIndex = 0
                    for (know in allWithoutLabel) {
                        if (know.marked) {
                            knownIndex++
                            know.categoryIndex = knownIndex
                            knownMarks.add(know)
                        } else {
                            unKnownIndex++
                            know.categoryIndex = unKnownIndex
                            unknownMarks.add(know)
                        }
                    }
                    // The list always starts with a known-vehicles header and has an "other"
                    // header before the second group; an empty group gets one NO_DATA placeholder
                    // instead. Example: two known cars and no others give [TAB, K1, K2, TAB,
                    // NO_DATA], five items.
                    var type = DataTypes.holder.TAB;
                    var textName = getString(R.string.known_vehicle);

                    var carReIdBean = CarReIdBean()
                    carReIdBean.type = type
                    carReIdBean.textName = textName
                    originDatas.add(carReIdBean)

                    if (knownMarks.size > 0) {
                        originDatas.addAll(knownMarks)
                    } else {//没有标注的id
                        type = DataTypes.holder.NO_DATA;
                        textName = getString(R.string.mark_first);

                        carReIdBean = CarReIdBean()
                        carReIdBean.type = type
                        carReIdBean.textName = textName
                        originDatas.add(carReIdBean)

                    }

                    type = DataTypes.holder.TAB;
                    textName = getString(R.string.other);

                    carReIdBean = CarReIdBean()
                    carReIdBean.type = type
                    carReIdBean.textName = textName
                    originDatas.add(carReIdBean)

                    if (unknownMarks.size > 0) {
                        originDatas.addAll(unknownMarks)
                    } else {//没有未标注的id
                        type = DataTypes.holder.NO_DATA;
                        textName = getString(R.string.No_new_gallery);

                        carReIdBean = CarReIdBean()
                        carReIdBean.type = type
                        carReIdBean.textName = textName
                        originDatas.add(carReIdBean)

                    }

                    // A fresh adapter each load; the span lookup set in initData reads this field,
                    // so it always sizes the current list.
                    adapter = CarMarkAdapter(originDatas)

                    //已标注的车辆先放入选中列表
                    var index = 1;
                    // Preload the selection with the known cars, numbered 1.. in list order.
                    // The IS_MARK label ids sent to the detail screen come from the marked
                    // cars in the list. Entering or leaving edit mode clears this map until
                    // the next load.
                    knownMarks.forEach {
                        adapter?.mSelectedMap?.put(it, index++)
                    }

                    // The layout manager was already attached in initData, so the grid renders
                    // with three columns from the first load.
                    findViewById<RecyclerView>(R.id.gl_known_container).adapter = adapter

                }

                // Dismissed for both the data and the no-data outcome of SUCCESS.
                dismissLoadingDialog()
            }
            RxViewModel.State.NET_ERROR -> {
                showNetError()
                dismissLoadingDialog()
            }
            // Shows the dialog for this state; an ERROR only dismisses it, with no message.
            RxViewModel.State.LOADING -> {
                showLoadingDialog()
            }
            RxViewModel.State.ERROR -> {
                dismissLoadingDialog()
            }
            else -> {}
        }
    }

    /** A delete or merge result: reloads on success, toasts the failure. */
    fun onUpdateStateChanged(carMarkLabels: android.util.Pair<RxViewModel.State, CarMarkViewModel.CarMarkTypeArg?>) {
        when (carMarkLabels.first) {
            RxViewModel.State.SUCCESS -> {
                val carTypeArg = carMarkLabels.second
                // A successful update must carry its CarMarkTypeArg, or the !! throws.
                when (carTypeArg!!.mUpdateCarMarkType) {
                    CarMarkViewModel.UpdateCarMarkType.DELETE_LABEL -> {
                        refreshDeleteLabels()

                    }
                    CarMarkViewModel.UpdateCarMarkType.MERGE -> {
                        refreshMergeLabels()
                    }
                    else -> {}
                }
                dismissLoadingDialog()
                // Re-queries after exitEditMode has cleared the selection; the reload replaces the
                // adapter.
                mCarMarkViewModel.queryCarMarks()
            }
            // A network error on update only dismisses the dialog, with no toast.
            RxViewModel.State.NET_ERROR -> {
                dismissLoadingDialog()
            }
            RxViewModel.State.LOADING -> {
                showLoadingDialog()
            }
            RxViewModel.State.ERROR -> {
                // The failure toast depends on which update was sent, so the arg is needed here
                // too.
                val carTypeArg = carMarkLabels.second
                when (carTypeArg!!.mUpdateCarMarkType) {
                    CarMarkViewModel.UpdateCarMarkType.DELETE_LABEL -> {
                        ToastUtils.showShort(R.string.failed_to_delete_and_try)
                    }
                    CarMarkViewModel.UpdateCarMarkType.MERGE -> {
                        ToastUtils.showShort(R.string.merged_failed)
                    }
                    else -> {}
                }
                dismissLoadingDialog()
            }
            else -> {}
        }
    }

    override fun initData() {
        mCameraViewModel = ViewModelUtils.get(CameraViewModel::class.java, this)
        mCarMarkViewModel = ViewModelUtils.get(CarMarkViewModel::class.java, this)

        //切换编辑模式
        myToolBar.setOnRightClickListener { toggleEditMode() }
        // Headers and placeholders span all three columns, so each car group starts at the first
        // column; cars take one span. Example: [TAB, K1, K2, K3, K4] puts K1–K3 on one row and K4
        // alone on the next.
        val gridLayoutManager = GridLayoutManager(activity, 3)
        gridLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val type = adapter?.getItemViewType(position)
                return if (type == DataTypes.holder.TAB || type == DataTypes.holder.NO_DATA) 3 else 1
            }
        })
        findViewById<RecyclerView>(R.id.gl_known_container).layoutManager = gridLayoutManager
        // Shown before the chain starts; whichever step ends the chain dismisses it.
        showLoadingDialog()

    }

    override fun onAfterInit() {
        // Starts the load chain; its result reaches onDeviceListLoaded through the observer set in
        // initListener.
        mCameraViewModel.listDevice()
    }

    fun mergeLabel() {

        // A single pick has nothing to merge into, so it toasts success and leaves edit mode
        // without sending a request. This line throws if the adapter is still null.
        if (1 == adapter?.mSelectedMap?.size!!) {
            ToastUtils.showShort(R.string.merged_successfully)
            exitEditMode()
            return
        }
        //根据照片数目显示不同的提示
        var photoImages: Int = 0

        // Total photo count over the picked cars decides the dialog wording; every picked car
        // needs a non-null images list.
        adapter?.mSelectedMap?.forEach { (k, _) ->
            photoImages += k.images!!.size
        }

        // Cover URLs in pick order for the dialog preview; each picked car needs a cover URL.
        var images = ArrayList<String>()
       val selected = adapter?.mSelectedMap
        if (selected != null) {
            // An empty selection stops here with a toast, before any dialog.
            if (selected.size > 0) {
                selected.forEach { (k, _) ->
                    images.add(k.coverImageUrl!!)
                }
            } else {
                ToastUtils.showShort(R.string.no_item_selected)
                return
            }
        }else{
            ToastUtils.showShort(R.string.no_item_selected)
            return
        }

        CarMarkLabelDialog(this)
            .setCars(images)
            .setTitleText(R.string.same_one_vehicle)
            .setLeftText(R.string.cancel)
            .setRightText(R.string.ok)
            .setRightClickListener { submitMerge() }
            .also {
                // Over 20 photos swaps in the merge title and adds a tip. Example: three cars with
                // 8 photos each give 24, so the longer wording is used.
                if (photoImages > 20) {
                    it.setTitleText(R.string.merge_vehicles)
                    it.setMessage(R.string.merge_tips)
                }
            }.show();
    }

    /** The toolbar's right text: leaves edit mode, or enters it with nothing selected. */
    internal fun toggleEditMode() {
        if (mIsEditing) {
            exitEditMode()
        } else {
            // The right text now reads cancel, and the same listener leaves edit mode on the next
            // tap.
            myToolBar.setRightText(R.string.cancel)
            findViewById<LinearLayoutCompat>(R.id.ll_bottom_opt_container).visibility = View.VISIBLE
            mIsEditing = true
            // Clears the preloaded selection so editing starts with nothing picked.
            adapter?.mSelectedMap?.clear()
            (findViewById<RecyclerView>(R.id.gl_known_container).layoutParams as ConstraintLayout.LayoutParams)
                .apply { bottomMargin = DensityUtils.dp2px(100f) }
            // Rebinds every tile so the empty order badges appear.
            adapter?.notifyDataSetChanged()
        }
    }

    /** The merge dialog's confirm: every other selected label merges into the first picked. */
    internal fun submitMerge() {
        //其余车辆合并到第一个选中的车辆
        val merges = ArrayList<UpdateCarMarkEntry.LabelMerge>()
        // mSelectedMap keeps insertion order, so the first key is the first car picked. Example:
        // picks A, B, C send merges B→A and C→A; a bean whose labelId equals the target's is
        // skipped.
        val targetLabelId = adapter?.mSelectedMap?.keys?.elementAt(0)?.labelId
        adapter?.mSelectedMap?.keys?.forEach { bean ->
            if (targetLabelId != bean.labelId) {
                merges.add(UpdateCarMarkEntry.LabelMerge(bean.labelId, targetLabelId))
            }
        }
        // Sent as MERGE; the result arrives in onUpdateStateChanged.
        val entry = UpdateCarMarkEntry()
        entry.merges = merges
        mCarMarkViewModel.updateCarMarks(entry, CarMarkViewModel.UpdateCarMarkType.MERGE)
    }

    /**
     * Undoes toggleEditMode's entry step: hides the bottom bar, clears the selection, removes the
     * 100dp margin and rebinds so badges hide.
     */
    private fun exitEditMode() {
        myToolBar.setRightText(R.string.edit)
        findViewById<LinearLayoutCompat>(R.id.ll_bottom_opt_container).visibility = View.GONE
        mIsEditing = false
        adapter?.mSelectedMap?.clear()
        (findViewById<RecyclerView>(R.id.gl_known_container).layoutParams as ConstraintLayout.LayoutParams)
            .apply { bottomMargin = 0 }

        adapter?.notifyDataSetChanged()

    }

    /**
     * Any result other than RET_CODE is ignored; the request code is not checked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RET_CODE) {
            // Shown here because the mark query is the only step re-run, and onCarLabelsLoaded
            // dismisses it.
            showLoadingDialog()
            mCarMarkViewModel.queryCarMarks()
        }
    }

    override fun getToolBarTitle(): String {
        return getString(R.string.familiar_vehicle)
    }


    override fun getLayoutId2(): Int {
        return R.layout.activity_car_mark
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Back first leaves edit mode and only closes the screen when not editing.
     */
    override fun onBackPressed() {
        if (mIsEditing) {
            exitEditMode()
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.tv_delete_label -> {
                // The delete dialog opens only with at least one pick; its title is singular for
                // exactly one car and plural otherwise.
                if (adapter?.mSelectedMap != null && adapter?.mSelectedMap?.size!! > 0) {
                    val dialog =
                        CommonCornerDialog(this).setLeftText(R.string.cancel)
                            .setRightText(R.string.ok).setRightClickListener { deleteLabels() }
                    if (adapter?.mSelectedMap?.size!! == 1) {
                        dialog.setTitleText(R.string.delete_vehicle)
                    } else {
                        dialog.setTitleText(R.string.delete_vehicles)
                    }
                    dialog.show()
                } else {
                    ToastUtils.showShort(R.string.no_item_selected)
                }
            }
            // mergeLabel runs its own empty-selection and single-pick checks.
            R.id.tv_merge_label -> mergeLabel()
        }

    }

    /** The delete dialog's confirm: deletes every selected label. */
    internal fun deleteLabels() {
        //删除label
        val deleteLabels = ArrayList<String>()
        // Every picked car must have a labelId, or the !! throws.
        adapter?.mSelectedMap?.forEach { (k, _) ->
            deleteLabels.add(k.labelId!!)
        }
        val entry = UpdateCarMarkEntry()
        entry.deleteLabelIds = deleteLabels
        // Sent as DELETE_LABEL; success toasts and reloads through onUpdateStateChanged.
        mCarMarkViewModel.updateCarMarks(entry, CarMarkViewModel.UpdateCarMarkType.DELETE_LABEL)
    }

    /**
     * Called on update success just before the reload; leaves edit mode so the new adapter starts
     * outside editing.
     */
    fun refreshDeleteLabels() {
        ToastUtils.showShort(R.string.deleted_successfully)
        exitEditMode()
    }

    fun refreshMergeLabels() {
        ToastUtils.showShort(R.string.merged_successfully)
        exitEditMode()
    }

    /**
     * Each error variant calls showErrorView first, then sets the shared icon and description
     * views.
     */
    fun showNetError() {
        showErrorView()
        errorView?.findViewById<AppCompatImageView>(R.id.iv_err_icon)
            ?.setImageResource(R.mipmap.error_network_unavailable)
        errorView?.findViewById<AppCompatTextView>(R.id.iv_err_desc)
            ?.setText(getString(R.string.error_no_net))
    }

    fun showNoDataError() {
        showErrorView()
        errorView?.findViewById<AppCompatImageView>(R.id.iv_err_icon)
            ?.setImageResource(R.mipmap.carmark_no_data)
        errorView?.findViewById<AppCompatTextView>(R.id.iv_err_desc)
            ?.setText(getString(R.string.car_reid_describ))
    }

    @SuppressLint("CutPasteId")
    fun showNoSupportError() {
        showErrorView()
        errorView?.findViewById<AppCompatImageView>(R.id.iv_err_icon)
            ?.setImageResource(R.mipmap.car_mark_nosuport)

        // Without this movement method the clickable span in the description would not react to
        // taps.
        errorView?.findViewById<AppCompatTextView>(R.id.iv_err_desc)?.movementMethod =
            LinkMovementMethod.getInstance()

        // The description is built by StringUtils.getSingleSpan from the message, the tap-to-know
        // text and a colour; the lambda passed forwards the tapped view to toJumpLearnMore.
        errorView?.findViewById<AppCompatTextView>(R.id.iv_err_desc)?.setText(
            StringUtils.getSingleSpan(
                getString(
                    R.string.not_support_vehicle_marking
                ), getString(R.string.tap_to_know),
                0xFF1484E4.toInt(),
                { toJumpLearnMore(it) }
            )
        )
    }

    fun showNoHasDeviceError() {
        showErrorView()
        errorView?.findViewById<AppCompatImageView>(R.id.iv_err_icon)
            ?.setImageResource(R.mipmap.car_mark_no_find_camera)
        errorView?.findViewById<AppCompatTextView>(R.id.iv_err_desc)
            ?.setText(getString(R.string.add_camera_first))
    }

    /**
     * Opens a help article through WebViewManager; the view argument is not used.
     */
    fun toJumpLearnMore(view: View) {
        WebViewManager.getInstance().showArticles(this, 4409754919577)
    }


    /**
     * carView is either a plain TextView for headers and placeholders or the inflated car tile.
     */
    class CarMarkLabelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var carView: View? = view
    }

    /**
     * Inner so it can read mIsEditing and start the detail screen from this activity.
     */
    inner class CarMarkAdapter(carMarkList: ArrayList<CarReIdBean>) :
        RecyclerView.Adapter<CarMarkLabelViewHolder>() {

        var mCarMarkList: ArrayList<CarReIdBean>? = carMarkList

        /**
         * Picked car mapped to its 1-based pick number shown in the badge; iteration follows pick
         * order, which submitMerge relies on.
         */
        var mSelectedMap = LinkedHashMap<CarReIdBean, Int>()

        /**
         * Item type comes from the bean itself, so headers, placeholders and cars share one list.
         */
        override fun getItemViewType(position: Int): Int {
            return mCarMarkList!!.get(position).type
        }

        override fun getItemCount(): Int {
            return mCarMarkList?.size!!
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarMarkLabelViewHolder {
            // Headers and placeholders get a TextView built in code; every other type uses the
            // tile layout.
            if (viewType == DataTypes.holder.TAB || viewType == DataTypes.holder.NO_DATA) {
                val textView = TextView(this@CarMarkActivity)
                return CarMarkLabelViewHolder(textView)
            } else {
                val carView: View =
                    View.inflate(this@CarMarkActivity, R.layout.inflater_car_mark_label, null)
                return CarMarkLabelViewHolder(carView)
            }

        }

        override fun onBindViewHolder(holder: CarMarkLabelViewHolder, position: Int) {
            if (getItemViewType(position) == DataTypes.holder.TAB || getItemViewType(position) == DataTypes.holder.NO_DATA) {
                var tv_tab_name = holder.carView as TextView
                tv_tab_name.setText(mCarMarkList!!.get(position).textName)
                tv_tab_name.setTextSize(16f)
                tv_tab_name.setTextColor(Color.parseColor("#333333"))
                // A TAB header is left-aligned with vertical padding; a NO_DATA placeholder is a
                // centred block 100dp tall.
                if (getItemViewType(position) == DataTypes.holder.TAB) {
                    val dp_16:Float=activity?.resources?.getDimension(R.dimen.dp_16)!!
                    tv_tab_name.setPadding(dp_16.toInt(), DensityUtils.dp2px(12f), 0, DensityUtils.dp2px(12f))
                    tv_tab_name.width = ViewGroup.LayoutParams.MATCH_PARENT
                    tv_tab_name.gravity = Gravity.LEFT
                } else {
                    tv_tab_name.setPadding(0, 0, 0, 0)
                    tv_tab_name.width = ViewGroup.LayoutParams.MATCH_PARENT
                    tv_tab_name.gravity = Gravity.CENTER
                    tv_tab_name.height = DensityUtils.dp2px(100f)
                }
            } else {
                // categoryIndex divisible by 3 marks the right-hand column, which gets no right
                // gap. Example: indexes 3 and 6 get only top padding, while 1, 2, 4 and 5 also get
                // 4dp on the right.
                if (mCarMarkList!!.get(position).categoryIndex % 3 == 0) {//整除
                    holder.carView?.findViewById<SimpleDraweeView>(R.id.sdv_image)
                        ?.setPadding(0, DensityUtils.dp2px(4f), 0, 0)
                } else {
                    holder.carView?.findViewById<SimpleDraweeView>(R.id.sdv_image)
                        ?.setPadding(0, DensityUtils.dp2px(4f), DensityUtils.dp2px(4f), 0)
                }
                // The listener captures this bind's position; notifyDataSetChanged rebinds, so it
                // stays current after list changes.
                holder.carView?.setOnClickListener { onItemClick(position) }
                if (!TextUtils.isEmpty(mCarMarkList!![position].coverImageUrl)) {
                    val sdv_image: SimpleDraweeView? =
                        holder.carView?.findViewById(R.id.sdv_image) as SimpleDraweeView?

                    FrescoImageLoader.loadNetImageToView(
                        sdv_image,
                        mCarMarkList!![position].coverImageUrl
                    )

                    // The badge is updated only for tiles with a cover URL.
                    setFocus(
                        holder.carView?.findViewById<AppCompatTextView>(R.id.tv_focus),
                        position
                    )
                }
            }

        }

        /** A car tile: picks or unpicks it while editing, otherwise opens its details. */
        internal fun onItemClick(position: Int) {
            if (mIsEditing) {
                // At most four picks; at the cap a picked car can still be unpicked, but a new one
                // gets a toast.
                if (mSelectedMap.size >= 4) {
                    if (!mSelectedMap.containsKey(mCarMarkList!![position])) {
                        ToastUtils.showShort(R.string.select_4vehicle)
                        return
                    }
                }
                if (mSelectedMap.containsKey(mCarMarkList!![position])) {
                    mSelectedMap.remove(mCarMarkList!![position])
                    // Renumbers the remaining picks in order after a removal. Example: A=1, B=2,
                    // C=3, unpick B gives A=1, C=2.
                    var index = 1;
                    mSelectedMap.entries.forEach { mutableEntry ->
                        mutableEntry.setValue(index++)
                    }
                } else {
                    // A new pick gets the next number, one more than the current count.
                    mSelectedMap[mCarMarkList!![position]] =
                        mSelectedMap.size + 1
                }

                // Full rebind because removing a pick can change the badge number on other tiles.
                notifyDataSetChanged()
            } else {
                val intent =
                    Intent(this@CarMarkActivity, CarMarkDetailActivity::class.java)
                // Besides the tapped car, the detail screen gets the label ids of the
                // marked cars.
                intent.putExtra(LABEL_EXTRA, mCarMarkList!![position])
                // Built from the whole list, so the detail screen gets the labelIds of all marked
                // cars, including nulls.
                val label_marks = ArrayList<String?>();
                mCarMarkList!!.filter { it.marked }.forEach { bean ->
                    label_marks.add(bean.labelId)
                }
                intent.putExtra(IS_MARK, label_marks)
                // The detail screen reports changes with RET_CODE, which onActivityResult turns
                // into a reload.
                startActivityForResult(intent, RET_CODE)
            }
        }

        /**
         * Outside edit mode the badge is invisible but keeps its space; while editing it shows a
         * filled circle with the pick number or an empty outlined circle.
         */
        fun setFocus(view: AppCompatTextView?, position: Int) {
            if (mIsEditing) {
                view?.visibility = View.VISIBLE
                if (mSelectedMap.containsKey(mCarMarkList!![position])) {
                    view?.setBackgroundResource(R.drawable.bg_circle_fill_themecolor)
                    view?.text = mSelectedMap[mCarMarkList!![position]].toString()
                } else {
                    view?.setBackgroundResource(R.drawable.bg_circle_fill_white_stoke_themecolor)
                    view?.text = ""
                }
            } else {
                view?.visibility = View.INVISIBLE
            }
        }
    }

}
