/*
 * Serializable value kept in VipServiceResponse.DataBean's serviceAdditionList. It holds a tier
 * name, a tier UId, an end time and the PaySupportDevice list for that entry. Its fields are plain
 * nullable references, and nothing here validates them.
 */
package com.a4x.paymentcore.model.response;

import com.ai.addx.model.PaySupportDevice;

import java.io.Serializable;
import java.util.List;

/**
 * 加油包bean
 *
 */
public final class PaymentAddtionSupportBean implements Serializable {

    private List<PaySupportDevice> activeDeviceList;
    /**
     * Boxed Long, so null marks an end time that was never filled in; nothing in this class
     * converts or range-checks it.
     */
    private Long endTime;
    private String tierName;
    private String tierUId;

    public final List<PaySupportDevice> getActiveDeviceList() {
        return activeDeviceList;
    }

    public final Long getEndTime() {
        return endTime;
    }

    public final String getTierName() {
        return tierName;
    }

    public final String getTierUId() {
        return tierUId;
    }

    public final void setActiveDeviceList(List<PaySupportDevice> activeDeviceList) {
        this.activeDeviceList = activeDeviceList;
    }

    public final void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public final void setTierName(String tierName) {
        this.tierName = tierName;
    }

    public final void setTierUId(String tierUId) {
        this.tierUId = tierUId;
    }
}
