/*
 * Handles the device-info reply for a pending report. On success it caches the info under the
 * report's event type and puts a status text built from it into the report's error message. It
 * then hands the report to the reporter whether or not the lookup succeeded.
 */
package com.a4x.player.internal;

import com.a4x.player.ReportListener;

/**
 * 获取设备信息回调
 */
public final class DeviceInfoCallback implements RestApiClient.DeviceInfoCallback {
    public final LogReporter manager;
    public final ReportListener.ReportParams player;

    public DeviceInfoCallback(LogReporter logReporter, ReportListener.ReportParams params) {
        this.manager = logReporter;
        this.player = params;
    }

    @Override
    public final void onResponse(int errCode, RestApiClient.DeviceInfo deviceInfo) {
        LogReporter rep = this.manager;
        ReportListener.ReportParams params = this.player;
        if (errCode == 0) {
            rep.deviceStatusCache.put(params.eventType, deviceInfo);
            params.errorMessage = rep.buildDeviceStatus(deviceInfo);
            LiveSdkLogger.d("LogReport", "getDeviceInfo SUCC, state=" + params.errorMessage);
        } else {
            LiveSdkLogger.e("LogReport", "getDeviceInfo failed, errCode=" + errCode);
        }

        // On failure errorMessage keeps whatever the caller set, so the report still goes out,
        // just without device status.
        rep.deliverReport(params);
    }
}
