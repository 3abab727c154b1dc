package configmodel;

import com.ai.addx.model.JsonBean;

/**
 * The "updateInfo" payload that firmware 2.0.0 and later takes over BLE: Wi-Fi name and password
 * (Wi-Fi bind only), language, environment, operation id and the bind type (2 Wi-Fi, 3 4G).
 * Fields left null are not sent.
 */
public final class ApConfigV2Bean implements JsonBean {
    private String ssid;
    private String pwd;
    private String lan;
    private String env;
    private String opId;
    private int type;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getLan() {
        return lan;
    }

    public void setLan(String lan) {
        this.lan = lan;
    }

    public String getEnv() {
        return env;
    }

    public void setEnv(String env) {
        this.env = env;
    }

    public String getOpId() {
        return opId;
    }

    public void setOpId(String opId) {
        this.opId = opId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
