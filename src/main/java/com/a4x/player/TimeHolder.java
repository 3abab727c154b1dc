/*
 * Mutable holder for one millisecond value, starting at 0.
 */
package com.a4x.player;

public final class TimeHolder {

    public long millis = 0;
}
