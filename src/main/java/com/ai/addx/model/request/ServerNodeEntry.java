/*
 * Request body carrying one server node string, null until setServerNode runs.
 */
package com.ai.addx.model.request;

public class ServerNodeEntry extends BaseEntry {
    private String serverNode;

    public String getServerNode() {
        return serverNode;
    }

    public void setServerNode(String serverNode) {
        this.serverNode = serverNode;
    }
}
