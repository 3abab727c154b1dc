/*
 * Runs the bind-flow screen where the user names a newly bound device and picks one of its
 * locations before moving on. initData wires the DeviceBindViewModel LiveData to observers, then
 * asks for the location list, which onLocationListLoaded turns into a FlowLayout of location tiles
 * followed by one add tile. The companion functions act on the activity passed to them, reading
 * and writing its selectedLocation, locationList, isEditing and pendingLocationId fields. A
 * confirmed name goes out through uploadName, and handleNameUploadState then calls gotoNextPage,
 * which fetches the device, caches it in BindCodeStore and opens BindSuccessActivity.
 */
package com.ai.addxbind.devicebind.ui

import app.prefs.AppPrefs
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.prefs.AppSettings
import app.util.ToastUtils
import com.belvovia.common.ui.FlowLayout
import com.belvovia.common.utils.DensityUtils
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.StringUtils
import com.belvovia.common.utils.TextHelper
import com.belvovia.common.utils.ViewModelUtils
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.LocationBean
import com.ai.addx.model.request.SerialNoEntry
import com.ai.addx.model.response.GetSingleDeviceResponse
import com.ai.addxbase.ADDXBind
import com.ai.addxbase.BaseSdk
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.mvvm.LocationActivity
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.BindCodeStore
import com.ai.addxbind.devicebind.BindTrack
import com.ai.addxbind.devicebind.viewmodel.DeviceBindViewModel
import com.ai.addxnet.ApiClient
import com.base.resmodule.view.A4XTextView
import com.base.resmodule.view.LoadingDialog
import com.blankj.rxbus.RxBus
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl
import kotlinx.coroutines.launch

