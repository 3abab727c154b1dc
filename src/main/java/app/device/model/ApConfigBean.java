/*
 * Mutable holder for an access-point SSID and password together with an operation id, environment
 * and language, each read and written through a plain getter and setter pair.
 */
package app.device.model;

import com.ai.addx.model.JsonBean;

public final class ApConfigBean implements JsonBean {
    /**
     * Every field starts as an empty string, so getters return "" rather than null until a setter
     * runs; setters store their argument unchecked, null included.
     */
    private String apssid = "";
    private String appwd = "";
    private String opreationId = "";
    private String env = "";
    private String language = "";

    public final String getAppwd() {
        return appwd;
    }

    public final String getApssid() {
        return apssid;
    }

    public final String getEnv() {
        return env;
    }

    public final String getLanguage() {
        return language;
    }

    public final String getOpreationId() {
        return opreationId;
    }

    public final void setAppwd(String appwd) {
        this.appwd = appwd;
    }

    public final void setApssid(String apssid) {
        this.apssid = apssid;
    }

    public final void setEnv(String env) {
        this.env = env;
    }

    public final void setLanguage(String language) {
        this.language = language;
    }

    public final void setOpreationId(String opreationId) {
        this.opreationId = opreationId;
    }
}
