/*
 * Holds start and end times; only this package can construct one.
 */
package com.a4x.player;

public final class TimeSlice {
    public long startTime, endTime;
    TimeSlice(long start, long end) {
        startTime = start;
        endTime = end;
    }
}
