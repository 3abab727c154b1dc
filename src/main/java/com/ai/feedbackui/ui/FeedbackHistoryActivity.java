/*
 * Shows support requests with their latest comment, newest first. A load fetches the request list,
 * keeps the requests tagged with the current tenant, sorts them, then starts one comment fetch per
 * request. Each reply goes through CommentsCallback, which adds an entry to feedbackItems and
 * increments loadedCount. When loadedCount reaches the filtered list size, the adapter is notified
 * and the progress indicator ends: the pull-to-refresh spinner for a refresh, the loading dialog
 * otherwise. feedbackItems is the adapter's own backing list, so it is cleared and filled in place
 * rather than replaced.
 */
package com.ai.feedbackui.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvovia.common.utils.LogUtils;
import com.ai.a4xstandarddesign.CustomerRecycleView;
import com.ai.addxbase.ResultListener;
import com.ai.addxbase.mvvm.BaseToolBarActivity;
import com.ai.addxbase.util.AppFuntionHelper;
import com.ai.feedbackcore.FeedbackCore;
import com.ai.feedbackcore.Question;
import com.ai.feedbackcore.ZendeskServerProvider;
import com.ai.feedbackui.R;
import com.alibaba.fastjson.JSON;
import com.base.resmodule.view.LoadingDialog;

import zendesk.request.RequestHistoryManager;
import zendesk.model.RequestDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import zendesk.support.CustomField;
import zendesk.support.ProviderStore;
import zendesk.support.Request;
import zendesk.support.RequestProvider;
import zendesk.support.Support;
import zendesk.support.request.RequestActivity;

public class FeedbackHistoryActivity extends BaseToolBarActivity {

    private CustomerRecycleView refreshView;
    private RecyclerView recyclerView;
    private FeedbackHistoryAdapter adapter;
    /**
     * Shared with the adapter and filled by CommentsCallback; assigning a new list here would
     * detach it from what the adapter displays.
     */
    ArrayList<RequestDetails> feedbackItems;
    public static final int DEFAULT_VALUE = 0x0;

    /**
     * Does nothing when no dialog was ever created, and dismisses only a dialog that has a window
     * and is showing.
     */
    private void dismissLoadingDialog2() {
        if (loadingDialog3 == null) {
            return;
        }
        if (loadingDialog3.getWindow() != null && loadingDialog3.isShowing()) {
            loadingDialog3.dismiss();
        }
    }

    private LoadingDialog loadingDialog3;

    @Override
    protected final int getLayoutId2() {
        return R.layout.activity_feedback_history;
    }

    /**
     * A refresh relies on the pull-to-refresh spinner; any other load dismisses an earlier dialog
     * before showing a new one, so only one dialog is on screen.
     */
    private void loadFeedbacks(boolean isRefresh) {
        if (!isRefresh) {
            dismissLoadingDialog2();
            loadingDialog3 = new LoadingDialog(this);
            loadingDialog3.show();
        }
        final boolean refresh = isRefresh;
        FeedbackCore.getInstance().getFeedbackList(new ResultListener<List<Request>>() {
            @Override
            public void onError(int errCode, @Nullable String message) {
                if (refresh) {
                    refreshView.onRefreshComplete();
                } else {
                    dismissLoadingDialog2();
                }
            }

            @Override
            public void onSuccess(int status, String msg, @Nullable List<Request> result) {
                // The full result is stored in the history manager before tenant filtering, so
                // stored requests can include other tenants.
                RequestHistoryManager.getInstance().saveRequests(result);
                RequestHistoryManager.getInstance().saveReadRequest(result);
                ArrayList<Request> list = filterByTenant(result);
                LogUtils.d(logTag, "onSuccess count:" + list.size());
                // With no matching requests feedbackItems is cleared and re-notified, and the
                // indicator ends.
                if (list.isEmpty()) {
                    feedbackItems.clear();
                    adapter.notifyDataSetChanged();
                    finishLoading(refresh);
                    return;
                }
                // Both the list and the counter are reset before comments are requested, so
                // completion is judged against this batch alone.
                feedbackItems.clear();
                loadedCount = 0;
                Collections.sort(list, new UpdatedAtComparator());
                ProviderStore provider = Support.INSTANCE.provider();
                if (provider != null) {
                    loadComments(refresh, provider.requestProvider(), list);
                }
            }
        });
    }

