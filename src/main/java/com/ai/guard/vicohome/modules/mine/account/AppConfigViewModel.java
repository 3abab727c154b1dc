/*
 * Runs the account screen's server queries and the device AI capability flow, and publishes each
 * outcome to LiveData as a State paired with the response or with null. Each network call runs on
 * the io scheduler through addSubscription and publishes with postValue, so observers receive
 * values on the main thread. The capability flow starts in queryAiCapability, which stores the
 * server's levels in AppPrefs and may start testAiCapability and reportAiCapability together.
 * Those two race on aiCapabilityReported, so only one result is uploaded through
 * updateAiCapability: either the local test's or the one-second timeout's. onCleared also releases
 * MagicPixManager.
 */
package com.ai.guard.vicohome.modules.mine.account;

import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.a4x.ai.callback.FeaturePerformanceTestCallback;
import com.belvovia.common.utils.LogUtils;
import com.ai.addx.model.MagicPixBean;
import com.ai.addx.model.request.BaseEntry;
import com.ai.addx.model.request.UpdateAiCapabilityEntry;
import com.ai.addx.model.response.AccountLinkedResponse;
import com.ai.addx.model.response.BirdsTabResponse;
import com.ai.addx.model.response.GetLastAppResponse;
import com.ai.addx.model.response.GiveAMarkResponse;
import com.ai.addxbase.AbstractResultListener;
import com.ai.addxbase.MagicPixManager;
import com.ai.addxbase.mvvm.RxViewModel;
import com.ai.addxnet.ApiClient;
import com.ai.addxnet.HttpSubscriber;
import com.ai.guard.vicohome.MyApp;

import lightness.adjust.LightnessAdjuster;
import app.cache.CacheStore2;
import app.prefs.AppPrefs;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.schedulers.Schedulers;

public class AppConfigViewModel extends RxViewModel {

    public AppConfigViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Pair<State, GetLastAppResponse>> appVersionResult = new MutableLiveData<>();

    public MutableLiveData<Pair<State, AccountLinkedResponse.DataBean>> accountLinkedResult = new MutableLiveData<>();

    public MutableLiveData<Pair<State, GiveAMarkResponse>> giveAMarkResult = new MutableLiveData<>();

    public MutableLiveData<Pair<State, BirdsTabResponse>> birdsTabResult = new MutableLiveData<>();

    /**
     * Posts SUCCESS only when the result is exactly 0. Any other code, positive ones included,
     * gives ERROR with null data, and a transport failure gives NET_ERROR.
     */
    public void birdsTabData() {
        BaseEntry entry = new BaseEntry();
        addSubscription(ApiClient.getInstance().birdTab(entry)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpSubscriber<BirdsTabResponse>() {
                    @Override
                    public void doOnNext(BirdsTabResponse birdsTabResponse) {
                        if (birdsTabResponse.getResult() == 0) {
                            birdsTabResult.postValue(new Pair<>(State.SUCCESS, birdsTabResponse));
                        } else {
                            birdsTabResult.postValue(new Pair<>(State.ERROR, null));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        birdsTabResult.postValue(new Pair<>(State.NET_ERROR, null));
                    }
                }));

    }

    public void checkAppNewVersion() {
        // LOADING is posted before the request, so observers see it ahead of any outcome. Unlike
        // birdsTabData, only negative result codes count as errors here.
        appVersionResult.postValue(new Pair<>(State.LOADING, null));
        BaseEntry entry = new BaseEntry();
        addSubscription(ApiClient.getInstance().getLastApp(entry)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpSubscriber<GetLastAppResponse>() {
                    @Override
                    public void doOnNext(GetLastAppResponse response) {
                        boolean isError = response.getResult() < 0;
                        if (isError) {
                            appVersionResult.postValue(new Pair<>(State.ERROR, null));
                        } else {
                            GetLastAppResponse.DataBean data = response.getData();
                            // The version data is cached under this key before SUCCESS is posted,
                            // so an observer reacting to SUCCESS finds it already stored.
                            CacheStore2.getInstance(true).put("CACHE_APP_LAST_VERSION", data);
                            appVersionResult.postValue(new Pair<>(State.SUCCESS, response));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        appVersionResult.postValue(new Pair<>(State.NET_ERROR, null));
                    }
                }));
    }