class SetDeviceNameActivity : BaseToolBarActivity(), AndroidExtensions {
    companion object {
        const val DEFAULT_ID = 0

        /**
         * Validates the new-location dialog input. Empty or whitespace-only text (for example "
         * ") sets an error on the wrapper and returns, so the dialog stays open. Any other text
         * closes the dialog and hands the raw text, untrimmed, to addNewLocation.
         */
        fun onAddLocationConfirmed(et: TextInputEditText, etWrapper: TextInputLayout, mvvmTestUsesLifecycleOwnerObserveActivity: SetDeviceNameActivity, dialog: AlertDialog) {
            if (TextUtils.isEmpty(et.text) || StringUtils.isTrimEmpty(et.text.toString())) {
                etWrapper.error = mvvmTestUsesLifecycleOwnerObserveActivity.getString(R.string.location_name_required)
                return
            }
            dialog.dismiss()
            mvvmTestUsesLifecycleOwnerObserveActivity.bindViewModel.addNewLocation(et.text.toString())
        }

        /**
         * Any state other than SUCCESS, including null, shows the network-error toast. On success
         * the serial is stored in ADDXBind.mSN. The OTA route is taken only when the last
         * mSetDeviceNameData pair exists, its device reports needForceOta, and the preferences do
         * not ask to skip the bind OTA page.
         */
        fun handleNameUploadState(mvvmTestUsesLifecycleOwnerObserveActivity: SetDeviceNameActivity, state: RxViewModel.State?) {
            if (state == RxViewModel.State.SUCCESS) {
                ADDXBind.mSN = mvvmTestUsesLifecycleOwnerObserveActivity.getMSN()
                val pair = mvvmTestUsesLifecycleOwnerObserveActivity.bindViewModel.mSetDeviceNameData.value
                var transWay = "clickDone"
                if (pair != null && pair.second?.needForceOta() == true && !AppPrefs.getInstance(mvvmTestUsesLifecycleOwnerObserveActivity).shouldSkipBindOtaPage()) {
                    transWay = "clickNext"
                    mvvmTestUsesLifecycleOwnerObserveActivity.gotoNextPage(true)
                } else {
                    mvvmTestUsesLifecycleOwnerObserveActivity.gotoNextPage(false)
                }
                // end_way records which branch ran, "clickNext" for the OTA route and "clickDone"
                // otherwise, together with the device serial.
                BindTrack.EventBuilder("addCamera_editInfo_show").with("end_way", transWay).with("connect_device", mvvmTestUsesLifecycleOwnerObserveActivity.getMSN()).report()
            } else {
                ToastUtils.showShort(mvvmTestUsesLifecycleOwnerObserveActivity.getString(R.string.network_error))
            }
        }

        @JvmStatic
        fun onAddLocationState(loadingDialog: LoadingDialog, mvvmTestUsesLifecycleOwnerObserveActivity: SetDeviceNameActivity, pair: Pair<RxViewModel.State,Int>) {
            when (pair.first) {
                RxViewModel.State.LOADING -> loadingDialog.show()
                RxViewModel.State.ERROR -> loadingDialog.dismiss()
                RxViewModel.State.SUCCESS -> {
                    loadingDialog.dismiss()
                    mvvmTestUsesLifecycleOwnerObserveActivity.bindViewModel.loadServerLoacation(mvvmTestUsesLifecycleOwnerObserveActivity.getMSN(), mvvmTestUsesLifecycleOwnerObserveActivity.isInRebindFlow)
                    mvvmTestUsesLifecycleOwnerObserveActivity.pendingLocationId = pair.second
                }
                else -> {}
            }
        }

        /**
         * Flips edit mode and restyles the existing tiles in place, without rebuilding the list.
         */
        fun toggleEditMode(mvvmTestUsesLifecycleOwnerObserveActivity: SetDeviceNameActivity) {
            mvvmTestUsesLifecycleOwnerObserveActivity.isEditing = !mvvmTestUsesLifecycleOwnerObserveActivity.isEditing
            mvvmTestUsesLifecycleOwnerObserveActivity.refreshLocationViews()
        }

        /**
         * Only a SUCCESS result rebuilds the tiles, and the loading dialog is dismissed whatever
         * the state. The rebuild clears the old tiles, leaves edit mode and drops the current
         * selection.
         */
        fun onLocationListLoaded(mvvmTestUsesLifecycleOwnerObserveActivity: SetDeviceNameActivity, pair: Pair<RxViewModel.State, List<LocationBean>?>) {
            mvvmTestUsesLifecycleOwnerObserveActivity.dismissLoadingDialog()
            if (pair.first == RxViewModel.State.SUCCESS) {
                mvvmTestUsesLifecycleOwnerObserveActivity.locationList = pair.second
                mvvmTestUsesLifecycleOwnerObserveActivity.isEditing = false
                mvvmTestUsesLifecycleOwnerObserveActivity.selectedLocation = null
                mvvmTestUsesLifecycleOwnerObserveActivity.findViewById<FlowLayout>(R.id.location_list).removeAllViews()
                mvvmTestUsesLifecycleOwnerObserveActivity.findViewById<TextView>(R.id.tv_edit).text = mvvmTestUsesLifecycleOwnerObserveActivity.getString(if (mvvmTestUsesLifecycleOwnerObserveActivity.isEditing) R.string.done else R.string.edit)
                // While a new location is pending, the server's isSelected flags are overridden.
                // With ids [5, 7] and pending 7, tile 5 is deselected, tile 7 is selected and the
                // pending id is cleared. If no id matches, every item is deselected and the
                // pending id stays set.
                val isExistAdd = mvvmTestUsesLifecycleOwnerObserveActivity.pendingLocationId != null
                val second = pair.second
                if (second != null) {
                    for ((index, item) in second.withIndex()) {
                        if (!isExistAdd) {
                            if (item.isSelected) {
                                mvvmTestUsesLifecycleOwnerObserveActivity.selectedLocation = item
                            }
                        } else if (mvvmTestUsesLifecycleOwnerObserveActivity.pendingLocationId != null && item.id == mvvmTestUsesLifecycleOwnerObserveActivity.pendingLocationId) {
                            mvvmTestUsesLifecycleOwnerObserveActivity.selectedLocation = item
                            item.isSelected = true
                            mvvmTestUsesLifecycleOwnerObserveActivity.pendingLocationId = null
                        } else {
                            item.isSelected = false
                        }
                        // 获取view
                        val childView = LayoutInflater.from(mvvmTestUsesLifecycleOwnerObserveActivity).inflate(R.layout.item_location_user, null)
                        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                        params.height = DensityUtils.dp2px(45F)
                        childView.layoutParams = params
                        mvvmTestUsesLifecycleOwnerObserveActivity.updateLocationItem(childView, item)
                        // The tag is the item's index in locationList, and onClick uses it to find
                        // the bean again. The tile therefore has to keep this position for as long
                        // as the list is unchanged.
                        childView.tag = index
                        childView.setOnClickListener(mvvmTestUsesLifecycleOwnerObserveActivity)
                        mvvmTestUsesLifecycleOwnerObserveActivity.findViewById<FlowLayout>(R.id.location_list).addView(childView)
                    }
                }

                // The trailing add tile reuses the same layout with the name and icon hidden. It
                // gets no tag and its own listener, so onClick never handles it.
                val childView = LayoutInflater.from(mvvmTestUsesLifecycleOwnerObserveActivity).inflate(R.layout.item_location_user, null)
                val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                params.height = DensityUtils.dp2px(45F)
                childView.layoutParams = params
                childView.findViewById<TextView>(R.id.name).visibility = View.GONE
                childView.findViewById<ImageView>(R.id.icon).visibility = View.GONE
                childView.findViewById<ImageView>(R.id.add_location).visibility = View.VISIBLE
                childView.setOnClickListener(SetDeviceNameClickListener(mvvmTestUsesLifecycleOwnerObserveActivity, 3))
                mvvmTestUsesLifecycleOwnerObserveActivity.findViewById<FlowLayout>(R.id.location_list).addView(childView)

                // Re-evaluated here because the selection may have changed or been cleared by the
                // rebuild.
                mvvmTestUsesLifecycleOwnerObserveActivity.updateNextButton()
            }
        }

        fun uploadName(mvvmTestUsesLifecycleOwnerObserveActivity: SetDeviceNameActivity) {
            // Both the location id and the location name come from selectedLocation, which must be
            // non-null at this point or the !! throws. The sticky refresh event is posted as soon
            // as the upload is requested, not after its result arrives.
            mvvmTestUsesLifecycleOwnerObserveActivity.bindViewModel.uploadDeviceName(mvvmTestUsesLifecycleOwnerObserveActivity.getMSN(), mvvmTestUsesLifecycleOwnerObserveActivity.findViewById<TextInputEditText>(R.id.et_device_name).text.toString(), mvvmTestUsesLifecycleOwnerObserveActivity.selectedLocation!!.id , mvvmTestUsesLifecycleOwnerObserveActivity.selectedLocation!!.locationName)
            RxBus.getDefault().postSticky(Any(), "event_refresh_tag_list")
        }
    }

