/*
 * Binds one purchasable device per row, showing its name, its icon loaded by Glide with a
 * placeholder, and its checkbox state, and dims any row whose device can't be chosen and turns its
 * click handling off.
 */
package com.a4x.payment.dialog

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.a4x.paymentcore.model.response.PurchaseDevice
import com.google.android.material.checkbox.MaterialCheckBox
import com.ai.addxbase.adapter.base.BaseQuickAdapter
import com.ai.addxbase.adapter.base.BaseViewHolder
import com.payment.R

class Adapter(layoutResId: Int, data: List<PurchaseDevice.Device>) :
    BaseQuickAdapter<PurchaseDevice.Device, BaseViewHolder>(layoutResId, data) {

    /**
     * Every attribute is set again on each call, because rows are recycled. Both branches set
     * clickability, the label and the alpha, so a recycled row never keeps the previous item's
     * look.
     */
    override fun convert(holder: BaseViewHolder, item: PurchaseDevice.Device) {
        holder.setText(R.id.tv_pay_device_name, item.deviceName)
        Glide.with(mContext)
            .load(item.icon)
            .placeholder(R.mipmap.ic_camera_place_holder_small)
            .into(holder.getView<View>(R.id.iv_pay_device_icon) as ImageView)
        (holder.getView<View>(R.id.cb_pay_device) as MaterialCheckBox?)?.isEnabled = true
        holder.setTextColor(R.id.tv_pay_device_name, mContext.getColor(R.color.black_333))
        // Only a value equal to false takes the dimmed, non-clickable branch; any other value gets
        // the fully opaque, clickable row.
        if (item.canChoose == false) {
            holder.setGone(R.id.tv_pay_already_activate, true)
            holder.setAlpha(R.id.cl_pay_device_item, 0.5f)
            holder.itemView.isClickable = false
        } else {
            holder.itemView.isClickable = true
            holder.setGone(R.id.tv_pay_already_activate, false)
            holder.setAlpha(R.id.cl_pay_device_item, 1f)
        }
        (holder.getView<View>(R.id.cb_pay_device) as MaterialCheckBox).isChecked = item.isCheckout
    }
}
