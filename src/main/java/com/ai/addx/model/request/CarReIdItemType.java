/*
 * Enum with a single constant, DATA, so its ordinal is always 0.
 */
package com.ai.addx.model.request;

public enum CarReIdItemType {
    DATA
}
