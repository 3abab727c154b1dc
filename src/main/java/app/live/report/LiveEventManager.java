/*
 * Uploads live-stream lifecycle events to the server: each report method fills a LiveUploadEntry,
 * logs it as JSON, starts the matching ApiClient upload on the IO scheduler with results delivered
 * on the main thread, and keeps the resulting Subscription. Subscriptions are stored in one
 * SparseArray under a fixed key per event type, and release walks that array to unsubscribe. The
 * class is a lazily created singleton shared by all callers.
 */
package app.live.report;

import android.annotation.SuppressLint;
import android.util.SparseArray;

import com.belvovia.common.utils.LogUtils;
import com.ai.addx.model.request.LiveUploadEntry;
import com.ai.addxbase.VipAndLiveEventCallback;
import com.ai.addxnet.ApiClient;
import com.alibaba.fastjson.JSON;

import rx.Subscription;
import rx.functions.Action1;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 用于全局直播流程的事件上报
 */

public final class LiveEventManager {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile LiveEventManager sInstance = null;

    /**
     * Keys by event are 1 live URL, 2 prepare, 3 success, 4 error, 5 time-out, 6 end and 7
     * keep-live failure. A new report of the same type replaces the stored Subscription without
     * unsubscribing the previous one.
     */
    SparseArray<Subscription> subscriptions = new SparseArray<>();

    private LiveEventManager() {

    }

    public static LiveEventManager getInstance() {
        // The unlocked check skips synchronization once the instance exists; the second check
        // inside the lock stops two threads that both saw null from creating two instances.
        if (sInstance == null) {
            synchronized (LiveEventManager.class) {
                if (sInstance == null) {
                    sInstance = new LiveEventManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 方便 结束 rx 订阅
     */
    public void release() {
        // Only the latest Subscription per key is reached, and entries stay in the array
        // afterwards, so a later release calls unsubscribe on them again.
        for (int i = 0; i < subscriptions.size(); i++) {
            subscriptions.valueAt(i).unsubscribe();
        }
    }

    /**
     * The end report is the only one that sends a numeric state together with a reason.
     */
    public void reportEndLive(String serialNumber, int state, String reason, String liveId) {
        LiveUploadEntry data = new LiveUploadEntry();
        data.setSerialNumber(serialNumber);
        data.setLiveId(liveId);
        data.setState(state);
        data.setReason(reason);
        LogUtils.d("LiveEventManager", "data = " + JSON.toJSONString(data));
        // The first callback receives the response, and the second, cast to raw Action1, is passed
        // as the error handler; each pair carries its own integer argument.
        subscriptions.put(6, ApiClient.getInstance().uploadEndLive(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VipAndLiveEventCallback(11),
                        (Action1) new VipAndLiveEventCallback(12))
        );
    }

    public void reportGetLiveUrlStatus(String serialNumber, boolean status, String msg, String liveId) {
        LiveUploadEntry data = new LiveUploadEntry();
        data.setSerialNumber(serialNumber);
        // The boolean is sent as the text "success" or "fail" rather than as a boolean.
        data.setStatus(status ? "success" : "fail");
        data.setMsg(msg);
        data.setLiveId(liveId);
        LogUtils.d("LiveEventManager", "data = " + JSON.toJSONString(data));
        subscriptions.put(1, ApiClient.getInstance().uploadGetLiveUrl(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VipAndLiveEventCallback(5),
                        (Action1) new VipAndLiveEventCallback(6))
        );
    }

    public void reportKeepLiveFailed(String serialNumber, String errorState, String errorMsg) {
        LiveUploadEntry data = new LiveUploadEntry();
        data.setSerialNumber(serialNumber);
        // Unlike the other reports, no live id is set here.
        data.setErrorState(errorState);
        data.setErrorMsg(errorMsg);
        LogUtils.d("LiveEventManager", "data = " + JSON.toJSONString(data));
        subscriptions.put(7, ApiClient.getInstance().uploadLiveKeepLiveFailed(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VipAndLiveEventCallback(9),
                        (Action1) new VipAndLiveEventCallback(10))
        );
    }

    public void reportLiveError(String serialNumber, String errorState, String errorMsg, String liveId) {
        LiveUploadEntry data = new LiveUploadEntry();
        data.setSerialNumber(serialNumber);
        data.setErrorState(errorState);
        data.setErrorMsg(errorMsg);
        data.setLiveId(liveId);
        LogUtils.d("LiveEventManager", "data = " + JSON.toJSONString(data));
        subscriptions.put(4, ApiClient.getInstance().uploadLiveError(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VipAndLiveEventCallback(3),
                        (Action1) new VipAndLiveEventCallback(4))
        );
    }

    public void reportLiveSuccess(String serialNumber, String liveId) {
        LiveUploadEntry data = new LiveUploadEntry();
        data.setSerialNumber(serialNumber);
        data.setLiveId(liveId);
        LogUtils.d("LiveEventManager", "data = " + JSON.toJSONString(data));
        subscriptions.put(3, ApiClient.getInstance().uploadLiveSuccess(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VipAndLiveEventCallback(7),
                        (Action1) new VipAndLiveEventCallback(8))
        );
    }

    public void reportLiveTimeOut(String serialNumber, String liveId) {
        LiveUploadEntry data = new LiveUploadEntry();
        data.setSerialNumber(serialNumber);
        data.setLiveId(liveId);
        LogUtils.d("LiveEventManager", "data = " + JSON.toJSONString(data));
        subscriptions.put(5, ApiClient.getInstance().uploadLiveTimeOut(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VipAndLiveEventCallback(13),
                        (Action1) new VipAndLiveEventCallback(14))
        );
    }

    /**
     * The prepare, success and time-out reports send the same two fields and differ only in upload
     * endpoint, storage key and callback arguments.
     */
    public void reportPrepareLive(String serialNumber, String liveId) {
        LiveUploadEntry data = new LiveUploadEntry();
        data.setSerialNumber(serialNumber);
        data.setLiveId(liveId);
        LogUtils.d("LiveEventManager", "data = " + JSON.toJSONString(data));
        subscriptions.put(2, ApiClient.getInstance().uploadPrepareLive(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VipAndLiveEventCallback(15),
                        (Action1) new VipAndLiveEventCallback(16))
        );
    }

}
