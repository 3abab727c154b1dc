/*
 * Keeps the device list in CacheStore2 under CACHE_DEVICE, as an ArrayList of LocalDevice, each
 * copied from a DeviceBean. Updates read the whole list, change it and put it back. putOrUpdate
 * and update(DeviceBean) then post EVENT_REFRESH_LIVEPLAYER on RxBus. Lookups by serial number
 * build a probe LocalDevice holding only serialNumber and rely on LocalDevice equality for
 * contains, indexOf and remove. One instance is shared through getInstance.
 */
package com.ai.addxbase;

import com.belvovia.common.utils.LogUtils;
import com.ai.addx.model.DeviceBean;
import com.ai.addx.model.request.SerialNoEntry;
import com.ai.addxnet.ApiClient;
import com.blankj.rxbus.RxBus;

import app.cache.CacheStore;
import app.cache.CacheStore2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class DeviceCacheManager {

    private static final DeviceCacheManager INSTANCE = new DeviceCacheManager();

    public int deviceVersion;

    public int syncVersion;

    public static DeviceCacheManager getInstance() {
        return INSTANCE;
    }

    private DeviceCacheManager() {
    }

    public void putOrUpdate(List<DeviceBean> deviceBeans) {
        CacheStore2 cache = CacheStore2.getInstance(true);
        // A null list leaves the cache untouched, while an empty list deletes the stored list.
        if (deviceBeans == null) {
            return;
        }
        if (deviceBeans.isEmpty()) {
            cache.remove("CACHE_DEVICE");
            return;
        }
        // The stored list is replaced, not merged: three beans always give a cached list of
        // exactly those three copies.
        ArrayList<LocalDevice> copy = new ArrayList<>();
        for (DeviceBean bean : deviceBeans) {
            LocalDevice localDevice = new LocalDevice();
            localDevice.copy(bean);
            copy.add(localDevice);
        }
        cache.put("CACHE_DEVICE", copy);
        androidx.viewpager.widget.SharedHelpers.postEvent(RxBus.getDefault(),
                "EVENT_REFRESH_LIVEPLAYER");
    }

    public void clear(final boolean isCloudDevice) {
        // Only the true branch clears the CacheStore2 list that the rest of this class reads.
        // false clears the same key in CacheStore.
        if (isCloudDevice) {
            CacheStore2.getInstance(true).remove("CACHE_DEVICE");
        } else {
            CacheStore.getInstance(true).remove("CACHE_DEVICE");
        }
    }

    public boolean remove(String serialNo) {
        LocalDevice data = new LocalDevice();
        data.serialNumber = serialNo;
        Object object = CacheStore2.getInstance(true).getSerializable("CACHE_DEVICE");
        // A missing list, or one of another type, returns false and touches nothing else.
        if (!(object instanceof ArrayList)) {
            return false;
        }
        ArrayList<LocalDevice> devices = (ArrayList<LocalDevice>) object;
        if (!devices.contains(data)) {
            return false;
        }
        devices.remove(data);
        CacheStore2.getInstance(true).put("CACHE_DEVICE", devices);
        // Only after a match is found are the cover path, the user config entry in CacheStore and
        // the DeviceCacheHelper cache for this serial cleared too.
        DirManager.getInstance().removeCoverPath(serialNo);
        CacheStore.getInstance(true).remove("CACHE_USER_CONFIG_" + serialNo);
        DeviceCacheHelper.Companion.getInstance().deleteDeviceCache(serialNo);
        return true;
    }

    public void stopLive(String serialNo) {
        // The request runs on the io scheduler and its result is delivered on the main thread to
        // StopLiveSubscriber.
        ApiClient.getInstance().stopLive(new SerialNoEntry(serialNo)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new StopLiveSubscriber());
    }

    public ArrayList<LocalDevice> getAll() {
        Object object = CacheStore2.getInstance(true).getSerializable("CACHE_DEVICE");
        // This never returns null, so callers can iterate the result directly.
        return object != null ? (ArrayList<LocalDevice>) object : new ArrayList<>();
    }

    public LocalDevice get(String serialNo) {
        ArrayList<LocalDevice> devices = (ArrayList<LocalDevice>) CacheStore2.getInstance(true).getSerializable("CACHE_DEVICE");
        // Unlike getAll, a missing or empty list gives null here.
        if (devices == null || devices.isEmpty()) {
            return null;
        }
        LocalDevice data = new LocalDevice();
        data.serialNumber = serialNo;
        if (devices.contains(data)) {
            return devices.get(devices.indexOf(data));
        }
        return null;
    }

    public boolean update(DeviceBean data) {
        if (data == null) {
            return false;
        }
        LocalDevice localDevice = null;
        ArrayList<LocalDevice> devices = (ArrayList<LocalDevice>) CacheStore2.getInstance(true).getSerializable("CACHE_DEVICE");
        if (devices == null) {
            devices = new ArrayList<>(1);
        }
        Iterator<LocalDevice> it = devices.iterator();
        while (true) {
            if (it.hasNext()) {
                LocalDevice localDeviceIt = it.next();
                // The first entry whose serialNumber equals the bean's is updated in place, so the
                // write below stores the changed list.
                if (localDeviceIt.serialNumber.equals(data.serialNumber)) {
                    localDeviceIt.copy(data);
                    localDevice = localDeviceIt;
                    break;
                }
            } else {
                break;
            }
        }
        LogUtils.i("DeviceManager", "update------>updateDevice=" + data + "----LocalDevice=" + localDevice + "------localDevices.size=" + devices.size());
        // With no match, the bean is appended as a new entry. For example, a cached list of 2 with
        // an unknown serial becomes 3.
        if (localDevice == null) {
            LocalDevice localDeviceNew = new LocalDevice();
            localDeviceNew.copy(data);
            devices.add(localDeviceNew);
        }
        CacheStore2.getInstance(true).put("CACHE_DEVICE", devices);
        androidx.viewpager.widget.SharedHelpers.postEvent(RxBus.getDefault(),
                "EVENT_REFRESH_LIVEPLAYER");
        return true;
    }

    /**
     * No refresh event is posted here. A new device is stored as the given object, while an
     * existing one copies the fields of data.
     */
    public boolean update(LocalDevice data) {
        // When no list is cached, a new one is started.
        ArrayList<LocalDevice> devices = (ArrayList<LocalDevice>) CacheStore2.getInstance(true).getSerializable("CACHE_DEVICE");
        if (devices == null) {
            devices = new ArrayList<>(1);
        }
        if (!devices.contains(data)) {
            devices.add(data);
        } else {
            LocalDevice localDevice = devices.get(devices.indexOf(data));
            localDevice.copy(data);
        }
        CacheStore2.getInstance(true).put("CACHE_DEVICE", devices);
        return true;
    }

}
