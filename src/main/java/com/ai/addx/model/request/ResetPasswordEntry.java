/*
 * Carries a password reset: a phone or an email, the code received and the new password, each null
 * until assigned.
 */
package com.ai.addx.model.request;

public class ResetPasswordEntry extends BaseEntry {
    /**
     * Public and without accessors, unlike the other fields, so callers assign it directly.
     */
    public String phone;
    private String email;
    private String code;
    private String password;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
