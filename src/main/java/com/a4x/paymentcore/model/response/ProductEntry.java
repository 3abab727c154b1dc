package com.a4x.paymentcore.model.response;

import java.io.Serializable;

/**
 * One product as a price query gives it back: its id with the store's price, currency and billing
 * period. Any field may be null when the store did not say.
 */
public class ProductEntry implements Serializable {
    private Integer productId;
    private String currentPrice;
    private String currency;
    private String validityPeriod;

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getValidityPeriod() {
        return validityPeriod;
    }

    public void setValidityPeriod(String validityPeriod) {
        this.validityPeriod = validityPeriod;
    }
}
