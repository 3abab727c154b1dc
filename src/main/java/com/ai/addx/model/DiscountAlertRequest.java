/*
 * Request body carrying one discount alert ID, given to the only constructor and replaceable
 * through the setter; as a long it is never null.
 */
package com.ai.addx.model;

import com.ai.addx.model.request.BaseEntry;

public final class DiscountAlertRequest extends BaseEntry {
    private long discountAlertId;

    public DiscountAlertRequest(long discountAlertId) {
        this.discountAlertId = discountAlertId;
    }

    public final long getDiscountAlertId() {
        return this.discountAlertId;
    }

    public final void setDiscountAlertId(long discountAlertId) {
        this.discountAlertId = discountAlertId;
    }
}
