/*
 * Drives the SD-card playback timeline by fetching recording slices for each day from the host
 * PlaybackActivity, caching them, and merging the focus day with its neighbours into one sorted
 * map that PlaybackAxisView draws. Setting a focus day requests that day in the foreground with
 * the loading dialog, and the days before and after in the background. Each response fills the day
 * caches and calls updateDataAndUi, which rebuilds the shared map only while the day is within one
 * day of focusDay. A separate request for each month caches which days have video; the calendar
 * marks and the first-record lookup use it. In-flight day and month requests are kept in maps, so
 * duplicates are skipped and onDestroyView can unsubscribe them, while a counter keeps the dialog
 * up until every counted request ends.
 */
package com.ai.addxsettings.ui.playback;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.DateUtils;
import com.ai.addx.model.DeviceBean;
import com.ai.addx.model.VideoSliceBean;
import com.ai.addx.model.request.SdcardPlaybackEntry;
import com.ai.addx.model.response.GetSdHasVideoDayResponse;
import com.ai.addx.model.response.SdcardPlaybackResponse;
import com.ai.addxnet.HttpSubscriber;
import com.ai.addxsettings.R;
import com.ai.addxsettings.view.PlaybackAxisView;
import com.base.resmodule.view.LoadingDialog;
import com.haibin.calendarview.Calendar;

import analytics.tracking2.TrackManager;
import app.settings.telemetry.SettingsReporterRegistry;
import util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The host must be a PlaybackActivity, because onAttach casts it to one and most methods call back
 * into it.
 */
public class SdcardControlFragment extends Fragment implements PlaybackControl, View.OnClickListener {


    public static final int defaultCode = 0;

    private static final String TAG = "SdcardControlFragment";

    /**
     * 24 × 60 × 60 × 1000 ms; neighbouring days are found by adding this to focusDay or
     * subtracting it.
     */
    private static final long ONE_DAY = 86400000L;

    private DeviceBean deviceBean;

    private PlaybackAxisView playbackAxisView;
    private View rootView;
    private PlaybackActivity playbackActivity;
    /**
     * Keys are slice start times in milliseconds, so iteration is chronological; the axis view is
     * given this same instance in onCreateView, so it is cleared and refilled in place and never
     * replaced.
     */
    private volatile TreeMap<Long, VideoSliceBean> videoSliceMap = new TreeMap<>();//当前展示的缓存数据

    /**
     * Midnight of the centred day; updateDataAndUi ignores any loaded day more than one ONE_DAY
     * away from it.
     */
    private volatile long focusDay;

    /**
     * Calendar marks keyed by the calendar's string form, so a day added twice keeps one entry;
     * entries build up across getSchemeMap calls and are reset only when onCreateView runs again.
     */
    private HashMap calendarSchemeMap;

    private PlaybackAxisView.PlaybackListener playbackViewListener;

