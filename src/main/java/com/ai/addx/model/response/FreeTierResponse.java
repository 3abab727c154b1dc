/*
 * Wraps one StoragePlan as data under the inherited result and message; it is null until set.
 */
package com.ai.addx.model.response;

public final class FreeTierResponse extends BaseResponse {
    private StoragePlan data;

    public final StoragePlan getData() {
        return this.data;
    }

    public final void setData(StoragePlan storagePlan) {
        this.data = storagePlan;
    }
}
