package configmodel;

import com.ai.addx.model.JsonBean;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * The second "updateInfo" payload of a BLE bind: the local bind code (bcl), the cloud address
 * (cAddr), the APN settings for 4G (apn, mcc, mnc, apnv; apnv 0 for Wi-Fi) and end = 1 for the
 * last message. Fields left null are not sent.
 */
public final class ApnConfigBean implements JsonBean {
    private String bcl;
    private String cAddr;
    private String apn;
    private String mcc;
    private String mnc;
    private int apnv;
    private int end;

    public String getBcl() {
        return bcl;
    }

    public void setBcl(String bcl) {
        this.bcl = bcl;
    }

    @JSONField(name = "cAddr")
    public String getCAddr() {
        return cAddr;
    }

    @JSONField(name = "cAddr")
    public void setCAddr(String cAddr) {
        this.cAddr = cAddr;
    }

    public String getApn() {
        return apn;
    }

    public void setApn(String apn) {
        this.apn = apn;
    }

    public String getMcc() {
        return mcc;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public String getMnc() {
        return mnc;
    }

    public void setMnc(String mnc) {
        this.mnc = mnc;
    }

    public int getApnv() {
        return apnv;
    }

    public void setApnv(int apnv) {
        this.apnv = apnv;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }
}
