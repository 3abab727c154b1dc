/*
 * Tracks create, delete, update and list requests for activity zones, plus a user-wide zone query,
 * and exposes each as its own LiveData stream. Every request method first posts LOADING to its
 * stream and then starts an asynchronous call on a shared core singleton. The listener then posts
 * exactly one final state. A callback through onSuccess becomes ERROR when its code is negative
 * and SUCCESS otherwise. A callback through onError becomes NET_ERROR. Observers read the state
 * together with the payload, and no other state is shared between the methods.
 */
package com.ai.addxsettings.viewmodel;

import android.app.Application;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.a4x.a4xlibrary.LibraryCore;
import com.belvovia.common.utils.LogUtils;
import com.ai.addx.model.ZoneBean;
import com.ai.addx.model.request.ZoneGetEntry;
import com.ai.addx.model.response.BaseResponse;
import com.ai.addxbase.ResultListener;
import com.ai.addxbase.mvvm.RxViewModel;
import com.ai.settingcore.DeviceActivityZoneCore;

import java.util.List;

import kotlin.Triple;

public class ZoneViewModel extends RxViewModel {

    /**
     * Pairs a request state with the server response. The response is null for LOADING and
     * NET_ERROR, and present for ERROR and SUCCESS.
     */
    public MutableLiveData<Pair<State, BaseResponse>> deleteResult = new MutableLiveData<>();
    public MutableLiveData<Pair<State, BaseResponse>> updateResult = new MutableLiveData<>();
    /**
     * The third value is a code. It is 0 while loading and otherwise the errCode from whichever
     * callback fired, so a NET_ERROR also carries the failure code.
     */
    public MutableLiveData<Triple<State, List<ZoneBean>, Integer>> zoneListResult = new MutableLiveData<>();
    public MutableLiveData<Pair<State, BaseResponse>> addResult = new MutableLiveData<>();
    /**
     * Holds zones across the whole user rather than one device. An ERROR state still carries
     * whatever list the callback delivered, which may be null.
     */
    public MutableLiveData<Pair<State, List<ZoneBean>>> userZonesResult = new MutableLiveData<>();

    public ZoneViewModel(@NonNull Application application) {
        super(application);
    }

    public void addActivityZone(ZoneBean entry) {
        // postValue hands the value to the main thread later. If the result is posted before that
        // happens, observers may receive only the final state and never see LOADING.
        addResult.postValue(new Pair<>(State.LOADING, null));
        DeviceActivityZoneCore.Companion.getInstance().createActivityZone(entry, new ResultListener<BaseResponse>() {
            @Override
            public void onSuccess(int errCode, @NonNull String s, BaseResponse baseResponse) {
                // A negative code arriving through onSuccess still counts as ERROR. For example,
                // -1 gives ERROR, while 0 or 5 gives SUCCESS.
                if (errCode<0) {
                    addResult.postValue(new Pair<>(State.ERROR, baseResponse));
                } else {
                    addResult.postValue(new Pair<>(State.SUCCESS, baseResponse));
                }
            }

            @Override
            public void onError(int errCode, @NonNull String errMsg) {
                // There is no response body on a transport failure, so the pair carries null, and
                // errCode and errMsg are not passed on.
                addResult.postValue(new Pair<>(State.NET_ERROR, null));
            }
        });
    }

    public void deleteActivityZone(ZoneBean entry) {
        deleteResult.postValue(new Pair<>(State.LOADING, null));
        // Only the serial number and id are read from the entry, so both must be set. No other
        // field of the entry affects the delete.
        DeviceActivityZoneCore.Companion.getInstance().deleteActivityZone(entry.getSerialNumber(),entry.getId(), new ResultListener<BaseResponse>() {
            @Override
            public void onSuccess(int errCode, @NonNull String s, BaseResponse baseResponse) {
                if (errCode<0) {
                    deleteResult.postValue(new Pair<>(State.ERROR, baseResponse));
                } else {
                    deleteResult.postValue(new Pair<>(State.SUCCESS, baseResponse));
                }
            }

            @Override
            public void onError(int errCode, @NonNull String errMsg) {
                deleteResult.postValue(new Pair<>(State.NET_ERROR, null));
            }
        });
    }

    public void updateActivityZone(ZoneBean entry) {
        updateResult.postValue(new Pair<>(State.LOADING, null));
        DeviceActivityZoneCore.Companion.getInstance().updateActivityZone(entry, new ResultListener<BaseResponse>() {
            @Override
            public void onSuccess(int errCode, @NonNull String s, BaseResponse baseResponse) {
                if (errCode<0) {
                    updateResult.postValue(new Pair<>(State.ERROR, baseResponse));
                } else {
                    updateResult.postValue(new Pair<>(State.SUCCESS, baseResponse));
                }
            }

            @Override
            public void onError(int errCode, @NonNull String errMsg) {
                updateResult.postValue(new Pair<>(State.NET_ERROR, null));
            }
        });
    }

    public void getActivityZones(ZoneGetEntry getEntry) {
        zoneListResult.postValue(new Triple<>(State.LOADING, null,0));
        // Only the serial number is taken from the request entry, so the list is scoped to one
        // device.
        DeviceActivityZoneCore.Companion.getInstance().getActivityZone(getEntry.getSerialNumber(), new ResultListener<List<ZoneBean>>() {
            @Override
            public void onSuccess(int errCode, @NonNull String s, List<ZoneBean> zoneBeanList) {
                LogUtils.d("dd", "getZoneLiveData====getActivityZones===doOnNext");
                if (errCode<0) {
                    zoneListResult.postValue(new Triple<>(State.ERROR, null,errCode));
                } else {
                    LogUtils.d("dd", "getZoneLiveData====getActivityZones===doOnNext===ok");
                    zoneListResult.postValue(new Triple<>(State.SUCCESS, zoneBeanList,errCode));
                }
            }

            @Override
            public void onError(int errCode, @NonNull String errMsg) {
                LogUtils.d("dd", "getZoneLiveData====getActivityZones===doOnError");
                // Unlike the other onError handlers, this one forwards errCode in the third value
                // of the triple.
                zoneListResult.postValue(new Triple<>(State.NET_ERROR, null,errCode));
            }
        });

    }

    public void queryUserActivityZone() {
        userZonesResult.postValue(new Pair<>(State.LOADING, null));
        // Goes through LibraryCore rather than DeviceActivityZoneCore and takes no device
        // argument.
        LibraryCore.Companion.getSInstance().queryUserActivityZone( new ResultListener<List<ZoneBean>>() {
            @Override
            public void onSuccess(int errCode, @NonNull String s, @Nullable List<ZoneBean> zoneBeanList) {
                LogUtils.d("dd", "getUserAllZone====queryUserActivityZone===doOnNext");
                if (errCode<0) {
                    userZonesResult.postValue(new Pair<>(State.ERROR, zoneBeanList));
                } else {
                    LogUtils.d("dd", "getUserAllZone====queryUserActivityZone===doOnNext===ok");
                    userZonesResult.postValue(new Pair<>(State.SUCCESS, zoneBeanList));
                }
            }

            @Override
            public void onError(int errCode, @Nullable String s) {
                LogUtils.d("dd", "getUserAllZone====queryUserActivityZone===doOnError");
                userZonesResult.postValue(new Pair<>(State.NET_ERROR, null));
            }
        });
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }
}
