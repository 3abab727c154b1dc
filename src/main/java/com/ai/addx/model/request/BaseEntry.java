/*
 * Common base for the request bodies in this package. It holds a country number, language, tenant
 * id and an AppBean, and every subclass inherits them. It implements Serializable, so a subclass
 * is serializable as long as its own fields allow it.
 */
package com.ai.addx.model.request;

import com.ai.addx.model.AppBean;

import java.io.Serializable;

public class BaseEntry implements Serializable {

    private String countryNo;
    private String language;
    private String tenantId;
    /**
     * Created eagerly, so getApp returns a non-null AppBean unless setApp has stored null.
     */
    private AppBean app = new AppBean();

    public BaseEntry() {
    }

    public AppBean getApp() {
        return app;
    }

    public String getCountryNo() {
        return countryNo;
    }

    public String getLanguage() {
        return language;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setApp(AppBean app) {
        this.app = app;
    }

    public void setCountryNo(String countryNo) {
        this.countryNo = countryNo;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

}
