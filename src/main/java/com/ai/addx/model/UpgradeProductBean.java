package com.ai.addx.model;

/**
 * An upgrade from the current plan (productType 2).
 */
public class UpgradeProductBean extends ProductBean {
}
