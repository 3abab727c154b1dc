/*
 * Request carrying a list of slot names, set in the constructor or later through setSlotList.
 */
package com.ai.addx.model;

import com.ai.addx.model.request.BaseEntry;

import java.util.List;

public final class MarktingRequest extends BaseEntry {
    /**
     * Stored by reference, so changes to the caller's list are seen here.
     */
    private List<String> slotList;

    public MarktingRequest(List<String> slotList) {
        this.slotList = slotList;
    }

    public final List<String> getSlotList() {
        return this.slotList;
    }

    public final void setSlotList(List<String> slotList) {
        this.slotList = slotList;
    }

}
