/*
 * Shows payment-capable devices grouped under tier headers in one multi-type list. Type 0 rows are
 * devices. Types 1 and 3 are headers showing the tier name and an active/max device count, and
 * types 2 and 3 also show an empty-or-drag hint for their group. notifiGroupData rebuilds each
 * header's activeDeviceList from the device rows that follow it, so counts and hints track the
 * current row order. setEditMode flips the shared editMode flag and rebinds every row, since both
 * device and header rows read it.
 */
package com.a4x.payment.fragment.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.payment.R
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.PaySupportDevice
import com.ai.addx.model.VimManagerBean
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.adapter.base.BaseMultiItemQuickAdapter
import com.ai.addxbase.adapter.base.BaseViewHolder
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide

class VipManagerAdapter(data: MutableList<PaySupportDevice>) :
    BaseMultiItemQuickAdapter<PaySupportDevice, BaseViewHolder>(data) {
    /**
     * Read by every bind. Changing it through setEditMode rebinds the rows; assigning it directly
     * does not.
     */
    internal var editMode = false

    /**
     * Types 1–3 share one layout. They differ only in binding, for example type 2 hides
     * title_root.
     */
    init {
        addItemType(0, R.layout.item_device_vip_manager)
        addItemType(1, R.layout.item_device_manager_vip_top)
        addItemType(2, R.layout.item_device_manager_vip_top)
        addItemType(3, R.layout.item_device_manager_vip_top)
    }

    /**
     * Dispatches on itemType, and any value outside 0–3 binds nothing.
     */
    override fun convert(holder: BaseViewHolder, bean: PaySupportDevice) {
        when (bean.itemType) {
            0 -> holder.itemView.run {
                Glide.with(context)
                    .load(bean.icon)
                    .placeholder(R.mipmap.ic_camera_place_holder_big)
                    .into(findViewById<ImageView>(R.id.iv_logo))
                // Offline devices are dimmed to 30% alpha on both the status icon and the status
                // text.
                findViewById<TextView>(R.id.tv_device_statue).setText(if (bean.onLine()) R.string.online else R.string.offline)
                findViewById<ImageView>(R.id.iv_image_statue).alpha = if (bean.onLine()) 1.0f else 0.3f
                findViewById<TextView>(R.id.tv_device_statue).alpha = if (bean.onLine()) 1.0f else 0.3f

                findViewById<TextView>(R.id.tv_device_name).text = bean.deviceName
                findViewById<TextView>(R.id.tv_location_name).text = bean.userSn
                if (bean.iccid.isNullOrEmpty()) {
                    findViewById<TextView>(R.id.tv_iccid).text = ""
                    findViewById<TextView>(R.id.tv_iccid).visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.tv_iccid).text = bean.iccid
                    findViewById<TextView>(R.id.tv_iccid).visibility = View.VISIBLE
                }
                // The visibility of top_layout follows editMode, so device rows change look when
                // editing.
                holder.setGone(R.id.top_layout, editMode)
            }
            1 -> bindGroupHeader(holder, bean)
            2 -> {
                holder.itemView.run {
                    findViewById<TextView>(R.id.edit_root).visibility =
                        if (editMode) View.VISIBLE else View.GONE
                    findViewById<LinearLayout>(R.id.title_root).visibility = View.GONE
                    // holder.adapterPosition can be -1 (NO_POSITION). The backward loop then runs
                    // from -2 and does nothing, giving an empty VimManagerBean.
                    bindEmptyHint(holder, findGroupBean(holder.adapterPosition))
                }
            }
            3 -> {
                holder.itemView.run {
                    findViewById<TextView>(R.id.edit_root).visibility =
                        if (editMode) View.VISIBLE else View.GONE
                    bindGroupHeader(holder, bean)
                    bindEmptyHint(holder, findGroupBean(holder.adapterPosition))
                }
            }
        }
    }

    private fun bindGroupHeader(holder: BaseViewHolder, bean: PaySupportDevice) {
        holder.itemView.run {
            // Falls back to a localized string looked up by tierNameKey. If both the name and the
            // key are null, the title is set to null.
            if (bean.groupData?.tierName.isNullOrEmpty()) {
                findViewById<TextView>(R.id.tier_title).text =
                    bean.groupData?.tierNameKey?.let {
                        GlobalSwap.stringValue(
                            it, mContext
                        )
                    }
            } else {
                findViewById<TextView>(R.id.tier_title).text = bean.groupData?.tierName
            }
            // The count shows only for a non-null, non-zero maximum. For example, 2 active devices
            // with a maximum of 5 gives the label followed by "2/5".
            if (bean.groupData?.maxDeviceNum != null && bean.groupData?.maxDeviceNum != 0) {
                findViewById<TextView>(R.id.tier_devices).text =
                    "" + GlobalSwap.resConfig(R.string.available_device).config() + (bean.groupData?.activeDeviceList?.size ?: 0) + "/" + bean.groupData?.maxDeviceNum
            } else {
                findViewById<TextView>(R.id.tier_devices).text = ""
            }
        }
    }

    // Walks back from the given position to the nearest group header and returns its group data.
    private fun findGroupBean(position: Int): VimManagerBean {
        // Starts at the row above, stops at the first viewType 1 or 3, and returns that header's
        // groupData. A null groupData or no header at all yields a fresh empty bean.
        for (i in position - 1 downTo 0) {
            val device = mData[i]
            if (device.viewType == 3 || device.viewType == 1) {
                return device.groupData ?: VimManagerBean()
            }
        }
        return VimManagerBean()
    }

    private fun bindEmptyHint(holder: BaseViewHolder, bean: VimManagerBean) {
        // A null list and an empty list are both treated as empty.
        val isEmpty = bean.activeDeviceList?.isNullOrEmpty() ?: true
        holder.itemView.findViewById<TextView>(R.id.edit_root).run {
            // Hidden only when the group has devices and either edit mode is off or
            // hadMaxedNumber() is true. A non-empty, unmaxed group stays visible while editing and
            // shows the drag prompt.
            visibility = if (isEmpty.not() && (!editMode || bean.hadMaxedNumber())) {
                View.GONE
            } else {
                View.VISIBLE
            }
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                if (editMode || isEmpty.not()) {
                    null
                } else {
                    ResourcesCompat.getDrawable(
                        mContext.resources,
                        R.mipmap.ic_a4x_empty,
                        null
                    )
                },
                null,
                null
            )
            setText(
                if (editMode) R.string.device_plan_manage_drag
                else R.string.device_plan_manage_no_device
            )
        }
    }

    /**
     * One pass in list order. Each header's list is cleared, then the device rows up to the next
     * header are appended. Devices before the first header are dropped, and a non-mutable list is
     * skipped silently by the as? cast.
     */
    fun notifiGroupData() {
        var bean: VimManagerBean? = null
        mData.forEach { device ->
            if (device.viewType == 2) return@forEach
            if (device.viewType == 1 || device.viewType == 3) {
                // Logs the finished group before switching to the next header.
                bean?.let {
                    LogUtils.e(TAG, JSON.toJSONString(bean))
                }
                bean = device.groupData
                (bean?.activeDeviceList as? MutableList<PaySupportDevice>)?.clear()
            } else if (device.viewType == 0) {
                (bean?.activeDeviceList as? MutableList<PaySupportDevice>)?.add(device)
            }
        }
        LogUtils.e(TAG, JSON.toJSONString(this.mData))
        // Only non-device rows are refreshed, because they alone show counts and hints.
        for ((i, o) in mData.withIndex()) {
            if (o.viewType == 0) continue
            notifyItemChanged(i)
        }
    }

    fun setEditMode(edit: Boolean) {
        // Returns early when the mode is unchanged, avoiding a full rebind.
        if (editMode == edit) {
            return;
        }
        editMode = edit
        // Every row is refreshed because device rows and header rows both depend on editMode.
        mData.forEachIndexed { i, _ -> notifyItemChanged(i) }
    }
}
