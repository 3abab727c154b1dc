/*
 * Receives each discovered device model, or an error code and message.
 */
package com.ai.addxbind.devicebind;

import com.ai.addxbind.devicebind.model.BindDeviceModel;

public interface DiscoverCallback {

    void onDiscoverDevice(BindDeviceModel deviceModel);

    void onDiscoverError(int errCode, String errMsg);

}
