/*
 * Holds one ICE server entry as three public, directly assigned fields, and renders them as
 * multi-line text.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;

public final class IceServer implements JsonBean {
    public String credential;
    public String url;
    public String username;

    /**
     * Prints url, username and credential in that order, one per line, with a closing brace on its
     * own line; null fields print as "null".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("IceServerResponse{url=");
        sb.append(url);
        sb.append("\nusername=");
        sb.append(username);
        sb.append("\ncredential=");
        sb.append(credential);
        sb.append("\n}");
        return sb.toString();
    }
}
