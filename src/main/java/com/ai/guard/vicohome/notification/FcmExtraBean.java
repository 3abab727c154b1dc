/*
 * Plain Serializable holder that fastjson fills from the extras JSON of a data push, matching keys
 * to these public field names.
 */
package com.ai.guard.vicohome.notification;

import java.io.Serializable;

public class FcmExtraBean implements Serializable {
    public String adminEmail;
    public String adminName;
    public String deviceId;
    public String deviceName;
    public String locationName;
    public String serialNumber;
    public String thumbnailUrl;
    public int timestamp;
}
