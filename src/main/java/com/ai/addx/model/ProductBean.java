/*
 * A Serializable JSON bean with a getter and setter for each field; CommonProductBean extends it
 * without adding members. The numbers are primitive ints, so an omitted productType reads as 0,
 * which the scale in the class comment treats as a one-off product.
 */
package com.ai.addx.model;

import java.io.Serializable;

/**
 * One product of a cloud plan (tier). productType is 0 for a one-off product, 1 for a
 * subscription and 2 for an upgrade; currency and currentPrice are filled from the store's
 * product details. The local* fields are set by the app, never by the server.
 */
public class ProductBean implements Serializable {
    private int productId;
    private int productType;
    /**
     * Only a stored value; this class never sorts by it.
     */
    private int order;
    private String month;
    private String subscriptionGroupId;
    private String currency;
    /**
     * Kept as a String; nothing here parses or formats it.
     */
    private String currentPrice;
    /**
     * The boolean getters use the get prefix, not is, so bean tools still find properties named
     * localCurrentFreeBirdItem and localCurrentFreeRecommand.
     */
    private boolean localCurrentFreeBirdItem;
    private boolean localCurrentFreeRecommand;
    /**
     * The local* fields are ordinary non-transient fields, so Gson also writes them out when this
     * object is serialized.
     */
    private String localCurrentTierUid;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getSubscriptionGroupId() {
        return subscriptionGroupId;
    }

    public void setSubscriptionGroupId(String subscriptionGroupId) {
        this.subscriptionGroupId = subscriptionGroupId;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public boolean getLocalCurrentFreeBirdItem() {
        return localCurrentFreeBirdItem;
    }

    public void setLocalCurrentFreeBirdItem(boolean localCurrentFreeBirdItem) {
        this.localCurrentFreeBirdItem = localCurrentFreeBirdItem;
    }

    public boolean getLocalCurrentFreeRecommand() {
        return localCurrentFreeRecommand;
    }

    public void setLocalCurrentFreeRecommand(boolean localCurrentFreeRecommand) {
        this.localCurrentFreeRecommand = localCurrentFreeRecommand;
    }

    public String getLocalCurrentTierUid() {
        return localCurrentTierUid;
    }

    public void setLocalCurrentTierUid(String localCurrentTierUid) {
        this.localCurrentTierUid = localCurrentTierUid;
    }
}
