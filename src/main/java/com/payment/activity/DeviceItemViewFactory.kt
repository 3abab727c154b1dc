/*
 * Builds a detached row view for one PaySupportDevice from the 4G support layout, loading its icon
 * through Glide and filling in online state, device name, user serial and ICCID.
 */
package com.payment.activity

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.payment.R
import com.ai.addx.model.PaySupportDevice
import com.bumptech.glide.Glide

@SuppressLint("InflateParams")
fun build4GDeviceItem(activity: Context, item: PaySupportDevice): View {
    // The view is inflated with no parent, so the caller must add the returned view itself; lint's
    // null-root warning is suppressed above for this reason.
    val view = LayoutInflater.from(activity)
        .inflate(
            R.layout.item_device_support_4g_manager,
            null,
            false
        )
    Glide.with(view.context)
        .load(item.icon)
        .placeholder(R.mipmap.ic_camera_place_holder_big)
        .into(view.findViewById<ImageView>(R.id.iv_logo))
    view.findViewById<TextView>(R.id.tv_device_statue)
        .setText(if (item.onLine()) R.string.online else R.string.offline)
    // Offline devices show their status label at 30% opacity; online ones are fully opaque.
    view.findViewById<TextView>(R.id.tv_device_statue)
        .alpha = if (item.onLine()) 1f else 0.3f
    view.findViewById<TextView>(R.id.tv_device_name).text = item.deviceName
    view.findViewById<TextView>(R.id.tv_user_sn).text = item.userSn
    view.findViewById<TextView>(R.id.tv_iccid).text = item.iccid

    return view
}
