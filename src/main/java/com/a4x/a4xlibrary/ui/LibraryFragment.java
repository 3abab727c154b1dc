/*
 * Shows the recorded events for one calendar day as a paged list, with filter chips, month
 * markers, multi-select delete, batch download and a first-use guide. onViewCreated builds the
 * toolbar presenter, filter strip, calendar and record list, subscribes to RxBus topics and
 * view-model LiveData, then calls queryLibraryStatus for the month's marked days and reloadRecords
 * for the selected day. buildFilterEntry turns the shared filterItems list, plus an optional
 * SD-card device, into the FilterEntry used by both the month query and the record query. Paging
 * works by offsets: loadRecords sends from/to and onFilterResult recomputes pageIndex from the
 * returned "to". The records list is the static list held by RecordCache, so changes to it are
 * seen by anything else reading that cache, and the static methods taking the fragment as $this
 * hold the result and event handling that works on its fields.
 */
package com.a4x.a4xlibrary.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.a4x.a4xlibrary.LibraryCore;
import com.a4x.a4xlibrary.R;
import com.a4x.a4xlibrary.model.response.LibraryStatusResponse;
import com.a4x.a4xlibrary.model.response.RecordEventBean;
import com.a4x.a4xlibrary.receiver.TimeZoneReceiver;
import com.a4x.a4xlibrary.utils.LibraryMode;
import com.a4x.a4xlibrary.utils.LibraryTagHelper;
import com.a4x.a4xlibrary.utils.LibraryTrack;
import com.a4x.a4xlibrary.view.GuideView;
import com.a4x.a4xlibrary.view.WrapContentLinearLayoutManager;
import com.a4x.tracker_core.Tracker;
import com.belvovia.common.steps.PageStep;
import com.belvovia.common.ui.FlowLayout;
import com.belvovia.common.utils.JsonUtils;
import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.NetworkUtil;
import com.belvovia.common.utils.ViewModelUtils;
import com.ai.a4xstandarddesign.CustomerRecycleView;
import com.ai.addx.model.BirdDetectionRecord;
import com.ai.addx.model.DeviceBean;
import com.ai.addx.model.FilterItemBean;
import com.ai.addx.model.FilterItemObjectNamesBean;
import com.ai.addx.model.FilterType;
import com.ai.addx.model.MultiItemFilterDevice;
import com.ai.addx.model.ZoneBean;
import com.ai.addx.model.request.CarReIdBean;
import com.ai.addx.model.request.FilterEntry;
import com.ai.addx.model.request.UpdateCarMarkEntry;
import com.ai.addx.model.response.OptionDevice;
import com.ai.addxbase.AccountManager;
import com.ai.addxbase.DeviceEventTypes;
import com.ai.addxbase.LanguageUtils;
import com.ai.addxbase.adapter.base.BaseQuickAdapter;
import com.ai.addxbase.contentprovider.MyApp;
import com.ai.addxbase.mvvm.BaseFragment;
import com.ai.addxbase.mvvm.CameraViewModel;
import com.ai.addxbase.permission.PermissionHelper;
import com.ai.addxbase.view.dialog.CommonCornerDialog;
import com.ai.addxsettings.ui.aiassistant.CarMarkListDialog;
import com.ai.addxsettings.ui.aiassistant.CarMarkViewModel;
import com.ai.addxsettings.ui.aiassistant.view.CarMarkCard;
import com.ai.guard.vicohome.viewmodel.LibraryViewModel;
import com.blankj.rxbus.RxBus;
import com.facebook.drawee.view.SimpleDraweeView;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import app.cache.CacheManager;
import app.download.DownloadHelper;
import app.prefs.AppPrefs;
import app.model.CountTimestamp;
import app.model.EventRecordPage;
import app.model.RemovedInfo;
import actions.ThemeLibraryBase;
import app.ui.CustomLoadMoreView;
import app.ui.SdCardReviewPopup;
import util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Triple;

/**
 * The fragment is itself the listener for every calendar callback and for the record adapter's
 * item and child clicks, which is why bindCalendar and onViewCreated register `this`.
 */
