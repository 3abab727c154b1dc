/*
 * View model that makes server calls, each running on the io scheduler with results observed on
 * the main thread and its subscription registered through addSubscription. getFreeVip reports
 * through freeVipResult and toasts. getSupportAlexaDevices hands results to MineViewModelAction,
 * which posts state pairs to observedLiveData. getUserVipPlanInfo passes its outcome to
 * VipAndLiveEventCallback. The static vipLiveData and stateLiveData are shared by every instance,
 * so creating a view model resets stateLiveData for all observers.
 */
package com.ai.addxbase.mvvm;

import util.ToastUtils;
import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.belvovia.common.utils.LogUtils;
import com.ai.addx.model.request.BaseEntry;
import com.ai.addx.model.response.BaseResponse;
import com.ai.addx.model.response.cloudsave.UserVipResponse;
import com.ai.addxbase.BaseSdk;
import com.ai.addxbase.R;
import com.ai.addxbase.VipAndLiveEventCallback;
import com.ai.addxnet.ApiClient;
import com.ai.addxnet.ProgressSubscriber;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineViewModel extends RxViewModel {
    /**
     * Static, so one value is shared by all instances and outlives each view model.
     */
    public static MutableLiveData<UserVipResponse.UserVipData> vipLiveData = new MutableLiveData<>();
    /**
     * Static holder that is reset in the constructor; because it is an ObserveredLiveData,
     * observers added later skip the value already stored.
     */
    public static ObserveredLiveData stateLiveData = new ObserveredLiveData<>();

    public ObserveredLiveData observedLiveData = new ObserveredLiveData<>();
    /**
     * Main-looper handler; onCleared removes anything still queued on it.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set to true after a non-negative result, and to false after a negative result or an error.
     */
    public MutableLiveData<Boolean> freeVipResult = new MutableLiveData<>();

    public MineViewModel(@NonNull Application application) {
        super(application);
        new MutableLiveData<>();
        // Each construction overwrites the shared stateLiveData. setValue requires the main
        // thread, so the view model must be created there.
        stateLiveData.setValue(new app.pay.PayTypeInfo(-1));
        new MutableLiveData<>();
    }

    public void getFreeVip(Activity activity) {
        BaseEntry request = new BaseEntry();
        Subscription subscription = ApiClient.getInstance().getFreeVip(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BaseResponse>(activity, true) {
                    @Override
                    public void doOnNext(BaseResponse response) {
                        if (response.getResult() < 0) {
                            ToastUtils.showShort(R.string.receive_fail);
                            freeVipResult.setValue(false);
                        } else {
                            freeVipResult.setValue(true);
                            ToastUtils.showShort(R.string.receive_scuess);
                        }
                    }

                    @Override
                    public void doOnError(Throwable e) {
                        // super.doOnError runs first so the base subscriber's own error handling
                        // still happens before the result is set to false.
                        super.doOnError(e);
                        freeVipResult.setValue(false);
                        ToastUtils.showShort(R.string.receive_fail);
                    }
                });
        addSubscription(subscription);
    }

    public void getSupportAlexaDevices() {
        BaseEntry request = new BaseEntry();
        Subscription subscription = ApiClient.getInstance().getSupportAlexaDevices(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MineViewModelAction(this, 0),
                        new MineViewModelAction(this, 1));
        addSubscription(subscription);
    }


    @Override
    public void onCleared() {
        // A null token matches every pending callback and message, so everything posted to this
        // handler is dropped.
        handler.removeCallbacksAndMessages(null);
    }

    public void getUserVipPlanInfo() {
        // When getmIsThrid returns true the SDK does not load user info, so no request is sent and
        // nothing is posted.
        if (BaseSdk.getInstance().getmIsThrid()) {
            LogUtils.d("MineViewModel", "sdk do not init user info");
            return;
        }

        BaseEntry baseRequest = new BaseEntry();
        Subscription subscribe = ApiClient.getInstance()
                .getUserVipInfo(baseRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VipAndLiveEventCallback(1),
                        (rx.functions.Action1) new VipAndLiveEventCallback(2));
        addSubscription(subscribe);
    }
}
