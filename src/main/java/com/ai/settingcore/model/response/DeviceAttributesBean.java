/*
 * Holds one device's attribute snapshot as plain mutable state: fixed attributes, a list of
 * modifiable ones, real-time attributes and a serial number, with no checks or logic between them.
 */
package com.ai.settingcore.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if each non-null field value is itself
 * serializable.
 */
public final class DeviceAttributesBean implements Serializable {

    private DeviceAttributesResponse.FixedAttributes fixedAttributes;
    private List<DeviceAttributesResponse.Modifiable> modifiableAttributes;
    private DeviceAttributesResponse.RealTimeAttributes realTimeAttributes;
    private String serialNumber;

    public final DeviceAttributesResponse.FixedAttributes getFixedAttributes() {
        return this.fixedAttributes;
    }

    public final List<DeviceAttributesResponse.Modifiable> getModifiableAttributes() {
        return this.modifiableAttributes;
    }

    public final DeviceAttributesResponse.RealTimeAttributes getRealTimeAttributes() {
        return this.realTimeAttributes;
    }

    public final String getSerialNumber() {
        return this.serialNumber;
    }

    public final void setFixedAttributes(DeviceAttributesResponse.FixedAttributes fixedAttributes) {
        this.fixedAttributes = fixedAttributes;
    }

    /**
     * The list is stored as passed, not copied, so later changes made by the caller show through
     * getModifiableAttributes.
     */
    public final void setModifiableAttributes(List<DeviceAttributesResponse.Modifiable> list) {
        this.modifiableAttributes = list;
    }

    public final void setRealTimeAttributes(DeviceAttributesResponse.RealTimeAttributes realTimeAttributes) {
        this.realTimeAttributes = realTimeAttributes;
    }

    public final void setSerialNumber(String str) {
        this.serialNumber = str;
    }
}
