/*
 * Registration request holding phone, email, name, code and password strings plus a
 * supportFreeLicense flag. Every field is private with its own accessor pair, and none is
 * validated here.
 */
package com.ai.addx.model.request;

public class RegisterEntry extends BaseEntry {
    private String phone;
    private String email;
    private String name;
    private String code;
    private String password;
    /**
     * Primitive boolean, so an unset flag reads as false; its getter is getSupportFreeLicense
     * rather than an is-prefixed name.
     */
    private boolean supportFreeLicense;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public boolean getSupportFreeLicense() {
        return supportFreeLicense;
    }

    public void setSupportFreeLicense(boolean supportFreeLicense) {
        this.supportFreeLicense = supportFreeLicense;
    }
}
