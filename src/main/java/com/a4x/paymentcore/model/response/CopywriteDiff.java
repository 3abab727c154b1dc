/*
 * Serializable response value holding a list of DiffBean items plus a storage day count, a
 * subscribed flag and a VIP type string. Every field is a nullable reference that is set and read
 * through plain accessors, with no checks or defaults.
 */
package com.a4x.paymentcore.model.response;

import java.io.Serializable;
import java.util.List;

public final class CopywriteDiff implements Serializable {

    private List<DiffBean> diffList;

    private Integer storageDayCount;
    private Boolean isSubscribed;
    private String vipType;

    public final List<DiffBean> getDiffList() {
        return diffList;
    }

    public final Integer getStorageDayCount() {
        return storageDayCount;
    }

    public final String getVipType() {
        return vipType;
    }

    /**
     * Returns the boxed Boolean as is, so callers get null when the flag was never set, and
     * unboxing that null would throw.
     */
    public final Boolean isSubscribed() {
        return isSubscribed;
    }

    public final void setDiffList(List<DiffBean> diffList) {
        this.diffList = diffList;
    }

    public final void setStorageDayCount(Integer storageDayCount) {
        this.storageDayCount = storageDayCount;
    }

    public final void setSubscribed(Boolean isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public final void setVipType(String vipType) {
        this.vipType = vipType;
    }
}
