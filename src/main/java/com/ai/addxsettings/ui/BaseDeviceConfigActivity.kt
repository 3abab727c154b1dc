/*
 * Base activity for device configuration screens. In `setupStatusBar` it reads the device bean
 * from the intent and loads that device's cached config. `onCreate` uses three overridable hooks
 * to choose whether to render at once, fetch the remote config, or request device attributes.
 * `onStart` asks to keep the device alive, and `onStop` lets it sleep and clears the config view
 * model. Subclasses supply `updateUI` and read `device` and `config` from here.
 */
package com.ai.addxsettings.ui

import android.os.Bundle
import com.belvovia.common.utils.ViewModelUtils
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.DeviceConfigBean
import com.ai.addxbase.DeviceConfigHelper
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.mvvm.KeepAliveViewModel
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxsettings.manager.DeviceSettingHelper
import com.ai.addxsettings.viewmodel.DeviceConfigViewModel
import com.ai.settingcore.DeviceSettingCore
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl

abstract class BaseDeviceConfigActivity : BaseToolBarActivity(), AndroidExtensions by AndroidExtensionsImpl() {

    open val deviceConfigViewModel: DeviceConfigViewModel by lazy {
        ViewModelUtils.get(DeviceConfigViewModel::class.java, this)
    }
    private val keepAliveViewModel: KeepAliveViewModel by lazy { ViewModelUtils.get(KeepAliveViewModel::class.java, this) }
    open lateinit var device: DeviceBean
    var isApConn = false
    open lateinit var config: DeviceConfigBean
    /**
     * Built on first access, so it reads `device` at that moment; touching it before `device` is
     * assigned throws `UninitializedPropertyAccessException`.
     */
    open val deviceSettingHelper: DeviceSettingHelper by lazy { DeviceSettingHelper(device, this, deviceConfigViewModel) }
    var isLoadComplete: Boolean = false

    open fun shouldUpdateUiOnCreate(): Boolean = true
    open fun shouldLoadDeviceConfigOnCreate(): Boolean = true
    open fun shouldLoadDeviceAttributeOnCreate(): Boolean = false

    override fun setupStatusBar(savedInstanceState: Bundle?) {
        super.setupStatusBar(savedInstanceState)
        // The device comes from the intent; fall back to an empty bean when it is missing.
        device = intent.getSerializableExtra("DEVICE_BEAN") as DeviceBean? ?: DeviceBean()
        config = getCacheConfig()
    }

    /**
     * A null serial number gives an empty bean without consulting `DeviceConfigHelper`; otherwise
     * the cached config for that serial is returned.
     */
    fun getCacheConfig(): DeviceConfigBean {
        return if (device.serialNumber == null) {
            DeviceConfigBean()
        } else {
            DeviceConfigHelper.getCacheConfig(device.serialNumber ?: "")
        }
    }

    open fun loadDeviceConfigAndUpdateUI() {
        showLoadingDialog()
        deviceConfigViewModel.fetchDeviceConfig(logTag, device.serialNumber ?: "")
        // The success branch reloads the config from the cache rather than from the emitted pair,
        // then re-renders.
        deviceConfigViewModel.fetchConfigLiveData.observe(this) { data ->
            when (data.second ?: RxViewModel.State.ERROR) {
                RxViewModel.State.SUCCESS -> {
                    dismissLoadingDialog()
                    this.config = getCacheConfig()
                    updateUI()
                }
                RxViewModel.State.ERROR -> {
                    dismissLoadingDialog()
                }
                RxViewModel.State.NET_ERROR -> {
                    dismissLoadingDialog()
                }
                else -> {}
            }
        }
    }

    /**
     * With the default hooks the screen renders once from the cached config, then again after a
     * successful fetch; attribute loading stays off unless a subclass enables it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (shouldUpdateUiOnCreate()) {
            updateUI()
        }
        if (shouldLoadDeviceConfigOnCreate()) {
            loadDeviceConfigAndUpdateUI()
        }
        if (shouldLoadDeviceAttributeOnCreate()) {
            showLoadingDialog()
            // Within this class, only `onDestroy` dismisses the loading dialog shown here.
            DeviceSettingCore.getInstance().getDeviceAttributes(device.serialNumber ?: "", DeviceAttributesCallback(this))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissLoadingDialog()
    }

    abstract fun updateUI()

    fun statisticSwitch(key: String, value: Boolean) {
    }

    fun statisticValue(key: String, value: String) {

    }

    override fun onStart() {
        super.onStart()
        keepAliveViewModel.keepAliveForSetting(logTag, device)
    }

    override fun onStop() {
        // Pairs with `onStart`: each time the screen becomes visible it keeps the device awake,
        // and each stop lets the device sleep and clears the config view model.
        keepAliveViewModel.sleepDevice(logTag, device)
        deviceConfigViewModel.onCleared()
        super.onStop()
    }
}
