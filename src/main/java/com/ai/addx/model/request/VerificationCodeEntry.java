/*
 * Request body asking for a verification code by phone or email; phone and loginType are public
 * fields with no accessors.
 */
package com.ai.addx.model.request;

public class VerificationCodeEntry extends BaseEntry {
    public String phone;
    public int loginType;
    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