    /**
     * Keeps a request only when its custom field with the tenant field ID holds the current tenant
     * ID, ignoring case; fields that are null or lack that ID drop the request. The labeled
     * continue stops scanning at the first field with that ID, matching or not. Example: a tenant
     * field holding "ABC" with tenant "abc" is kept; holding "XYZ" it is dropped. If reading the
     * fields throws, the request is kept.
     */
    private ArrayList<Request> filterByTenant(List<Request> result) {
        ArrayList<Request> list = new ArrayList<>();
        label:
        for (int index = 0; index < result.size(); index++) {
            Request request = result.get(index);

            LogUtils.d(logTag, "index " + index + "zendesk single  : " + JSON.toJSONString(request));
            try {
                List<CustomField> customFields = request.getCustomFields();
                if (customFields != null) {
                    for (CustomField customField : customFields) {
                        if (Objects.equals(customField.getId(), ZendeskServerProvider.Companion.get().getTenantIdCustomFieldID())) {
                            if (customField.getValueString() != null && customField.getValueString().equalsIgnoreCase(AppFuntionHelper.Companion.tenantId())) {
                                list.add(request);
                            }
                            continue label;
                        }
                    }
                }
            } catch (Exception ignored) {
                list.add(request);
            }
        }
        return list;
    }

    /**
     * Replies counted in the current batch, including requests skipped for having no ID.
     */
    int loadedCount;

    /**
     * A request with a null ID is counted as done at once instead of fetched, and since no
     * callback will arrive for it, this loop must finish the batch itself when that count is the
     * last. Example: three requests, one with a null ID, give one count here and two from
     * callbacks, reaching 3.
     */
    private void loadComments(boolean isRefresh, RequestProvider requestProvider, ArrayList<Request> list) {
        for (Request request : list) {
            if (request.getId() == null) {
                loadedCount++;
                if (loadedCount == list.size()) {
                    adapter.notifyDataSetChanged();
                    if (isRefresh) {
                        refreshView.onRefreshComplete();
                    } else {
                        dismissLoadingDialog2();
                    }
                }
                continue;
            }
            requestProvider.getComments(request.getId(), new CommentsCallback(this, request, list, isRefresh));
        }
    }

    /**
     * Static so CommentsCallback can end the batch; only the reply that brings loadedCount level
     * with the list size notifies the adapter and ends the indicator.
     */
    static void onCommentsLoaded(FeedbackHistoryActivity activity, List list, boolean isRefresh) {
        if (activity.loadedCount == list.size()) {
            activity.adapter.notifyDataSetChanged();
            if (isRefresh) {
                activity.refreshView.onRefreshComplete();
            } else {
                activity.dismissLoadingDialog2();
            }
        }
    }

    private void finishLoading(boolean isRefresh) {
        if (isRefresh) {
            refreshView.onRefreshComplete();
        } else {
            dismissLoadingDialog2();
        }
    }

    /**
     * With isSubmit, FLAG_ACTIVITY_CLEAR_TOP removes the screens above an existing history screen
     * in the task, such as the submit form.
     */
    public static void toFeedbackHistoryActivity(Context context, boolean isSubmit) {
        Intent intent = new Intent(context, FeedbackHistoryActivity.class);
        intent.putExtra("FROM", "MY");
        if (isSubmit) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    @Override
    protected final void setupStatusBar(@Nullable Bundle savedInstanceState) {
        super.setupStatusBar(savedInstanceState);
    }

    @Override
    protected final void initListener() {
        // Pull-to-refresh reloads without the dialog and ends with onRefreshComplete.
        refreshView.setOnRefreshListener(refreshView -> refresh(FeedbackHistoryActivity.this));
        adapter.setOnItemClickListener((adapter, view, position) -> {
            openRequest(FeedbackHistoryActivity.this, position);
        });
    }

    @Override
    protected final void initData() {
        getMyToolBar().setRightText(R.string.feedback_add_new).setOnRightClickListener(
                v1 -> startActivity(new Intent(FeedbackHistoryActivity.this, FeedbackActivity.class)));

        // Created before the adapter so the adapter wraps this same list instance.
        feedbackItems = new ArrayList<>();
        refreshView = findViewById(R.id.crv_feed_back_list);
        recyclerView = refreshView.getRefreshableView();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new FeedbackHistoryAdapter(R.layout.item_feedback_history, feedbackItems);
        recyclerView.setAdapter(adapter);

        Question question = (Question) getIntent().getSerializableExtra("SELECTTION_QUESTION");
    }

    /**
     * A new intent delivered to this screen reloads the list with the dialog.
     */
    @Override
    protected final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadFeedbacks(false);
    }

    @Override
    protected final void onAfterInit() {
        loadFeedbacks(false);
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.feedback);
    }

    /**
     * 打开工单
     */
    public static void openRequest(FeedbackHistoryActivity activity, int index) {
        // Returns without opening anything when index is not below the current list size, as when
        // a reload has just cleared the list.
        if (activity.feedbackItems == null || activity.feedbackItems.size() <= index) {
            return;
        }
        RequestActivity
                .builder()
                .withRequest(activity.feedbackItems.get(index).getRequest())
                .show(activity.getContext());
    }


    public static void refresh(FeedbackHistoryActivity activity) {
        activity.loadFeedbacks(true);
    }
}
