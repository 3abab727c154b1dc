/*
 * Builds one device row view from a PaySupportDevice. It loads the icon through Glide with a
 * placeholder, shows an online or offline label, and fills in the device name and userSn. When the
 * device is offline, the status icon and label are dimmed.
 */
package com.a4x.payment.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ai.addx.model.PaySupportDevice
import com.bumptech.glide.Glide
import com.payment.R

object DeviceItemViews {
@SuppressLint("InflateParams")
fun buildDeviceItem(activity: Context, item: PaySupportDevice): View {
    // The parent is null and attachToRoot is false, so the root's XML layout params are dropped
    // and the caller must add the returned view to a container.
    val viewX = LayoutInflater.from(activity).inflate(R.layout.item_device_support_manager, null, false)
        .also { view ->
            Glide.with(view.context).load(item.icon).placeholder(R.mipmap.ic_camera_place_holder_big).into(view.findViewById<ImageView>(R.id.iv_logo))
            view.findViewById<TextView>(R.id.tv_device_statue).setText(if (item.onLine()) R.string.online else R.string.offline)
            // Offline drops the status icon and its label to 0.3 alpha, and online keeps both
            // fully opaque.
            view.findViewById<ImageView>(R.id.iv_image_statue).alpha = if (item.onLine()) 1.0f else 0.3f
            view.findViewById<TextView>(R.id.tv_device_statue).alpha = if (item.onLine()) 1f else 0.3f
            view.findViewById<TextView>(R.id.tv_device_name).text = item.deviceName
            view.findViewById<TextView>(R.id.tv_location_name).text = item.userSn
        }
    return viewX
}
}
