/*
 * Serializable description of the running app and its environment: name, bundle, API version,
 * numeric and display versions, tenant, environment, time zone and an analytics ID. Every member
 * is a bare field with a getter and setter, and nothing is derived or checked.
 */
package com.ai.addx.model;

import java.io.Serializable;

public class AppBean implements Serializable {
    /**
     * Only this field starts with a value: each new instance reports "Android" until setAppType
     * replaces it, and setAppType accepts null like the other setters.
     */
    private String appType = "Android";

    private String appName;
    private String bundle;
    private String apiVersion;
    /**
     * An int, so an unset version reads as 0, while every other unset field here reads as null.
     */
    private int version;
    private String versionName;
    private String tenantId;
    private String env;
    private String timeZone;
    private String countlyId;

    public String getApiVersion() {
        return apiVersion;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppType() {
        return appType;
    }

    public String getBundle() {
        return bundle;
    }

    public String getCountlyId() {
        return countlyId;
    }

    public String getEnv() {
        return env;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public int getVersion() {
        return version;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setBundle(String bundle) {
        this.bundle = bundle;
    }

    public void setCountlyId(String countlyId) {
        this.countlyId = countlyId;
    }

    public void setEnv(String env) {
        this.env = env;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
