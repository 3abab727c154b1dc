/*
 * Shows two switches that control vehicle notifications for one device: one for known ("my")
 * vehicles and one for unknown ("other") ones. initData gets the view model, initListener ties
 * each switch to a click listener and observes the query and update results, and onAfterInit reads
 * the device id and asks for the current settings. Query results set the switches and are kept in
 * mList. Each accepted click sends an update for one mark and posts the changed item on RxBus.
 */
package com.ai.addxsettings.ui.aiassistant

import com.ai.addxbase.mvvm.RxViewModel
import android.os.Bundle
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.ViewModelUtils
import com.ai.addx.model.request.DeviceVehicleAiModel
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.view.CommonChooseItemView
import com.ai.addxsettings.R
import com.blankj.rxbus.RxBus
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import util.ToastUtils

class CarMarkNotifyActivity : BaseToolBarActivity(), AndroidExtensions by AndroidExtensionsImpl() {
    private val tag = "CarMarkNotifyActivity"
    private lateinit var mCarMarkViewModel: CarMarkViewModel
    private var deviceId: String? = null
    private var mList: List<DeviceVehicleAiModel> = emptyList()

    companion object Constants {
        private const val extraDeviceKey = "EXTRA_DEVICE"

        // Callers put the device id under this key, and onAfterInit reads the same key.
        val EXTRA_DEVICE: String
            get() = extraDeviceKey
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getToolBarTitle(): String {
        return getString(R.string.vehicle_notification)
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_car_mark_notify
    }

    override fun initData() {
        mCarMarkViewModel = ViewModelUtils.get(CarMarkViewModel::class.java, this)
    }

    override fun initListener() {
        findViewByIdCached<CommonChooseItemView>(this, R.id.my_car).setOnClickListener(CarMarkNotifyClickListener(this, 0))
        findViewByIdCached<CommonChooseItemView>(this, R.id.other_car).setOnClickListener(CarMarkNotifyClickListener(this, 1))

        // Both LiveData fields are nullable, and a null one never gets an observer. The second
        // part of a query result holds the list, and a null list leaves the switches as they are.
        mCarMarkViewModel.mNotifyLabel?.observe(this) {
            it.second?.let { list -> refreshNotifyUi(list) }
        }
        mCarMarkViewModel.mUpdateNotifyLabel?.observe(this) {
            // Toast for indicating the setting update success
            if (it.first == RxViewModel.State.SUCCESS) {
                ToastUtils.showShort(R.string.setting_update_success)
            }
        }
    }

    /** "My car": toggles the known-vehicle notification, keeping at least one of the two on. */
    fun onMyCarClick() {
        LogUtils.d(
            tag,
            "my_car--------other_car:${findViewByIdCached<CommonChooseItemView>(this, R.id.other_car).isChecked}---my_car:${
                findViewByIdCached<CommonChooseItemView>(
                    this, R.id.my_car
                ).isChecked
            }"
        )
        // The switches still hold their state from before the click, which is why setNotify gets
        // the negation. With my=true and other=false, turning "my" off would leave none on, so a
        // toast is shown and no update is sent.
        if (!findViewByIdCached<CommonChooseItemView>(this, R.id.other_car).isChecked && findViewByIdCached<CommonChooseItemView>(this, R.id.my_car).isChecked) {
            ToastUtils.showShort(R.string.select_one_option)
            return
        }
        // Sends the opposite of the current "my" switch state as the new value for the KNOWN mark.
        setNotify(
            DeviceVehicleAiModel.KNOWN,
            "vehicle",
            !findViewByIdCached<CommonChooseItemView>(this, R.id.my_car).isChecked
        )
    }

    /** "Other car": toggles the unknown-vehicle notification, keeping at least one of the two on. */
    fun onOtherCarClick() {
        LogUtils.d(
            tag,
            "my_car--------other_car:${findViewByIdCached<CommonChooseItemView>(this, R.id.other_car).isChecked}---my_car:${
                findViewByIdCached<CommonChooseItemView>(
                    this, R.id.my_car
                ).isChecked
            }"
        )
        // The same rule, reversed: with other=true and my=false, turning "other" off is refused.
        if (findViewByIdCached<CommonChooseItemView>(this, R.id.other_car).isChecked && !findViewByIdCached<CommonChooseItemView>(this, R.id.my_car).isChecked) {
            ToastUtils.showShort(R.string.select_one_option)
            return
        }
        setNotify(
            DeviceVehicleAiModel.UNKNOWN,
            "vehicle",
            !findViewByIdCached<CommonChooseItemView>(this, R.id.other_car).isChecked
        )
    }

    override fun onAfterInit() {
        // May be null if the caller left the extra out. The value is passed unchanged to the query
        // and to every later update.
        deviceId = intent.getStringExtra(extraDeviceKey)
        mCarMarkViewModel.queryNotifySetting(deviceId)
    }

    fun refreshNotifyUi(list: List<DeviceVehicleAiModel>) {
        // setNotify reads mList; before the first refresh it is empty, so a click only sends the
        // update.
        mList = list
        //获取我的车内容
        if (list.size > 0) {
            // Items whose mark is neither KNOWN nor UNKNOWN are skipped. If several items share a
            // mark, the last one sets the switch.
            list.forEach {
                LogUtils.d(tag, "it.options?.get(0)?.mark------")
                if (it.mark == DeviceVehicleAiModel.KNOWN) {
                    findViewByIdCached<CommonChooseItemView>(this, R.id.my_car).isChecked = it.checked
                } else if (it.mark == DeviceVehicleAiModel.UNKNOWN) {
                    findViewByIdCached<CommonChooseItemView>(this, R.id.other_car).isChecked = it.checked
                }
            }
        }
    }

    fun setNotify(mark: String, eventObject: String, checked: Boolean) {
        mCarMarkViewModel.updateNotifySetting(deviceId, mark, eventObject, checked)
        // Every cached item with this mark is changed in place to the new value and posted on its
        // own under the notify_car_mark tag. An empty mList means only the update request is sent.
        mList.forEach {
            if (mark == it.mark) {
                it.checked = checked
                // Broadcast the updated item
                RxBus.getDefault()
                    .post(it, "notify_car_mark")
            }
        }
    }


}
