/*
 * Extends DeviceBean with client-side state for a device: live thumbnail path, config bean, mute
 * flag, live ratio and shared users. The copy overloads move this state between instances, and the
 * DeviceBean overload copies only the base fields.
 */
package com.ai.addxbase;

import com.ai.addx.model.DeviceBean;
import com.ai.addx.model.DeviceConfigBean;
import com.ai.addx.model.SharedUserList;

import java.util.List;

public class LocalDevice extends DeviceBean {

    private String              liveThumbPath;public String getLiveThumbPath(){return this.liveThumbPath;}
    private DeviceConfigBean    deviceConfigBean;public DeviceConfigBean getDeviceConfigBean(){return this.deviceConfigBean;}
    /**
     * Public and true by default, so isNeedMute returns true until setNeedMute(false) is called.
     */
    public boolean              needMute        = true;public boolean isNeedMute(){return this.needMute;}
    private String              liveRatio;public String getLiveRatio(){return this.liveRatio;}
    private List<SharedUserList.SharedUser> sharedUserBeans;public List<SharedUserList.SharedUser> getSharedUserBeans(){return this.sharedUserBeans;}

    public void setLiveThumbPath(String path){this.liveThumbPath = path;}
    public void setDeviceConfigBean(DeviceConfigBean deviceConfigBean){this.deviceConfigBean = deviceConfigBean;}
    public void setNeedMute(boolean mute){this.needMute = mute;}
    public void setLiveRatio(String liveRatio){this.liveRatio = liveRatio;}
    public void setSharedUserBeans(List<SharedUserList.SharedUser> sharedUserBeans){this.sharedUserBeans = sharedUserBeans;}

    @Override
    public void copy(DeviceBean localDevice) {
        super.copy(localDevice);
    }

    /**
     * Java picks an overload by static type, so a LocalDevice held as a DeviceBean reference goes
     * to copy(DeviceBean) and these fields are not copied. The config bean and the list are shared
     * by reference, not duplicated.
     */
    public void copy(LocalDevice localDevice) {
        super.copy(localDevice);
        liveThumbPath = localDevice.liveThumbPath;
        deviceConfigBean = localDevice.deviceConfigBean;
        needMute = localDevice.needMute;
        liveRatio = localDevice.liveRatio;
        sharedUserBeans = localDevice.sharedUserBeans;
    }

    public LocalDevice(){}

    /**
     * Takes only serialNumber from d; no other field is copied.
     */
    public LocalDevice(DeviceBean d){
        this.serialNumber = d.serialNumber;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
