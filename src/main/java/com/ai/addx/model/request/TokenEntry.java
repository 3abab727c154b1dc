/*
 * Request body registering a push token; the constructor takes push type and token together, and
 * the setters can replace either one afterwards.
 */
package com.ai.addx.model.request;

public class TokenEntry extends BaseEntry {
    private String pushType;
    private String token;

    public TokenEntry(String pushType, String token) {
        this.pushType = pushType;
        this.token = token;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
