/*
 * Exposes the results of asynchronous FeedbackCore calls to the UI through three LiveData fields:
 * an init outcome paired with the caller's Type, the fetched list of Zendesk requests, and a
 * new-reply flag. getFeedbackHistory and hasNewReplay fetch the same request list and do the same
 * work: compute the new-reply flag with RequestHistoryManager, store it in PreferenceStore under
 * one shared key, and save the list. They differ only in which LiveData they publish. getIdentity
 * keeps the returned CancelableAction so that onCleared can cancel it when the view model is
 * destroyed.
 */
package com.ai.feedbackui;

import android.app.Application;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.PreferenceStore;
import com.ai.addxbase.CancelableAction;
import com.ai.addxbase.ResultListener;
import com.ai.addxbase.contentprovider.MyApp;
import com.ai.addxbase.mvvm.RxViewModel;
import com.ai.feedbackcore.FeedbackCore;

import java.util.List;

import zendesk.request.RequestHistoryManager;
import zendesk.support.Request;

public class ZenDeskViewModel extends RxViewModel {
    /**
     * Nothing here branches on Type; getIdentity only echoes it back in stateLiveData so an
     * observer can tell which caller the result belongs to.
     */
    public enum Type {
        HELP_CENTER,
        FEEDBACK,
        FEEDBACK_SILENCE,
        BIND_COURSE,
        INIT_ONLY
    }

    /**
     * Every LiveData here is written with setValue, which must run on the main thread, so the
     * FeedbackCore listeners must be invoked there.
     */
    public MutableLiveData<Pair<Type, State>> stateLiveData = new MutableLiveData<>();
    /**
     * A null value means the fetch failed, which an observer can tell apart from an empty list.
     */
    public MutableLiveData<List<Request>> historyLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> newReplyLiveData = new MutableLiveData<>();
    /**
     * Only the latest getIdentity call is held, so a second call replaces the reference and only
     * that later action is cancelled in onCleared.
     */
    private CancelableAction pendingAction;

    public enum State {GET_INDETITY_FAILED, INITED}

    public ZenDeskViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Stays null until getIdentity has been called at least once.
        if (pendingAction != null) {
            pendingAction.cancel();
        }
    }

    public void getFeedbackHistory() {
        FeedbackCore.getInstance().getFeedbackList(new ResultListener<List<Request>>() {
            @Override
            public void onError(int errorCode, @Nullable String msg) {
                LogUtils.d(getTAG(), "code :" + errorCode + ",msg :" + msg);
                historyLiveData.setValue(null);
            }

            @Override
            public void onSuccess(int successCode, String msg, @Nullable List<Request> data) {
                LogUtils.d(getTAG(), "code :" + successCode + ",msg :" + msg);
                boolean hasNewReply = RequestHistoryManager.getInstance().hasNewReply(data);
                // Uses the same preference key as hasNewReplay, so both fetch paths update one
                // shared stored flag.
                PreferenceStore.getInstance(MyApp.getInstance()).put("KEY_ZEN_DESK_RED_POINT_VISIABLE", hasNewReply);
                RequestHistoryManager.getInstance().saveRequests(data);
                historyLiveData.setValue(data);
            }
        });
    }

    /**
     * type is captured by both callbacks and returned unchanged; the string delivered to onSuccess
     * is ignored.
     */
    public void getIdentity(Type type){
        pendingAction = FeedbackCore.getInstance().getFeedbackTokenAndInitZendesk(new ResultListener<String>() {
            @Override
            public void onSuccess(int successCode, String msg, @Nullable String data) {
                stateLiveData.setValue(new Pair<>(type, State.INITED));
            }

            @Override
            public void onError(int errorCode, @Nullable String msg) {
                stateLiveData.setValue(new Pair<>(type, State.GET_INDETITY_FAILED));
            }
        });
    }

    /**
     * Errors are swallowed, so newReplyLiveData keeps its previous value, or stays unset, when the
     * fetch fails.
     */
    public void hasNewReplay(){
        FeedbackCore.getInstance().getFeedbackList(new ResultListener<List<Request>>() {
            @Override
            public void onSuccess(int successCode, String msg, @Nullable List<Request> data) {
                boolean hasNewReply = RequestHistoryManager.getInstance().hasNewReply(data);
                PreferenceStore.getInstance(MyApp.getInstance()).put("KEY_ZEN_DESK_RED_POINT_VISIABLE", hasNewReply);
                RequestHistoryManager.getInstance().saveRequests(data);
                newReplyLiveData.setValue(hasNewReply);
            }

            @Override
            public void onError(int errorCode, @Nullable String msg) {

            }
        });
    }
}
