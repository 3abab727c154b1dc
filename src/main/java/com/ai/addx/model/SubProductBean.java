package com.ai.addx.model;

/**
 * A subscription product of a plan (productType 1).
 */
public class SubProductBean extends ProductBean {
}
