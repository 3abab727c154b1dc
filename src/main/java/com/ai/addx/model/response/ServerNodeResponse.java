/*
 * Holds server node settings as public strings under data: the app and client ids, node and
 * tracker URLs, a Zendesk host, and a Countly server and key.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;

public class ServerNodeResponse extends BaseResponse{

    @Override
    public String toString() {
        // ServerNodeData does not override toString, so the data part of this output shows the
        // default Object form.
        return "ServerNodeResponse{" +
                "data=" + data +
                '}';
    }

    public ServerNodeData data;
    public static final class ServerNodeData implements JsonBean {
        public String appId;
        public String clientId;
        public String nodeUrl;
        public String trackerUrl;
        public String zendeskHost;
        public String countlyServer;
        public String countlyKey;
    }
}