    //正在请求中的天数据
    private ConcurrentHashMap<Long, Subscription> pendingDayRequests = new ConcurrentHashMap<>();
    //加载过的天数记录，用来判断是否需要转换时间戳
    private volatile ArrayList<Long> loadedDays = new ArrayList<>();
    private ViewGroup errorContainer;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sdcard_control, container, false);
        //默认是当天0点时间
        focusDay = DateUtils.getDayCurrentBeginTime();
        calendarSchemeMap = new HashMap();
        playbackAxisView = rootView.findViewById(R.id.playback_axis_view);
        errorContainer = rootView.findViewById(R.id.rl_error_container);
        TextView tvErrorMsg = rootView.findViewById(R.id.tv_error_msg);
        ViewGroup llRetry = rootView.findViewById(R.id.ll_error_retry);
        llRetry.setOnClickListener(this);
        // The listener may have been set before the view existed; setPlaybackViewListener only
        // stores it in that case, and this line applies it.
        playbackAxisView.setListener(playbackViewListener);
        playbackAxisView.setData(videoSliceMap);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribed requests get no further callbacks, so their entries would otherwise stay in
        // the map and block later requests for the same day or month.
        for (Map.Entry<Long, Subscription> entry : pendingDayRequests.entrySet()) {
            Subscription subscription = entry.getValue();
            subscription.unsubscribe();

        }
        pendingDayRequests.clear();

        for (Map.Entry<Integer, Subscription> entry : pendingMonthRequests.entrySet()) {
            Subscription subscription = entry.getValue();
            subscription.unsubscribe();

        }
        pendingMonthRequests.clear();
        // Cancelled requests never release their own count, so the count is reset here.
        dialogCount.set(1);
        dismissDialog();
    }

    /**
     * Converts epoch milliseconds into the calendar library's day object; java.util.Calendar
     * months start at 0, hence the +1, so a March timestamp reads MONTH 2 and is stored as 3. The
     * empty Scheme makes the calendar view treat the day as marked.
     */
    private static Calendar toSchemeCalendar(long mills) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(mills);

        Calendar schemeCalendar = new Calendar();
        schemeCalendar.setYear(calendar.get(java.util.Calendar.YEAR));
        schemeCalendar.setMonth(calendar.get(java.util.Calendar.MONTH) + 1);
        schemeCalendar.setDay(calendar.get(java.util.Calendar.DATE));
        Calendar.Scheme scheme = new Calendar.Scheme();
        schemeCalendar.addScheme(scheme);
        return schemeCalendar;
    }

    /**
     * With the WebRTC player the marks come from the cached day list for the focus month;
     * otherwise they come from the slices on display, and both the start day and the end day of
     * each slice are marked, so a slice that crosses midnight marks two days.
     */
    @Override
    public Map<String, Calendar> getSchemeMap() {
        //获取当前天所在月
        int month = DateUtils.getMonth(focusDay);
        LogUtils.d(TAG, "getSchemeMap------month:" + month);

        if (playbackActivity != null && playbackActivity.isWehRtcPlayer()) {
            if (monthHasVideoDays.containsKey(month) && !monthHasVideoDays.get(month).isEmpty()) {
                List<GetSdHasVideoDayResponse.SdVideoDayData.VideoDayInfo> videoDayInfoList = monthHasVideoDays.get(month);
                for (GetSdHasVideoDayResponse.SdVideoDayData.VideoDayInfo videoDayInfo : videoDayInfoList) {
                    // Day-list times are in seconds and are scaled to milliseconds before
                    // conversion.
                    Calendar schemeCalendar = toSchemeCalendar(videoDayInfo.getStartTime() * 1000L);
                    calendarSchemeMap.put(schemeCalendar.toString(), schemeCalendar);
                    LogUtils.d(TAG, "getSchemeMap------getStartTime:" + videoDayInfo.getStartTime() * 1000L + "---schemeCalendar:" + schemeCalendar.getTimeInMillis());
                }
            }
            return calendarSchemeMap;
        } else {
            // These keys and end times are already in milliseconds, because addToDataMap converts
            // each day the first time it is added.
            for (Map.Entry<Long, VideoSliceBean> entry : videoSliceMap.entrySet()) {
                Calendar schemeCalendar = toSchemeCalendar(entry.getKey());
                Calendar schemeEndCalendar = toSchemeCalendar(entry.getValue().getEndTime());

                LogUtils.e("getSchemeMap", schemeCalendar.toString());
                calendarSchemeMap.put(schemeCalendar.toString(), schemeCalendar);
                calendarSchemeMap.put(schemeEndCalendar.toString(), schemeEndCalendar);
            }
            return calendarSchemeMap;
        }

    }

    @Override
    public TreeMap<Long, VideoSliceBean> getData() {
        return this.videoSliceMap;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws if the host is another activity type; the calendar popup is set up
        // before any data is requested.
        playbackActivity = (PlaybackActivity) getActivity();
        playbackActivity.initCalenderPopWindow();
        if (getArguments() != null) {
            // The device stays null when no arguments were passed.
            deviceBean = (DeviceBean) getArguments().getSerializable("DEVICE_BEAN");
        }
    }


    /**
     * Level and ratio are both set before invalidate so one redraw uses the new scale.
     */
    @Override
    public void onZoom(@Nullable SeekBar seekBar, float ratio, int levelIndex) {
        playbackAxisView.setScaleLevelIndex(levelIndex);
        playbackAxisView.setScaleRatio(ratio);
        playbackAxisView.invalidate();
    }

    @Override
    public void onZoomStart(SeekBar seekBar) {
        playbackAxisView.setScaleMode(true);
    }

    @Override
    public void onZoomStop(SeekBar seekBar) {

        playbackAxisView.setScaleMode(false);
    }

    @Override
    public void setLevelIndex(int index) {
        playbackAxisView.setScaleLevelIndex(index);
    }


    /**
     * Takes the first entry of the focus month's day list as returned, scaled from seconds to
     * milliseconds; returns -1 while that month is not cached or its list is empty.
     */
    @Override
    public long getFirstRecordStartTime() {
        int month = DateUtils.getMonth(focusDay);

        if (null != monthHasVideoDays && monthHasVideoDays.containsKey(month)) {
            List<GetSdHasVideoDayResponse.SdVideoDayData.VideoDayInfo> videoDayInfos = monthHasVideoDays.get(month);
            if (videoDayInfos != null & videoDayInfos.size() > 0) {
                LogUtils.d(TAG, "getFirstRecordStartTime---month:" + month + "---FirstRecordStartTime:" + videoDayInfos.get(0).getStartTime());
                return videoDayInfos.get(0).getStartTime() * 1000L;
            }
        }

        return -1;
    }


    @Override
    public long getPointTime() {
        // Before the view is created there is no pointer, so the current time is reported.
        if (playbackAxisView == null) {
            return System.currentTimeMillis();
        }
        return playbackAxisView.getPointTime();
    }

    @Override
    public long getPlayEndTime() {
        if (videoSliceMap == null || videoSliceMap.isEmpty()) {
            return -1;
        }
        // lastEntry is the slice with the latest start; its end time is the end of what is loaded,
        // or -1 when nothing is.
        return videoSliceMap.lastEntry().getValue().getEndTime();
    }
    /**
     * Day slices keyed by the request start time in milliseconds; the times inside are seconds
     * until addToDataMap converts them in place. Having a key means the day has loaded, even with
     * an empty list, so it is never requested again.
     */
    private ConcurrentHashMap<Long, List<VideoSliceBean>> dayVideoSlices = new ConcurrentHashMap<>();
    /**
     * Earliest slice reported with each day's response, stored only when the response includes
     * one.
     */
    private ConcurrentHashMap<Long, VideoSliceBean> dayEarliestSlice = new ConcurrentHashMap<>();


    /**
     * SDCARD回放，获取某一天的数据
     */
    @Override
    public void getDayData(long refocusDay, boolean isAsyncLoad, boolean isRefocus) {

        SdcardPlaybackEntry sdcardPlaybackEntry = new SdcardPlaybackEntry(deviceBean.serialNumber);
        // Local midnight of the current date, used to detect a request for today.
        java.util.Calendar zeroCalendar = java.util.Calendar.getInstance();
        zeroCalendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
        zeroCalendar.set(java.util.Calendar.MINUTE, 0);
        zeroCalendar.set(java.util.Calendar.SECOND, 0);
        zeroCalendar.set(java.util.Calendar.MILLISECOND, 0);

        sdcardPlaybackEntry.setStartTime(refocusDay);
        // Today's window ends at the current time because the day is not over; any other day gets
        // a full 24-hour window starting at its midnight.
        if (refocusDay == zeroCalendar.getTimeInMillis()) {
            java.util.Calendar currentCalendar = java.util.Calendar.getInstance();
            sdcardPlaybackEntry.setEndTime(currentCalendar.getTimeInMillis());
        } else {
            sdcardPlaybackEntry.setEndTime(refocusDay + ONE_DAY);
        }
        LogUtils.e(TAG, "getDayData----to get  data---setStartTime:" + sdcardPlaybackEntry.getStartTime() + "---setEndTime:" + sdcardPlaybackEntry.getEndTime());
        readyToGetDayVideoData(sdcardPlaybackEntry, isAsyncLoad, isRefocus);

    }

    /**
     * Window is [focusDay − ONE_DAY, focusDay]; the caches are keyed by that start, which matches
     * the key updateDataAndUi looks up for the previous day.
     */
    @Override
    public void getPreDayData(long focusDay, boolean isAsyncLoad, boolean isRefocus) {
        SdcardPlaybackEntry sdcardPlaybackEntry = new SdcardPlaybackEntry(deviceBean.serialNumber);
        sdcardPlaybackEntry.setStartTime(focusDay - ONE_DAY);
        sdcardPlaybackEntry.setEndTime(focusDay);
        LogUtils.e(TAG, "getPreDayData----to get  data---setStartTime:" + sdcardPlaybackEntry.getStartTime() + "---setEndTime:" + sdcardPlaybackEntry.getEndTime());
        readyToGetDayVideoData(sdcardPlaybackEntry, isAsyncLoad, isRefocus);

    }

    /**
     * Window is [focusDay + ONE_DAY, focusDay + 2·ONE_DAY], keyed by focusDay + ONE_DAY.
     */
    @Override
    public void getNextDayData(long focusDay, boolean isAsyncLoad, boolean isRefocus) {
        SdcardPlaybackEntry sdcardPlaybackEntry = new SdcardPlaybackEntry(deviceBean.serialNumber);
        sdcardPlaybackEntry.setStartTime(focusDay + ONE_DAY);
        sdcardPlaybackEntry.setEndTime(focusDay + 2 * ONE_DAY);
        LogUtils.e(TAG, "getNextDayData----to get  data---setStartTime:" + sdcardPlaybackEntry.getStartTime() + "---setEndTime:" + sdcardPlaybackEntry.getEndTime());
        readyToGetDayVideoData(sdcardPlaybackEntry, isAsyncLoad, isRefocus);

    }

    /**
     * May run before or after onCreateView, so the view is updated only if it exists.
     */
    @Override
    public void setPlaybackViewListener(PlaybackAxisView.PlaybackListener playbackViewListener) {
        this.playbackViewListener = playbackViewListener;
        if (playbackAxisView != null) {
            playbackAxisView.setListener(playbackViewListener);
        }
    }

    /**
     * In-flight month requests keyed by the DateUtils.getMonth value of the month's first day.
     */
    private ConcurrentHashMap<Integer, Subscription> pendingMonthRequests = new ConcurrentHashMap<>();
    /**
     * Day list for each cached month, with times in seconds; presence of a key means the month
     * loaded.
     */
    private ConcurrentHashMap<Integer, List<GetSdHasVideoDayResponse.SdVideoDayData.VideoDayInfo>> monthHasVideoDays = new ConcurrentHashMap<>();


    /**
     * A cached day goes straight to updateDataAndUi; a day already in flight under the same start
     * time is skipped, so it neither opens a second request nor adds a dialog count; otherwise a
     * request is sent.
     */
    private void readyToGetDayVideoData(SdcardPlaybackEntry sdcardPlaybackEntry, boolean isAsyncLoad, boolean isRefocus) {

        if (dayVideoSlices.containsKey(sdcardPlaybackEntry.getStartTime())) {//本地可以取到数据
            LogUtils.d(TAG, "readlyToGetDayVideoData----local isexist----");
            updateDataAndUi(sdcardPlaybackEntry.getStartTime(), isAsyncLoad, isRefocus);
        } else {
            if (!pendingDayRequests.containsKey(sdcardPlaybackEntry.getStartTime())) {
                if (!isAsyncLoad) {
                    showDialog(); // 非预加载才显示dialog
                }

                    HttpSubscriber<SdcardPlaybackResponse> sdcardPlaybackResponseHttpSubscriber =
                            new HttpSubscriber<SdcardPlaybackResponse>() {
                                // Only a foreground request that is still registered gives back
                                // its dialog count, so no count is released twice.
                                @Override
                                public void onError(Throwable e) {
                                    // doOnNext has already released the request when it throws.
                                    if (pendingDayRequests.remove(sdcardPlaybackEntry.getStartTime()) != null && !isAsyncLoad) {
                                        dismissDialog();
                                    }
                                    super.onError(e);
                                    LogUtils.e(TAG, "-onError---day:" + sdcardPlaybackEntry.getStartTime() + "---error:" + e.getMessage());
                                }

                                @Override
                                public void doOnNext(SdcardPlaybackResponse sdcardPlaybackResponse) {
                                    LogUtils.d(TAG, "readlyToGetDayVideoData---doOnNext---day:" + sdcardPlaybackEntry.getStartTime() + "---isAsync:" + isAsyncLoad + "--isResetPoint:" + isRefocus);
                                    // The dialog count and the pending entry are released first,
                                    // so every early return below still frees them.
                                    if (!isAsyncLoad) {
                                        dismissDialog();
                                    }
                                    pendingDayRequests.remove(sdcardPlaybackEntry.getStartTime());
                                    if (sdcardPlaybackResponse == null) {
                                        LogUtils.d(TAG, "readlyToGetDayVideoData---doOnNext---sdcardPlaybackResponse is null");
                                        return;
                                    }
                                    if (sdcardPlaybackResponse.getResult() < 0) {
                                        LogUtils.d(TAG, "readlyToGetDayVideoData---doOnNext---result<0");

                                        // The viewer-limit result shows a toast even for
                                        // background loads, and nothing is cached, so a later call
                                        // retries that day.
                                        if (sdcardPlaybackResponse.getResult() == -30000) {
                                            ToastUtils.showShort(R.string.SDcard_video_viewers_limit);
                                            return;
                                        }
                                        // Error pages appear only for the foreground day: -40000
                                        // and -20000 show the empty-SD-card page, and any other
                                        // negative result shows the list-error page.
                                        if (!isAsyncLoad) {
                                            if (sdcardPlaybackResponse.getResult() == -40000|| sdcardPlaybackResponse.getResult() == -20000) {
                                                playbackActivity.showErrorPage(PlaybackActivity.State.SDCARD_VIDEO_EMPTY);
                                            } else {
                                                playbackActivity.showErrorPage(PlaybackActivity.State.GET_LIST_EXCEPTION);
                                            }
                                        }


                                        return;
                                    }
                                    LogUtils.d(TAG, "readlyToGetDayVideoData-----doOnNext--- has data:" + (sdcardPlaybackResponse.getData().getVideoSlices() != null));
                                    // The first response for a day is kept; a null slice list is
                                    // stored as an empty one so the day still counts as loaded.
                                    if (!dayVideoSlices.containsKey(sdcardPlaybackEntry.getStartTime())) {
                                        List<VideoSliceBean> slices = sdcardPlaybackResponse.getData().getVideoSlices();
                                        dayVideoSlices.put(sdcardPlaybackEntry.getStartTime(), slices != null ? slices : new ArrayList<VideoSliceBean>());
                                    }
                                    if (!dayEarliestSlice.containsKey(sdcardPlaybackEntry.getStartTime())
                                            && sdcardPlaybackResponse.getData().getEarliestVideoSlice() != null) {
                                        dayEarliestSlice.put(sdcardPlaybackEntry.getStartTime(), sdcardPlaybackResponse.getData().getEarliestVideoSlice());
                                    }
                                    updateDataAndUi(sdcardPlaybackEntry.getStartTime(), isAsyncLoad, isRefocus);
                                }
                            };
                    // The request runs on the io scheduler and callbacks arrive on the main
                    // thread, so the caches and views are changed on the main thread.
                    playbackActivity.retrieveLocalVideo(sdcardPlaybackEntry)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(sdcardPlaybackResponseHttpSubscriber);
                    // The subscriber is itself the Subscription, so onDestroyView can unsubscribe
                    // it through this map.
                    pendingDayRequests.put(sdcardPlaybackEntry.getStartTime(), sdcardPlaybackResponseHttpSubscriber);

            }
        }
    }

    private LoadingDialog loadingDialog;

    /**
     * Each counted request adds one; the dialog exists only after updateData, so earlier calls
     * count without showing anything.
     */
    public void showDialog() {

        dialogCount.incrementAndGet();
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * The dialog closes only when the count reaches zero; with a day and a month request both
     * pending the count is 2, so the first to finish leaves it at 1 and the dialog stays open.
     */
    public void dismissDialog() {

        dialogCount.decrementAndGet();
        if (loadingDialog != null && dialogCount.get() == 0) {
            loadingDialog.dismiss();
        }
    }
    /**
     * Passes false for point reset so that scrolling into a new day keeps the pointer where the
     * user dragged it.
     */
    @Override
    public void onScrollToNewDay(long startOfDay, boolean isNextDay) {

        LogUtils.d(TAG, "onScrollToNewDay---begin--dayTime:" + startOfDay + "--mFocusDay:" + focusDay + "------nextDay:" + isNextDay);

        setFocusDayAndGetDatePreAndFocusAndNextDayData(startOfDay, false);

        LogUtils.d(TAG, "onScrollToNewDay---end--dayTime:" + startOfDay + "--mFocusDay:" + focusDay + "------nextDay:" + isNextDay);
    }

    /**
     * focusDay is updated before the three requests, so cached or returning days are filtered
     * against the new centre; the calendar selection and marks are synced first.
     */
    @Override
    public void setFocusDayAndGetDatePreAndFocusAndNextDayData(long startOfDay, boolean isResetPoint) {
        //重新设置焦点天
        LogUtils.e(TAG, "setFocusDayAndGetDatePreAndFocusAndNextDayData---timeInMillis:" + startOfDay);
        // Normalises any time of day to that day's midnight, which is the key used by every day
        // cache.
        focusDay = DateUtils.getDayBeginTime(startOfDay);
        playbackActivity.setSelectedCalendar(startOfDay);
        playbackActivity.refreshCalenderRedData();
        //加载昨，今，明的3天数据，前后两天异步加载
        getDayData(focusDay, false, isResetPoint);
        getPreDayData(focusDay, true, isResetPoint);
        getNextDayData(focusDay, true, isResetPoint);

    }

    /**
     * Stops the axis from scrolling any further.
     */
    public void toEndPlay() {
        playbackAxisView.stopScroll();
    }

    /**
     * Number of outstanding counted requests behind the loading dialog.
     */
    private AtomicInteger dialogCount = new AtomicInteger(0);

    public void setEndPoint() {

    }

    /**
     * Asks the axis whether the pointer lies on a recorded slice; with no view yet it answers
     * true, and a miss shows a no-data toast and returns false.
     */
    @Override
    public boolean onClickLiveStartButton() {
        boolean hitEvent = true;
        if (playbackAxisView != null) {
            hitEvent = playbackAxisView.isHitEvent();
        }

        if (!hitEvent) {
            ToastUtils.showShort(R.string.sd_no_data_date);
        }
        return hitEvent;
    }

    @Override
    public void onStartLiving(long playingStartTime) {
        LogUtils.d(TAG, "onStartLiving--playingStartTime:" + playingStartTime);
        // Moves the axis pointer to where playback started.
        playbackAxisView.setPointTime(playingStartTime);
    }

    @Override
    public void updateLivePosition(long playingStartTime) {
        // Keeps the axis pointer in step with the playing position.
        playbackAxisView.setPointTime(playingStartTime);
    }

    @Override
    public void loadNewData(long focusDay) {

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // playbackActivity is set in onAttach, which runs before this, so the first load starts
        // here.
        if (playbackActivity != null) {
            updateData();
        }
    }

    /**
     * Runs on first view creation and on retry; the dialog and device are handed over before the
     * SD-card checks, so the error states still have them. formatStatus 13 or 23 shows the
     * format-error state, while a missing card or formatStatus 1 shows the no-card state; either
     * case stops before any request.
     */
    @Override
    public void updateData() {
        LogUtils.d(TAG, "updateData----");
        if (playbackAxisView == null) {
            return;
        }
        playbackActivity.setMaxLevel(playbackAxisView.getScaleLevels().length);
        loadingDialog = new LoadingDialog(playbackActivity);
        playbackActivity.setDeviceBean(deviceBean);
        //load at first
        if (deviceBean.sdCard != null && (deviceBean.sdCard.formatStatus == 13 || deviceBean.sdCard.formatStatus == 23)) {
            playbackActivity.setState(PlaybackActivity.State.SDCARD_FORMAT_ERROR);
            playbackActivity.updateState();
            return;
        }

        if (deviceBean.sdCard == null || deviceBean.sdCard.formatStatus == 1) {
            playbackActivity.setState(PlaybackActivity.State.SDCARD_NOT_EXIT);
            playbackActivity.updateState();
            return;
        }
        // Point reset is true so the pointer jumps to the first slice of the focus day once it
        // loads.
        setFocusDayAndGetDatePreAndFocusAndNextDayData(focusDay, true);
        playbackActivity.loadSdHasVideoDays(focusDay);
    }

    /**
     * Reports whether the loading dialog is currently on screen.
     */
    public boolean isLoadingData() {
        return loadingDialog.isShowing();
    }
    /**
     * Example: with focusDay D, a late response for D − 2·ONE_DAY returns here but stays cached.
     * Otherwise the map is rebuilt from the focus day plus whichever neighbours are loaded; if the
     * focus day itself is not loaded, the map is left empty even when neighbours are.
     */
    private void updateDataAndUi(long day, boolean isAsyncLoad, boolean isRefocus) {
        if (day < focusDay - ONE_DAY || day > focusDay + ONE_DAY) {
            LogUtils.d(TAG, "updateDataAndUi-return --day < mFocusDay - ONE_DAY || day > mFocusDay + ONE_DAY---");

            return;
        }
        LogUtils.d(TAG, "updateDataAndUi----day:" + day + "----mFocusDay:" + focusDay + "----pre:" + (focusDay - ONE_DAY) + "----next:" + (focusDay + ONE_DAY));
        videoSliceMap.clear();
        if (dayVideoSlices.containsKey(focusDay - ONE_DAY) && dayVideoSlices.containsKey(focusDay) && dayVideoSlices.containsKey(focusDay + ONE_DAY)) {

            addToDataMap(focusDay - ONE_DAY);
            addToDataMap(focusDay);
            addToDataMap(focusDay + ONE_DAY);

        } else if (dayVideoSlices.containsKey(focusDay - ONE_DAY) && dayVideoSlices.containsKey(focusDay)) {

            addToDataMap(focusDay - ONE_DAY);
            addToDataMap(focusDay);

        } else if (dayVideoSlices.containsKey(focusDay) && dayVideoSlices.containsKey(focusDay + ONE_DAY)) {

            addToDataMap(focusDay);
            addToDataMap(focusDay + ONE_DAY);

        } else if (dayVideoSlices.containsKey(focusDay)) {

            addToDataMap(focusDay);
        }


        // When the focus day is loaded it has just passed through addToDataMap, so its first slice
        // start is already in milliseconds; a day with no slices puts the pointer at midnight.
        if (isRefocus) {
            if (dayVideoSlices.get(focusDay) != null && !dayVideoSlices.get(focusDay).isEmpty()) {
                playbackAxisView.setPointTime(dayVideoSlices.get(focusDay).get(0).getStartTime());
            } else {
                playbackAxisView.setPointTime(focusDay);
            }
        }

        // Uses the earliest slice of the day whose response triggered this update, which may be a
        // neighbour of the focus day.
        if (dayEarliestSlice.containsKey(day)) {
            LogUtils.d(TAG, "updateDataAndUi-----onScrollToNewDay--drawStartTime---setFirstSlice:" + dayEarliestSlice.get(day) + "---mFocusDay:" + focusDay);
            playbackAxisView.setFirstSlice(dayEarliestSlice.get(day).getStartTime());
        }
        playbackAxisView.setVisibility(View.VISIBLE);
        // Only foreground loads hide the error view and show the normal page, so a background
        // neighbour cannot clear an error shown for the focus day.
        if (!isAsyncLoad) {
            errorContainer.setVisibility(View.INVISIBLE);
            playbackActivity.showNormalPage();
        }

        // Records a telemetry trace for each timeline update that reaches this point.
        TrackManager.getInstance().getTrackInstance(SettingsReporterRegistry.class).trace("sdcardPlaybackTimeShow", "ok", "");
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_error_retry) {
            // Retrying reruns the full load, and any day already cached is served from memory
            // without a new request.
            updateData();
        }
    }

    /**
     * The first time a day is added, its slice times are multiplied in place from seconds to
     * milliseconds and the day is recorded in loadedDays, so later rebuilds do not scale them
     * again; for example 1000–1060 becomes 1000000–1060000. Slices that share a start time
     * overwrite each other in the map.
     */
    private void addToDataMap(long key) {
        List<VideoSliceBean> videoSlices = dayVideoSlices.get(key);
        if (videoSlices != null) {
            boolean timeConvert = false;
            if (!loadedDays.contains(key)) {
                //如果是第一次加载，则数据转换时间戳
                loadedDays.add(key);
                timeConvert = true;
            }
            LogUtils.d(TAG, "addToDataMap---list.size:" + videoSlices.size());
            for (VideoSliceBean bean : videoSlices) {
                if (timeConvert) {
                    bean.setStartTime(bean.getStartTime() * 1000L);
                    bean.setEndTime(bean.getEndTime() * 1000L);
                }
                videoSliceMap.put(bean.getStartTime(), bean);
            }
        }
    }

    @Override
    public void getOneMonthSdHasVideoDays(SdcardPlaybackEntry sdcardPlaybackEntry, boolean focus) {
        // The start is moved back to the first day of the month and the caller's end is kept, so
        // the cache key is the month of the first day.
        SdcardPlaybackEntry param = new SdcardPlaybackEntry(sdcardPlaybackEntry.getSerialNumber());
        param.setStartTime(DateUtils.getFirstDayInMonth(sdcardPlaybackEntry.getStartTime()));
        param.setEndTime(sdcardPlaybackEntry.getEndTime());
        int month = DateUtils.getMonth(param.getStartTime());
        LogUtils.d(TAG, "getOneMonthSdHasVideoDays---begin--month:" + month + "--focusMonth:" + focus);
        // A cached month only refreshes the calendar marks when focus is set; a month already in
        // flight does nothing.
        if (monthHasVideoDays.containsKey(month)) {
            LogUtils.d(TAG, "getOneMonthSdHasVideoDays---local is exist-----month:" + month);
            if (focus) {
                playbackActivity.refreshCalenderRedData();
            }
        } else if (!pendingMonthRequests.containsKey(month)) {//如果不在正在访问的接口中
            LogUtils.d(TAG, "getOneMonthSdHasVideoDays---get net data---month:" + month
                    + "-----start:" + param.getStartTime()
                    + "---end:" + param.getEndTime());
            // Month loads always count toward the dialog, unlike background day loads.
            showDialog();

            pendingMonthRequests.put(month, playbackActivity.getSdHasVideoDaysInternal(param)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new HttpSubscriber<GetSdHasVideoDayResponse>() {
                        @Override
                        public void onError(Throwable e) {
                            LogUtils.d(TAG, "getOneMonthSdHasVideoDays---onError:" + e.getMessage() + "---month:" + month);

                            dismissDialog();
                            pendingMonthRequests.remove(month);
                            super.onError(e);
                            e.printStackTrace();
                        }

                        @Override
                        public void doOnNext(GetSdHasVideoDayResponse data) {
                            LogUtils.d(TAG, "getOneMonthSdHasVideoDays---doOnNext---month:" + month);

                            dismissDialog();
                            pendingMonthRequests.remove(month);

                            // Null or negative responses are not cached, so the next call for that
                            // month requests it again.
                            if (data == null || data.getResult() < 0) {
                                LogUtils.d(TAG, "getOneMonthSdHasVideoDays---getSdHasVideoDayResponse--null-");

                            } else {

                                monthHasVideoDays.put(month, data.getData().getVideoInfo());

                                if (focus) {
                                    playbackActivity.refreshCalenderRedData();
                                }
                                LogUtils.d(TAG, "getOneMonthSdHasVideoDays---doOnNext--ok-");

                            }
                        }
                    }));


        }
    }

    public long getFocusDay() {
        return focusDay;
    }

    public boolean isGetSdHasVideoDays() {
        // True once the focus day's month has loaded its day list.
        return monthHasVideoDays.get(DateUtils.getMonth(focusDay)) != null;

    }

    @Override
    public long[] getScaleLevels() {
        // Returns null before the view exists; callers must handle that.
        return playbackAxisView == null ? null : playbackAxisView.getScaleLevels();
    }

    @Override
    public int getLevelIndex() {
        // Returns -1 before the view exists.
        return playbackAxisView == null ? -1 : playbackAxisView.getScaleLevelIndex();
    }

}
