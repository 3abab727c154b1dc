/*
 * Runs the bird screen's four network calls and publishes each outcome to its own LiveData as a
 * Pair of State and payload. Each request is built through ApiClient, subscribed on the IO
 * scheduler and registered with addSubscription from the RxViewModel base. No observeOn is
 * applied, so the callbacks run off the main thread, which is why every update uses postValue.
 * Paging for the bird list lives in one shared BirdsEntry. getBirdsData advances it before a
 * request and steps it back when a page fails or comes back empty.
 */
package com.ai.guard.vicohome.modules.birds;

import android.app.Application;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.ai.addx.model.request.BaseEntry;
import com.ai.addx.model.request.BirdsEntry;
import com.ai.addx.model.request.BirdsVisitEntry;
import com.ai.addx.model.response.BaseResponse;
import com.ai.addx.model.response.BirdVisit;
import com.ai.addx.model.response.BirdsListResponse;
import com.ai.addx.model.response.BirdsTabResponse;
import com.ai.addx.model.response.cloudsave.ShouldReminderResponse;
import com.ai.addxbase.MagicPixManager;
import com.ai.addxbase.mvvm.RxViewModel;
import com.ai.addxnet.ApiClient;
import com.ai.addxnet.HttpSubscriber;

import rx.schedulers.Schedulers;

public class BirdsViewModel extends RxViewModel {

    public BirdsViewModel(Application application) {
        super(application);
    }

    /**
     * Holds the list's current page across getBirdsData calls; nothing else here changes it.
     */
    private BirdsEntry birdsRequest = new BirdsEntry();
    public MutableLiveData<Pair<State, ShouldReminderResponse>> vipReminderData = new MutableLiveData();
    public MutableLiveData<Pair<State, BirdsTabResponse>> birdsTabData = new MutableLiveData();
    /**
     * On success the payload is the BirdsListResponse. On failure it is the Integer page number
     * after rollback, so observers must check the State before casting.
     */
    public MutableLiveData<Pair<State, Object>> birdsListData = new MutableLiveData();
    public MutableLiveData<Pair<State, Boolean>> visitData = new MutableLiveData();

    /**
     * Only the visit's id is sent. The result is posted to visitData as true with SUCCESS or false
     * with ERROR.
     */
    public void birdsVisitById(BirdVisit birdCatalogEntry) {
        addSubscription(
                ApiClient.getInstance().birdsVisit(new BirdsVisitEntry(birdCatalogEntry.getId()))
                        .subscribeOn(Schedulers.io())
                        .subscribe(new HttpSubscriber<BaseResponse>() {
                            @Override
                            public void doOnNext(BaseResponse baseResponse) {
                                // A result code of 0 counts as success; any other code is handled
                                // like a failed request.
                                if (baseResponse.getResult() == 0) {
                                    visitData.postValue(new Pair(State.SUCCESS, true));
                                } else {
                                    visitData.postValue(new Pair(State.ERROR, false));
                                }
                            }

                            // A thrown error gets the same ERROR state as a non-zero result here.
                            // The tab and VIP calls use NET_ERROR instead.
                            @Override
                            public void onError(Throwable e) {
                                visitData.postValue(new Pair(State.ERROR, false));
                            }
                        }));
    }

    /**
     * A refresh resets the page to 1. Otherwise the shared request moves to the next page before
     * the call, so the page sent is the one after the last request.
     */
    public void getBirdsData(boolean isAfresh) {
        if (isAfresh) {
            birdsRequest.setPage(1);
        } else {
            birdsRequest.nextPage();
        }
        addSubscription(
                ApiClient.getInstance().birdsList(birdsRequest)
                        .subscribeOn(Schedulers.io())
                        .subscribe(new HttpSubscriber<BirdsListResponse>() {
                            @Override
                            public void doOnNext(BirdsListResponse baseResponse) {
                                if (baseResponse.getResult() == 0) {
                                    // An empty or missing page is still posted as SUCCESS, but the
                                    // page is stepped back so the next load-more asks for the same
                                    // page again instead of skipping past it.
                                    if (baseResponse.getData() == null || baseResponse.getData().buildPageData().size() <= 0) {
                                        birdsRequest.pageBack();
                                    }
                                    birdsListData.postValue(new Pair(State.SUCCESS, baseResponse));
                                } else {
                                    birdsRequest.pageBack();
                                    birdsListData.postValue(new Pair(State.ERROR, birdsRequest.getPage()));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                birdsRequest.pageBack();
                                birdsListData.postValue(new Pair(State.ERROR, birdsRequest.getPage()));
                            }
                        }));
    }


    public void getBirdsDeviceData() {
        addSubscription(
                ApiClient.getInstance().birdTab(new BaseEntry())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new HttpSubscriber<BirdsTabResponse>() {
                            @Override
                            public void doOnNext(BirdsTabResponse baseResponse) {
                                if (baseResponse.getResult() == 0) {
                                    birdsTabData.postValue(new Pair(State.SUCCESS, baseResponse));
                                } else {
                                    birdsTabData.postValue(new Pair(State.ERROR, null));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A thrown error is posted as NET_ERROR while a non-zero result
                                // code is ERROR, so the observer can tell a failed connection from
                                // a rejected request.
                                birdsTabData.postValue(new Pair(State.NET_ERROR, null));
                            }
                        }));
    }

    public void getVipProduct() {
        addSubscription(
                ApiClient.getInstance().checkVipTierReminder2(new BaseEntry())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new HttpSubscriber<ShouldReminderResponse>() {
                            @Override
                            public void doOnNext(ShouldReminderResponse baseResponse) {
                                if (baseResponse.getResult() == 0) {
                                    vipReminderData.postValue(new Pair(State.SUCCESS, baseResponse));
                                } else {
                                    vipReminderData.postValue(new Pair(State.ERROR, null));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                vipReminderData.postValue(new Pair(State.NET_ERROR, null));
                            }
                        }));

    }

    @Override
    public void onCleared() {
        super.onCleared();
        // After the base teardown, this also calls cleared() on the instance from
        // MagicPixManager.Companion.getSInstance(), which ties that cleanup to the end of this
        // ViewModel.
        MagicPixManager.Companion.getSInstance().cleared();
    }
}
