/*
 * Wraps a NodeInfo payload that holds a country code and an IP address string, with plain getters
 * and setters.
 */
package com.ai.addx.model;

import com.ai.addx.model.response.BaseResponse;

public class NodeInfoResponse extends BaseResponse {

    private NodeInfo data;

    public NodeInfo getData() {
        return data;
    }

    public void setData(NodeInfo data) {
        this.data = data;
    }

    /**
     * Both fields are strings that stay null until their setters run.
     */
    public static final class NodeInfo {
        private String countryCode;
        private String ip;

        public String getCountryCode() {
            return countryCode;
        }

        public String getIp() {
            return ip;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }
    }
}
