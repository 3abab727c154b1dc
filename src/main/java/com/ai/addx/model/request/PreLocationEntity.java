package com.ai.addx.model.request;

/**
 * Fields of a preset-location upload; ApiClient sends each one as a multipart text part.
 */
public class PreLocationEntity extends BaseEntry {
    public String serialNumber;
    public String rotationPointName;
    public String coordinate;
}
