package com.a4x.player;

/**
 * A holder of integer data.
 */
public final class IntHolder {
    /**
     * The related integer data.
     */
    public int value;
}