    /**
     * Uses the same result rule as checkAppNewVersion: a code below 0 is ERROR, and 0 or above is
     * SUCCESS with the full response. No LOADING state is posted first.
     */
    public void checkGiveAMarkQuery() {
        BaseEntry entry = new BaseEntry();
        addSubscription(ApiClient.getInstance().giveAMarkQuery(entry)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpSubscriber<GiveAMarkResponse>() {

                    @Override
                    public void doOnNext(GiveAMarkResponse response) {
                        boolean isError = response.getResult() < 0;
                        if (isError) {
                            giveAMarkResult.postValue(new Pair<>(State.ERROR, null));
                        } else {
                            giveAMarkResult.postValue(new Pair<>(State.SUCCESS, response));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        giveAMarkResult.postValue(new Pair<>(State.NET_ERROR, null));
                    }
                }));
    }

    /**
     * Both branches post SUCCESS. A non-empty linked platform list passes the data and an empty
     * list passes null, so observers tell the cases apart by the second value.
     */
    public void checkShowAlexa() {
        addSubscription(ApiClient.getInstance().accountlinkedplatforms(new BaseEntry())
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpSubscriber<AccountLinkedResponse>() {
                    @Override
                    public void doOnNext(AccountLinkedResponse response) {
                        if (response.getData().getList().size() > 0) {
                            accountLinkedResult.postValue(new Pair<>(State.SUCCESS, response.getData()));
                        } else {
                            accountLinkedResult.postValue(new Pair<>(State.SUCCESS, null));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures go only to the HttpSubscriber default handling, so
                        // accountLinkedResult receives nothing in that case.
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // After the superclass cleanup, the shared MagicPixManager instance is cleared as well,
        // which ties its cleanup to the end of this ViewModel.
        MagicPixManager.Companion.getSInstance().cleared();
    }


    /**
     * Receives SUCCESS or ERROR from queryAiCapability's listener. The x86 path returns before
     * anything is posted.
     */
    public MutableLiveData<State> aiCapabilityState = new MutableLiveData<>();
    /**
     * Allows one capability upload per ViewModel: whichever of the local test callback and the
     * timeout first wins compareAndSet(false, true) does the report. Nothing in this class resets
     * the flag.
     */
    AtomicBoolean aiCapabilityReported = new AtomicBoolean(false);

    public void reportAiCapability() {
        Log.d("testAiCapability", "reportAiCapability---------->");
        Handler handler = new Handler(Looper.getMainLooper()); // 绑定主线程
        // After 1000 ms on the main looper, the string timeout is uploaded as the image level, but
        // only if the local test has not reported yet.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (aiCapabilityReported.compareAndSet(false, true)) {
                    LogUtils.d("reportAiCapability", "reportAiCapability---------->timeout");
                    updateAiCapability("timeout");
                }
            }
        }, 1000); // 1秒延迟
    }

    /**
     * The entry must carry a MagicPixBean, because its image is logged before sending. The
     * response goes only to UpdateAiCapabilitySubscriber, so no LiveData here changes.
     */
    public void updateAiCapability(UpdateAiCapabilityEntry entry) {
        LogUtils.d("testAiCapability", "updateAiCapability---------->" + entry.getMagicPix().getImage());
        addSubscription(ApiClient.getInstance().updateAiCapability(entry)
                .subscribeOn(Schedulers.io())
                .subscribe(new UpdateAiCapabilitySubscriber()));
    }

