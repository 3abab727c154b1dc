/*
 * Mutable holder for an operation id, environment and language, the same three fields ApConfigBean
 * carries beside its SSID and password.
 */
package app.device.model;

import com.ai.addx.model.JsonBean;

public final class OperationBean implements JsonBean {
    /**
     * All three fields start empty and setters store values unchecked, null included.
     */
    private String opreationId = "";
    private String env = "";
    private String language = "";

    public final String getEnv() {
        return env;
    }

    public final String getLanguage() {
        return language;
    }

    public final String getOpreationId() {
        return opreationId;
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
