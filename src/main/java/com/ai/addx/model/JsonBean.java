package com.ai.addx.model;

/**
 * Marker for the plain JSON beans that Gson and fastjson read and write; it adds no members.
 */
public interface JsonBean {
}