public class LibraryFragment extends BaseFragment implements CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener, CalendarView.OnYearChangeListener, CalendarView.OnWeekChangeListener, CalendarView.OnViewChangeListener, CalendarView.OnCalendarInterceptListener, CalendarView.OnYearViewChangeListener, CalendarView.OnCalendarRangeSelectListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Pixel offset used with scrollToPositionWithOffset after returning from the player, so the
     * played item lands at the top edge of the list.
     */
    public static final int DEFAULT_OFFSET = 0;
    private TimeZoneReceiver timeZoneReceiver;
    CalendarView calendarView;
    private RecyclerView recordRecyclerView;
    private CustomerRecycleView recordRefreshView;
    CalendarLayout calendarLayout;
    RvFilterAdapter filterAdapter;
    public String[] monthNames;
    CustomerRecycleView filterRefreshView;
    LibraryBannerHelper bannerHelper;
    RvRecordAdapter recordAdapter;
    /**
     * Stays null until the car-mark labels are delivered; onVisible and onCoverStep only query
     * them while this is null, and showCarMarkDialog returns early when it is null or empty.
     */
    ArrayList<CarReIdBean> carMarkLabels;
    private FrameLayout emptyViewContainer;
    private View emptyPageView;
    private TextView emptyTipText;
    View guideTargetView;
    private GuideView guideView;
    private ViewGroup errorRetryView;
    private CarMarkListDialog carMarkDialog;
    SdCardReviewPopup downloadDialog;
    /**
     * When deviceName is non-empty, buildFilterEntry switches the request to SD-card mode and
     * limits it to this serial number.
     */
    String deviceSerialNumber;
    String deviceName;
    /**
     * One-based month (1–12), matching the calendar library, so monthNames is indexed with
     * currentMonth - 1.
     */
    private int currentMonth;
    private int currentYear;
    /**
     * Marked days keyed by the library Calendar's toString; the same key is used when adding in
     * addSchemeDate and when removing an empty day in onFilterResult, so the two must produce
     * identical strings.
     */
    private HashMap schemeDates;
    private View rootView;
    /**
     * Holds the entry from the latest loadRecords call; onItemClick passes it to the player and
     * downloadSelectedEvents copies it as the base for each per-event detail request.
     */
    private FilterEntry filterEntry;
    /**
     * Pending posted refresh; refreshRecordList removes the previous one before posting a new one,
     * so several quick calls collapse into a single run.
     */
    private DelayedActionRunnable refreshTask;
    List<DeviceBean> devices;
    ThemeLibraryBase toolbarPresenter;
    /**
     * Guards both showCarMarkDialog and the not-pushed car-mark query against repeated starts;
     * volatile because it is read outside the synchronized dialog method.
     */
    private volatile boolean isCarMarkLoading;

    CustomLoadMoreView loadMoreView;
    private CarMarkViewModel carMarkViewModel;
    private LibraryViewModel libraryViewModel;
    private CameraViewModel cameraViewModel;

    private ImageView emptyIconView;

    /**
     * Offsets are derived from these two: page n covers from pageSize*n up to pageSize*(n+1), e.g.
     * with 20 the second page asks for 20 to 40.
     */
    int pageSize = 20;
    int pageIndex = 0;
    private Calendar selectedDay;
    boolean isManagerMode;
    /**
     * Set when the user picks another day while a load-more is running; loadNextPage then ignores
     * further load-more triggers until the next loadRecords clears it.
     */
    boolean isLoadingMoreStopped = false;
    /**
     * Non-zero means a download batch is being prepared or run; downloadLibraryVideo returns at
     * once while it is non-zero and resetDownloadState puts it back to zero.
     */
    int selectedTraceCount = 0;
    AtomicInteger downloadDoneCount = new AtomicInteger(0);
    AtomicInteger downloadFailCount = new AtomicInteger(0);
    ArrayList downloadQueue = new ArrayList();
    /**
     * Chip items for the filter strip; only items of type 2 carry a FilterItemBean that
     * buildFilterEntry reads. The list is stored under "FILTER_CONDITION" so it survives view
     * recreation.
     */
    ArrayList<MultiItemFilterDevice> filterItems;
    List<RecordEventBean> records;
    /**
     * Consumed in both onResume and onVisible, each clearing it before calling backCloud so the
     * switch back to cloud mode runs only once.
     */
    boolean pendingBackCloud = false;

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_libraries;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Tracker.setFragmentTrackNode(this, new TrackNode2(4));
        rootView = view;
        /**
         * 初始化 ToolBar
         */
        toolbarPresenter = ThemeLibraryBase.Companion.create();
        // The presenter is created and attached first because the toolbar, middle container,
        // record list style and record adapter below all depend on it.
        toolbarPresenter.onCreate(requireContext(), rootView);

        carMarkViewModel = ViewModelUtils.get(CarMarkViewModel.class, this);
        // CameraViewModel is scoped to the activity so its device list is shared beyond this
        // fragment; the car-mark and library view models are scoped to the fragment.
        cameraViewModel = ViewModelUtils.get(CameraViewModel.class, requireActivity());
        libraryViewModel = ViewModelUtils.get(LibraryViewModel.class, this);


        monthNames = getResources().getStringArray(R.array.month_string_array);
        // This is the static list held by RecordCache, not a copy, so clearing or filling it here
        // changes what the cache returns to other readers.
        records = RecordCache.getRecords();
        schemeDates = new HashMap();

        // Filters chosen earlier are restored from the cache; with nothing cached the strip starts
        // empty and is hidden by updateFilterVisibility.
        ArrayList cache = (ArrayList) CacheManager.getInstance().get("FILTER_CONDITION");
        filterItems = cache==null?new ArrayList():cache;
        java.util.Calendar cal = java.util.Calendar.getInstance();
        // java.util.Calendar months are zero-based, so +1 gives the 1–12 value used by the
        // calendar library and by monthNames[currentMonth - 1].
        currentMonth = (cal.get(java.util.Calendar.MONTH) + 1);
        currentYear = cal.get(java.util.Calendar.YEAR);
        ArrayList deviceNameArray = new ArrayList();

        toolbarPresenter.initToolbarAndAttachToRoot((ViewGroup) view.findViewById(R.id.toolbar_container),
                new LibraryPageListener(this, deviceNameArray), monthNames[currentMonth - 1]);
        toolbarPresenter.initMiddleAndAttachToRoot((ViewGroup) view.findViewById(R.id.fl_middle_container),
                new ManagerModeListener(this));


        filterRefreshView = view.findViewById(R.id.crv_filter);
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext());
        // Chips scroll horizontally in a single row above the calendar.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        filterRefreshView.getRefreshableView().setLayoutManager(layoutManager);

        filterAdapter = new RvFilterAdapter(R.layout.item_filter, filterItems);
        filterAdapter.setOnItemChildClickListener(new DeviceCloseClickListener(this));

        filterRefreshView.getRefreshableView().setAdapter(filterAdapter);
        updateFilterVisibility();
        bindCalendar(view);


        emptyViewContainer = (FrameLayout) view.findViewById(R.id.fl_emptyView);
        recordRefreshView = view.findViewById(R.id.rv_record);
        recordRecyclerView = recordRefreshView.getRefreshableView();
        toolbarPresenter.setLibraryMainRecordStyle(recordRecyclerView);
        // The adapter is given the shared records list, so refreshRecordAdapter only needs to
        // notify after records is changed in place.
        recordAdapter = new RvRecordAdapter(records,toolbarPresenter);
        recordAdapter.setHeaderAndEmpty(true);

        emptyPageView = LayoutInflater.from(getContext()).inflate(R.layout.layout_record_empty_page, (ViewGroup) rootView, false);

        emptyIconView = emptyPageView.findViewById(R.id.iv_error_icon);
        emptyTipText = emptyPageView.findViewById(R.id.tv_error_tips);
        errorRetryView = emptyPageView.findViewById(R.id.ll_error_retry);
        errorRetryView.setOnClickListener(new ToolbarClickListener(this, 3));

        // The empty view starts with the offline icon and text when there is no connection at
        // creation; onFilterResult and showLoadError later overwrite both.
        emptyIconView.setImageResource(NetworkUtil.isConnected(MyApp.getInstance().getApplicationContext()) ? R.mipmap.error_record_list_empty : R.mipmap.error_network_unavailable);
        emptyTipText.setText(NetworkUtil.isConnected(MyApp.getInstance().getApplicationContext()) ? R.string.nodata_libary_tip : R.string.error_no_net);

        recordAdapter.setEmptyView(emptyPageView);
        // Stable ids let the list keep item views across the many notifyDataSetChanged calls used
        // for selection changes.
        recordAdapter.setHasStableIds(true);
        recordRecyclerView.setAdapter(recordAdapter);
        recordAdapter.setUpFetchEnable(true);
        recordAdapter.setShowCheckbox(false);
        recordAdapter.setOnItemClickListener(this);

        recordAdapter.setEnableLoadMore(true);

        // A scroll listener is added alongside the adapter's own load-more trigger, each holding a
        // reference to this fragment.
        recordRecyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
        loadMoreView = new CustomLoadMoreView();
        recordAdapter.setLoadMoreView(loadMoreView);

        // A null label removes the text shown while pulling to refresh.
        recordRefreshView.getLoadingLayoutProxy().setRefreshingLabel(null);
        recordRefreshView.setOnRefreshListener(new LibraryRefreshListener(this));


        // RxBus subscriptions are keyed by this fragment, and onDestroyView removes all of them
        // with a single unregister(this).
        RxBus.getDefault().subscribe(this, "PLAY_LOAD_MORE", new PlayLoadMoreCallback(this));

        // A second LibraryRefreshListener instance serves as the load-more listener, separate from
        // the one used for pull-to-refresh.
        LibraryRefreshListener removeVideoListener = new LibraryRefreshListener(this);
        recordAdapter.setOnLoadMoreListener(removeVideoListener, recordRecyclerView);
        // Keeps load-more from firing on a first page too short to fill the list.
        recordAdapter.disableLoadMoreIfNotFullPage();
        recordAdapter.setOnItemChildClickListener(this);

        // The banner helper is created after the list so checkBannerState in onResume and
        // onVisible can rely on it.
        bannerHelper = new LibraryBannerHelper(this,rootView);
        bannerHelper.initPayBanner();

        //注册时区变化监听
        timeZoneReceiver = new TimeZoneChangeReceiver(this);
        // Registered only when a context exists; onDestroyView unregisters it under the same check
        // so the register and unregister calls pair up.
        if (getContext() != null) {
            getContext().registerReceiver(timeZoneReceiver, new IntentFilter(Intent.ACTION_TIMEZONE_CHANGED));
        }
        RxBus.getDefault().subscribe(this, "FILTER_RECORD", new HomeFilterCallback(this));

        RxBus.getDefault().subscribe(this, "FILTER_RECORD_OBJECT_NAMES", new ObjectNamesFilterCallback(this));

        RxBus.getDefault().subscribe(this, "EVENT_BACK_CLOUD", new PendingBackCloudCallback(this));

        RxBus.getDefault().subscribe(this, "EVENT_OLD_SD_REVIEW", new SdReviewCallback(this));


        // This is tied to the view's lifecycle, so it is removed when the view is destroyed and
        // registered again when the view is recreated.
        carMarkViewModel.getMUnPushLabel().observe(getViewLifecycleOwner(), new UnPushLabelObserver(this));

        // Each observer gets a distinct index next to the LiveData it watches: filtered records,
        // month status, delete result and device list. All four stop with the view lifecycle.
        libraryViewModel.getMFilterRecord().observe(getViewLifecycleOwner(),new LibraryObserver(this,0));
        libraryViewModel.getMLibraryStatus().observe(getViewLifecycleOwner(),new LibraryObserver(this,1));
        libraryViewModel.getMDeleteVideo().observe(getViewLifecycleOwner(),new LibraryObserver(this,2));
        cameraViewModel.getListDeviceLiveData().observe(getViewLifecycleOwner(),new LibraryObserver(this,3));

        // Month markers are requested before the first page of the selected day so both calls go
        // out with the same filters.
        queryLibraryStatus();
        reloadRecords();


    }

    /**
     * Hides the chip strip entirely when no filters are set, so it takes no space above the
     * calendar.
     */
    final void updateFilterVisibility() {
        if (filterItems.isEmpty()) {
            filterRefreshView.setVisibility(View.GONE);
        } else {
            filterRefreshView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Also called from onTimeZoneChanged after every listener is set to null, so running it again
     * reapplies range, week start, colors and all listeners. selectedDay is read after
     * setupCalendarRange so it lies inside the new range.
     */
    private void bindCalendar(@NonNull View view) {
        calendarView = view.findViewById(R.id.calendarView);
        calendarLayout = view.findViewById(R.id.calendarLayout);
        setupCalendarRange();
        // Weeks start on Sunday, which matches getPreviousMonthFirstDayOfLastWeek counting back to
        // DAY_OF_WEEK 1 (Sunday).
        calendarView.setWeekStarWithSun();
        selectedDay = calendarView.getSelectedCalendar();
        calendarView.setBackground(getResources().getColor(R.color.divider_color), getResources().getColor(R.color.divider_color), getResources().getColor(R.color.divider_color));
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnMonthChangeListener(this);
        calendarView.setOnYearChangeListener(this);
        calendarView.setOnWeekChangeListener(this);
        calendarView.setOnViewChangeListener(this);
        calendarView.setOnCalendarInterceptListener(this);
        calendarView.setOnYearViewChangeListener(this);
        calendarView.setOnCalendarRangeSelectListener(this);
    }

    /**
     * Limits selection from a fixed earliest date up to today, so future days can't be picked;
     * onVisible and onVisibleFragmentResume run it again so the upper bound follows the device
     * date.
     */
    private void setupCalendarRange() {

        java.util.Calendar calendar = java.util.Calendar.getInstance();
        int monthNumber = calendar.get(java.util.Calendar.MONTH) + 1;
        int day = calendar.get(java.util.Calendar.DATE);
        int year = calendar.get(java.util.Calendar.YEAR);
        calendarView.setRange(2018, 12, 2, year, monthNumber, day);
        LogUtils.e("calendarViewRange", year + "::" + monthNumber + "::" + day);
        calendarView.setSelectSingleMode();
    }

    /**
     * Asks for the days that have events across the shown month widened to whole weeks, so marked
     * days from neighbouring months that appear in the grid are covered too.
     */
    final void queryLibraryStatus() {
        java.util.Calendar monthCalendar = java.util.Calendar.getInstance();
        // Day 1 of the displayed month; currentMonth - 1 converts back to the zero-based month
        // java.util.Calendar expects.
        monthCalendar.set(currentYear, currentMonth - 1, 1);
        // from and to are null here, so no paging is applied and no request event is tracked in
        // buildFilterEntry.
        FilterEntry filterEntry = buildFilterEntry(null, null, new long[]{getPreviousMonthFirstDayOfLastWeek(monthCalendar), getNextMonthLastDayOfFirstWeek(monthCalendar)});
        libraryViewModel.getLibraryStatue(filterEntry);
    }

    @SuppressLint({"NonConstantResourceId", "WrongConstant"})
    private FilterEntry buildFilterEntry(Integer from, Integer to, long[] timeRange) {
        FilterEntry filterEntry = new FilterEntry();
        ArrayList serialNumbers = new ArrayList();
        ArrayList activityZoneHasSerialNumbers = new ArrayList();
        ArrayList selectTags = new ArrayList();
        ArrayList selectDoorbellTags = new ArrayList();
        HashMap activityZoneHasSerialNumberMap = new HashMap();


        for (MultiItemFilterDevice filterItem : filterItems) {
            // Items of any other type are not filter conditions and are skipped.
            if (filterItem.getItemType() != 2) continue;
            FilterItemBean data = (FilterItemBean) filterItem.getData();
            // A DEVICE chip whose data isn't a ZoneBean carries no zone and adds nothing to the
            // entry.
            if (data.getFilterType() == FilterType.DEVICE && !(data.getData() instanceof ZoneBean))
                continue;

            if (data.getFilterType() == FilterType.DEVICE) {
                ZoneBean zoneBean = (ZoneBean) data.getData();
                // Serial numbers are collected once each, though this list is not put into the
                // entry.
                if (!activityZoneHasSerialNumbers.contains(zoneBean.getSerialNumber()))
                    activityZoneHasSerialNumbers.add(zoneBean.getSerialNumber());
                // Zones are grouped per serial number, and id 0 is never added, so chips for one
                // device with ids 0 and 5 give that serial the list [5], and a device with only id
                // 0 maps to an empty list.
                if (activityZoneHasSerialNumberMap.get(zoneBean.getSerialNumber()) != null) {
                    if (zoneBean.getId() != 0)
                        ((List) activityZoneHasSerialNumberMap.get(zoneBean.getSerialNumber())).add(zoneBean.getId());
                } else {
                    ArrayList ids = new ArrayList();
                    if (zoneBean.getId() != 0) ids.add(zoneBean.getId());
                    activityZoneHasSerialNumberMap.put(zoneBean.getSerialNumber(), ids);
                }

            } else if (data.getFilterType() == FilterType.OTHER) {
                int iconResId = data.getIconResId();
                // The missing and marked flags are chosen by the chip's icon resource, so changing
                // those icons changes which flag is sent.
                if (iconResId == R.mipmap.library_missing) {
                    filterEntry.setMissing(1);
                } else if (iconResId == R.mipmap.library_marked) {
                    filterEntry.setMarked(1);
                }
                // An object-name chip sets the name list and also adds the "bird" tag, so the tag
                // list isn't empty even with no detection-type chips.
                if (data.getData() instanceof FilterItemObjectNamesBean){

                    FilterItemObjectNamesBean filterItemObjectNamesBean = (FilterItemObjectNamesBean) data.getData();
                    filterEntry.setObjectNames(filterItemObjectNamesBean.getNameList());

                    selectTags.add("bird");
                }

            } else {
                String detectionType = data.detectionType;
                // Detection types split three ways: doorbell types go to the doorbell tags, a call
                // type sets the single call tag (the last one seen wins), and all others become
                // general tags.
                if (DeviceEventTypes.Companion.getBoorBell().contains(detectionType)) {
                    selectDoorbellTags.add(detectionType);
                } else if (DeviceEventTypes.Companion.getIsCall(data.detectionType)) {
                    filterEntry.setDeviceCallEventTag(data.detectionType);
                } else {
                    selectTags.add(detectionType);
                }
            }
        }

        // Tag lists are set only when non-empty, leaving the entry's own default otherwise.
        if (!selectTags.isEmpty()) {
            filterEntry.setTags(selectTags);
        }
        if (!selectDoorbellTags.isEmpty()) {
            filterEntry.setDoorbellTags(selectDoorbellTags);
        }
        LogUtils.d(logTag, "toJson=======" + JsonUtils.toJson(activityZoneHasSerialNumberMap));
        // The zone map is set even when empty, unlike the tag lists above.
        filterEntry.setSerialNumberToActivityZone(activityZoneHasSerialNumberMap);
        filterEntry.setFrom(from);
        filterEntry.setTo(to);
        filterEntry.setStartTimestamp(timeRange[0]);
        filterEntry.setEndTimestamp(timeRange[1]);

        String detectDevice = deviceName;
        // SD-card mode is on whenever a device name is set; it then carries that name and serial
        // number.
        if (detectDevice != null && !detectDevice.equals("")) {
            filterEntry.setFromSDCard(true);
            filterEntry.setDeviceName(deviceName);
            serialNumbers.add(deviceSerialNumber);

            // Only paged record requests (non-null from) are tracked, not the month status query.
            if (from != null) new LibraryTrack.EventBuilder("library_post_request").report();
        }

        // The serial list is empty unless SD-card mode added the one device.
        filterEntry.setSerialNumber(serialNumbers);
        return filterEntry;
    }

    /**
     * Returns, in seconds, local midnight of the Saturday that ends the week holding the month's
     * last day. If that day is a Wednesday (DAY_OF_WEEK 4) it adds 7 - 4 = 3 days; if it is
     * already Saturday (7) it adds nothing.
     */
    public long getNextMonthLastDayOfFirstWeek(java.util.Calendar calendar) {
        int monthLastDay = calendar.getActualMaximum(java.util.Calendar.DATE);
        int year = calendar.get(java.util.Calendar.YEAR);
        int month = calendar.get(java.util.Calendar.MONTH);
        java.util.Calendar ca = java.util.Calendar.getInstance();


        ca.set(year, month, monthLastDay, 0, 0, 0);

        // move forward to the last day (Saturday) of the week containing the month's last day
        ca.add(java.util.Calendar.DATE, 7 - ca.get(java.util.Calendar.DAY_OF_WEEK));

        Date next = ca.getTime();

        // Milliseconds divided by 1000, since the server ranges are in seconds.
        return next.getTime() / 1000;
    }

    /**
     * Returns, in seconds, local midnight of the Sunday that starts the week holding the month's
     * first day. With Sunday as 1, a first day on Wednesday (4) moves back 4 - 1 = 3 days; a
     * Sunday stays put.
     */
    public long getPreviousMonthFirstDayOfLastWeek(java.util.Calendar calendar) {
        int monthFirstDay = calendar.getActualMinimum(java.util.Calendar.DATE);
        int year = calendar.get(java.util.Calendar.YEAR);
        int month = calendar.get(java.util.Calendar.MONTH);
        java.util.Calendar ca = java.util.Calendar.getInstance();

        ca.set(year, month, monthFirstDay, 0, 0, 0);
        Date first = ca.getTime();
        LogUtils.e("timeStartThisMonth", "" + first.getTime() / 1000);
        int week = ca.get(java.util.Calendar.DAY_OF_WEEK);
        ca.add(java.util.Calendar.DATE, -(week - 1));

        Date start = ca.getTime();

        return start.getTime() / 1000;
    }

    /**
     * Static holder for the event list so it outlives the fragment's view. records is the live
     * list; recordsCopy is a snapshot that onActivityResult reads directly to restore the list
     * when its size changed while the player was open.
     */
    static final class RecordCache {
        private static List<RecordEventBean> records = new ArrayList<>();
        private static List<RecordEventBean> recordsCopy = new ArrayList<>();

        public static List<RecordEventBean> getRecords() {
            return records;
        }

        public static List<RecordEventBean> getRecordsCopy() {
            // Each call replaces the snapshot with a new copy of the live list.
            recordsCopy = new ArrayList<>(records);
            return recordsCopy;
        }

        public static void releaseAll() {
            // Clears in place, so the fragment's records field and the adapter, which hold the
            // same object, see an empty list.
            records.clear();
        }

        public static void releaseCopy() {
            List<RecordEventBean> copy = recordsCopy;
            if (copy != null) {
                copy.clear();
            }
        }

        /**
         * Replaces the reference; a fragment that already read getRecords keeps pointing at the
         * old list until its next onViewCreated.
         */
        public static void reset(List<RecordEventBean> list) {
            records = list;
        }
    }

    /**
     * Builds [start, end) in seconds for the calendar's selected day: local midnight of that day
     * and start + 86400. The library month is one-based, hence getMonth() - 1.
     */
    final long[] currentDayRange() {
        long[] mTimeRangeArray = new long[2];
        Calendar mCurrentSelectRange = calendarView.getSelectedCalendar();
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.set(mCurrentSelectRange.getYear(), mCurrentSelectRange.getMonth() - 1, mCurrentSelectRange.getDay(), 00, 00, 00);

        mTimeRangeArray[0] = (cal.getTime().getTime()) / 1000;
        mTimeRangeArray[1] = mTimeRangeArray[0] + 86400L;
        return mTimeRangeArray;
    }

    /**
     * Converts to the calendar library's type with an empty Scheme attached, which is what makes
     * the day show as marked.
     */
    private static Calendar toSchemeCalendar(java.util.Calendar cal) {
        Calendar calendar = new Calendar();
        calendar.setYear(cal.get(java.util.Calendar.YEAR));
        calendar.setMonth(cal.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(cal.get(java.util.Calendar.DATE));
        calendar.addScheme(new Calendar.Scheme());
        return calendar;
    }

    /**
     * Marks the day containing range[0]; range[1] is not used.
     */
    private void addSchemeDate(long[] range) {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.setTimeInMillis(range[0] * 1000L);

        Calendar schemeCalendar = toSchemeCalendar(cal);
        schemeDates.put(schemeCalendar.toString(), schemeCalendar);
    }

    /**
     * from 0 means a refresh that replaces the list; any other offset appends. The refresh flag,
     * time range and "to" travel with the request so onFilterResult can merge the page and
     * recompute pageIndex. Clearing isLoadingMoreStopped lets load-more work again after a day
     * change.
     */
    final void loadRecords(final Integer from, final Integer to, long[] filterRange) {
        isLoadingMoreStopped = false;
        // from is an Integer and is unboxed here, so it must not be null.
        boolean isRefresh = from == 0;

        filterEntry = buildFilterEntry(from, to, filterRange);

        LibraryViewModel.RecordFilterCondition recordFilterCondition = new LibraryViewModel.RecordFilterCondition();
        recordFilterCondition.setRefresh(isRefresh);
        recordFilterCondition.setTimestamp(filterRange);
        recordFilterCondition.setTo(to);
        libraryViewModel.getEventRecordByFilter(filterEntry, recordFilterCondition);


    }

    /**
     * Bolds and blackens the first occurrence of value inside content; value must occur in
     * content, because indexOf would return -1 and setSpan rejects negative positions.
     */
    private static SpannableString highlightCount(final String content, final String value) {
        SpannableString spannableString = new SpannableString(content);
        int startIndex = content.indexOf(value);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex + value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), startIndex, startIndex + value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Starts again from the first page of the selected day.
     */
    private void reloadRecords() {
        pageIndex = 0;
        loadRecords(0, pageSize, currentDayRange());
    }

    final void refreshRecordAdapter() {

        recordAdapter.notifyDataSetChanged();
    }

    /**
     * The guide overlay is dropped before pausing so it isn't left over another screen, and the
     * download window is hidden.
     */
    @Override
    public void onPause() {
        uninitConver();
        super.onPause();

        DownloadHelper.getInstance().hide();
    }

    @Override
    public void onResume() {
        super.onResume();
        bannerHelper.checkBannerState();

        // Handles a cloud switch that was requested while this screen wasn't in front.
        if (pendingBackCloud) {
            pendingBackCloud = false; // 清除 pending flag
            backCloud(); // 执行切回 Cloud 的逻辑
        }
    }



    /**
     * Hides the guide and drops the reference, so a second call, or one with no guide shown, does
     * nothing.
     */
    public void uninitConver() {
        if (guideView != null) {
            guideView.hide();
            guideView = null;
        }
    }


    /**
     * Builds a bold white label and a button, then a GuideView pointing at targetView with the
     * given shape, radius and ring width. The same LibraryItemClickListener, tied to this step, is
     * set on both the overlay and the button, so tapping either one advances the guide. Sizes and
     * paddings are raw pixels.
     */
    public void initCover(final int step, final View targetView, GuideView.MyShape myShape, String text1, String text2, int offsetX, int radius, int stepWidth) {
        TextView textGuideView = new TextView(getActivity());
        textGuideView.setText(text1);
        textGuideView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textGuideView.setTextSize(16);
        textGuideView.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(400, ViewGroup.LayoutParams.WRAP_CONTENT);

        textGuideView.setPaddingRelative(50, 0, 50, 0);
        textGuideView.setLayoutParams(layoutParams);

        Button button = new Button(getActivity());
        button.setText(text2);
        button.setBackground(getResources().getDrawable(R.drawable.text_btn_board_grey));
        button.setTextColor(Color.WHITE);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(16);
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        button.setPaddingRelative(35, 5, 35, 5);
        layoutParam.setMargins(0, 20, 0, 0);
        button.setLayoutParams(layoutParam);

        final LibraryItemClickListener listener = new LibraryItemClickListener(this, step);

        guideView = GuideView.Builder
                .newInstance(getActivity())
                .setTargetView(targetView)
                .setTextGuideView(textGuideView)
                .setCustomGuideView(button)
                .setOffset(offsetX, 120)
                .setDirction(GuideView.Direction.BOTTOM)
                .setShape(myShape)
                .setRadius(50)
                .setRadius1(radius)
                .setStepWidth(stepWidth) //画圆圈的厚度
                .setContain(true)
                .setBgColor(getResources().getColor(R.color.shadow))
                .build();
        guideView.show();

        guideView.setOnClickListener(listener);
        button.setOnClickListener(listener);
    }

    /**
     * Converts epoch milliseconds to the calendar library's one-based date and selects it.
     */
    public void setSelectedCalendar(long dateMillis) {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.setTimeInMillis(dateMillis);
        Calendar milliCalendar = new Calendar();
        milliCalendar.setYear(cal.get(java.util.Calendar.YEAR));
        milliCalendar.setMonth(cal.get(java.util.Calendar.MONTH) + 1);
        milliCalendar.setDay(cal.get(java.util.Calendar.DATE));
        calendarView.setSelectedCalendar(milliCalendar);
    }

    /**
     * Step 1 shows a sample event row in the empty-view container in place of the list and points
     * the guide at its thumbnail; step 2 points at the tag area of that same sample row, so step 2
     * needs step 1 to have run first. Each call records first-use mode in preferences.
     */
    public void initcover1(int step) {
        AppPrefs prefs = AppPrefs.getInstance(getActivity());
        prefs.setIsFirstMode();
        switch (step) {
            case 1: {
                emptyViewContainer.setVisibility(View.VISIBLE);
                recordRecyclerView.setVisibility(View.GONE);
                guideTargetView = View.inflate(getActivity(), R.layout.item_library_empty, null);
                SimpleDraweeView thumbView = guideTargetView.findViewById(R.id.item_thumb);
                thumbView.setImageResource(R.mipmap.item_library_empty_thumb);
                thumbView.setBackgroundResource(R.drawable.bg_item_library_shadow_2);
                FlowLayout container = guideTargetView.findViewById(R.id.tag_root);
                TextView toolBar = (TextView) guideTargetView.findViewById(R.id.item_device_name);


                toolBar.setText(getString(R.string.smart_camera));
                // Returns before the sample row is added when the record adapter doesn't exist
                // yet, leaving the container empty but visible.
                if (recordAdapter == null) return;

                setLibraryCountText("1", "1");

                LibraryTagHelper.findTag("person", container);
                LibraryTagHelper.findTag("vehicle", container);
                emptyViewContainer.addView(guideTargetView);

                // Posting waits for the sample row to be laid out, so the guide can measure the
                // thumbnail's position and size.
                thumbView.post(new Runnable() {
                    @Override
                    public void run() {
                        initCover(step, thumbView, GuideView.MyShape.RECTANGULAR, getString(R.string.library_tips1), getString(R.string.next), 0, 20, 0);
                    }
                });

                break;
            }
            case 2: {
                View tagView = guideTargetView.findViewById(R.id.tag_replace);
                initCover(step, tagView, GuideView.MyShape.RECTANGULAR, getString(R.string.library_tips2), getString(R.string.next), 0, 50, 30);
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 brings back a new filter list, which is saved, shown, and used to query
        // markers and refresh the records.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            filterItems = (ArrayList) data.getSerializableExtra("EXTRA_FILTER_LIST");
            CacheManager.getInstance().put("FILTER_CONDITION", filterItems);
            filterAdapter.setNewData(filterItems);
            filterAdapter.notifyDataSetChanged();
            updateFilterVisibility();
            queryLibraryStatus();
            refreshRecordList();
        } else if (resultCode == Activity.RESULT_OK && requestCode == 4) {

            int currentPosition = data.getIntExtra("CURRENT_POSITION", -1);

            if (currentPosition >= 0) {
                // When the snapshot size differs from the live list, the live list is refilled
                // from the snapshot and the snapshot is dropped, so later returns skip this
                // restore until a new copy exists.
                if (RecordCache.recordsCopy != null && RecordCache.recordsCopy.size() != records.size()) {
                    records.clear();
                    records.addAll(RecordCache.recordsCopy);
                    refreshRecordAdapter();
                    RecordCache.recordsCopy.clear();
                    RecordCache.recordsCopy = null;
                }

                RecyclerView.LayoutManager layoutManager = recordRecyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(currentPosition, DEFAULT_OFFSET);
                    if (recordAdapter != null) {
                        refreshRecordAdapter();
                    }
                }

            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // In manager mode Back ends selection mode through the toolbar's done action instead of
        // leaving the screen.
        if (isManagerMode) {
            toolbarPresenter.callOnDoneClick();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        return false;
    }

    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
        LogUtils.e("onCalendarRangeSelect", calendar, isEnd);
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Only user taps reload; programmatic selection changes are ignored here.
        if (!isClick) return;
        LogUtils.e("onCalendarSelect", calendar);
        // currentYear is not changed here; onMonthChange and onYearChange keep it current.
        currentMonth = calendar.getMonth();
        // A running load-more is closed and marked stopped so a late page from the old day isn't
        // requested by the scroll listener.
        if (recordAdapter != null && recordAdapter.isLoading()) {
            recordAdapter.loadMoreComplete();
            isLoadingMoreStopped = true;
        }
        if (recordRefreshView != null && recordRefreshView.isRefreshing()) {
            recordRefreshView.onRefreshCompleteNoAnim();
        }
        // Stopping the fling keeps the list from triggering load-more while the new day is
        // loading.
        recordRecyclerView.stopScroll();
        selectedDay = calendar;
        refreshRecordList();
    }

    @Override
    public void onCalendarSelectOutOfRange(Calendar calendar) {
        LogUtils.e("onCalendarSelectOutOfRange", calendar);
    }

    @Override
    public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {
        LogUtils.e("onSelectOutOfRange", calendar, isOutOfMinRange);
    }

    @Override
    public void onMonthChange(int year, int month) {
        currentYear = year;
        currentMonth = month;
        LogUtils.e("onMonthChange", year, month);
        toolbarPresenter.resetToolbarTitle(monthNames[month - 1]);
        queryLibraryStatus();
    }

    @Override
    public void onYearChange(int year) {
        LogUtils.e("onYearChange", year);
        currentYear = year;
    }

    @Override
    public void onViewChange(boolean isMonthView) {
        // Gesture mode switches between the month and week layouts.
        calendarLayout.setGestureMode(isMonthView ? 0 : 2);
        // The title arrow is left unchanged in manager mode.
        if (!isManagerMode) {
            Drawable arrowDrawable = AppCompatResources.getDrawable(calendarLayout.getContext(),
                    isMonthView ? R.mipmap.tnav_arrow_up : R.mipmap.tnav_arrow_down);
            toolbarPresenter.resetToolbarTitle(null, arrowDrawable);
        }
    }

    @Override
    public void onWeekChange(List<Calendar> weekCalendars) {
    }

    @Override
    public void onYearViewChange(boolean isClose) {
        Log.e("onYearViewChange", "年视图 -- " + (isClose ? "关闭" : "打开"));
    }

    @Override
    public void onDestroy() {
        // The shared record list is cleared only when the fragment is destroyed, not when its view
        // is, so records survive view recreation.
        super.onDestroy();
        RecordCache.releaseAll();
    }

    public static void refreshRecordsFor(LibraryFragment fragment) {
        fragment.refreshRecordList();
    }

    /**
     * Cancels any pending refresh, ends the pull-to-refresh animation without animating, and posts
     * a fresh DelayedActionRunnable; only the last of several quick calls runs.
     */
    private void refreshRecordList() {
        if (refreshTask != null) {
            recordRefreshView.removeCallbacks(refreshTask);
        }
        recordRefreshView.onRefreshCompleteNoAnim();
        refreshTask = new DelayedActionRunnable(this, 2);
        recordRefreshView.post(refreshTask);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Toggles the row checkbox and copies the state into the record; the size check skips
        // positions beyond the list.
        if (view.getId() == R.id.cb_library_record) {
            view.setSelected(!view.isSelected());
            if (position < records.size()) {
                records.get(position).setSelect(view.isSelected());
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // In manager mode a tap flips selection; otherwise the player opens at this position with
        // the current filter, returning through request code 4.
        if (isManagerMode) {
            if (position < records.size()) {
                RecordEventBean record = records.get(position);
                record.setSelect(!record.isSelect());
                refreshRecordAdapter();
            }
        } else {
            Intent intent = new Intent(getContext(), LibraryEventPlayActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("EXTRA_POSITION_IN_ARRAY", position);
            bundle.putSerializable("filterEntry", filterEntry);
            intent.putExtras(bundle);
            startActivityForResult(intent, 4);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases every RxBus subscription and the time-zone receiver registered in
        // onViewCreated, since both are set up again if the view is recreated.
        RxBus.getDefault().unregister(this);

        if (getContext() != null) {
            getContext().unregisterReceiver(timeZoneReceiver);
        }
    }


    /**
     * Joins the event-count and video-count strings, each with its number highlighted, separated
     * by a space except for Chinese and Japanese, which are written without spaces between
     * phrases.
     */
    private void setLibraryCountText(String value, String libraryCount) {

        Locale locale = LanguageUtils.getSupportLocalBySaveLocal();


        SpannableStringBuilder ssBuilder = new SpannableStringBuilder();
        ssBuilder.append(highlightCount(getString(R.string.total_event2, value), value));
        String disLan = " ";
        if (locale.getLanguage().equalsIgnoreCase(Locale.CHINA.getLanguage()) || locale.getLanguage().equalsIgnoreCase(Locale.JAPAN.getLanguage())) {
            disLan = "";
        }
        ssBuilder.append(disLan);
        ssBuilder.append(highlightCount(getString(R.string.total_video2, libraryCount), libraryCount));
        toolbarPresenter.setLibraryCountText(ssBuilder.toString());
    }


    /**
     * Synchronized so two callers can't both pass the loading check. The dialog is created once
     * and reused, so later calls show the labels it was built with.
     */
    final synchronized void showCarMarkDialog() {
        LogUtils.d(logTag, "carMarkLabelArrayList-----bengin");
        if (carMarkLabels == null || carMarkLabels.isEmpty()) {
            return;
        }

        // Once isCarMarkLoading is set the dialog isn't shown again from here.
        if (isCarMarkLoading) {
            return;
        }

        isCarMarkLoading = true;


        LogUtils.d(logTag, "carMarkLabelArrayList-----size:" + carMarkLabels.size());
        if (carMarkDialog == null) {
            carMarkDialog = new CarMarkListDialog(getContext(), carMarkLabels, new CarMarkCard.CardActionListener() {
                @Override
                public void known(ArrayList<String> labels) {
                    // "Known" marks the chosen labels; "unknown" deletes them; both send nothing
                    // for an empty selection.
                    if (labels != null && !labels.isEmpty()) {
                        UpdateCarMarkEntry updateCarMarkEntry = new UpdateCarMarkEntry();
                        updateCarMarkEntry.setMarkLabelIds(labels);
                        carMarkViewModel.updateCarMarks(updateCarMarkEntry, CarMarkViewModel.UpdateCarMarkType.MARK);
                    }
                }

                @Override
                public void pushed(ArrayList<String> labels) {
                    // Dismissing happens before reporting the pushed labels, so the dialog closes
                    // even when none are given.
                    carMarkDialog.dismiss();
                    if (labels != null && !labels.isEmpty()) {
                        carMarkViewModel.updatePushedCarMark(labels);
                    }
                }

                @Override
                public void unknown(ArrayList<String> labels) {
                    if (labels != null && !labels.isEmpty()) {
                        UpdateCarMarkEntry updateCarMarkEntry = new UpdateCarMarkEntry();
                        updateCarMarkEntry.setDeleteLabelIds(labels);
                        carMarkViewModel.updateCarMarks(updateCarMarkEntry, CarMarkViewModel.UpdateCarMarkType.DELETE_LABEL);
                    }
                }

                @Override
                public void clear() {
                    carMarkDialog.dismiss();
                }
            });

        }

        carMarkDialog.show();
    }

    @Override
    protected final void onVisible() {
        super.onVisible();
        updateCurrentDateIfNeed();
        setupCalendarRange();
        // The download window needs a live activity, so it is skipped while detached or after the
        // activity is destroyed.
        if (DownloadHelper.getInstance().needShowWindow && isAdded() && !requireActivity().isDestroyed()) {

            LogUtils.d(logTag, "fragment---onVisible------isManagerMode:" + isManagerMode);
            DownloadHelper.getInstance().show(getActivity(), true);
        }

        RxBus.getDefault().post("EVENT_RESET_MSG_COUNT");
        // Queries only when no load is running and the labels were never delivered.
        if (!isCarMarkLoading && carMarkLabels == null) {
            carMarkViewModel.queryNotPushedCarMark();
        }
        new LibraryTrack.EventBuilder("page_library_view").report();
        bannerHelper.reportBannerShowIfNeed();

        bannerHelper.checkBannerState();

        if (pendingBackCloud) {
            pendingBackCloud = false; // 清除 pending flag
            backCloud(); // 执行切回 Cloud 的逻辑
        }
        toolbarPresenter.setShowSDCardTab(AppPrefs.getInstance(getActivity()).getIsShowSDREVIEW());
    }

    @Override
    protected final void onVisibleFragmentResume() {
        super.onVisibleFragmentResume();
        updateCurrentDateIfNeed();
        setupCalendarRange();

        if (DownloadHelper.getInstance().needShowWindow && isAdded() && !requireActivity().isDestroyed()) {
            LogUtils.d(logTag, "fragment---onVisibleFragmentResume-------isManagerMode:" + isManagerMode);
            DownloadHelper.getInstance().show(getActivity(), true);
        }
    }

    @Override
    protected final void onInvisible() {
        super.onInvisible();

        RxBus.getDefault().post(false, "EVENT_SET_EDIT_PANEL");

        DownloadHelper.getInstance().hide();
        uninitConver();

        if (downloadDialog != null) downloadDialog.dismiss();

        backCloud();


    }

    /**
     * Compares only the day of the month, which is enough to detect a passed midnight; a change
     * makes the calendar refresh its notion of today.
     */
    public void updateCurrentDateIfNeed() {
        LogUtils.d(logTag, calendarView.getCurDay() + "calendarView curDay");
        LogUtils.d(logTag, java.util.Calendar.getInstance().get(java.util.Calendar.DATE) + "system curDay");
        if (calendarView.getCurDay() != java.util.Calendar.getInstance().get(java.util.Calendar.DATE)) {
            calendarView.updateCurrentDate();
        }
    }

    @Override
    public void onNetworkAvailable() {
        super.onNetworkAvailable();
        // calendarView is null until onViewCreated, so network callbacks that arrive earlier are
        // ignored.
        if (calendarView != null) {
            queryLibraryStatus();

        }
    }

    /**
     * Switches through the toolbar's listener only when the library isn't already in cloud mode.
     */
    public void backCloud() {
        if (!LibraryMode.getIsLibraryCloud()) {
            toolbarPresenter.getTitleBarListener().onCloudLibrary();
        }
    }

    /**
     * Counts selected records and the ones whose admin id isn't the current user's. Nothing
     * selected, or all selected belong to others, ends with a toast. Otherwise a confirmation
     * names the count, e.g. 3 selected with 1 guest gives the multi title with 3 and the message
     * naming 1.
     */
    public void deleteLibraryVideo() {
        ArrayList<RecordEventBean> newRecords = new ArrayList();

        int selectedTotal = 0;
        int selectedGuestCount = 0;

        for (RecordEventBean record : records) {
            if (record.isSelect()) {
                newRecords.add(record);

                selectedTotal++;
                if (record.getAdminId() != AccountManager.getInstance().getUser().getId()) {
                    selectedGuestCount++;
                }
            }
        }
        if (selectedTotal == 0) {
            ToastUtils.showShort(R.string.no_item_selected);
            return;
        }
        if (selectedGuestCount == selectedTotal) {
            ToastUtils.showShort(selectedTotal == 1 ? R.string.toast_del_one_is_guest : R.string.toast_del_all_are_guest);
            return;
        }
        String title = "";
        String content = "";
        if (selectedTotal == 1) {
            title = getString(R.string.dialog_title_del_one);
            content = getString(R.string.delete_one_dialog_message);
        } else {
            title = getString(R.string.dialog_title_del_multi, selectedTotal);

            if (selectedGuestCount == 0) {
                // all are owner
                content = getString(R.string.dialog_message_del_multi_without_guest);
            } else {
                content = getString(R.string.dialog_message_del_multi_with_guest, selectedGuestCount);
            }
        }
        CommonCornerDialog dialog = new CommonCornerDialog(getContext());
        dialog.setLeftText(R.string.cancel).setRightText(R.string.delete).setTitleText(title).setMessage(content);

        // The dialog stays open on Delete until the handler dismisses it itself.
        dialog.setDismissAfterRightClick(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trace ids are gathered from a copy of the list, each record's comma-separated
                // ids split apart, and all sent in one delete call; the outcome arrives through
                // getMDeleteVideo and onDeleteResult.
                ArrayList<RecordEventBean> copyRecords = new ArrayList(records);
                ArrayList list = new ArrayList();
                for (RecordEventBean record : copyRecords) {
                    if (record.isSelect() && record.getTraceIds() != null) {
                        Collections.addAll(list, record.getTraceIds().split(","));
                    }
                }
                dialog.dismiss();
                libraryViewModel.deleteRecord(list);
            }
        });
        dialog.show();
    }

    /**
     * Returns when a batch is already counted, otherwise resets counters and queue and requests
     * storage permission with RtcPlayer as the result callback. Manager mode is left right after
     * the request, without waiting for the answer.
     */
    public void downloadLibraryVideo() {

        if (selectedTraceCount != 0) return;
        dismissLoading();
        downloadDoneCount.getAndSet(0);
        downloadFailCount.getAndSet(0);
        selectedTraceCount = 0;
        downloadQueue.clear();
        PermissionHelper.requestStorageePermission(getActivity(),R.string.android_storage_perm_download,new RtcPlayer(this));

        if (isManagerMode) {
            toolbarPresenter.callOnDoneClick();
        }
    }

    /**
     * After an edit, markers and the first page are reloaded, and the toolbar's select-all state
     * is reset when still in manager mode.
     */
    public static void refreshAfterEdit(LibraryFragment fragment) {
        fragment.queryLibraryStatus();
        fragment.reloadRecords();
        if (fragment.isManagerMode) {
            fragment.toolbarPresenter.resetToolbarSelectAll();
        }
    }

    public static void showRefreshLoading(LibraryFragment $this) {
        $this.recordRefreshView.setRefreshing(true);
    }

    /**
     * Step 1 advances to step 2 only while a guide is shown. Step 2 removes the sample row, shows
     * the real list, refreshes it and starts the car-mark query if it hasn't run.
     */
    public static void onCoverStep(LibraryFragment $this, int step) {
        switch (step){
            case 1:
                if ($this.guideView != null) {
                    $this.guideView.hide();
                    $this.initcover1(2);
                }
                break;
            case 2: {
                $this.guideView.hide();
                $this.emptyViewContainer.removeAllViews();
                $this.emptyViewContainer.setVisibility(View.GONE);
                $this.recordRecyclerView.setVisibility(View.VISIBLE);
                $this.refreshRecordList();
                if (!$this.isCarMarkLoading && $this.carMarkLabels == null) {
                    $this.carMarkViewModel.queryNotPushedCarMark();
                }
                break;
            }
            default:
        }
    }

    /**
     * Requests the page after pageIndex, e.g. pageSize 20 and pageIndex 0 give from 20 to 40;
     * onFilterResult then sets pageIndex to (40 - 1) / 20 = 1.
     */
    public static void loadNextPage(LibraryFragment $this) {
        if (!$this.isLoadingMoreStopped)
            $this.loadRecords($this.pageSize * ($this.pageIndex + 1), $this.pageSize * ($this.pageIndex + 2), $this.currentDayRange());
    }

    /**
     * Results that arrive while the view isn't resumed are dropped. A valid result replaces all
     * markers with one day per returned timestamp, each range spanning 86400 s from that day's
     * start.
     */
    public static void applyLibraryStatus(LibraryFragment $this, Pair<Integer,LibraryStatusResponse> pair) {
        if ($this.getViewLifecycleOwner().getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
            return;
        }

        if (pair != null&&pair.second!=null&&pair.second.getResult()>=0&&pair.second.getData()!=null) {
            List<CountTimestamp> list = pair.second.getData().getList();
            $this.schemeDates.clear();
            for (int i = 0; i < list.size(); i++) {
                long start = list.get(i).getDateTimestamp().intValue();
                $this.addSchemeDate(new long[]{start, start + 86400L});
            }
            $this.calendarView.setSchemeDate($this.schemeDates);
        }
    }

    /**
     * A non-zero status shows a load error as a refresh. Otherwise the SD review flag is true
     * unless some device has a supported SD card; a null list leaves it true and keeps the old
     * devices.
     */
    public static void onDeviceListLoaded(LibraryFragment $this, Pair<Integer, List<DeviceBean>> it) {
        if (it.first != 0) {
            $this.showLoadError(-1, true);
        } else {
            boolean noSDCard = true;
            if (it.second != null) {
                $this.devices = it.second;
                for (DeviceBean bean : $this.devices) {
                    if (bean.hasSdCardAndSupport()) {
                        noSDCard = false;
                        break;
                    }
                }
            }
            AppPrefs.getInstance($this.getActivity()).setIsShowSDREVIEW(noSDCard);
        }
    }

    /**
     * Anything but a failed step counts selected records with trace ids into selectedTraceCount,
     * then requests event details for each one. Each request copies the current filter, narrows it
     * to that event's key with range 0 to 1000, and is handled by its own FilterRecordCallback.
     */
    public static void downloadSelectedEvents(LibraryFragment $this, PageStep.PageStepResult pageStepResult) {
        if (pageStepResult != PageStep.PageStepResult.Failed) {
            boolean containTrace = false; //是否包含trace
            for (RecordEventBean record : $this.records) {
                if (record.isSelect() && !TextUtils.isEmpty(record.getTraceIds())) {
                    $this.selectedTraceCount++;
                    containTrace = true;
                }
            }

            if (!containTrace) {
                // 未选中事件。
                ToastUtils.showShort(R.string.no_item_selected);
            } else {

                // 线上同步请求trace数据
                for (RecordEventBean record : $this.records) {
                    if (record.isSelect()&&!TextUtils.isEmpty(record.getTraceIds())) {
                        $this.showLoading();
                        FilterEntry newEntry = new FilterEntry();
                        $this.filterEntry.copy(newEntry);
                        newEntry.setVideoEventKey(record.getVideoEventKey());
                        newEntry.setFrom(0);
                        newEntry.setTo(1000);

                        LibraryCore.Companion.getSInstance().getEventDetail(newEntry.isFromSDCard(),newEntry.getVideoEventKey(),
                                new FilterRecordCallback($this,newEntry,record));
                    }
                }
            }
        }
    }

    /**
     * Ignored when null or when the view isn't resumed. Any removed count above zero reports
     * success and schedules a list refresh.
     */
    public static void onDeleteResult(LibraryFragment $this, RemovedInfo deleteVideoEntry) {
        LogUtils.d($this.logTag, "getMDeleteVideo-----call");
        if (deleteVideoEntry == null) {
            return;
        }

        if ($this.getViewLifecycleOwner().getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
            return;
        }
        if (deleteVideoEntry.getRemoved() > 0) {
            ToastUtils.showShort(R.string.delete_success);
            $this.refreshRecordList();

        } else {
            ToastUtils.showShort(R.string.failed_to_delete_and_try);

        }
    }

    /**
     * Clears loading, counters and queue, which lets downloadLibraryVideo start a new batch.
     */
    static void resetDownloadState(LibraryFragment $this) {
        $this.dismissLoading();
        $this.downloadDoneCount.getAndSet(0);
        $this.downloadFailCount.getAndSet(0);
        $this.selectedTraceCount = 0;
        $this.downloadQueue.clear();
    }

    static void setEditPanelVisible(LibraryFragment $this, boolean visible) {
        RxBus.getDefault().post(visible, "EVENT_SET_EDIT_PANEL");
    }

    /**
     * A list that arrives while the view isn't resumed is logged and not downloaded. Otherwise the
     * download window is restarted and laid out before the download begins, and
     * RecordDownloadListener gets the same list.
     */
    static void downloadInternal(LibraryFragment $this, ArrayList list) {
        LogUtils.d($this.logTag, "downloadInternal----isManagerMode\uff1a" + $this.isManagerMode + "--life:"
                + $this.getViewLifecycleOwner().getLifecycle().getCurrentState());
        if ($this.getViewLifecycleOwner().getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
            LogUtils.d($this.logTag, "downloadInternal---!= Lifecycle.State.RESUMED");
        } else {
            DownloadHelper.getInstance().reBeginNewDownload($this.getActivity());
            DownloadHelper.getInstance().relayoutDownloadWindow($this.getActivity(), true);
            LibraryCore.Companion.getSInstance().downloadSource(list, false, new RecordDownloadListener($this, list));
        }
    }

    static void saveFilterCondition(LibraryFragment $this) {
        CacheManager.getInstance().put("FILTER_CONDITION", $this.filterItems);
    }

    static void dismissDownloadDialog(LibraryFragment $this) {
        if ($this.downloadDialog != null) $this.downloadDialog.dismiss();
    }

    /**
     * Recomputes the current month and year in the new zone, retitles the toolbar and clears every
     * calendar listener before bindCalendar sets them again, then reloads markers and the first
     * page. It does nothing until both adapters exist.
     */
    static void onTimeZoneChanged(LibraryFragment $this) {
        if ($this.recordAdapter == null || $this.filterAdapter == null) {
            return;
        }
        LogUtils.e("onTimeZoneChanged");
        java.util.Calendar calendar = java.util.Calendar.getInstance();


        $this.currentMonth = calendar.get(java.util.Calendar.MONTH) + 1;
        $this.currentYear = calendar.get(java.util.Calendar.YEAR);

        $this.toolbarPresenter.resetToolbarTitle($this.monthNames[$this.currentMonth - 1]);

        $this.calendarView.setOnCalendarSelectListener(null);
        $this.calendarView.setOnMonthChangeListener(null);
        $this.calendarView.setOnYearChangeListener(null);
        $this.calendarView.setOnWeekChangeListener(null);
        $this.calendarView.setOnViewChangeListener(null);
        $this.calendarView.setOnCalendarInterceptListener(null);
        $this.calendarView.setOnYearViewChangeListener(null);
        $this.calendarView.setOnCalendarRangeSelectListener(null);


        $this.bindCalendar($this.rootView);
        $this.queryLibraryStatus();
        $this.reloadRecords();
    }

    /**
     * Empties filters and records, shows zero counts and clears all markers before re-querying, so
     * stale data isn't shown while the new results load.
     */
    static void clearAllFilters(LibraryFragment $this) {
        $this.filterItems.clear();
        $this.filterAdapter.notifyDataSetChanged();
        $this.records.clear();
        $this.refreshRecordAdapter();
        $this.setLibraryCountText("0", "0");
        $this.updateFilterVisibility();
        $this.schemeDates.clear();
        $this.calendarView.clearSchemeDate();
        $this.queryLibraryStatus();
        $this.refreshRecordList();
    }

    /**
     * On a missing page the error path uses the returned code and refresh flag. A page that
     * arrives while the view isn't resumed is dropped. Otherwise a refresh replaces the records
     * and ends the refresh animation, while a later page is appended through the adapter.
     */
    public static void onFilterResult(LibraryFragment $this,Triple<EventRecordPage, LibraryViewModel.RecordFilterCondition, Integer> pair) {
        if (pair == null||pair.getFirst()==null||pair.getFirst().getList()==null) {
            $this.showLoadError(pair.getThird(), pair.getSecond().isRefresh());
        } else {
            EventRecordPage page = pair.getFirst();
            boolean refresh = pair.getSecond().isRefresh();
            Integer to = pair.getSecond().getTo();
            long[] timeRange = pair.getSecond().getTimestamp();
            if ($this.getViewLifecycleOwner().getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
                return;
            }
            LogUtils.d("filterEntry_response", page.toString());
            DialogFragment pirCounterDialogFragment = (DialogFragment) $this.getParentFragmentManager().findFragmentByTag("PirCounterDialogFragment");
            if (pirCounterDialogFragment != null) {
                pirCounterDialogFragment.dismiss();
            }
            RxBus.getDefault().post(new Object(), "EVENT_WINDOW_DISMISS");

            List<RecordEventBean> list = page.getList();
            // pageIndex is derived from the request's "to", e.g. to 40 with pageSize 20 gives 1,
            // so the next load-more asks for 40 to 60.
            $this.pageIndex = (to - 1) / $this.pageSize;
            if (refresh) {
                $this.records.clear();
                $this.records.addAll(list);
                $this.refreshRecordAdapter();
                if ($this.recordAdapter.isLoading()) {
                    $this.recordAdapter.loadMoreComplete();
                }
                $this.recordRefreshView.onRefreshComplete();
            } else {
                $this.recordAdapter.addData(list);
                if ($this.isManagerMode) {
                    $this.toolbarPresenter.resetToolbarSelectAll();
                }
                $this.recordAdapter.loadMoreComplete();
            }
            // Load-more stays on only after a full page: 20 items with pageSize 20 keep it on, 7
            // turn it off.
            $this.recordAdapter.setEnableLoadMore(list.size() >= $this.pageSize);
            // A day with events is marked; an empty day loses its marker, and the retry control is
            // shown only when the selected day is today.
            if (!$this.records.isEmpty()) {
                $this.addSchemeDate(timeRange);
                $this.calendarView.setSchemeDate($this.schemeDates);
            } else {
                java.util.Calendar cal = java.util.Calendar.getInstance();
                cal.setTimeInMillis(timeRange[0] * 1000L);
                Calendar scheme = toSchemeCalendar(cal);
                $this.schemeDates.remove(scheme.toString());
                $this.calendarView.setSchemeDate($this.schemeDates);
                $this.emptyTipText.setText(R.string.nodata_libary_tip);
                $this.errorRetryView.setVisibility($this.selectedDay.isCurrentDay() ? View.VISIBLE : View.INVISIBLE);
                $this.emptyIconView.setImageResource(R.mipmap.error_record_list_empty);
            }

            $this.setLibraryCountText(String.valueOf(page.getEventCount()), String.valueOf(page.getLibraryCount()));
        }
    }


    /**
     * Ends load-more or refresh state, then shows a toast when records are already shown, or fills
     * the empty view with an error icon, text and retry control. Code -2 selects the timeout text;
     * otherwise the text depends on cloud or SD-card mode.
     */
    protected final void showLoadError(int code, boolean isRefresh) {
        if (getViewLifecycleOwner().getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
            return;
        }

        if (!isRefresh) {
            // loadMoreEnd(true) ends load-more for this result, so the footer doesn't keep
            // retrying the failed page.
            recordAdapter.loadMoreEnd(true);
        } else {
            if (recordAdapter.isLoading()) {
                recordAdapter.loadMoreEnd(true);
            }

            recordRefreshView.onRefreshComplete();
        }
        if (!records.isEmpty()) {
            if (code == -2) {
                ToastUtils.showShort(R.string.videolist_timeout);
            } else if (!LibraryMode.getIsLibraryCloud()) {
                ToastUtils.showShort(R.string.faied_get_sdvideo);
            } else {
                ToastUtils.showShort(R.string.failed_to_get_information_and_try);

            }
        } else {
            emptyIconView.setImageResource(R.mipmap.error_record_list_exception);
            if (code == -2) {
                emptyTipText.setText(R.string.videolist_timeout);
            } else if (!LibraryMode.getIsLibraryCloud()) {
                emptyTipText.setText(R.string.faied_get_sdvideo);
            } else {
                emptyTipText.setText(R.string.videolist_error);
            }
            errorRetryView.setVisibility(View.VISIBLE);
            refreshRecordAdapter();
        }
    }

    /**
     * Replaces all filters with a single chip for the given device, then reloads the first page
     * and markers. The new list isn't written to the filter cache here.
     */
    public void showFilterResultFromHome(DeviceBean deviceBean) {
        if (!isAdded()) return;
        if (filterAdapter != null) {
            filterItems.clear();

            OptionDevice optionDevice = new OptionDevice();
            optionDevice.setDeviceName(deviceBean.deviceName);
            optionDevice.setSerialNumber(deviceBean.serialNumber);
            optionDevice.setBind(true);
            optionDevice.setModelCategory(deviceBean.modelCategory);
            optionDevice.setRoleId(deviceBean.adminId);

            filterItems.add(LibraryTagHelper.createFilterDevice(getActivity(),optionDevice, true));
            LogUtils.d("d", "afilter========showFilterResultFromHome" + filterItems.size());
            filterAdapter.setNewData(filterItems);
            filterAdapter.notifyDataSetChanged();
            updateFilterVisibility();
            reloadRecords();
            queryLibraryStatus();
        }

    }


    public void showFilterResultWithObjectNames(BirdDetectionRecord birdDetectionRecord) {
        if (!isAdded()) return;
        if (filterAdapter != null) {
            List<String> objectNames = birdDetectionRecord.getObjectNames();
            // The record's date value is multiplied by 1000 before it is used as milliseconds to
            // select the day that the records are then loaded for.
            setSelectedCalendar(birdDetectionRecord.getDateMilli() * 1000L);
            filterItems.clear();

            filterItems.add(LibraryTagHelper.createFilterObject(objectNames,birdDetectionRecord.getBirdName(), true));
            LogUtils.d("d", "afilter========showFilterResultFromHome" + filterItems.size());
            filterAdapter.setNewData(filterItems);
            filterAdapter.notifyDataSetChanged();
            // Records are cleared before the reload so the previous day's events don't show under
            // the new filter.
            records.clear();
            recordAdapter.notifyDataSetChanged();
            updateFilterVisibility();
            reloadRecords();
            queryLibraryStatus();
        }

    }
}
