/*
 * Request body carrying two nullable Integer values on top of what BaseEntry supplies: a rolling
 * day count and a user VIP id. Both are held only through plain accessors, with no checks.
 */
package com.a4x.paymentcore.model.request;

import com.ai.addx.model.request.BaseEntry;

/**
 * 修改自动续订天数
 *
 */

public final class RollingDayEntry extends BaseEntry {
    private Integer rollingDay;
    private Integer userVipId;

    public final Integer getRollingDay() {
        return rollingDay;
    }

    public final Integer getUserVipId() {
        return userVipId;
    }

    public final void setRollingDay(Integer rollingDay) {
        this.rollingDay = rollingDay;
    }

    public final void setUserVipId(Integer userVipId) {
        this.userVipId = userVipId;
    }
}
