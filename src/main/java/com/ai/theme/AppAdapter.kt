/*
 * Binds ItemEntry rows into the caller's row layout through the base adapter's convert callback,
 * filling an icon and a name only for entries of type 1.
 */
package com.ai.theme

import actions.MineDataItem
import com.ai.addx.theme2.R
import com.ai.addxbase.adapter.base.BaseQuickAdapter
import com.ai.addxbase.adapter.base.BaseViewHolder
import com.ai.addxbase.theme.ItemEntry

class AppAdapter(layoutResId: Int, data: MutableList<ItemEntry>?) :
    BaseQuickAdapter<ItemEntry, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, o: ItemEntry?) {
        val entry: ItemEntry? = o as ItemEntry?
        if (entry != null) {
            // Null entries and any type other than 1 set nothing, so a recycled row keeps the
            // views it showed before.
            when (entry.type) {
                1 -> {
                    val oo: MineDataItem = entry.data as MineDataItem
                    helper.setImageResource(R.id.icon, oo.icon)
                    // A non-null nameString takes priority over name; type-1 data must be a
                    // MineDataItem or the cast above throws.
                    if (oo.nameString != null) {
                        helper.setText(R.id.name, oo.nameString as CharSequence)
                    } else {
                        helper.setText(R.id.name, oo.name)
                    }
                }
            }
        }
    }

}
