package com.a4x.ai.common;

/**
 * Pixel formats of the frames handed to the vision algorithms. The int value is what the native
 * interface receives for the source and destination format.
 */
public enum AlgoImageFormat {
    RGB(0),
    YUV_I420(1);

    private final int value;

    AlgoImageFormat(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
