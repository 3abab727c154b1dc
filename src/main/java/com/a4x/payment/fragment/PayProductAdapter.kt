/*
 * Binds each PayhistoryBean into an item_vip_info row by delegating to setItemInfo with the row's
 * view and the adapter's isSub flag.
 */
package com.a4x.payment.fragment

import com.payment.R
import com.ai.addx.model.PayhistoryBean
import com.ai.addxbase.adapter.base.BaseQuickAdapter
import com.ai.addxbase.adapter.base.BaseViewHolder

class PayProductAdapter(
    var isSub: Boolean, dataList: List<PayhistoryBean>
) : BaseQuickAdapter<PayhistoryBean, BaseViewHolder>(R.layout.item_vip_info, dataList) {

    override fun convert(helper: BaseViewHolder, item: PayhistoryBean) {
        val payhistoryBean = item as PayhistoryBean
        setItemInfo(mContext,payhistoryBean, helper.itemView,isSub)
    }
}