    /**
     * Read once, when the activity is constructed, and not re-read later.
     */
    private val isInRegisterFlow = ADDXBind.isInRegisterFlow()
    private var selectedLocation: LocationBean? = null
    private lateinit var bindViewModel: DeviceBindViewModel
    private var locationList: List<LocationBean>? = null
    private var isEditing: Boolean = false
    /**
     * Reads the serial from the launching intent once, on first use, and every getMSN call
     * afterwards returns that same value.
     */
    private val msnLazy by lazy { intent.getStringExtra("DEVICE_SERIAL_NO").orEmpty() }
    private val isInRebindFlow = ADDXBind.isInRebindFlow()
    /**
     * Set after a location is added and cleared by onLocationListLoaded once the matching item is
     * found.
     */
    private var pendingLocationId: Int? = null
    private val viewCache: AndroidExtensions = AndroidExtensionsImpl()

    override fun isPaymentFreeScreen(): Boolean {
        return true
    }

    /**
     * Only location tiles come through here, since the add tile has its own listener. In edit mode
     * the tapped location opens LocationActivity for editing. Otherwise the tapped item becomes
     * the only selected one and all tiles are restyled.
     */
    override fun onClick(view: View?) {
        if (isEditing) {
            val locationBean: LocationBean = locationList!!.get(view!!.tag as Int)
            var isExistAdd = false
            for (item in locationList!!) {
                if (item.isLocalData) {
                    isExistAdd = true
                }
            }
            toLocationActivityForResult(this@SetDeviceNameActivity, 2, locationBean, isInRegisterFlow, false)
        } else {
            selectedLocation?.isSelected = false
            selectedLocation = locationList!!.get(view!!.tag as Int)
            selectedLocation!!.isSelected = true
            refreshLocationViews()
            updateNextButton()
        }
    }

