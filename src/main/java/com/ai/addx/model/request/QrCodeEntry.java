/*
 * Holds values for a QR code request: network name and password, device language, time zone, bind
 * code, userSn, apn, apnv, mcc, mnc, device net type, location id, code type, trace id, and width
 * and height. Each field is reached only through a getter and setter, and none of them checks or
 * converts the value. An untouched entry has no nulls, because the strings start empty, the
 * Integer type starts at 0 and the int fields default to 0.
 */
package com.ai.addx.model.request;

public final class QrCodeEntry extends BaseEntry {

    /**
     * Every String field here starts as an empty string, so getters return an empty string rather
     * than null unless a setter stores null.
     */
    private String networkName = "";
    /**
     * Boxed Integer that starts at 0. setType accepts null, unlike the primitive int fields.
     */
    private Integer type = 0;
    private String password = "";
    private String deviceLanguage = "";
    private String timeZone = "";
    private String bindCode = "";
    private String userSn = "";
    private String apn = "";
    /**
     * Primitive ints default to 0, so an unset value reads the same as an explicit 0.
     */
    private int apnv;
    private int deviceNetType;
    private String mcc = "";
    private String mnc = "";
    private int locationId;
    private int codeType;
    private String traceId = "";
    /**
     * Width and height both default to 0 until set, and nothing here checks that they are
     * positive.
     */
    private int width;
    private int height;

    public final String getApn() {
        return apn;
    }

    public final int getApnv() {
        return apnv;
    }

    public final String getBindCode() {
        return bindCode;
    }

    public final int getCodeType() {
        return codeType;
    }

    public final String getDeviceLanguage() {
        return deviceLanguage;
    }

    public final int getDeviceNetType() {
        return deviceNetType;
    }

    public final int getHeight() {
        return height;
    }

    public final int getLocationId() {
        return locationId;
    }

    public final String getMcc() {
        return mcc;
    }

    public final String getMnc() {
        return mnc;
    }

    public final String getNetworkName() {
        return networkName;
    }

    public final String getPassword() {
        return password;
    }

    public final String getTimeZone() {
        return timeZone;
    }

    public final String getTraceId() {
        return traceId;
    }

    public final Integer getType() {
        return type;
    }

    public final String getUserSn() {
        return userSn;
    }

    public final int getWidth() {
        return width;
    }

    public final void setApn(String apn) {
        this.apn = apn;
    }

    public final void setApnv(int apnv) {
        this.apnv = apnv;
    }

    public final void setBindCode(String bindCode) {
        this.bindCode = bindCode;
    }

    public final void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public final void setDeviceLanguage(String deviceLanguage) {
        this.deviceLanguage = deviceLanguage;
    }

    public final void setDeviceNetType(int deviceNetType) {
        this.deviceNetType = deviceNetType;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public final void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public final void setMnc(String mnc) {
        this.mnc = mnc;
    }

    public final void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    /**
     * Stored as given in a plain String field and returned unchanged by getPassword.
     */
    public final void setPassword(String password) {
        this.password = password;
    }

    public final void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public final void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public final void setType(Integer type) {
        this.type = type;
    }

    public final void setUserSn(String userSn) {
        this.userSn = userSn;
    }

    public final void setWidth(int width) {
        this.width = width;
    }
}
