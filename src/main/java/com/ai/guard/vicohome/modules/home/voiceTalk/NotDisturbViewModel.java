/*
 * Sends requests to set, read or close a do-not-disturb state, and publishes each outcome through
 * its own LiveData field for an observing screen. Each public method builds a request and runs it
 * on the io scheduler. It delivers the result on the Android main thread and registers the
 * subscription with the RxViewModel base through addSubscription. Failures are turned into
 * LiveData values instead of being thrown: null for set and status, and false for close.
 */
package com.ai.guard.vicohome.modules.home.voiceTalk;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.ai.addx.model.request.BaseEntry;
import com.ai.addx.model.request.NotDisturbEntry;
import com.ai.addx.model.response.BaseResponse;
import com.ai.addx.model.response.NotDisturbResponse;
import com.ai.addxbase.mvvm.RxViewModel;
import com.ai.addxnet.ApiClient;
import com.ai.addxnet.HttpSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NotDisturbViewModel extends RxViewModel {

    /**
     * Gets the whole response only when its data part is non-null; a missing data part and any
     * error both post null.
     */
    public MutableLiveData<NotDisturbResponse> notDisturbSetResult = new MutableLiveData<>();

    /**
     * Unlike notDisturbSetResult, this gets the response even when its data part is null, so null
     * here means only that the call failed.
     */
    public MutableLiveData<NotDisturbResponse> notDisturbStatusResult = new MutableLiveData<>();

    /**
     * True only when the server's result code is 0 or more; a negative code or an error posts
     * false.
     */
    public MutableLiveData<Boolean> closeResult = new MutableLiveData<>();

    public NotDisturbViewModel(Application application) {
        super(application);
    }

    /**
     * timeSlot goes into the request unchanged, with no range check here.
     */
    public void setNotDisturb(int timeSlot) {
        NotDisturbEntry entry = new NotDisturbEntry();
        entry.setTimeSlot(timeSlot);
        addSubscription(ApiClient.getInstance().setNotDisturb(entry).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpSubscriber<NotDisturbResponse>() {
            @Override
            public void doOnError(Throwable e) {
                super.doOnError(e);
                notDisturbSetResult.postValue(null);
            }

            @Override
            public void doOnNext(NotDisturbResponse notDisturbResponse) {
                NotDisturbResponse.NotDisturbData data = notDisturbResponse.data;
                if (data != null) {
                    notDisturbSetResult.postValue(notDisturbResponse);
                } else {
                    notDisturbSetResult.postValue(null);
                }
            }
        }));
    }


    public void getNotDisturbStatue() {
        addSubscription(ApiClient.getInstance().getNotDisturbStatue(new BaseEntry()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpSubscriber<NotDisturbResponse>() {
            @Override
            public void doOnError(Throwable e) {
                super.doOnError(e);
                notDisturbStatusResult.postValue(null);
            }

            @Override
            public void doOnNext(NotDisturbResponse notDisturbResponse) {
                notDisturbStatusResult.postValue(notDisturbResponse);
            }
        }));
    }


    public void closeNotDisturb() {
        addSubscription(ApiClient.getInstance().closeNotDisturb(new BaseEntry()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpSubscriber<BaseResponse>() {
            @Override
            public void doOnError(Throwable e) {
                super.doOnError(e);
                closeResult.postValue(false);
            }

            @Override
            public void doOnNext(BaseResponse baseResponse) {
                closeResult.postValue(baseResponse.getResult() >= 0);
            }
        }));
    }
}
