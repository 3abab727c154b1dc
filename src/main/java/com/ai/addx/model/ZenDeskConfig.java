/*
 * Holds connection settings as four strings and an anonymous flag, all stored and returned without
 * checks.
 */
package com.ai.addx.model;

public final class ZenDeskConfig {

    private String appId;
    private boolean anonymous;
    private String clientId;
    private String token;
    private String url;

    @Override
    public String toString() {
        return "ZenDeskConfig{url='" + url + "', clientId='" + clientId + "', appId='" + appId + "', token='" + token + "', anonymous=" + anonymous + '}';
    }

    public final String getAppId() {
        return appId;
    }

    public final String getClientId() {
        return clientId;
    }

    public final String getToken() {
        return token;
    }

    public final String getUrl() {
        return url;
    }

    /**
     * Uses the is prefix, unlike the other getters, and reads false until set.
     */
    public final boolean isAnonymous() {
        return anonymous;
    }

    public final void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public final void setAppId(String appId) {
        this.appId = appId;
    }

    public final void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
