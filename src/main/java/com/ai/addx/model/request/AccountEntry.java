/*
 * Login request fields on top of BaseEntry: phone, an int loginType and a code as public fields,
 * and email and password through accessors.
 */
package com.ai.addx.model.request;

public class AccountEntry extends BaseEntry {
    public String phone;
    public int loginType;
    public String code;
    private String email;
    private String password;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
