/*
 * Finds devices on the local WiFi network by DNS-SD discovery and reports them through
 * DiscoveryCallback. start begins discovery with listeners that call back into this object. It
 * then blocks the caller for up to 500 ms, or until the device whose sn equals targetSn is
 * resolved, and hands resultList to the callback. Found services are resolved one at a time,
 * serialised by resolveBusy and pendingQueue, and lock with condition lets the listeners wake the
 * waiting start. stop resets the shared state and ends discovery so start can run again.
 */
package com.a4x.player.safertc;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import com.a4x.player.internal.LiveSdkLogger;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class MdnsService {
    private NsdManager.DiscoveryListener discoveryListener;
    private NsdManager nsdManager;
    private NsdManager.ResolveListener resolveListener;
    String targetSn;
    /**
     * Devices resolved since the last start or stop, in resolve order; the callback receives this
     * same list object.
     */
    public LinkedList resultList = new LinkedList();
    public DiscoveryCallback callback = null;
    /**
     * Holds services found while a resolve request is in flight; resolveBusy stays true from
     * issuing a request until a non-matching result or an empty queue clears it.
     */
    ConcurrentLinkedQueue<NsdServiceInfo> pendingQueue = new ConcurrentLinkedQueue<>();
    boolean resolveBusy = false;
    /**
     * Becomes true once a resolved sn equals targetSn; start then skips or ends its wait, and both
     * listeners ignore later results.
     */
    boolean deviceFound = false;
    final ReentrantLock lock = new ReentrantLock();
    final Condition condition = this.lock.newCondition();
    boolean discovering = false;

    public interface DiscoveryCallback {
        void onDiscoveryResult(List<DeviceInfo> list);
    }

    public void start(String str, Context context) {
        LiveSdkLogger.d("A4xMdnsService", "start enter");
        // Only one discovery may run per instance; discovering is cleared only by stop.
        if (this.discovering) {
            LiveSdkLogger.e("A4xMdnsService", "mDNS is discovering now");
            return;
        }
        this.deviceFound = false;
        this.targetSn = str;
        this.resolveBusy = false;
        List list = this.resultList;
        if (list != null) {
            list.clear();
        }
        ConcurrentLinkedQueue<NsdServiceInfo> concurrentLinkedQueue = this.pendingQueue;
        if (concurrentLinkedQueue != null) {
            concurrentLinkedQueue.clear();
        }
        try {
            NetDetectUtil.NetEnum netType = NetDetectUtil.getInstance().getNetType(context);
            LiveSdkLogger.d("A4xMdnsService", "getNetType type:" + netType);
            // Off WiFi, discovery is skipped and the callback receives the just-cleared, empty
            // list at once.
            if (netType != NetDetectUtil.NetEnum.TYPE_WIFI) {
                DiscoveryCallback discoveryCallback = this.callback;
                if (discoveryCallback != null) {
                    discoveryCallback.onDiscoveryResult(this.resultList);
                    return;
                }
                return;
            }
        } catch (SecurityException e) {
            LiveSdkLogger.d("A4xMdnsService", "NetDetectUtil getNetType failed, e:" + e);
            DiscoveryCallback discoveryCallback = this.callback;
            if (discoveryCallback != null) {
                discoveryCallback.onDiscoveryResult(this.resultList);
            }
            return;
        }
        // Set only after the network check, so an early return leaves start callable again without
        // stop.
        this.discovering = true;
        this.nsdManager = (NsdManager) context.getSystemService(Context.NSD_SERVICE);
        this.discoveryListener = new ServiceDiscoveryListener(this);
        this.resolveListener = new ServiceResolveListener(this);
        NsdManager nsdManager = this.nsdManager;
        if (nsdManager != null) {
            // Protocol 1 is NsdManager.PROTOCOL_DNS_SD.
            nsdManager.discoverServices("_http._tcp", 1, this.discoveryListener);
        }
        // Wait briefly for the expected device to be resolved before reporting results
        this.lock.lock();
        try {
            try {
                // Checking deviceFound under the lock means a match arriving after this check
                // cannot be missed, since signalDiscoveryWaiter needs the lock that await
                // releases; a match at 120 ms wakes this at about 120 ms, not 500.
                if (!this.deviceFound) {
                    this.condition.await((long) 500, TimeUnit.MILLISECONDS);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            }
        } catch (Throwable th) {
            this.lock.unlock();
            DiscoveryCallback discoveryCallback = this.callback;
            if (discoveryCallback != null) {
                discoveryCallback.onDiscoveryResult(this.resultList);
            }
            throw th;
        }
        this.lock.unlock();
        // Reached on timeout, signal or interrupt; discovery keeps running after this report until
        // stop is called.
        DiscoveryCallback discoveryCallback = this.callback;
        if (discoveryCallback == null) {
            return;
        }
        discoveryCallback.onDiscoveryResult(this.resultList);
    }

    public void stop() {
        LiveSdkLogger.d("A4xMdnsService", "stop enter");
        try {
            this.deviceFound = false;
            this.resolveBusy = false;
            List list = this.resultList;
            if (list != null) {
                list.clear();
            }
            ConcurrentLinkedQueue<NsdServiceInfo> concurrentLinkedQueue = this.pendingQueue;
            if (concurrentLinkedQueue != null) {
                concurrentLinkedQueue.clear();
            }
            NsdManager nsdManager = this.nsdManager;
            if (nsdManager != null && this.discoveryListener != null) {
                nsdManager.stopServiceDiscovery(this.discoveryListener);
            }
            this.discoveryListener = null;
            this.nsdManager = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared outside the try so a failing stopServiceDiscovery still lets the next start
        // proceed.
        this.discovering = false;
    }

    public static final class DeviceInfo {
        public String host;
        public String sn;
    }

    /**
     * Issues the next queued resolve, or clears resolveBusy when the queue is empty so the next
     * found service is resolved directly.
     */
    static void resolveNextInQueue(MdnsService mdnsService) {
        NsdServiceInfo poll = mdnsService.pendingQueue.poll();
        if (poll != null) {
            LiveSdkLogger.d("A4xMdnsService", "resolveNextInQueue info:" + poll.toString());
            NsdManager nsdManager = mdnsService.nsdManager;
            if (nsdManager == null) {
                return;
            }
            mdnsService.resolveBusy = true;
            try {
                nsdManager.resolveService(poll, mdnsService.resolveListener);
                return;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return;
            }
        }
        LiveSdkLogger.d("A4xMdnsService", "resolveNextInQueue info is null");
        mdnsService.resolveBusy = false;
    }

    /**
     * Wakes the thread waiting in start, if any; the lock must be held to signal the condition.
     */
    static void signalDiscoveryWaiter(MdnsService mdnsService) {
        ReentrantLock reentrantLock = mdnsService.lock;
        reentrantLock.lock();
        mdnsService.condition.signal();
        reentrantLock.unlock();
    }

    static void resolveServiceInfo(MdnsService mdnsService, NsdServiceInfo nsdServiceInfo) {
        NsdManager nsdManager;
        if (nsdServiceInfo == null || (nsdManager = mdnsService.nsdManager) == null) {
            return;
        }
        mdnsService.resolveBusy = true;
        try {
            nsdManager.resolveService(nsdServiceInfo, mdnsService.resolveListener);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
