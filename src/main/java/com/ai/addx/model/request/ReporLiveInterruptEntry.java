/*
 * Adds a public endWay string to the fields of ReporLiveCommonEntry.
 */
package com.ai.addx.model.request;

public class ReporLiveInterruptEntry extends ReporLiveCommonEntry {
    public String endWay;
}
