/*
 * Response carrying connection details for a voice talk session: app, host, port, protocol,
 * instance, id and a time value. The payload class has no logic, so callers read each part as it
 * was set.
 */
package com.ai.addx.model.response;

public class VoiceTalkResponse extends BaseResponse {
    private TalkData data;

    /**
     * Static nested class; its two int fields read 0 until set, and its String fields read null.
     */
    public final static class TalkData {
        private String app;
        private String host;
        private String id;
        private String instance;
        private int port;
        private String protocol;
        private int time;

        public String getApp() {
            return this.app;
        }

        public String getHost() {
            return this.host;
        }

        public String getId() {
            return this.id;
        }

        public String getInstance() {
            return this.instance;
        }

        /**
         * A plain int with no range check here, so any value, including 0 or a negative, is stored
         * as given.
         */
        public int getPort() {
            return this.port;
        }

        public String getProtocol() {
            return this.protocol;
        }

        public int getTime() {
            return this.time;
        }

        public void setApp(String str) {
            this.app = str;
        }

        public void setHost(String str) {
            this.host = str;
        }

        public void setId(String str) {
            this.id = str;
        }

        public void setInstance(String str) {
            this.instance = str;
        }

        public void setPort(int i) {
            this.port = i;
        }

        public void setProtocol(String str) {
            this.protocol = str;
        }

        public void setTime(int i) {
            this.time = i;
        }
    }

    /**
     * Returns null when no payload was set.
     */
    public TalkData getData() {
        return this.data;
    }

    public void setData(TalkData talkData) {
        this.data = talkData;
    }
}
