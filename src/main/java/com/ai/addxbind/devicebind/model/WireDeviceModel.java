/*
 * Holds one device's network details as a serializable bean: address, port, two MAC addresses, a
 * model label, a local icon, a magic value and a bit-flag net value. Plain getters and setters
 * fill it. The four boolean checks at the end each test one bit of net, and toString joins the
 * fields and two of those checks into one line of text.
 */
package com.ai.addxbind.devicebind.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public final class WireDeviceModel implements Serializable {
    private String customModel;
    private String ip;
    private String localIcon;
    private String magic;
    /**
     * Bit flags tested below: 1 by surpportWireLess, 2 by supportCable, 4 by cableEnabled and 8 by
     * isNetoworkEnabled; a null value makes every check false.
     */
    private Integer net;
    private String port;
    /**
     * fastjson reads and writes this field under the JSON key sn rather than userSn.
     */
    @JSONField(name = "sn")
    private String userSn;
    private String wiredMac;
    private String wirelessMac;

    @Override
    public String toString() {
        String sn = this.userSn;
        // The two flag checks are evaluated here, so a null net prints both as false.
        return " sn " + sn + " ip " + this.ip + " port " + this.port + " net " + this.net + " net " + this.net + " isNetoworkEnabled() " + this.isNetoworkEnabled() + " cableEnabled() " + this.cableEnabled() + " magic " + this.magic + " wiredMac " + this.wiredMac + " wirelessMac " + this.wirelessMac + " customModel " + this.customModel;
    }

    public final String getUserSn() {
        return this.userSn;
    }

    public final void setUserSn(String userSn) {
        this.userSn = userSn;
    }

    public final String getIp() {
        return this.ip;
    }

    public final void setIp(String ip) {
        this.ip = ip;
    }

    public final String getPort() {
        return this.port;
    }

    public final void setPort(String port) {
        this.port = port;
    }

    public final Integer getNet() {
        return this.net;
    }

    public final void setNet(Integer net) {
        this.net = net;
    }

    public final String getLocalIcon() {
        return this.localIcon;
    }

    public final void setLocalIcon(String localIcon) {
        this.localIcon = localIcon;
    }

    public final String getMagic() {
        return this.magic;
    }

    public final void setMagic(String magic) {
        this.magic = magic;
    }

    public final String getWiredMac() {
        return this.wiredMac;
    }

    public final void setWiredMac(String wiredMac) {
        this.wiredMac = wiredMac;
    }

    public final String getWirelessMac() {
        return this.wirelessMac;
    }

    public final void setWirelessMac(String wirelessMac) {
        this.wirelessMac = wirelessMac;
    }

    public final String getCustomModel() {
        return this.customModel;
    }

    public final void setCustomModel(String customModel) {
        this.customModel = customModel;
    }

    /**
     * Example: net 13 (binary 1101) has bits 1, 4 and 8 set, so this check, cableEnabled and
     * isNetoworkEnabled return true, while supportCable returns false.
     */
    public final boolean surpportWireLess() {
        return this.net != null && (this.net & 1) == 1;
    }

    public final boolean supportCable() {
        return this.net != null && (this.net & 2) == 2;
    }

    public final boolean cableEnabled() {
        return this.net != null && (this.net & 4) == 4;
    }

    public final boolean isNetoworkEnabled() {
        return this.net != null && (this.net & 8) == 8;
    }
}
