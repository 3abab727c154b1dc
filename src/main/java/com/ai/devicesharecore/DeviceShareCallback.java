/*
 * Receives the error or success result of a device share operation.
 */
package com.ai.devicesharecore;

public interface DeviceShareCallback {

    void onError(int addxCloudErrorCode, String addxCloudIMessage);

    void onSuccess(int addxCloudIcode, long addxCloudCallTimestamp, String addxCloudImessage);

}
