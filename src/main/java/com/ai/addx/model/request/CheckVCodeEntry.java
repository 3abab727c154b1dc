/*
 * Request carrying a code along with phone and email strings; phone is a public field while email
 * and code use accessors.
 */
package com.ai.addx.model.request;

public class CheckVCodeEntry extends BaseEntry {
    public String phone;
    private String email;
    private String code;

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
}
