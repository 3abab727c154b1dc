/*
 * Mutable holder for one APN entry: a numeric apnv plus mcc, mnc and apn strings, each with a
 * plain getter and setter.
 */
package app.device.model;

import com.ai.addx.model.JsonBean;

public final class ApnInfoBean implements JsonBean {
    /**
     * Starts at 0, while the three strings start empty; setters store values unchecked.
     */
    private int apnv;
    private String mcc = "";
    private String mnc = "";
    private String apn = "";

    public final String getApn() {
        return apn;
    }

    public final int getApnv() {
        return apnv;
    }

    public final String getMcc() {
        return mcc;
    }

    public final String getMnc() {
        return mnc;
    }

    public final void setApn(String apn) {
        this.apn = apn;
    }

    public final void setApnv(int apnv) {
        this.apnv = apnv;
    }

    public final void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public final void setMnc(String mnc) {
        this.mnc = mnc;
    }
}
