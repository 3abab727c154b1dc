/*
 * Plays library event recordings in a swipeable pager, where each page is one event and holds a
 * RecyclerView of that event's recordings. The activity opens in one of two ways. A notification
 * launch carries a trace id under VIDEO_EVENT and loads a single event through getEventDetail. A
 * library launch copies the cached record list and starts at EXTRA_POSITION_IN_ARRAY. `records`,
 * `currentPosition`, `viewPagerAdapter` and `filterEntry` are shared by every path, and
 * `getCurrentAdapter` always resolves the list on the page at `currentPosition`. The toolbar's
 * right button switches the current page into select mode, and the bottom bar's download, share,
 * delete and mark actions in `onClick` then work on the selected rows. The static helpers take the
 * activity as a parameter so that listener objects can call back into it.
 */
package com.a4x.a4xlibrary.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.a4x.a4xlibrary.LibraryCore;
import com.a4x.a4xlibrary.R;
import com.a4x.a4xlibrary.model.response.RecordBean;
import com.a4x.a4xlibrary.model.response.RecordEventBean;
import com.a4x.a4xlibrary.utils.LibraryMode;
import com.a4x.a4xlibrary.videoview.VideoPlayer;
import com.a4x.a4xlibrary.view.LibraryCustomViewPager;
import com.a4x.paymentcore.track.PaymentTrack;
import com.a4x.tracker_core.SpmEventType;
import com.a4x.tracker_core.Tracker;
import com.belvovia.common.steps.PageStep;
import com.belvovia.common.utils.FileUtils;
import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.ShareUtils;
import com.belvovia.common.utils.SizeUtils;
import com.belvovia.common.utils.StringUtils;
import com.ai.a4xstandarddesign.CustomerRecycleView;
import com.ai.addx.model.DeviceBean;
import com.ai.addx.model.request.FilterEntry;
import com.ai.addx.model.request.SerialNoEntry;
import com.ai.addx.model.request.SetMarkEntry;
import com.ai.addxbase.AccountManager;
import com.ai.addxbase.BaseSdk;
import com.ai.addxbase.DeviceCacheManager;
import com.ai.addxbase.GlobalSwap;
import com.ai.addxbase.LocaleManager;
import com.ai.addxbase.ResultListener;
import com.ai.addxbase.adapter.base.BaseQuickAdapter;
import com.ai.addxbase.permission.PermissionHelper;
import com.ai.addxbase.view.dialog.CommonCornerDialog;
import com.ai.addxvideo.addxvideoplay.addxplayer.LiveManagerInstance;
import com.ai.settingcore.DeviceSettingApiClient;
import com.blankj.rxbus.RxBus;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import app.live.report.BindDiscoverListener;
import app.download.DownloadHelper;
import app.download.LibraryDownloadQueueController;
import app.download.ShareFinishCallback;
import app.download.ShareProgressListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import app.util.BeanMapUtils;
import app.util.DateLogUtils;
import util.ToastUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 视频播放控制类
 */