    /**
     * Wraps a level string into a request together with the device model and the LightnessAdjuster
     * library version. The video level is left unset.
     */
    public void updateAiCapability(String val) {
        UpdateAiCapabilityEntry updateAiCapabilityEntry = new UpdateAiCapabilityEntry();
        MagicPixBean magicPix = new MagicPixBean();
        magicPix.setImage(val);
        updateAiCapabilityEntry.setMagicPix(magicPix);
        updateAiCapabilityEntry.setDeviceCode(Build.MODEL);
        updateAiCapabilityEntry.setA4xAiLibVersion(LightnessAdjuster.getVersion());
        updateAiCapability(updateAiCapabilityEntry);
    }

    public void queryAiCapability() {
        // A result code other than 0 skips all storage but still posts SUCCESS. Only the
        // listener's onError posts ERROR.
        MagicPixManager.Companion.getSInstance().queryAiCapability(new AbstractResultListener<MagicPixBean>() {
            @Override
            public void doOnSuccess(int i, @NonNull String s, MagicPixBean magicPixBean) {
                if (i == 0) {
                    if (magicPixBean != null) {
                        boolean isX86 = false;
                        // The device counts as x86 if any supported ABI name contains x86, for
                        // example x86_64. It then stores none for both levels and returns before
                        // any local evaluation.
                        for (String abi : Build.SUPPORTED_ABIS) {
                            LogUtils.d("testAiCapability", "------->" + abi);
                            if (abi.contains("x86")) {
                                isX86 = true;
                                break;
                            }
                        }
                        if (isX86) {
                            magicPixBean.setVideo("none");
                            magicPixBean.setImage("none");
                        }
                        AppPrefs.getInstance(MyApp.getInstance()).setMagicPixLevel(magicPixBean);

                        //x86 设备直接使用服务器结果，不做本地评估
                        if (isX86) {
                            return;
                        }
                        // Local evaluation runs only while the stored flag is unset. When either
                        // level is unknown, the flag is set first, then the test and its
                        // one-second timeout start together.
                        if (("unknown".equals(magicPixBean.getImage()) || "unknown".equals(magicPixBean.getVideo())) && !AppPrefs.getInstance(MyApp.getInstance()).getMagicPixUpdateAi()) {
                            AppPrefs.getInstance(MyApp.getInstance()).setMagicPixUpdateAi(true);
                            testAiCapability();
                            reportAiCapability();
                        } else {
                            //评估结果为有能力则初始化
                            if ("strong".equals(magicPixBean.getImage()) || "weak".equals(magicPixBean.getImage()) || "strong".equals(magicPixBean.getVideo()) || "weak".equals(magicPixBean.getVideo())) {
                                // A strong or weak level, for either image or video, initialises
                                // the adjuster with the app assets. Levels such as none, or an
                                // unknown once the flag is set, skip it.
                                LightnessAdjuster.init(MyApp.getInstance().getAssets());
                            }
                        }
                    } else {
                        // A null bean on a successful query replaces the stored levels with empty
                        // strings for both image and video.
                        MagicPixBean magi = new MagicPixBean();
                        //清空
                        magi.setVideo("");
                        magi.setImage("");
                        AppPrefs.getInstance(MyApp.getInstance()).setMagicPixLevel(magi);
                    }
                }
                aiCapabilityState.postValue(State.SUCCESS);
            }

            @Override
            public void logoutWhenError(int i) {

            }

            @Override
            public void onError(int i, @NonNull String s) {
                aiCapabilityState.postValue(State.ERROR);
            }
        });

    }

    public void testAiCapability() {
        // Runs the on-device performance test with the app assets. The result string it reports is
        // uploaded only if the timeout in reportAiCapability has not already claimed the flag.
        LightnessAdjuster.analyticsService.runTest(MyApp.getInstance().getAssets(), new FeaturePerformanceTestCallback() {
            @Override
            public void onTestMagicPixResult(String s) {
                LogUtils.d("testAiCapability", "testAiCapability---------->" + s);
                if (aiCapabilityReported.compareAndSet(false, true)) {
                    updateAiCapability(s);
                }
            }
        });
    }

    public static boolean configLoaded;
    /** Set once the user dismisses the update dialog; the version check is then skipped. */
    public static boolean ignoreUpdate;
}
