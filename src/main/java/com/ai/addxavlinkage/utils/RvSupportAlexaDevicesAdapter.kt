/*
 * Renders each DeviceBean row as a device name plus one of three states, chosen from
 * firmwareSupported and showCodecChange: a codec-switch button, an
 * interconnected/not-interconnected status, or a firmware-upgrade button. The hosting
 * PlatformActivity is injected through setContext and is used both to resolve button labels and to
 * request devices when the upgrade button is clicked. Until setContext is called, the button
 * labels resolve to null and upgrade clicks do nothing.
 */
package com.ai.addxavlinkage.utils

import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.DeviceBean
import com.ai.addxavlinkage.ui.PlatformActivity
import com.ai.addxbase.adapter.base.BaseQuickAdapter
import com.ai.addxbase.adapter.base.BaseViewHolder
import com.example.addxavlinkage.R

class RvSupportAlexaDevicesAdapter(layoutResId:Int): BaseQuickAdapter<DeviceBean, BaseViewHolder>(layoutResId) {

    companion object {
        private const val TAG = "RvSupportAlexaDevicesAdapter"

        @JvmStatic
        fun requestDevices(adapter: RvSupportAlexaDevicesAdapter, item: DeviceBean?) {
            // A null item or a null serial number passes an empty string, and nothing happens
            // while platformActivity is unset.
            adapter.platformActivity?.getDevices(item?.serialNumber?:"")
        }

    }
    private var platformActivity: PlatformActivity ?=null
    override fun convert(helper: BaseViewHolder?, item: DeviceBean?) {
        val info = item
        helper?.setText(
            R.id.tv_device_name,info?.deviceName
        )
        LogUtils.d(TAG, "${info?.firmwareSupported}")
        LogUtils.d(TAG, "${info?.showCodecChange}")

        //是否固件
        if (info?.firmwareSupported == true) {
            //接口回调是否支持编解码切换功能
            if (info.showCodecChange == true) {
                helper?.setGone(R.id.tv_device_statue, false)
                helper?.setGone(R.id.iv_image_statue, false)
                // Both button branches flip the status text and icon opposite to the button, so
                // only one group is toggled on per row.
                helper?.setGone(R.id.tv_alexa_upgrade, true)
                helper?.setText(R.id.tv_alexa_upgrade, this.platformActivity?.getString(R.string.click_support))
                // This registers the button with the adapter's child-click handling, unlike the
                // no-firmware branch, which calls requestDevices directly.
                helper?.addOnClickListener(R.id.tv_alexa_upgrade)
            } else {
                // codecSupported only chooses the status wording and never shows a button.
                if (info.codecSupported == true) {
                    helper?.setText(R.id.tv_device_statue, R.string.interconnected)
                } else {
                    helper?.setText(R.id.tv_device_statue, R.string.not_interconnected)
                }
                helper?.setGone(R.id.tv_device_statue, true)
                helper?.setGone(R.id.iv_image_statue, true)
                helper?.setGone(R.id.tv_alexa_upgrade, false)
            }
        } else {
            helper?.setGone(R.id.tv_device_statue, false)
            helper?.setGone(R.id.iv_image_statue, false)
            helper?.setGone(R.id.tv_alexa_upgrade, true)
            helper?.setText(R.id.tv_alexa_upgrade, this.platformActivity?.getString(R.string.upgrade_firmware))
            helper?.setOnClickListener(R.id.tv_alexa_upgrade) { requestDevices(this, info) }
        }
    }

    fun setContext(context: PlatformActivity) {
        this.platformActivity = context
    }
}
