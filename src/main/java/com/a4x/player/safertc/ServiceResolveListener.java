/*
 * Handles resolve results for MdnsService. Each resolved service becomes a DeviceInfo holding its
 * host address and sn TXT attribute, which is added to resultList. A match with targetSn ends the
 * search; otherwise the listener moves on to the next queued service.
 */
package com.a4x.player.safertc;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import com.a4x.player.internal.LiveSdkLogger;

import java.util.Map;
import java.util.Set;

final class ServiceResolveListener implements NsdManager.ResolveListener {
    final MdnsService mdnsService;

    /**
     * A failed resolve is skipped and the queue advances, so one bad service does not stall the
     * rest.
     */
    @Override
    public void onResolveFailed(NsdServiceInfo nsdServiceInfo, int i) {
        LiveSdkLogger.d("A4xMdnsService", "ResolveListener onResolveFailed, errorCode:" + i + ", info:" + nsdServiceInfo.toString());
        MdnsService.resolveNextInQueue(this.mdnsService);
    }

    @Override
    public void onServiceResolved(NsdServiceInfo nsdServiceInfo) {
        String infoText = nsdServiceInfo.toString();
        // Only the first 80 characters of the service text are logged.
        LiveSdkLogger.d("A4xMdnsService", "ResolveListener onServiceResolved:" + infoText.substring(0, Math.min(80, infoText.length())));
        if (this.mdnsService.deviceFound) {
            LiveSdkLogger.d("A4xMdnsService", "have found expected device");
            return;
        }
        MdnsService.DeviceInfo deviceInfo = new MdnsService.DeviceInfo();
        nsdServiceInfo.getServiceName();
        nsdServiceInfo.getServiceType();
        deviceInfo.host = nsdServiceInfo.getHost().getHostAddress();
        nsdServiceInfo.getPort();
        Map attributes = nsdServiceInfo.getAttributes();
        // TXT attributes with no value are skipped; sn bytes are decoded with the platform default
        // charset.
        for (String str : (Set<String>) attributes.keySet()) {
            byte[] value = (byte[]) attributes.get(str);
            if (value == null) {
                continue;
            }
            if (str.equals("user-sn")) {
                new String(value);
            }
            if (str.equals("sn")) {
                deviceInfo.sn = new String(value);
                LiveSdkLogger.d("A4xMdnsService", "onServiceResolved sn:" + deviceInfo.sn);
            }
            if (str.equals("version")) {
                new String(value);
            }
        }
        // Every resolved service is recorded, even one without an sn.
        this.mdnsService.resultList.add(deviceInfo);
        // Example: with targetSn "ABC", a TXT entry sn=ABC sets deviceFound and wakes start; the
        // queue is not advanced after a match.
        if (deviceInfo.sn != null && deviceInfo.sn.equals(this.mdnsService.targetSn)) {
            this.mdnsService.deviceFound = true;
            MdnsService.signalDiscoveryWaiter(this.mdnsService);
            LiveSdkLogger.d("A4xMdnsService", "onServiceResolved find resolved device, sn:" + this.mdnsService.targetSn);
            return;
        }
        this.mdnsService.resolveBusy = false;
        MdnsService.resolveNextInQueue(this.mdnsService);
    }

    ServiceResolveListener(MdnsService mdnsService) {
        this.mdnsService = mdnsService;
    }
}
