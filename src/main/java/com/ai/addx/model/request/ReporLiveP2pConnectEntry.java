/*
 * Adds a public sessionid string to the fields of ReporLiveCommonEntry.
 */
package com.ai.addx.model.request;

public class ReporLiveP2pConnectEntry extends ReporLiveCommonEntry {
    public String sessionid;
}
