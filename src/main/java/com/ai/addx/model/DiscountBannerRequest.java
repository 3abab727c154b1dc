/*
 * Request body carrying one discount banner ID, passed to the only constructor and replaceable
 * through the setter; as a long it is never null.
 */
package com.ai.addx.model;

import com.ai.addx.model.request.BaseEntry;

public final class DiscountBannerRequest extends BaseEntry {
    private long discountBannerId;

    public DiscountBannerRequest(long discountBannerId) {
        this.discountBannerId = discountBannerId;
    }

    public final long getDiscountBannerId() {
        return this.discountBannerId;
    }

    public final void setDiscountBannerId(long discountBannerId) {
        this.discountBannerId = discountBannerId;
    }
}
