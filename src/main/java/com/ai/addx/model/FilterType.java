/*
 * Five filter categories; anything keyed on ordinal depends on their order.
 */
package com.ai.addx.model;

public enum FilterType {
    DEVICE, OTHER, VIDEO_TAG, VIDEO_TAG_CAR, VIDEO_TAG_PACKAGE
}
