/*
 * Plain holder for a storage plan: two int time values, a rolling-day count, a storage amount and
 * a validity flag, with no logic between them.
 */
package com.ai.addx.model.response;

public final class StoragePlan {
    private int effectTime;
    private int endTime;
    private int rollingDays;
    /**
     * Kept as a long, unlike the int fields, so amounts above the int range fit.
     */
    private long storage;
    /**
     * A stored flag, not computed from effectTime or endTime; it reads false until set.
     */
    private boolean valid;

    public final int getEffectTime() {
        return this.effectTime;
    }

    public final int getEndTime() {
        return this.endTime;
    }

    public final int getRollingDays() {
        return this.rollingDays;
    }

    public final long getStorage() {
        return this.storage;
    }

    public final boolean isValid() {
        return this.valid;
    }

    public final void setEffectTime(int i) {
        this.effectTime = i;
    }

    public final void setEndTime(int i) {
        this.endTime = i;
    }

    public final void setRollingDays(int i) {
        this.rollingDays = i;
    }

    public final void setStorage(long j) {
        this.storage = j;
    }

    public final void setValid(boolean z) {
        this.valid = z;
    }
}
