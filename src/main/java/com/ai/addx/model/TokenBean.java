/*
 * Holds a token and its type. Under Gson, @SerializedName maps the type to the JSON key
 * token_type, while token keeps its field name.
 */
package com.ai.addx.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TokenBean implements Serializable {
    private String token;
    @SerializedName("token_type")
    private String tokentype;

    public String getToken() {
        return token;
    }

    public String getTokentype() {
        return tokentype;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTokentype(String tokentype) {
        this.tokentype = tokentype;
    }
}