    /**
     * 更新位置
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun updateLocationItem(view: View?, locationBean: LocationBean?) {
        // Styling follows a fixed order. Local items get the stroked background and server items
        // the gray one, and a selected item then overrides either with bg_radius_8 and white text.
        // The edit icon shows only in edit mode.
        if (view == null) {
            return
        }
        if (locationBean != null) {
            view.findViewById<TextView>(R.id.name).setText(locationBean.locationName)
            if (locationBean.isLocalData) {
                // 自己添加的
                val drawble: Drawable = resources.getDrawable(R.drawable.bg_white_stroke_gray_corners_8)
                view.findViewById<TextView>(R.id.name).background = drawble
            } else {
                val drawble: Drawable = resources.getDrawable(R.drawable.bg_gray_corners_8)
                view.findViewById<TextView>(R.id.name).background = drawble
            }
            if (locationBean.isSelected) {
                view.findViewById<TextView>(R.id.name).setTextColor(resources.getColor(R.color.white))
                val drawble: Drawable = resources.getDrawable(R.drawable.bg_radius_8)
                view.findViewById<TextView>(R.id.name).background = drawble
            } else {
                view.findViewById<TextView>(R.id.name).setTextColor(resources.getColor(R.color.text_color_black))
            }

            view.findViewById<ImageView>(R.id.icon).visibility = if (isEditing) View.VISIBLE else View.INVISIBLE
        }
        // In edit mode, local items and tiles without a bean are hidden. This hides the add tile,
        // because its index equals the list size and getOrNull returns null for it.
        if (isEditing) {
            view.visibility = if (locationBean == null || locationBean.isLocalData) View.GONE else View.VISIBLE
        } else {
            view.visibility = View.VISIBLE
        }
    }

    private fun updateNextButton() {
        // Enabled only when the name field is non-empty and a location is selected. For example,
        // the text "Garage" with no selected location leaves Next disabled.
        findViewById<TextView>(R.id.tv_next).isEnabled = !TextUtils.isEmpty(findViewById<TextInputEditText>(R.id.et_device_name).text) && selectedLocation != null
    }

    private fun refreshLocationViews() {
        findViewById<TextView>(R.id.tv_edit).text = getString(if (isEditing) R.string.done else R.string.edit)
        locationList?.also {
            // The range runs up to childCount inclusive. At index childCount, getChildAt returns
            // null, and updateLocationItem returns early for a null view.
            for (index in 0..findViewById<FlowLayout>(R.id.location_list).childCount) {
                updateLocationItem(findViewById<FlowLayout>(R.id.location_list).getChildAt(index), it.getOrNull(index))
            }
        }
    }

    @SuppressLint("InflateParams")
    override fun initData() {
        // bindViewModel is assigned before the observers are registered and before any companion
        // function can reach it, because it is lateinit.
        BaseSdk.getInstance().accountChangeListener.onBindSuccess(getMSN())
        bindViewModel = ViewModelUtils.get(DeviceBindViewModel::class.java, this)
        val etDeviceName = findViewById<TextInputEditText>(R.id.et_device_name)
        TextHelper.disableEmoji(etDeviceName)
        getMyToolBar().setLeftShowDrawable(false).setOnLeftClickListener(SetupClickHandler(3))
        var loadingDialog: LoadingDialog = LoadingDialog(context)
        // Each observer receives a numeric code along with the activity, one for each LiveData it
        // is registered on.
        bindViewModel.mAddNewLocationData.observe(this, DispatchingObserver(1, loadingDialog, this))
        bindViewModel.mAddDeviceLoactionData.observe(this, SetDeviceNameObserver(this, 0))
        bindViewModel.mSetDeviceNameData.observe(this, SetDeviceNameObserver(this, 1))
        bindViewModel.mDeviceNameUploadData.observe(this, SetDeviceNameObserver(this, 2))
        findViewById<TextInputEditText>(R.id.et_device_name).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                var etWrapper = findViewById<TextInputLayout>(R.id.et_device_name_root)
                // An empty name sets the invalid-name error and non-empty text clears it with "".
                // The Next button is then re-checked, so the name and the button state stay in
                // step.
                etWrapper.error = if (TextUtils.isEmpty(s)) {
                    getString(R.string.device_name_invalid_tips)
                } else {
                    ""
                }
                updateNextButton()
            }
        })

        getMyToolBar().setOnLeftClickListener(SetDeviceNameClickListener(this, 0))
        findViewById<TextView>(R.id.tv_next).setOnClickListener(SetDeviceNameClickListener(this, 1))
        // 开启编辑模式
        findViewById<TextView>(R.id.tv_edit).setOnClickListener(SetDeviceNameClickListener(this, 2))
        // The loading dialog shown here is dismissed by onLocationListLoaded when the list result
        // arrives.
        bindViewModel.loadServerLoacation(getMSN(), isInRebindFlow, true)
        showLoadingDialog()
        findViewById<A4XTextView>(R.id.tv_title).text = GlobalSwap.resConfig(R.string.new_bind_device_name).configDevice()
        findViewById<TextInputLayout>(R.id.et_device_name_root).hint = GlobalSwap.resConfig(R.string.device_name).configDevice()
        RxBus.getDefault().post(Any(), "EVENT_REFRESH_AB")
    }

    override fun getLayoutId() = R.layout.activity_set_device_name


    /**
     * Reloads the locations after any result, whatever the request or result code, so that added
     * or edited locations are shown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 添加位置或者编辑位置结果
        bindViewModel.loadServerLoacation(getMSN(), isInRebindFlow, )
    }


    override fun getToolBarTitle() = null

    override fun initToolBar() {
        super.initToolBar()

    }

    override fun onResume() {
        super.onResume()
        // Re-checks the Next button whenever the screen comes back to the foreground.
        updateNextButton()
    }

    /**
     * type becomes LOCATION_ACTIVITY_FLAG, and isAddLocation becomes IS_LAST_POSITION. The
     * activity is always started with request code 1000, and onActivityResult answers every result
     * with a reload.
     */
    fun toLocationActivityForResult(context: Context, type: Int, location: LocationBean?, isInRegisterFlow: Boolean, isAddLocation: Boolean) {
        val intent = Intent(context, LocationActivity::class.java)
        intent.putExtra("LOCATION_ACTIVITY_FLAG", type)
        intent.putExtra("LOCATION_BEAN", location)
        intent.putExtra("IS_LAST_POSITION", isAddLocation)
        (context as Activity).startActivityForResult(intent, 1000)
    }

