/*
 * Holds a server node reply: data gives the app and client ids, the node and tracker URLs and a
 * Zendesk host. data itself is a public field, while NodeUrlData keeps its fields private behind
 * accessors.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;

public class NodeUrlResponse extends BaseResponse{

    public NodeUrlData data;
    /**
     * All fields are Strings and stay null until they are set.
     */
    public static final class NodeUrlData implements JsonBean {
        private String appId;
        private String clientId;
        private String nodeUrl;
        private String trackerUrl;
        private String zendeskHost;

        public String getAppId() {
            return appId;
        }

        public String getClientId() {
            return clientId;
        }

        public String getNodeUrl() {
            return nodeUrl;
        }

        /**
         * Reads the trackerUrl field, which setTrackerUrl writes, even though the getter is named
         * getTrackUrl.
         */
        public String getTrackUrl() {
            return trackerUrl;
        }

        public String getZendeskHost() {
            return zendeskHost;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        public void setNodeUrl(String nodeUrl) {
            this.nodeUrl = nodeUrl;
        }

        public void setTrackerUrl(String trackerUrl) {
            this.trackerUrl = trackerUrl;
        }

        public void setZendeskHost(String zendeskHost) {
            this.zendeskHost = zendeskHost;
        }
    }
}
