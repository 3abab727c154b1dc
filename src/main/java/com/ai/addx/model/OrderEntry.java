/*
 * Adds order fields to BaseEntry: five public fields, plus two private ones behind accessors.
 */
package com.ai.addx.model;

import com.ai.addx.model.request.BaseEntry;

import java.util.List;

public class OrderEntry extends BaseEntry {
    public String outTradeNo;
    public String purchaseToken;
    public String subscriptionGroupId;
    public List<String> tierDeviceList;
    public int guidanceSource;
    public Integer getProductId() {
        return productId;
    }

    /**
     * The value is unboxed into an int, so passing null throws NullPointerException. getProductId
     * returns 0, never null, before any set.
     */
    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    private int productId;
    private  int  tradeType;

    public int getTradeType() {
        return tradeType;
    }

    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }
}
