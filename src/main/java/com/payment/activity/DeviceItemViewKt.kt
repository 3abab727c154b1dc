/*
 * Builds one row view for a supported device. It inflates the item layout, loads the icon through
 * Glide with a placeholder while it loads, and fills in the status, name and userSn text. An
 * offline device shows the offline string, and its status icon and text are drawn at 30% opacity.
 */
package com.payment.activity

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.ai.addx.model.PaySupportDevice
import com.payment.R

@SuppressLint("InflateParams")
fun buildDeviceItem(activity: Context, item: PaySupportDevice): View {
    // The layout is inflated with a null root, so it has no parent until the caller adds the
    // returned view to one.
    var inflate = LayoutInflater.from(activity)
        .inflate(R.layout.item_device_support_manager, null, false)
    Glide.with(inflate.context)
        .load(item.icon).placeholder(R.mipmap.ic_camera_place_holder_big).into(inflate.findViewById<ImageView>(R.id.iv_logo))
    inflate.findViewById<TextView>(R.id.tv_device_statue)
        .setText(if (item.onLine()) R.string.online else R.string.offline)
    inflate.findViewById<ImageView>(R.id.iv_image_statue).alpha = if (item.onLine()) 1f else .3f
    inflate.findViewById<TextView>(R.id.tv_device_statue).alpha = if (item.onLine()) 1f else .3f
    inflate.findViewById<TextView>(R.id.tv_device_name).setText(item.deviceName)
    inflate.findViewById<TextView>(R.id.tv_location_name).setText(item.userSn)
    return inflate
}