    override fun onStart() {
        super.onStart()
        // Reported on every start, so returning from LocationActivity reports the page again.
        BindTrack.reportPage(this, "page_name_location_view")
    }

    private fun gotoNextPage(needOta: Boolean) {
        LogUtils.d(logTag, "gotoNextPage needOta:".plus(needOta))
        RxBus.getDefault().post(Any(), "REFRESH_DEVICE_LIST")
        // Runs in lifecycleScope, so the request is cancelled if the activity is destroyed while
        // it is still waiting.
        lifecycleScope.launch {
            showLoadingDialog()
            val deviceData: GetSingleDeviceResponse? = GlobalSwap.await(ApiClient.getInstance().getSingleDevice(SerialNoEntry(getMSN())))
            dismissLoadingDialog()
            // Only result 0 counts as success. Any cached device with the same userSn is removed
            // before the fresh one is added, so the list keeps at most one entry per userSn from
            // this path.
            if (deviceData != null && deviceData.result == 0) {
                // 服务端数据缓存
                var temp: DeviceBean? = BindCodeStore.bindDeviceList.firstOrNull { it.userSn == deviceData.data.userSn }
                if (temp != null) {
                    BindCodeStore.bindDeviceList.remove(temp)
                }
                BindCodeStore.bindDeviceList.add(deviceData.data)
                // The activity's own intent is reused, so the extras it was launched with are
                // passed on to BindSuccessActivity.
                var endIntent = intent
                endIntent.putExtra("DEVICE_SERIAL_NO", getMSN())
                endIntent.putExtra("BIND_NEED_TO_OTA_PAGE", needOta)
                endIntent.putExtra("DEVICE_BEAN", deviceData.data)
                BindSuccessActivity.start(this@SetDeviceNameActivity, endIntent)
            } else {
                ToastUtils.showShort(R.string.network_low)
            }
        }
    }

    private fun getMSN() = msnLazy

    /**
     * View lookups go through viewCache.
     */
    override fun <T : View?> findViewByIdCached(owner: AndroidExtensionsBase, id: Int): T = viewCache.findViewByIdCached(owner, id)
}
