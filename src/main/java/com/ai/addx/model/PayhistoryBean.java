/*
 * One purchase row of the payment history, filled from the lists in PayhistoryResponse. Every
 * field is a reference or boxed type, so a value the server omits stays null. Callers must
 * null-check before unboxing, for example getBoughtTime() into a long.
 */
package com.ai.addx.model;

import java.io.Serializable;

public class PayhistoryBean implements JsonBean, Serializable {
    private String tierName;
    private String month;
    private String boughtFrom;
    /**
     * Long timestamps, kept in whatever unit the server sends; nothing here converts them.
     */
    private Long boughtTime;
    private Long nextSubscriptionTime;
    private Integer orderStatus;

    public String getTierName() {
        return tierName;
    }

    public void setTierName(String tierName) {
        this.tierName = tierName;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getBoughtFrom() {
        return boughtFrom;
    }

    public void setBoughtFrom(String boughtFrom) {
        this.boughtFrom = boughtFrom;
    }

    public Long getBoughtTime() {
        return boughtTime;
    }

    public void setBoughtTime(Long boughtTime) {
        this.boughtTime = boughtTime;
    }

    public Long getNextSubscriptionTime() {
        return nextSubscriptionTime;
    }

    public void setNextSubscriptionTime(Long nextSubscriptionTime) {
        this.nextSubscriptionTime = nextSubscriptionTime;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }
}