public class LibraryEventPlayActivity extends BaseLibraryActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Fallback page index used when the launch extras carry no EXTRA_POSITION_IN_ARRAY.
     */
    public static final int defaultPosition = 0;

    /**
     * Used as the log tag and also as the prefix of the player play tag that switchItem builds,
     * for example "LibraryEventPlayActivity-3" for page 3.
     */
    String tag = "LibraryEventPlayActivity";

    /**
     * VIDEO_EVENT extra from a notification launch; while it is null the empty page is shown,
     * otherwise it becomes the key of the single index that loadInitialData queries.
     */
    private String videoEventKey;
    /**
     * Bottom action bar with the download, share, delete and mark buttons; it is visible only
     * between setBottomVisibility and resetSelectMode.
     */
    private ConstraintLayout bottomLayout;

    /**
     * One builder is reused for every row switchItem plays; onNewIntent replaces it when a
     * notification reopens the activity.
     */
    private GSYVideoOptionBuilder videoOptionBuilder;
    /**
     * One page per entry of records; paging is switched off while select mode is active so the
     * selection stays on one page.
     */
    private LibraryCustomViewPager playerPager;
    /**
     * Stays null until initDataFor runs, and getCurrentAdapter, switchItem and autoPlay all
     * dereference it.
     */
    LibraryViewPagerAdapter viewPagerAdapter;
    /**
     * Read from the "filterEntry" extra and may be null; when present its isFromSDCard flag
     * selects player mode 2 instead of 0, and showPosition writes the range and event key of each
     * detail request into it.
     */
    FilterEntry filterEntry;
    /**
     * Query for the notification path; it is the same object as filterEntry when that extra is
     * present, so setting its range also changes filterEntry.
     */
    private FilterEntry eventFilterEntry;
    /**
     * Cleared by hideItemButtons and set by markLoadedMore.
     */
    boolean hasLoadedMore = false;
    /** Set from the launch intent's EXTRA_NOTIFICATION_START_ACTIVITY: opened from a notification. */
    boolean startByNotification = false;
    /**
     * True from the first right-button press until resetSelectMode; DownloadHelper receives it to
     * lay out its window.
     */
    private boolean isSelectMode = false;

    /**
     * Hidden whenever the bottom bar is shown or hidden.
     */
    private TextView downLibraryText;
    private View emptyPageLayout;
    /**
     * Only showPolisition touches this field; loadInitialData declares a local list of the same
     * name, and showPosition appends one index for each page it shows.
     */
    public ArrayList filterEntryList = new ArrayList();
    /**
     * Record shown on a notification launch; while it is null, initDataFor leaves the pager empty,
     * and onPositionSelected makes it the only row of the page list.
     */
    RecordBean notificationRecord = null;
    /**
     * Kept so onNewIntent can remove the old listener before adding a new one, which prevents two
     * listeners from reacting to the same page change.
     */
    private PlayPageChangeListener pageChangeListener;
    /**
     * Adapter of the row that a tap paused; null means nothing is paused by a tap, and switchItem
     * clears it.
     */
    private BaseQuickAdapter pausedAdapter;
    /**
     * Row paired with pausedAdapter; together they let a second tap on a paused row resume it
     * instead of restarting it.
     */
    private int pausedPosition = -1;

    public LibraryEventPlayActivity() {
        new LinkedList<>();
    }

    /**
     * 跳转播放器
     */
    public static Intent buildPlayerIntent(Context context, String traceId) {
        // Sends the activity down the notification path; the trace id travels as VIDEO_EVENT and
        // is read back with getSerializable, and because no position extra is set, playback starts
        // on page 0.
        Intent intent = new Intent(context, LibraryEventPlayActivity.class);
        intent.putExtra("EXTRA_NOTIFICATION_START_ACTIVITY", true);
        intent.putExtra("VIDEO_EVENT", traceId);
        return intent;
    }

    @Override
    protected final void setupStatusBar(@Nullable Bundle savedInstanceState) {
        super.setupStatusBar(savedInstanceState);
        // The launch intent must carry extras, because getBoolean is called on the result without
        // a check.
        Bundle extras = getIntent().getExtras();
        startByNotification = extras.getBoolean("EXTRA_NOTIFICATION_START_ACTIVITY", false);
        if (startByNotification) {
            // A notification launch always starts at page 0 with an empty list, which initDataFor
            // later fills with a single record.
            currentPosition = 0;
            videoEventKey = (String) extras.getSerializable("VIDEO_EVENT");

            // Without an event key the empty page is shown and the method returns before records
            // is replaced or logged.
            if (videoEventKey == null) {
                setEmptyView();
                return;
            }
            records = new ArrayList<>();
        } else {
            // A library launch works on a copy of the cached list; onDestroy gives it back through
            // releaseCopy.
            records = LibraryFragment.RecordCache.getRecordsCopy();
            currentPosition = getIntent().getExtras().getInt("EXTRA_POSITION_IN_ARRAY", defaultPosition);
        }

        LogUtils.i(tag, "####recordsSize:" + records.size());
        LogUtils.i(tag, "####current:" + currentPosition);
    }

    @Override
    protected final void initToolBar() {
        super.initToolBar();
        // The right text starts as "choose", which onRightClick compares against; the click
        // listener gets code 0 for the right button, 1 for the left button and, in setEmptyView, 2
        // for retry.
        getMyToolBar().setTitle(getToolBarTitle())
                .setBgColor(Color.WHITE)
                .setLeftDrawable(R.mipmap.ic_arrow_black)
                .setRightShowDrawable(false)
                .setRightText(R.string.choose)
                .setOnRightClickListener(new PlayActivityClickListener(LibraryEventPlayActivity.this, 0))
                .setOnLeftClickListener(new PlayActivityClickListener(LibraryEventPlayActivity.this, 1));
        getMyToolBar().getTitleTextView().setTextColor(getResources().getColor(R.color.toolbar_title_color));

    }

    /**
     * Created in initViews and shared by switchItem and the pager adapter, so every player on
     * every page reports to the same callback.
     */
    private GSYSampleCallBack videoAllCallBack;

    /**
     * Called from onCreate and again from onNewIntent; each call rebinds the views and replaces
     * videoAllCallBack.
     */
    protected final void initViews() {
        downLibraryText = findViewById(R.id.tv_down_library);
        bottomLayout = findViewById(R.id.cl_);
        emptyPageLayout = findViewById(R.id.layout_empty_page);
        videoAllCallBack = new GSYSampleCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                LogUtils.i(tag, "onAutoComplete url: " + url);
                // Moves to the next row only when the finished row is not the last one. For
                // example, with 3 rows, finishing row 1 gives 1 != 2, so row 2 plays; finishing
                // row 2 gives 2 == 2, so playback stops. The play event is reported in both cases.
                if (getCurrentAdapter().getIsPlay() != getCurrentAdapter().getData().size() - 1) {
                    onItemPlayClick(getCurrentAdapter(), getCurrentAdapter().getIsPlay() + 1);
                }
                reportPlayEvent();

            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
                // Expects the first extra argument to be the title String, and shows it in the
                // fullscreen player.
                videoPlayer.getCurrentPlayer().getTitleTextView().setText(((String) objects[0]));
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                LogUtils.d(tag, "onPrepared url: " + url);
                super.onPrepared(url, objects);
            }

            @Override
            public void onPlayError(String url, Object... objects) {
                super.onPlayError(url, objects);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
            }
        };

    }

    /**
     * Pairs a page position with that page's video event key so a later detail request knows which
     * page to fill.
     */
    static class index implements Serializable {
        int id;
        String video;

        public index(int id, String video) {
            this.id = id;
            this.video = video;
        }

        public int getId() {
            return id;
        }

        public String getVideo() {
            return video;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setVideo(String video) {
            this.video = video;
        }
    }

    @Override
    protected final int getLayoutId2() {
        return R.layout.activity_library_play;
    }

    @Override
    public void onAttachedToWindow() {
        // Marks the window as attached and shows the download window with the current select-mode
        // layout.
        super.onAttachedToWindow();
        LogUtils.d(tag, "onAttachedToWindow---------LibraryEventPlayActivity");
        attached = true;
        DownloadHelper.getInstance().show(getActivity(), isSelectMode);
    }

    boolean attached = false;

    /**
     * Handles the bottom bar; each action works only on the selected rows of the current page's
     * list.
     */
    @Override
    public void onClick(View v) {
        // These two checks ensure that getCurrentAdapter looks up an existing page.
        if (records.isEmpty()) return;
        if (currentPosition >= records.size()) return;
        RvEventRecordAdapter currentAdapter = getCurrentAdapter();
        // A snapshot of the download queue is handed to the permission listener together with the
        // selection.
        List<RecordBean> InDownLoadRecords = LibraryDownloadQueueController.getInstance().getDownloadRecords();
        List<RecordBean> data = currentAdapter.getData();
        // Stops when the current page's list has no rows.
        if (currentAdapter.getData().isEmpty()) return;
        if (BaseLibraryActivity.isListEmpty(data)) return;
        // Download keeps only selected rows that have a non-empty trace id; selected rows without
        // one are dropped without a message.
        if (v.getId() == R.id.tv_download) {
            ArrayList<RecordBean> beanList = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isSelect()) {
                    if (!TextUtils.isEmpty(data.get(i).getTraceId())) {
                        beanList.add(data.get(i));
                    }
                }
            }

            if (beanList.isEmpty()) {
                ToastUtils.showShort(R.string.no_item_selected);
                return;
            }
            // The download starts only after the storage permission step reports back to the
            // listener.
            PermissionHelper.requestStorageePermission(LibraryEventPlayActivity.this, R.string.android_storage_perm_download,
                    new PageStepResultListener(this, currentAdapter, InDownLoadRecords, beanList));
        } else if (v.getId() == R.id.tv_share) {
            // Share takes every selected row, including rows without a trace id.
            ArrayList<RecordBean> beanList = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isSelect()) {
                    beanList.add(data.get(i));
                }
            }
            if (beanList.size() < 1) {
                ToastUtils.showShort(R.string.no_item_selected);
                return;
            }
            PermissionHelper.requestStorageePermission(LibraryEventPlayActivity.this, R.string.android_storage_perm_share,
                    new EventPlayStepListener(this, beanList));
        } else if (v.getId() == R.id.tv_delete) {
            // The one-element array holds a flag that stays true only if every row is selected.
            // With 3 rows and all 3 selected it is true, and onDeleteResult then removes the whole
            // page rather than single rows.
            final boolean[] allSelected = {true};
            List<RecordBean> recordList = currentAdapter.getData();
            final ArrayList<String> traceIds = new ArrayList<>();
            for (RecordBean recordBean : recordList) {
                if (recordBean.isSelect()) {
                    traceIds.add(recordBean.getTraceId());
                } else {
                    allSelected[0] = false;
                }
            }
            if (traceIds.size() < 1) {
                ToastUtils.showShort(R.string.no_item_selected);
                return;
            }
            // The result callback is built before the owner check, which keeps the flag and list
            // as they were when the button was pressed.
            PlayFinishCallback stringResultListener = new PlayFinishCallback(this, allSelected[0], recordList, currentAdapter);
            // Ownership is judged from the first row alone: if its admin id differs from the
            // signed-in user's id, a guest toast is shown and no dialog opens.
            if (recordList.get(0).getAdminId() != AccountManager.getInstance().getUser().getId()) {
                ToastUtils.showShort(R.string.toast_del_one_is_guest);
                return;
            }
            final CommonCornerDialog dialog = new CommonCornerDialog(this);
            dialog.setLeftText(R.string.cancel).setRightText(R.string.delete)
                    .setTitleText(R.string.dialog_title_del_one).setMessage(R.string.delete_one_dialog_message);
            // The dialog does not close on the delete click itself; it is handed to the delete
            // listener together with the ids.
            dialog.setDismissAfterRightClick(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setRightClickListener(new DeleteRecordClickListener(traceIds, dialog, stringResultListener, currentAdapter));
            dialog.show();

        } else if (v.getId() == R.id.tv_mark) {

            // stringBuffer collects the selected ids as "a,b,", each followed by a comma, and
            // contractStr collects the ids whose rows are already marked.
            SetMarkEntry entry = new SetMarkEntry();
            entry.setMarked(0);
            List<String> stringList = new ArrayList<>();
            StringBuffer stringBuffer = new StringBuffer();
            StringBuffer contractStr = new StringBuffer();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isSelect()) {
                    stringList.add(data.get(i).getTraceId());
                    stringBuffer.append(data.get(i).getTraceId()).append(",");
                }
                if (data.get(i).getMarked() == 1) {
                    contractStr.append(data.get(i).getTraceId()).append(",");
                }
            }
            // The adapter's mark list is seeded from the rows' marked flags only once, while it is
            // still null.
            if (!StringUtils.isEmpty(contractStr.toString()) && null == currentAdapter.getIsMarkList()) {
                currentAdapter.setIsMarkList(contractStr.toString());
            }
            // Mark (1) unless the mark list contains the whole selected string as a substring. For
            // example, with list "a,b,c,": selecting "a,b," unmarks (0), while selecting "a,c," is
            // not a substring, so it marks.
            if (null == currentAdapter.getIsMarkList() || !currentAdapter.getIsMarkList().contains(stringBuffer)) {
                entry.setMarked(1);
            } else {
                entry.setMarked(0);
            }
            if (null != currentAdapter.getIsMarkList()) {
                if (currentAdapter.getIsMarkList().contains(stringBuffer)) {
                    entry.setMarked(0);
                }
            }

            // The empty-selection check comes after the mark decision; with nothing selected no
            // request is sent.
            if (stringList.size() < 1) {
                ToastUtils.showShort(R.string.no_item_selected);
                return;
            }
            entry.setTraceIds(StringUtils.getSubString(stringBuffer));
            // isMarked repeats the unmark decision and is copied into a final local so the
            // callback can tell mark from unmark.
            boolean isMarked = false;
            if (currentAdapter.getIsMarkList() != null) {
                isMarked = currentAdapter.getIsMarkList().contains(stringBuffer);
            }
            LogUtils.i(tag, isMarked + "    ");
            LogUtils.i(tag, currentAdapter.getIsMarkList() + "   ");
            final boolean finalIsMarked = isMarked;
            LogUtils.d(tag, "setMarkStatus entry: " + entry);
            LibraryCore.Companion.getSInstance().setMarkStatus(entry.getMarked(), entry.getTraceIds(),
                    new ResultListener<String>() {
                        @Override
                        public void onSuccess(int code, @NonNull String description, String data) {
                            // After a mark, the selected ids are appended to the mark list, with a
                            // comma added only when the list lacks a trailing one. For example,
                            // "a," plus "b," gives "a,b,", and "a" plus "b," gives "a,b,".
                            if (!finalIsMarked) {
                                ToastUtils.showShort(R.string.marked_success);
                                if (!StringUtils.isEmpty(currentAdapter.getIsMarkList())) {
                                    String isMarkList = currentAdapter.getIsMarkList();
                                    if (isMarkList.endsWith(",")) {
                                        currentAdapter.setIsMarkList(isMarkList + stringBuffer);
                                    } else {
                                        currentAdapter.setIsMarkList(isMarkList + "," + stringBuffer);
                                    }
                                } else {
                                    currentAdapter.setIsMarkList(stringBuffer.toString());
                                }
                            } else {
                                ToastUtils.showShort(R.string.marked_cancle);
                                currentAdapter.setIsMarkList(StringUtils.getUnion(currentAdapter.getIsMarkList(), StringUtils.getSubString(stringBuffer), ","));
                            }
                            // The buffer is emptied after its ids are merged, and the page leaves
                            // select mode only on success; on error the selection stays.
                            stringBuffer.setLength(0);
                            resetSelectMode(currentAdapter);
                        }

                        @Override
                        public void onError(int code, @NonNull String description) {
                            ToastUtils.showShort(R.string.marked_fail);
                        }

                    });


        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        // The page-view event's source relies on startByNotification already holding the value
        // setupStatusBar read from the intent.
        super.onCreate(savedInstanceState);
        HashMap<String, Object> analyticsMap = new HashMap<>();
        analyticsMap.put("spmB", "library_player_page");
        final String source;
        if (startByNotification) {
            source = "notification";
        } else {
            source = "library_page";
        }
        analyticsMap.put("source", source);
        PaymentTrack.Companion.get().getPayCommon(analyticsMap);
        Tracker.postTrack(this.getWindow().getDecorView(), SpmEventType.PV, analyticsMap);
        // Views are bound and the pager is found before loadInitialData, because loadInitialData
        // can call setEmptyView, which touches both emptyPageLayout and playerPager.
        initViews();
        playerPager = findViewById(R.id.vp_player);
        videoOptionBuilder = new GSYVideoOptionBuilder();
        pageChangeListener = new PlayPageChangeListener(this);
        playerPager.addOnPageChangeListener(pageChangeListener);
        loadInitialData();
        // initDataFor reads hasMore to decide whether to offer the alarm dialog; on the library
        // path it runs from a posted task, so it sees this assignment.
        boolean aBoolean = getIntent().getExtras().getBoolean("EXTRA_NOTIFICATION_DO_ALARM");
        hasMore = aBoolean;
    }

    // 右上角按钮：全选 / 取消全选 / 进入选择模式
    public static void onRightClick(LibraryEventPlayActivity activity) {
        // The right button cycles by its current text: "choose" enters select mode, "select all"
        // selects every row, and "deselect all" clears them. Nothing changes unless the current
        // page exists and its first row has a trace id, but isSelectMode is set before that check.
        if (activity.records.size() != 0 && activity.records.size() > activity.currentPosition) {
            RvEventRecordAdapter adapter = activity.getCurrentAdapter();
            activity.isSelectMode = true;
            if (DownloadHelper.getInstance().isShowing()) {
                DownloadHelper.getInstance().relayoutDownloadWindow(activity, activity.isSelectMode);
            }
            if (adapter != null && adapter.getData().size() != 0 && ((RecordBean) adapter.getData().get(0)).getTraceId() != null) {
                String s = activity.getMyToolBar().getRightTextView().getText().toString();
                if (s.equals(activity.getString(R.string.select_all))) {
                    activity.getMyToolBar().getRightTextView().setText(R.string.deselect_all);
                    for (RecordBean it : (List<RecordBean>) adapter.getData()) {
                        it.setSelect(true);
                        adapter.notifyDataSetChanged();
                    }
                } else if (activity.getString(R.string.deselect_all).equals(s)) {
                    activity.getMyToolBar().getRightTextView().setText(R.string.select_all);
                    for (RecordBean it : (List<RecordBean>) adapter.getData()) {
                        it.setSelect(false);
                        adapter.notifyDataSetChanged();
                    }
                } else if (activity.getString(R.string.choose).equals(s)) {
                    // Entering select mode shows the bottom bar, replaces the back arrow with the
                    // "cancel" text that handleLeftClick looks for, and freezes paging.
                    activity.setBottomVisibility();
                    activity.getMyToolBar().setRightText(activity.getString(R.string.select_all));
                    activity.getMyToolBar().setLeftDrawable(null);
                    activity.playerPager.setPagingEnabled(false);
                    activity.getMyToolBar().setLeftText(R.string.cancel);
                    // A 60dp blank footer is added only when none exists, so repeated entries do
                    // not stack footers; resetSelectMode removes it.
                    if (adapter.getFooterLayoutCount() == 0) {
                        View footer = new View(activity);
                        footer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(60.0F)));
                        adapter.addFooterView(footer);
                    }
                    adapter.setShowCheckbox(true);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    // 存储权限回调后下载选中的记录
    public static void onDownloadPermissionResult(LibraryEventPlayActivity activity, RvEventRecordAdapter adapter,
            List downloadRecords, List beanList, PageStep.PageStepResult result) {
        // Any result other than Failed proceeds. resetSelectMode runs first, so selectMode is
        // always false by the time it is passed to relayoutDownloadWindow.
        if (result != PageStep.PageStepResult.Failed) {
            activity.resetSelectMode(adapter);
            boolean selectMode = activity.isSelectMode;
            if (beanList != null && !beanList.isEmpty()) {
                // The download starts only while the activity is RESUMED; otherwise the request is
                // only logged and dropped.
                if (activity.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
                    LogUtils.e(activity.TAG, "onClickDownload---Lifecycle != Lifecycle.State.RESUMED");
                } else {
                    DownloadHelper.getInstance().reBeginNewDownload(activity);
                    DownloadHelper.getInstance().relayoutDownloadWindow(activity, selectMode);
                    new ArrayList<>(downloadRecords).addAll(beanList);
                    // The second argument false requests a plain download, while downloadAndShare
                    // passes true.
                    LibraryCore.Companion.getSInstance().downloadSource(beanList, false, new DownloadFinishListener(beanList));
                }
            } else {
                LogUtils.d(activity.TAG, "onClickDownload  beanList is null");
            }
        }
    }

    // 存储权限回调后分享选中的记录
    public static void onSharePermissionResult(LibraryEventPlayActivity activity, List shareRecord,
            PageStep.PageStepResult result) {
        // Any permission result other than Failed starts the download-then-share flow for the
        // selected rows.
        if (result != PageStep.PageStepResult.Failed) {
            activity.downloadAndShare(shareRecord);
        }
    }

    // 存储权限回调后分享单条记录
    public static void onShareItemPermissionResult(LibraryEventPlayActivity activity, BaseQuickAdapter adapter,
            int position, PageStep.PageStepResult result) {
        // Shares only the row at position, wrapped in a one-item list.
        if (result != PageStep.PageStepResult.Failed) {
            ArrayList<RecordBean> shareRecord = new ArrayList<>();
            shareRecord.add((RecordBean) adapter.getData().get(position));
            activity.downloadAndShare(shareRecord);
        }
    }

    // 删除成功后刷新页面
    public static void onDeleteResult(LibraryEventPlayActivity activity, boolean allSelected, List recordList,
            RvEventRecordAdapter adapter, boolean success) {
        // A failed delete changes nothing on screen and keeps select mode.
        if (!success) {
            return;
        }
        // When every row was deleted the whole page goes away; a notification launch instead asks
        // the library to refresh and closes.
        if (allSelected) {
            if (activity.startByNotification) {
                RxBus.getDefault().post("", "REFRESH_LIBRARY_TO_INDEX");
                activity.finish();
                return;
            }
            LogUtils.i(activity.tag, activity.currentPosition + "currrentposition");
            LogUtils.i(activity.tag, activity.records.size() + "records");
            // Shows the empty page when at most one page is left or the current page is the last.
            // With 3 pages, deleting page 2 empties the screen, while deleting page 1 removes it
            // and page 1 then shows the former page 2.
            if (activity.records.size() <= 1 || activity.records.size() <= 0
                    || activity.currentPosition >= activity.records.size() - 1) {
                activity.setEmptyView();
                return;
            }
            // The record and its pager view are removed at the same index, so currentPosition now
            // points at the following event, and showPosition reloads it.
            activity.records.remove(activity.currentPosition);
            activity.viewPagerAdapter.removeViewByPos(activity.currentPosition);
            LogUtils.d(activity.tag, "onClickDelete next mCurrentPosition: " + activity.currentPosition + " s: 1");
            activity.showPosition(activity.currentPosition, true);
            activity.viewPagerAdapter.notifyDataSetChanged();
            activity.getMyToolBar().setTitle(activity.records.get(activity.currentPosition).getDeviceName());
            activity.getMyToolBar().setSubText(activity.formatTimeRange(activity.records.get(activity.currentPosition).getStartTime(),
                    activity.records.get(activity.currentPosition).getEndTime()));
        } else {
            // Removes the selected rows in place, stepping i back after each removal so the
            // shifted element is checked. Example [A*, B, C*]: A is removed, i returns to 0 for B,
            // which stays, and C at index 1 is removed.
            for (int i = 0; i < recordList.size(); i++) {
                if (((RecordBean) recordList.get(i)).isSelect()) {
                    recordList.remove(recordList.get(i));
                    i--;
                }
            }
            adapter.replaceData(recordList);
            adapter.notifyDataSetChanged();
            // Once the list is rebuilt, playback restarts from the first remaining row.
            activity.switchItem(adapter, 0);
        }
        activity.reportPlayEvent();
        activity.resetSelectMode(adapter);
    }

    /**
     * A tap on a new row switches to it. A tap on the playing row, or on the row that a tap
     * paused, toggles pause and resume. Example: row 2 is playing and is tapped, so it pauses,
     * isPlay becomes -1 and pausedPosition becomes 2. A second tap sees isPlay -1 != 2 but matches
     * the paused pair, so playback resumes.
     */
    private void onItemPlayClick(BaseQuickAdapter adapter, final int position) {
        LogUtils.i("onitem", ((RvEventRecordAdapter) adapter).getIsPlay() + "");
        LogUtils.i("####onitem", position + "");
        RvEventRecordAdapter recordAdapter = (RvEventRecordAdapter) adapter;
        if (recordAdapter.getIsPlay() != position && (pausedAdapter != adapter || pausedPosition != position)) {
            switchItem(adapter, position);
        } else {
            if (GSYVideoManager.instance().isPlaying()) {
                pausedAdapter = adapter;
                pausedPosition = position;
                recordAdapter.isplay(-1);
                adapter.notifyDataSetChanged();
                GSYVideoManager.onPause();
            } else {
                pausedAdapter = null;
                recordAdapter.isplay(position);
                adapter.notifyDataSetChanged();
                GSYVideoManager.onResume(false);
            }
        }
    }

    /**
     * Loads the chosen row into the current page's player; position is the row in that page's
     * list, while currentPosition picks the page.
     */
    private void switchItem(BaseQuickAdapter adapter, int position) {
        if (BaseLibraryActivity.isListEmpty(adapter.getData())) {
            return;
        }
        LogUtils.d(tag, "switchItem postion: " + position);
        // Clearing pausedAdapter makes the next tap on this row pause it, not resume an older
        // pause.
        final RvEventRecordAdapter recordAdapter = (RvEventRecordAdapter) adapter;
        pausedAdapter = null;
        recordAdapter.isplay(position);
        adapter.notifyDataSetChanged();
        final VideoPlayer player = viewPagerAdapter.getViewByPos(currentPosition).findViewById(R.id.video_player);
        videoPlayer = player;
        videoPlayer.loadCoverImage(((RecordBean) adapter.getData().get(position)).getImageUrl(), R.mipmap.video_blue);
        // MagicPix is offered only when both the row and the SDK allow it.
        boolean isSupportMagicPix = ((RecordBean) adapter.getData().get(position)).isSupportMagicPix() && BaseSdk.getInstance().isShowVideoMagicPix();
        videoOptionBuilder.setIsSupportMagicPix(isSupportMagicPix)
                .setIsEnableMagicPix(((RecordBean) adapter.getData().get(position)).isMagicPixEnable())
                .setUrlType(((RecordBean) adapter.getData().get(position)).getMediaType())
                .setUrl(((RecordBean) adapter.getData().get(position)).getVideoUrl())
                .setVideoTitle(((RecordBean) adapter.getData().get(position)).getDeviceName())
                .setIsTouchWigetFull(false)
                .setDismissControlTime(5000)
                .setCacheWithPlay(false)
                .setIsTouchWiget(false)
                .setRotateViewAuto(true)
                .setStartAfterPrepared(true)
                .setPlayTag(tag + "-" + currentPosition)
                .setShowFullAnimation(false)
                .setEnlargeImageRes(R.mipmap.full_screen)
                .setShrinkImageRes(R.mipmap.scale_srceen)
                .setLockLand(true)
                .setNeedShowWifiTip(false)
                .setPlayPosition(currentPosition)
                .setRtcSessionId(LiveManagerInstance.getInstance().getRtcSessionId(((RecordBean) adapter.getData().get(position)).getSerialNumber()))
                .setBxSn("")
                .setCameraSn(((RecordBean) adapter.getData().get(position)).getSerialNumber())
                .setTraceId(((RecordBean) adapter.getData().get(position)).getTraceId())
                .setMode(filterEntry != null && filterEntry.isFromSDCard() ? 2 : 0)
                .setVideoAllCallBack(videoAllCallBack).build(player);
        // Media type 2 is an image (initDataFor maps 2 to "image"), so only the cover is shown and
        // playback is not started.
        if (adapter.getData().get(position) != null && ((RecordBean) adapter.getData().get(position)).getMediaType() == 2) {
            player.setCoverUiInvisiable(this);
        } else {
            player.onVideoResume();
            player.startPlayLogic();
        }
    }

    /**
     * Chinese and Japanese locales switch which part of the time range carries the full date in
     * formatTimeRange.
     */
    private static boolean isChineseOrJapanese() {
        Locale supportLocal = LocaleManager.getSupportLocalBySaveLocal();
        return supportLocal.getLanguage().equalsIgnoreCase((Locale.CHINA.getLanguage())) || supportLocal.getLanguage().equalsIgnoreCase((Locale.JAPAN.getLanguage()));
    }

    /**
     * Builds the toolbar subtitle from start and end times given in seconds. Equal times give one
     * formatYearSecondMinuteFriendly string. Otherwise Chinese and Japanese give the full start
     * plus the end time of day, and other languages give the start time of day plus the full end.
     */
    private String formatTimeRange(int startTime, int endTime) {
        String startTimeTemp1;
        String startTimeTemp2;
        String endTimeTemp1;
        String endTimeTemp2;
        //长度单位是s，转成ms
        long startTimeMs = startTime * 1000L;
        //长度单位是s，转成ms
        long endTimeMs = endTime * 1000L;
        // Follows the device's 12 or 24 hour setting for the time-of-day parts.
        final boolean isSysIs24 = DateLogUtils.is24HourFormat(this);
        startTimeTemp1 = DateLogUtils.formatYearSecondMinuteFriendly(startTimeMs);
        startTimeTemp2 = DateLogUtils.formatYearSecondMinuteFriendly(startTimeMs);
        endTimeTemp1 = DateLogUtils.formatHourMinuteSecondFriendly(endTimeMs, isSysIs24, null);
        endTimeTemp2 = DateLogUtils.formatYearSecondMinuteFriendly(startTimeMs);

        if (startTime == endTime) {
            if (isChineseOrJapanese()) {
                return startTimeTemp1;
            } else {
                return startTimeTemp2;
            }
        } else {
            if (isChineseOrJapanese()) {
                return startTimeTemp2 + "-" + endTimeTemp1;
            } else {
                return DateLogUtils.formatHourMinuteSecondFriendly(startTimeMs, isSysIs24, null) + "-" + DateLogUtils.formatYearSecondMinuteFriendly(endTimeMs);
            }
        }
    }

    /**
     * Hides the left and right item buttons on the current page and on the pages directly before
     * and after it when their views exist, and clears hasLoadedMore.
     */
    static void hideItemButtons(LibraryEventPlayActivity activity) {

        LogUtils.d(activity.tag, "clear---------------> ");
        activity.hasLoadedMore = false;
        activity.viewPagerAdapter.getViewByPos(activity.currentPosition).findViewById(R.id.item_library_right).setVisibility(View.GONE);
        activity.viewPagerAdapter.getViewByPos(activity.currentPosition).findViewById(R.id.item_library_left).setVisibility(View.GONE);
        if (activity.currentPosition != 0 && activity.viewPagerAdapter.getViewByPos(activity.currentPosition - 1) != null) {
            activity.viewPagerAdapter.getViewByPos(activity.currentPosition - 1).findViewById(R.id.item_library_right).setVisibility(View.GONE);
            activity.viewPagerAdapter.getViewByPos(activity.currentPosition - 1).findViewById(R.id.item_library_left).setVisibility(View.GONE);
        }
        if (activity.currentPosition < (activity.records.size() - 1) && activity.viewPagerAdapter.getViewByPos(activity.currentPosition + 1) != null) {
            activity.viewPagerAdapter.getViewByPos(activity.currentPosition + 1).findViewById(R.id.item_library_right).setVisibility(View.GONE);
            activity.viewPagerAdapter.getViewByPos(activity.currentPosition + 1).findViewById(R.id.item_library_left).setVisibility(View.GONE);
        }

    }

    /**
     * Rebuilds the pager adapter from records. On a notification launch it first replaces records
     * with a single entry copied from notificationRecord, so the pager always holds exactly one
     * page on that path.
     */
    final void initDataFor() {
        LogUtils.i(tag, "initdata, record.size:" + records.size());
        if (startByNotification) {
            LogUtils.i(tag, "startByNotification:" + startByNotification);
            // The adapter is detached before records is cleared and rebuilt.
            playerPager.setAdapter(null);
            records.clear();
            if (notificationRecord == null) {
                return;
            }
            RecordEventBean testBean = new RecordEventBean();
            RecordBean recordBean = notificationRecord;
            testBean.setImageUrl(recordBean.getImageUrl());
            testBean.setVideoUrl(recordBean.getVideoUrl());
            LogUtils.i(tag, "recordBean.getVideoUrl():" + recordBean.getVideoUrl());
            testBean.setDeviceName(recordBean.getDeviceName());
            testBean.setSerialNumber(recordBean.getSerialNumber());
            // Media type 2 is stored as "image" and any other value as "video".
            testBean.setMediaType(recordBean.getMediaType() == 2 ? "image" : "video");
            records.add(testBean);
            if (hasMore) {
                // Any earlier alarm dialog is dismissed so repeated calls leave only one on
                // screen.
                if (cornerDialog != null) cornerDialog.dismiss();
                if (!BaseLibraryActivity.isListEmpty(records)) {
                    cornerDialog = new CommonCornerDialog(getContext());
                    // The dialog's yes button gets ToolbarClickListener with code 1.
                    cornerDialog.setRightClickListener(new ToolbarClickListener(this, 1));
                    cornerDialog.setLeftText(R.string.cancel).setRightText(R.string.yes)
                            .setTitleText(R.string.sure_to_turn_alarm_on).setMessage(GlobalSwap.INSTANCE.resConfig(R.string.do_alarm_tips).configDevice());
                    cornerDialog.show();
                }

            }
            LogUtils.i(tag, "startByNotification:" + startByNotification + "---recordBean--->" + notificationRecord);
        }
        // A library launch with no records stops here and leaves no adapter.
        if (records.isEmpty()) {
            return;
        }
        viewPagerAdapter = new LibraryViewPagerAdapter(filterEntry != null && filterEntry.isFromSDCard(), this, records, videoAllCallBack);
        playerPager.setAdapter(viewPagerAdapter);
        viewPagerAdapter.notifyDataSetChanged();
        // ViewPager keeps up to two pages on each side of the current one created.
        playerPager.setOffscreenPageLimit(2);
        // Jumps to the start page without animation.
        playerPager.setCurrentItem(currentPosition, false);
        // DelayedActionRunnable with code 1 is posted to the main handler, so it runs after this
        // method has returned.
        BeanMapUtils.mainHandler.post(new DelayedActionRunnable(this, 1));
    }

    /**
     * Static bridge so listener objects can trigger the rebuild.
     */
    public static void initDataFor(LibraryEventPlayActivity activity) {
        activity.initDataFor();
    }

    /**
     * Delete and mark are offered only in cloud library mode; otherwise only the remaining bottom
     * buttons are shown.
     */
    public void setBottomVisibility() {
        downLibraryText.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.VISIBLE);
        if(!LibraryMode.getIsLibraryCloud()){
            bottomLayout.findViewById(R.id.tv_delete).setVisibility(View.GONE);
            bottomLayout.findViewById(R.id.tv_mark).setVisibility(View.GONE);
        }else {
            bottomLayout.findViewById(R.id.tv_delete).setVisibility(View.VISIBLE);
            bottomLayout.findViewById(R.id.tv_mark).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Swaps the pager for the empty page, whose retry button gets click code 2.
     */
    public void setEmptyView() {
        emptyPageLayout.setVisibility(View.VISIBLE);
        View textView = emptyPageLayout.findViewById(R.id.ll_error_retry);
        textView.setOnClickListener(new PlayActivityClickListener(LibraryEventPlayActivity.this, 2));
        playerPager.setVisibility(View.GONE);
    }

    /**
     * Reloads data and shows the pager again in place of the empty page.
     */
    public static void showPlayerPager(final LibraryEventPlayActivity activity) {
        activity.loadInitialData();
        activity.emptyPageLayout.setVisibility(View.GONE);
        activity.playerPager.setVisibility(View.VISIBLE);
    }

    public void resolveFullBtn(StandardGSYVideoPlayer standardGSYVideoPlayer) {
        // The two true flags are passed to startWindowFullscreen, which switches the player to
        // fullscreen.
        standardGSYVideoPlayer.startWindowFullscreen(this, true, true);
    }

    /**
     * Reports the current page's tags and trace ids. An exception, for example when
     * currentPosition is outside records, is logged and not thrown.
     */
    private void reportPlayEvent() {
        try {
            HashMap<String, Object> segmentation = new HashMap<>();
            segmentation.put("tag", records.get(currentPosition).getTags());
            segmentation.put("id", "" + records.get(currentPosition).getTraceIds());
            BindDiscoverListener.get().reportEvent(segmentation);
        } catch (Exception e) {
            LogUtils.e("AutoPlayRunnable", "report event event failed", e);
        }
    }

    /**
     * Called when a page becomes current; a negative position is ignored.
     */
    public static void onPositionSelected(LibraryEventPlayActivity activity) {
        if (activity.currentPosition < 0) {
            return;
        }
        LogUtils.d(activity.tag, activity.currentPosition + "currentposition");
        if(activity.records.isEmpty()||activity.records.size()<=activity.currentPosition){
            activity.setEmptyView();
        }
        // The library path shows and plays the page; only page 0 sends setReadStatus with 0 for
        // its trace ids.
        if (!activity.startByNotification) {
            activity.showPosition(activity.currentPosition, true);
            if (activity.currentPosition == 0) {
                RecordEventBean bean = activity.records.get(activity.currentPosition);
                LibraryCore.Companion.getSInstance().setReadStatus(0, bean.getTraceIds(), new MissingRecordCallback(bean));
            }
        } else {
            RvEventRecordAdapter adapter = null;
            // The page list is replaced with notificationRecord only when the page view exists;
            // otherwise adapter stays null and resetSelectMode skips its list part.
            if (null != activity.viewPagerAdapter.getViewByPos(activity.currentPosition)) {
                adapter = activity.getCurrentAdapter();
                ArrayList list = new ArrayList();
                list.add(activity.notificationRecord);
                adapter.replaceData(list);
                adapter.notifyDataSetChanged();
            }
            activity.resetSelectMode(adapter);
            activity.getMyToolBar().setTitle(activity.records.get(activity.currentPosition).getDeviceName());
            activity.getMyToolBar().setSubText(activity.formatTimeRange(activity.records.get(activity.currentPosition).getStartTime(), activity.records.get(activity.currentPosition).getEndTime()));
            activity.autoPlay(activity.currentPosition);
            // Image pages also query the device's cloud VIP info.
            if (activity.records.get(activity.currentPosition).getMediaType() == 2) {
                final String serialNumber = activity.records.get(activity.currentPosition).getSerialNumber();
                activity.queryCloudVipInfo(activity.currentPosition, serialNumber);
            }
            // With a single notification page, the subtitle is redone from the notification
            // timestamp passed as both start and end, so formatTimeRange takes its equal-times
            // branch.
            if (activity.records.size() <= 1 && activity.startByNotification) {
                activity.getMyToolBar().setSubText(activity.formatTimeRange(activity.notificationRecord.getTimestamp(), activity.notificationRecord.getTimestamp()));
                activity.dismissLoadingDialog();
            } else {
                activity.dismissLoadingDialog();
            }
        }
    }

    /**
     * Only devices found in the cache whose user is admin are queried. The request runs on the IO
     * scheduler and VipTagCallback receives the result on the main thread along with the page
     * position.
     */
    final void queryCloudVipInfo(final int position, final String serialNumber) {
        final DeviceBean deviceInfo = DeviceCacheManager.getInstance().get(serialNumber);
        // 非管理员无法查询
        if (deviceInfo == null || !deviceInfo.isAdmin()) {
            return;
        }

        DeviceSettingApiClient.Companion.getSInstance().queryDeviceCloudVipInfo(
                new SerialNoEntry(serialNumber)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new VipTagCallback(this, position));
    }

    /**
     * The notification path asks for the event detail and lets FilterResponseCallback continue.
     * The library path posts initDataFor, and it shows the empty page first if records is empty.
     */
    private void loadInitialData() {

        LogUtils.d(tag, "####initLoad mCurrentPosition: " + currentPosition + " records: " + records);
        if (!startByNotification) {
            if (records.isEmpty()) {
                setEmptyView();
                return;
            }
        }
        // filterEntry is read again from the extras on every call, and its missing filter is
        // cleared before it is used.
        filterEntry = (FilterEntry) getIntent().getExtras().getSerializable("filterEntry");
        if (filterEntry != null) {
            filterEntry.setMissing(null);
        }
        ArrayList<index> filterEntryList = new ArrayList<>();
        if (startByNotification) {
            // The notification path always queries page 0 with the intent's event key.
            filterEntryList.add(new index(0, videoEventKey));
        } else if (records.size() > currentPosition) {
            filterEntryList.add(new index(currentPosition, records.get(currentPosition).getVideoEventKey()));
        }

        if (startByNotification) {
            int current = currentPosition;
            FilterEntry entry = filterEntry;
            if (entry == null) {
                entry = new FilterEntry();
            }
            eventFilterEntry = entry;
            // With an empty key no request is made and no loading dialog appears. The range 0 to
            // 1000 is set on the shared entry.
            if (!filterEntryList.isEmpty() && !StringUtils.isEmpty(filterEntryList.get(0).getVideo())) {
                eventFilterEntry.setFrom(0);
                eventFilterEntry.setTo(1000);
                eventFilterEntry.setVideoEventKey(filterEntryList.get(0).getVideo());
                LogUtils.d(tag, "moreLoad getEventDetail eventfilterEntry: " + eventFilterEntry.getVideoEventKey());
                showLoadingDialog();
                final int finalCurrent = current;
                LibraryCore.Companion.getSInstance().getEventDetail(eventFilterEntry.isFromSDCard(), eventFilterEntry.getVideoEventKey(), new FilterResponseCallback(this, filterEntryList, finalCurrent));
            }

        } else {
            // Posted to the main handler so initDataFor runs after this method and after onCreate
            // reads the alarm extra.
            BeanMapUtils.mainHandler.post(this::initDataFor);
        }
        for (int i = 0; i < filterEntryList.size(); i++) {
            LogUtils.i(tag, filterEntryList.get(i).getId() + "item");
        }
        LogUtils.i(tag, currentPosition + "current");
    }

    /**
     * Plays the page at position if it exists and has a player view; image pages only show their
     * cover, and a play event is reported only after video playback starts.
     */
    private void autoPlay(int position) {

        LogUtils.d(tag, "autoplay position:  " + position);
        if (records.isEmpty()) {
            return;
        }
        if(records.size()<=position){
            return;
        }
        if (viewPagerAdapter.getViewByPos(position) == null) {
            return;
        }
        final VideoPlayer player = viewPagerAdapter.getViewByPos(position).findViewById(R.id.video_player);
        if (player == null) {
            return;
        }
        videoPlayer = player;
        if (records.get(position) != null && records.get(position).getMediaType() == 2) {
            player.setCoverUiInvisiable(this);
            return;
        }
        videoPlayer.onVideoResume();
        videoPlayer.startPlayLogic();
        reportPlayEvent();
    }

    /**
     * Makes position the current page, updates the toolbar, optionally plays it, then asks for
     * event details with range 0 to 1000. Out-of-range positions are only logged.
     */
    final void showPosition(final int position, final boolean play) {
        if (filterEntryList == null) {
            LogUtils.e(tag, "next filterEntryList is null");
            return;
        }
        if (position < 0 || position >= records.size()) {
            LogUtils.e(tag, "next position: " + position + " invalid");
            return;
        }

        LogUtils.d(tag, "next position: " + position);
        filterEntry.setFrom(0);
        filterEntry.setTo(1000);
        // Appends an index for this page; filterEntryList grows with each call.
        filterEntryList.add(new index(position, records.get(position).getVideoEventKey()));
        getMyToolBar().setTitle(records.get(position).getDeviceName());
        getMyToolBar().setSubText(formatTimeRange(records.get(position).getStartTime(), records.get(position).getEndTime()));
        currentPosition = position;
        if (play) {
            autoPlay(position);
        }
        if (filterEntryList.size() > 0) {
            final ArrayList<index> taskEntryList = filterEntryList;

            if (!taskEntryList.isEmpty()) {
                showLoadingDialog();
                filterEntry.setVideoEventKey(taskEntryList.get(0).getVideo());
                LogUtils.d(tag, "more getEventDetail filterEntry: " + filterEntry.getVideoEventKey());

                // listIndex is the page of the list's first entry, and that page's view is
                // expanded and is the one MoreVideosCallback fills.
                final int listIndex = taskEntryList.get(0).getId();

                viewPagerAdapter.expLayout(viewPagerAdapter.getViewByPos(listIndex), listIndex);
                LibraryCore.Companion.getSInstance().getEventDetail(this.filterEntry != null && this.filterEntry.isFromSDCard(), this.filterEntry.getVideoEventKey(), new MoreVideosCallback(this, taskEntryList, listIndex));
            }
        }
    }

    // 左上角按钮：取消选择模式或关闭页面
    public static void handleLeftClick(LibraryEventPlayActivity activity) {
        // Does nothing unless the current page exists.
        if (activity.records.size() == 0 || activity.records.size() <= activity.currentPosition) return;
        String s = activity.getMyToolBar().getLeftTextView().getText().toString();
        // While the left text reads "cancel", the button leaves select mode; otherwise a
        // notification launch closes the activity, and a library launch closes it unless
        // isPaymentFreeScreen returns true.
        if (activity.getString(R.string.cancel).equals(s)) {
            if (activity.currentPosition > activity.records.size() - 1)
                return;
            activity.resetSelectMode(activity.getCurrentAdapter());
            return;
        } else if (activity.startByNotification) {
            activity.finish();
            return;
        }
        if (!activity.isPaymentFreeScreen()) {
            activity.finish();
        }
    }

    /**
     * Static bridge for listeners that set the flag hideItemButtons clears.
     */
    static void markLoadedMore(LibraryEventPlayActivity activity) {
        activity.hasLoadedMore = true;
    }

    /**
     * Static bridge with the arguments in the order the listener uses.
     */
    static void requestCloudVipInfo(LibraryEventPlayActivity activity, String serialNumber, int position) {
        activity.queryCloudVipInfo(position, serialNumber);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final int viewId = view.getId();
        if (viewId == R.id.question_reply) {

            List<RecordBean> recordBeans = adapter.getData();
            if (recordBeans != null && recordBeans.size() > position && recordBeans.get(position) != null) {

                RecordBean recordBean = recordBeans.get(position);

                // Builds a localized label for each known tag, each padded with spaces; collapsing
                // double spaces turns " A  B " into " A B " before it is sent to feedback.
                StringBuilder replaceTag = new StringBuilder();
                if (recordBean.getTags() != null) {
                    if (recordBean.getTags().contains("person")) {
                        replaceTag.append(" ").append(getString(R.string.notification_detection_people)).append(" ");
                    }
                    if (recordBean.getTags().contains("package")) {
                        replaceTag.append(" ").append(getString(R.string.package_tag)).append(" ");
                    }
                    if (recordBean.getTags().contains("pet")) {
                        replaceTag.append(" ").append(getString(R.string.ai_pet)).append(" ");
                    }
                    if (recordBean.getTags().contains("vehicle")) {
                        replaceTag.append(" ").append(getString(R.string.ai_car)).append(" ");
                    }
                }

                String tag = replaceTag.toString().replaceAll(" {2}", " ");
                LibraryFeedBackActivity.Companion.start(this, recordBean.getTraceId(), recordBean.getImageUrl(), tag);
            }
        } else if (viewId == R.id.cb_library_record) {
            // Flips the row's select flag; the bottom bar actions read this flag later.
            List<RecordBean> recordBeans = adapter.getData();
            if (recordBeans.get(position).isSelect()) {
                recordBeans.get(position).setSelect(false);
            } else {
                recordBeans.get(position).setSelect(true);
            }
        } else if (viewId == R.id.item_thumb) {

            // A thumbnail tap follows the same play/pause rules as a row click.
            onItemPlayClick(adapter, position);
        } else if (viewId == R.id.cb_library_video_share) {
            // The share click is tracked with node 3 before the permission request.
            view.setTag(R.id.tag_track_node, new TrackNode2(3));
            Tracker.postTrack(view, SpmEventType.CLK, new HashMap());
            PermissionHelper.requestStorageePermission(this, R.string.android_storage_perm_share, new PageStepResultListener2(this, adapter, position));
        }
    }

    /**
     * Downloads the records in share mode behind a loading dialog, then hands the resulting files
     * to the system share sheet. The dialog is dismissed on both success and failure.
     */
    private void downloadAndShare(List<RecordBean> shareRecord) {
        showLoadingDialog();
        LogUtils.e(tag, "onClickShare====download start");
        LogUtils.d(tag, "downloadSource sharebean: " + shareRecord);
        LibraryCore.Companion.getSInstance().downloadSource(shareRecord, true, new ShareProgressListener() {
            @Override
            public void onProgress(int videoIndex, int videoTotal, float progress) {
            }

            @Override
            public void onFinish(boolean success, @Nullable List<String> paths, @Nullable ShareFinishCallback shareFinishCallback) {

                if (success) {
                    dismissLoadingDialog();
                    ArrayList<Uri> uris = new ArrayList<>();
                    // On success, paths is iterated without a null check, so the download must
                    // supply the list.
                    for (String path : paths) {
                        LogUtils.e(tag, "onClickShare====uri:" + path);
                        Uri uriForFile = FileUtils.file2Uri(new File(path));
                        uris.add(uriForFile);
                    }
                    if (uris.size() > 0) {
                        ShareUtils.getInstance().videosBySystem(LibraryEventPlayActivity.this, uris);
                        // The caller's list is emptied only when at least one file was shared.
                        shareRecord.clear();
                    }
                } else {
                    LogUtils.e(tag, "onClickShare====onFinish fail");
                    dismissLoadingDialog();
                    ToastUtils.showShort(R.string.share_error);
                }
                LogUtils.e(tag, "onClickShare====onFinish ok:" + success);

            }
        });
    }

    /**
     * Reports whether onAttachedToWindow has run.
     */
    public boolean isAttached() {
        return attached;
    }

    @Override
    protected final void onResume() {
        super.onResume();
        LogUtils.d(tag, "onResume---------LibraryEventPlayActivity");
        // Paired with onPause: the download window is shown whenever the activity resumes and
        // hidden whenever it pauses.
        DownloadHelper.getInstance().show(getActivity(), isSelectMode);
    }

    @Override
    protected final void onPause() {
        super.onPause();
        DownloadHelper.getInstance().hide();
        LogUtils.d(tag, "onPause-------->LibraryEventPlayActivity");
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        // Gives back the record copy taken in setupStatusBar or onNewIntent.
        LibraryFragment.RecordCache.releaseCopy();
        dismissLoadingDialog();
    }

    @Override
    protected final void onNewIntent(Intent intent) {
        // A reused activity reads the new extras. A notification intent rebinds views and the page
        // listener and reloads, while a library intent only swaps in a new record copy and
        // position.
        super.onNewIntent(intent);
        Bundle extras = intent.getExtras();
        LogUtils.d(tag, "handlerIntent, extras---->" + (extras != null));
        if (extras != null) {
            boolean extraStartDoAlarm = intent.getBooleanExtra("EXTRA_NOTIFICATION_DO_ALARM", false);
            LogUtils.d("EXTRA_NOTIFICATION_DO_ALARM", extraStartDoAlarm);
            hasMore = extraStartDoAlarm;
            startByNotification = extras.getBoolean("EXTRA_NOTIFICATION_START_ACTIVITY", false);
            LogUtils.d(tag, "handlerIntent, startByNotification---->" + startByNotification);
            if (startByNotification) {
                // Reports that a notification was clicked before reloading.
                HashMap<String, Object> segmentation = BindDiscoverListener.get().getSegmentation("notification_system_notify_be_click", "");
                BindDiscoverListener.get().reportEvent(segmentation);
                currentPosition = 0;
                videoEventKey = (String) extras.getSerializable("VIDEO_EVENT");

                if (videoEventKey == null) {
                    setEmptyView();
                } else {
                    LogUtils.d(tag, "###initPlayerPager, initLoad");
                    initViews();
                    playerPager = findViewById(R.id.vp_player);
                    videoOptionBuilder = new GSYVideoOptionBuilder();

                    // Removing the old listener first keeps a single listener on the pager.
                    if (pageChangeListener != null) {
                        playerPager.removeOnPageChangeListener(pageChangeListener);
                    }
                    pageChangeListener = new PlayPageChangeListener(this);
                    playerPager.addOnPageChangeListener(pageChangeListener);
                    loadInitialData();
                }
            } else {
                currentPosition = extras.getInt("EXTRA_POSITION_IN_ARRAY", defaultPosition);
                records = LibraryFragment.RecordCache.getRecordsCopy();
            }
        }
        // The title is set from the first record whenever records is not empty.
        if (BaseLibraryActivity.isListEmpty(records)) {
            return;
        }
        RecordEventBean recordEventBean = records.get(0);
        getMyToolBar().setTitle(recordEventBean.getDeviceName());
    }

    /**
     * Reverses onRightClick: it hides the bar, restores "choose" and the back arrow, re-enables
     * paging, and clears every row's selection and footer. A null adapter only skips the list
     * part.
     */
    private void resetSelectMode(RvEventRecordAdapter adapter) {
        isSelectMode = false;
        downLibraryText.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        getMyToolBar().setRightText(getString(R.string.choose));
        getMyToolBar().setLeftText("");
        getMyToolBar().setLeftDrawable(R.mipmap.ic_arrow_black);
        playerPager.setPagingEnabled(true);
        if (null != adapter) {
            adapter.setShowCheckbox(false);
            for (RecordBean it : (List<RecordBean>) adapter.getData()) {
                it.setSelect(false);
                adapter.notifyDataSetChanged();
            }
            if (adapter.getFooterLayoutCount() != 0) {
                adapter.removeAllFooterView();
            }
            adapter.notifyDataSetChanged();
        }
        // Relayout happens only while the download window is showing.
        if (DownloadHelper.getInstance().isShowing())
            DownloadHelper.getInstance().relayoutDownloadWindow(this, isSelectMode);
    }

    /**
     * Requires viewPagerAdapter to be set and the current page's view to exist, since neither is
     * null-checked; callers check records and the page index first.
     */
    private RvEventRecordAdapter getCurrentAdapter() {
        View v = viewPagerAdapter.getViewByPos(currentPosition);
        CustomerRecycleView customerRecycleView = v.findViewById(R.id.item_library_morevideo);
        RecyclerView recycleView = customerRecycleView.getRefreshableView();
        return (RvEventRecordAdapter) recycleView.getAdapter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        onItemPlayClick(adapter, position);
    }
}
