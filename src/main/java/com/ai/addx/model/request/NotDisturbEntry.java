/*
 * Request with one int timeSlot, 0 until set and not range-checked.
 */
package com.ai.addx.model.request;

public class NotDisturbEntry extends BaseEntry {
    private int timeSlot;

    public int getTimeSlot() {
        return timeSlot;
    }

    public void setTimeSlot(int timeSlot) {
        this.timeSlot = timeSlot;
    }
}
