/*
 * Mutable record tying one purchase together: the backend order entry, the tier device list, the
 * platform purchase object kept as Object, and the product params; ApiResult carries it as its
 * order.
 */
package com.fennolor.paymentcore;

import com.ai.addx.model.OrderEntry;

import java.util.List;

public final class PurchaseInfo {
    /**
     * 后台下单信息
     */
    private OrderEntry orderEntry;

    /**
     * Tier设备列表
     */
    private List<Integer> tierDeviceList;

    /**
     * 支付信息
     */
    private Object purchase;

    /**
     * 商品信息
     */
    private PayParams product;

    public final OrderEntry getOrderEntry() {
        return this.orderEntry;
    }

    public final void setOrderEntry(OrderEntry orderEntry) {
        this.orderEntry = orderEntry;
    }

    public final List<Integer> getTierDeviceList() {
        return this.tierDeviceList;
    }

    public final void setTierDeviceList(List<Integer> tierDeviceList) {
        this.tierDeviceList = tierDeviceList;
    }

    public final Object getPurchase() {
        return this.purchase;
    }

    /**
     * Typed as Object, so callers must cast it to whatever purchase type their payment platform
     * produces.
     */
    public final void setPurchase(Object purchase) {
        this.purchase = purchase;
    }

    public final PayParams getProduct() {
        return this.product;
    }

    public final void setProduct(PayParams product) {
        this.product = product;
    }

}
