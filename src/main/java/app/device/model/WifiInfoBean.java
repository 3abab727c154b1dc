/*
 * Mutable holder for a Wi-Fi network's ssid, an em string and an rssi reading, with a toString for
 * logging.
 */
package app.device.model;

import com.ai.addx.model.JsonBean;

public final class WifiInfoBean implements JsonBean {
    private String ssid = "";
    private String em = "";
    /**
     * A boxed Integer starting at 0; setRssi accepts null, so callers unboxing getRssi must handle
     * that.
     */
    private Integer rssi = 0;

    public final String getEm() {
        return em;
    }

    public final Integer getRssi() {
        return rssi;
    }

    public final String getSsid() {
        return ssid;
    }

    public final void setEm(String em) {
        this.em = em;
    }

    public final void setRssi(Integer rssi) {
        this.rssi = rssi;
    }

    public final void setSsid(String ssid) {
        this.ssid = ssid;
    }

    /**
     * Prints ssid and em quoted and rssi bare, so a null rssi appears as rssi=null.
     */
    @Override
    public String toString() {
        return "WifiInfoBean(ssid='" + ssid + "', em='" + em + "', rssi=" + rssi + ")";
    }
}
