/*
 * Binds device list rows in one of several modes, chosen by the deviceType field. Wi-Fi AP rows
 * show a name, an icon and a local connection state. Share and admin rows show a name, an icon, a
 * subtitle and an online, sleep or offline state. Rows in any other mode are left unbound.
 */
package com.ai.guard.vicohome.modules.mine.device.list

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.adapter.base.BaseQuickAdapter
import com.ai.addxbase.adapter.base.BaseViewHolder
import com.ai.addxbase.bluetooth.LocalWebSocketClient
import com.bumptech.glide.Glide
import com.mb.eooeies.R

class DeviceManagerAdapter(layoutResId: Int, data: List<*>) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data) {
    /**
     * Read on every bind; because it is lateinit, binding a row before it is assigned throws.
     */
    lateinit var deviceType: DeviceManagerFragment.Type

    override fun convert(helper: BaseViewHolder, item: Any) {

        // The base adapter types items as Any, so any item that is not a DeviceBean throws a
        // ClassCastException here.
        val deviceBean = item as DeviceBean

        if (deviceType == DeviceManagerFragment.Type.WIFI_AP) {
            // Connection state comes from the shared local web socket client, keyed by the
            // device's userSn.
            val isLogin =  LocalWebSocketClient.INSTANCE.isLogined(deviceBean.userSn)

            helper.setText(R.id.tv_device_name,deviceBean.deviceName)
            Glide.with(mContext).load(deviceBean.icon).into((helper.getView(R.id.iv_logo) as ImageView))
            if (isLogin) {
                //登录成功的
                helper.setVisible(R.id.iv_image_statue,true)
                helper.setTextColor(R.id.tv_device_statue,mContext.resources.getColor(R.color.theme_color))
                helper.setText(R.id.tv_device_statue,R.string.set_info_status2)
            }else {
                helper.setVisible(R.id.iv_image_statue,false)
                helper.setTextColor(R.id.tv_device_statue,0xFF999999.toInt())
                helper.setText(R.id.tv_device_statue,R.string.set_info_status1)
            }
            // Ends binding for AP rows, so none of the share or admin handling below applies to
            // them.
            return
        }

        if (deviceType == DeviceManagerFragment.Type.SHARE || deviceType == DeviceManagerFragment.Type.ADMIN) {
            helper.setText(R.id.tv_device_name,deviceBean.deviceName)
            mContext.let { Glide.with(it).load(deviceBean.icon).placeholder(R.mipmap.ic_camera_place_holder_small) }?.let {
                it.into((helper.getView(R.id.iv_logo) as ImageView))
            }
            if (deviceType == DeviceManagerFragment.Type.SHARE) {
                val shareFroText =  mContext.getString(R.string.shared_by)
                val  adminName = " "+deviceBean.adminName
                val color = mContext.resources.getColor(R.color.theme_color)
                // The subtitle is the shared-by label, a space and the admin name. For example, a
                // label of length 9 with admin Ann gives a span from 9 to 13, which colours " Ann"
                // including its leading space.
                val stringBuilder = SpannableString(shareFroText + adminName)
                val foregroundColorSpan = ForegroundColorSpan(color)
                stringBuilder.setSpan(foregroundColorSpan,
                    shareFroText.length, shareFroText.length+adminName.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                helper.setText(R.id.tv_location_name,stringBuilder)
            } else {
                helper.setText(R.id.tv_location_name,deviceBean.locationName)
            }
            // An online value of 0 means offline; a null online value falls through to the online
            // or sleep branch.
            if (deviceBean.online != null && deviceBean.online!!.toInt() ==0) {
                helper.setTextColor(R.id.tv_device_statue,mContext.resources.getColor(R.color.theme_color_a30))
                helper.setText(R.id.tv_device_statue, R.string.offline)
                helper.setImageResource(R.id.iv_image_statue, R.mipmap.device_statue_offline)
            } else {
                val deviceModel = deviceBean.deviceModel
                // Models that cannot stand by always read online. Otherwise, including when the
                // model is null, awake must equal 1 to read online, and null or any other value
                // reads sleep.
                if (deviceModel != null && !deviceModel.canStandby) {
                    helper.setText(R.id.tv_device_statue, R.string.online)
                } else {
                    helper.setText(R.id.tv_device_statue,if (deviceBean.awake == null || deviceBean.awake!!.toInt() !=1) R.string.sleep else R.string.online)
                }
                helper.setTextColor(R.id.tv_device_statue,mContext.resources.getColor(R.color.theme_color))
                helper.setImageResource(R.id.iv_image_statue, R.mipmap.device_statue_active)
            }
        }



    }
}
