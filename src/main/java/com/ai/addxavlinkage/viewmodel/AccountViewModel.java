/*
 * Android ViewModel that sends account authorization and platform bind, bind-result and unbind
 * requests through the OAuthClient singleton, and reports each outcome as a (State, String) pair
 * on LiveData. Each public method builds an Rx call, runs it on the io scheduler and observes it
 * on the main thread. It then registers the subscription with the RxViewModel base through
 * addSubscription. A success posts SUCCESS with the returned string, and a failure posts ERROR
 * with the throwable's toString text. The methods here post only SUCCESS and ERROR.
 */
package com.ai.addxavlinkage.viewmodel;

import android.app.Application;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.ai.addx.model.request.BaseEntry;
import com.ai.addxbase.mvvm.RxViewModel;

import network.OAuthClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import subscriber.CallbackSubscriber;

public class AccountViewModel extends RxViewModel {

    /**
     * Observers switch on these tags; the second element of the pair carries the payload or the
     * error text.
     */
    public enum State{
        ERROR,SUCCESS,WRONG_DIALOG,WRONG_TOAST,WRONG_TEXT_ACCOUNT,WRONG_TEXT_WORD,WRONG_CODE_NEEDED
    }

    /**
     * Receives the result of authorization; on SUCCESS the String is the value emitted by
     * OAuthClient.authorize.
     */
    public MutableLiveData<Pair<State, String>> authorizeLiveData = new MutableLiveData<>();
    /**
     * Shared by bindPlatform and unBindPlatform, so an observer receives the outcomes of both
     * operations on this one stream.
     */
    public MutableLiveData<Pair<State, String>> bindPlatformLiveData = new MutableLiveData<>();
    public MutableLiveData<Pair<State, String>> bindResultLiveData = new MutableLiveData<>();


    public AccountViewModel(Application application) {
        super(application);
    }

    /**
     * Passes the credentials and captcha straight to OAuthClient.authorize, with the fixed final
     * argument "app"; nothing is validated here.
     */
    public void authorization(String userName, String clientId, String platform, String password, String captcha) {
        addSubscription(OAuthClient.getInstance().authorize(userName,clientId,platform,password,captcha,"app")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackSubscriber<String>() {
                    @Override
                    public void doOnNext(String s) {
                        authorizeLiveData.postValue(Pair.create(State.SUCCESS,s));
                    }

                    @Override
                    public void doOnError(Throwable throwable) {
                        // Throwable.toString gives the exception class name followed by its
                        // message, for example "java.io.IOException: timeout".
                        authorizeLiveData.postValue(Pair.create(State.ERROR,throwable.toString()));
                    }
                })
        );
    }

    public void bindPlatform(String userName,String platform){
        // The user name is sent as the tenant id of the request body, and the platform goes as a
        // separate argument.
        BaseEntry baseEntry = new BaseEntry();
        baseEntry.setTenantId(userName);
        addSubscription(OAuthClient.getInstance().bindPlatform(platform,baseEntry)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackSubscriber<String>() {
                    @Override
                    public void doOnNext(String s) {
                        bindPlatformLiveData.postValue(Pair.create(State.SUCCESS,s));
                    }

                    @Override
                    public void doOnError(Throwable throwable) {
                        bindPlatformLiveData.postValue(Pair.create(State.ERROR,throwable.toString()));
                    }
                })
        );
    }

    /**
     * Unlike bindPlatform, this passes the tenant id separately from the user name and builds no
     * BaseEntry body.
     */
    public void bindResult(String userName,String tenantId,String platform){
        addSubscription(OAuthClient.getInstance().bindResult(userName,tenantId,platform)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackSubscriber<String>() {
                    @Override
                    public void doOnNext(String s) {
                        bindResultLiveData.postValue(Pair.create(State.SUCCESS,s));
                    }

                    @Override
                    public void doOnError(Throwable throwable) {
                        bindResultLiveData.postValue(Pair.create(State.ERROR,throwable.toString()));
                    }
                })
        );
    }

    public void unBindPlatform(String userName,String platform){
        // Uses the same body shape as bindPlatform, with the user name sent as the tenant id.
        BaseEntry baseEntry = new BaseEntry();
        baseEntry.setTenantId(userName);
        addSubscription(OAuthClient.getInstance().unBindPlatform(platform,baseEntry)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackSubscriber<String>() {
                    @Override
                    public void doOnNext(String s) {
                        bindPlatformLiveData.postValue(Pair.create(State.SUCCESS,s));
                    }

                    @Override
                    public void doOnError(Throwable throwable) {
                        bindPlatformLiveData.postValue(Pair.create(State.ERROR,throwable.toString()));
                    }
                })
        );
    }

}
