package com.ai.addx.model;

/**
 * A one-off product of a plan (productType 0).
 */
public class CommonProductBean extends ProductBean {
}
