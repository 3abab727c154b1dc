/*
 * Runs the playback screen: a shared player view sits above a two-page ViewPager2 (cloud controls
 * at index 0, SD card controls at index 1, opened on the SD card page), with a zoom seek bar, a
 * filter drawer and a calendar popup. The active page's timeline calls back into the activity. A
 * drag stops the player, settling restarts it after 800 ms, crossing midnight slides in a date
 * tip, and level changes move the zoom bar. The zoom bar's progress is level index times 100, so
 * whole hundreds mark levels and the remainder is the stretch toward the next level. Errors and
 * recoveries go through setState plus updateState, which switches between the normal page and the
 * error page. datePicker exists only after initCalenderPopWindow, and setSelectedCalendar and
 * refreshCalenderRedData use it without a check, so that call has to come first.
 */
package com.ai.addxsettings.ui.playback;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.NetworkUtil;
import com.belvovia.common.utils.PreferenceStore;
import com.belvovia.common.utils.DateUtils;
import com.belvovia.common.utils.ViewModelUtils;
import com.ai.addx.model.DeviceBean;
import com.ai.addx.model.request.SdcardPlaybackEntry;
import com.ai.addx.model.response.GetSdHasVideoDayResponse;
import com.ai.addx.model.response.SdcardPlaybackResponse;
import com.ai.addxbase.WakeLockManager;
import com.ai.addxbase.OrientationListener;
import com.ai.addxbase.mvvm.BaseToolBarActivity;
import com.ai.addxbase.mvvm.KeepAliveViewModel;
import com.ai.addxsettings.R;
import com.ai.addxsettings.manager.GlobalViewHelper;
import com.ai.addxsettings.ui.SdcardManageActivity;
import com.ai.addxsettings.view.PlaybackAxisView;
import com.ai.addxvideo.addxvideoplay.AddxVideoHolder;
import com.ai.addxvideo.addxvideoplay.AudioRouteHelper;
import com.ai.addxvideo.addxvideoplay.SdcardAddxVideoView;
import com.ai.addxvideo.addxvideoplay.addxplayer.WebrtcPlayerWrap;
import com.base.resmodule.view.MyToolBar;
import com.blankj.rxbus.RxBus;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.haibin.calendarview.CalendarView;

import app.util.DateLogUtils;
import util.ToastUtils;

import java.util.AbstractMap;
import java.util.Calendar;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import subscriber.RxSubscribers;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Registers itself as listener for the zoom seek bar, the filter drawer, the timeline and the
 * calendar, so those widgets and both pages call straight back into this one object.
 */
public class PlaybackActivity extends BaseToolBarActivity implements SeekBar.OnSeekBarChangeListener, DrawerLayout.DrawerListener, PlaybackAxisView.PlaybackListener, CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {
    public static final int NO_VALUE = 0;
    /**
     * updateState consumes these states. NORMAL shows the normal page and ERROR_STATE changes
     * nothing. GET_LIST_EXCEPTION shows the error page only when the normal page is already
     * hidden. The others show the error page with their own icon and text.
     */
    public enum State{
        NORMAL,
        NETWORK_ERROR,
        SDCARD_VIDEO_EMPTY,
        SDCARD_NOT_EXIT,
        SDCARD_FORMAT_ERROR,
        ERROR_STATE,
        TIMEOUT,
        GET_LIST_EXCEPTION,
        ERROR_DEVICE_MAX_CONNECT_LIMIT,
        NO_NET_WORK,
        NO_ACCESS
    }

    /**
     * The two pages share this player; they run their video-list and video-day queries through
     * retrieveLocalVideo and getSdHasVideoDaysInternal.
     */
    SdcardAddxVideoView playerView;
    /**
     * Read from the DEVICE_BEAN intent extra in onCreate and handed to both pages through their
     * argument Bundle.
     */
    DeviceBean deviceBean;
    /**
     * Read by updateState and by the retry click, which treats SDCARD_FORMAT_ERROR differently
     * from the rest.
     */
    private State state;
    private KeepAliveViewModel keepAliveViewModel;

    @Override
    protected final int getLayoutId2() {
        return R.layout.activity_webrtc_playback;
    }
    @Override
    public String getToolBarTitle() {
        return null;
    }


    private MyToolBar toolBar2;
    private TextView dateText;
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    private SeekBar zoomSeekBar;
    private RelativeLayout seekTearLayout;
    private TextView tearText;
    private DrawerLayout drawerLayout;
    private FilterChooseFragment filterFragment;
    private ConstraintLayout leftDateLayout;
    private TextView leftDayText;
    private TextView leftMonthText;
    private ConstraintLayout rightDateLayout;
    private TextView rightDayText;
    private TextView rightMonthText;
    LinearLayout normalPage;
    private ViewGroup errorPage;
    private ViewGroup retryLayout;
    private TextView errorMsgText;
    private ImageView errorIcon;
    private TextView errorRetryText;
    private AnimatorSet leftAnimatorSet;
    private AnimatorSet rightAnimatorSet;
    private ViewGroup seekBarLayout;
    private ImageView zoomOutButton;
    private ImageView zoomInButton;

    /**
     * Indexed by ViewPager2 position; most callbacks forward to
     * fragments[viewPager.getCurrentItem()], so whichever page is showing receives zoom, scroll
     * and reload calls.
     */
    com.ai.addxsettings.ui.playback.PlaybackControl[] fragments;
    /**
     * Tab labels in the same index order as fragments.
     */
    String []tabTitles;

    /**
     * Keeps the device awake each time the screen becomes visible; onStop pairs this with
     * sleepDevice.
     */
    @Override
    protected final void onStart() {
        super.onStart();
        keepAliveViewModel.keepAliveForSetting(logTag, deviceBean);
    }
    /**
     * Indexed by a zero-based month, so Calendar.MONTH is used as it is, while the one-based
     * calendar-view month needs minus one.
     */
    private String[] monthNames;

    @Override
    protected final void initData() {
        keepAliveViewModel = ViewModelUtils.get(KeepAliveViewModel.class, this);
        monthNames = getResources().getStringArray(R.array.month_string_array);
        toolBar2 = getMyToolBar();
        dateText = findViewById(R.id.tv_date);
        // The filter icon is set up but stays hidden until shown elsewhere.
        toolBar2.setRightDrawable(R.mipmap.tnav_filter);
        toolBar2.setRightShowDrawable(false);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.viewpager2);
        zoomSeekBar = findViewById(R.id.seek_bar_zoom);
        seekBarLayout = findViewById(R.id.ll_seek_bar);
        seekTearLayout = findViewById(R.id.rl_seek_tear);
        drawerLayout = findViewById(R.id.drawer_layout);
        filterFragment = (FilterChooseFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_filter);
        tearText = findViewById(R.id.tv_tear_text);
        leftDateLayout = findViewById(R.id.cl_left);
        leftDayText = findViewById(R.id.tv_left_day);
        leftMonthText = findViewById(R.id.tv_left_month);
        rightDateLayout = findViewById(R.id.cl_right);
        rightDayText = findViewById(R.id.tv_right_day);
        rightMonthText = findViewById(R.id.tv_right_month);
        normalPage = findViewById(R.id.ll_normal_page);
        errorPage = findViewById(R.id.rl_error_page);
        retryLayout = findViewById(R.id.ll_error_retry);
        errorMsgText = findViewById(R.id.tv_error_msg);
        errorIcon = findViewById(R.id.iv_error_icon);
        errorRetryText = findViewById(R.id.tv_error_retry);
        leftAnimatorSet = new AnimatorSet();
        rightAnimatorSet = new AnimatorSet();
        zoomOutButton = findViewById(R.id.iv_zoom_out);
        zoomInButton = findViewById(R.id.iv_zoom_in);
        playerView = findViewById(R.id.playback_live_player);
        playerView.setMListener(new SdcardPlaybackListener(this));
        ViewGroup parent_layout = findViewById(R.id.playback_live_player_container);
        LogUtils.w("initPlayer", "initPlayer-------deviceBean---initPlayer---" + (deviceBean==null));
        // The player gets two listeners: setMListener above for SD card events and
        // PlaybackPlayerListener here.
        playerView.init(this, deviceBean, new PlaybackPlayerListener(this));
        playerView.initApDeviceSdkBeforeStart();
        // Stops the player from changing resolution by itself during playback.
        playerView.getAddxPlayer().autoResolutionSwitchEnable(false);
        // Both pages receive the same Bundle, holding the device under DEVICE_BEAN.
        Bundle args = new Bundle();
        args.putSerializable("DEVICE_BEAN", deviceBean);
        // Exactly two pages, so valid indexes into fragments are 0 and 1.
        fragments=new com.ai.addxsettings.ui.playback.PlaybackControl[2];
        tabTitles=new String[2];
        fragments[0] = new CloudControlFragment();
        tabTitles[0] = getString(R.string.cloud_strorage);
        fragments[0].setPlaybackViewListener(this);
        ((Fragment) fragments[0]).setArguments(args);
        fragments[1] = new SdcardControlFragment();
        tabTitles[1] = getString(R.string.sd_card);
        fragments[1].setPlaybackViewListener(this);
        fragments[1].setPlaybackViewListener(this);
        ((Fragment) fragments[1]).setArguments(args);
        PlaybackPagerAdapter adapter = new PlaybackPagerAdapter(this, getActivity());
        viewPager.setAdapter(adapter);
        // Swiping is off, so pages change only through the tabs attached below or through
        // setCurrentItem.
        viewPager.setUserInputEnabled(false);
        viewPager.setOnTouchListener(new TouchIgnoreListener());
        new TabLayoutMediator(tabLayout, viewPager, new PlaybackTabConfigStrategy(this)).attach();
        // Locked closed, so the user cannot drag the filter drawer open.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Starts on the SD card page.
        viewPager.setCurrentItem(1);
    }

    @Override
    protected final void initListener() {
        // Both zoom buttons are handled in onClick.
        zoomInButton.setOnClickListener(this);
        zoomOutButton.setOnClickListener(this);
        zoomSeekBar.setOnSeekBarChangeListener(this);
        // Returns false, so the seek bar's own drag handling still runs.
        zoomSeekBar.setOnTouchListener(new NoConsumeTouchListener());
        // On each page change, the bar is resized to the new page's level count and the thumb
        // moves to its level. With 5 levels, max becomes 400 and level 2 sits at progress 200.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // An empty level array is skipped, which would otherwise set max to -100.
                if (getCurrentFragment().getScaleLevels().length > 0) {
                    zoomSeekBar.setMax((getCurrentFragment().getScaleLevels().length-1)*100);
                }
                int levelIndex = getCurrentFragment().getLevelIndex();
                // A negative index leaves the thumb where it is.
                if (levelIndex >= 0) {
                    zoomSeekBar.setProgress(levelIndex*100);
                }
            }
        });
        dateText.setOnClickListener(this);
        toolBar2.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(Gravity.END);
            }
        });
        drawerLayout.addDrawerListener(this);
        retryLayout.setOnClickListener(this);
        // Consumes every touch that reaches this row's listener, so those touches go no further.
        seekBarLayout.setOnTouchListener(new ConsumeTouchListener());
        // Any event_stop_all_player post stops playback here; onDestroy unregisters the
        // subscription.
        RxBus.getDefault().subscribe(this, "event_stop_all_player", new RxBus.Callback<String>() {
            @Override public void onEvent(String sdPlaybackWindow) {
                stopPlayer();
            }
        });
    }

    /**
     * Reset to 0 each time startPointTimer restarts the ticker.
     */
    long pollTime = 0;
    Subscription pollSubscription;

    /**
     * Cancels any earlier ticker before starting a new one, so only one interval feeds
     * PlaybackTimeObserver. The first tick comes at once (delay 0), then one every 500 ms,
     * delivered on the main thread.
     */
    static void startPointTimer(PlaybackActivity activity) {
        activity.pollTime = 0;
        if (activity.pollSubscription != null) {
            activity.pollSubscription.unsubscribe();
        }
        activity.pollSubscription = rx.Observable.interval(0, 500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new PlaybackTimeObserver(activity));
    }
    /**
     * True while the user drags the zoom bar. During that time onLevelChanged skips its
     * setProgress, so level reports from the page do not pull the thumb away from the finger.
     */
    private boolean scrubbing;

    /**
     * Skips the change once the activity is finishing or destroyed, because updateState touches
     * views.
     */
    static void setStateAndRefreshUI(PlaybackActivity activity, State newState) {
        LogUtils.d(activity.logTag,"setStateAndRefreshUI---state: "+newState.name());
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.setState(newState);
            activity.updateState();
        }
    }

    /**
     * Null until initData has filled fragments and found viewPager.
     */
    final com.ai.addxsettings.ui.playback.PlaybackControl getCurrentFragment() {
        return fragments != null && viewPager != null ? fragments[viewPager.getCurrentItem()] : null;
    }

    /**
     * Pending 800 ms restart timer from onScrollIdle. It is cancelled by a new scroll start, a new
     * idle event, onStop and onDestroy.
     */
    Subscription scrollSubscription;

    /**
     * The day currently shown. Only setSelectedCalendar writes it; onCalendarSelect and
     * onMonthChange read it.
     */
    private volatile Calendar selectedDate;

    /**
     * Converts milliseconds to whole minutes, shows minutes below an hour and whole hours (rounded
     * down) above. 1,800,000 ms shows 30m; 5,400,000 ms is 90 minutes and shows 1h.
     */
    private void updateTearText(long timeMillis) {
        timeMillis /= 1000*60;
        String text;
        if (timeMillis < 60) {
            text = String.valueOf(timeMillis) + "m";
        } else {
            text = String.valueOf(timeMillis/60) + "h";
        }
        tearText.setText(text);
    }
    /**
     * Ends both tip animations so only one tip moves at a time. The left label then slides in from
     * one width off the left edge over 300 ms, stays about 2.3 s (the second animator's start
     * delay), and slides back out.
     */
    private void showLeftDateTip() {
        leftAnimatorSet.end();
        rightAnimatorSet.end();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(leftDateLayout, "translationX", -leftDateLayout.getWidth(), 0);
        animator1.setInterpolator(new DecelerateInterpolator());
        animator1.setDuration(300);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(leftDateLayout, "translationX", 0, -leftDateLayout.getWidth());
        animator2.setInterpolator(new AccelerateInterpolator());
        animator2.setDuration(300);
        animator2.setStartDelay(2300);
        leftAnimatorSet = new AnimatorSet();
        leftAnimatorSet.playSequentially(animator1, animator2);
        leftAnimatorSet.start();
    }

    /**
     * Mirrors showLeftDateTip for the right label, which enters from one width off the right edge.
     */
    private void showRightDateTip() {
        leftAnimatorSet.end();
        rightAnimatorSet.end();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(rightDateLayout, "translationX", rightDateLayout.getWidth(), 0);
        animator1.setInterpolator(new DecelerateInterpolator());
        animator1.setDuration(300);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(rightDateLayout, "translationX", 0, rightDateLayout.getWidth());
        animator2.setInterpolator(new AccelerateInterpolator());
        animator2.setDuration(300);
        animator2.setStartDelay(2300);
        rightAnimatorSet = new AnimatorSet();
        rightAnimatorSet.playSequentially(animator1, animator2);
        rightAnimatorSet.start();
    }

    public boolean isWehRtcPlayer() {
        return playerView.getIAddxPlayer() instanceof WebrtcPlayerWrap;
    }

    /**
     * Cancels any pending restart and stops the player while the timeline is being dragged;
     * onScrollIdle starts it again once scrolling settles. The stop type records why playback
     * stopped.
     */
    @Override
    public void onScrollStart() {
        LogUtils.d(logTag,"onScrollStart");
        if (scrollSubscription != null) {
            scrollSubscription.unsubscribe();
        }
        if (playerView.isPlaying() || playerView.isPrepareing()) {
            LogUtils.d(logTag,"onScrollStart----stopPlay");
            playerView.setMStopType("sdcardscroll");
            playerView.stopPlay();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Calls to setProgress from code (page change, zoom buttons, onLevelChanged) report
        // fromUser false and stop here, so only finger drags move the label or zoom.
        if (!fromUser) {
            return;
        }
        int selectedTabPosition = viewPager.getCurrentItem();
        // Centres the label over the thumb. The track origin is the container's left, plus half
        // the spare width around the bar, plus start padding, minus the thumb offset. Adding the
        // thumb bounds' centre and subtracting half the label width gives the label's x.
        Rect thumbOffset = seekBar.getThumb().getBounds();
        View seekBarContainer = (ViewGroup) seekBar.getParent();
        int containerWidth = seekBarContainer.getWidth();
        int seekbarWidth = seekBar.getWidth();
        int seekbarLeft = containerWidth - seekbarWidth;
        int seekLeft = seekBarContainer.getLeft() + seekbarLeft/2 + seekBar.getPaddingStart() - seekBar.getThumbOffset();
        int max = (seekLeft + thumbOffset.centerX()) - (seekTearLayout.getWidth()/2);
        seekTearLayout.setX(max);
        // Progress 250 gives level 2 and scaleRate 1.5; progress 300 gives level 3 and scaleRate
        // 1.0. At max progress, (n-1)*100 still indexes the last level.
        int currLevel = progress/100;
        long[] levels = fragments[selectedTabPosition].getScaleLevels();
        // The label shows a quarter of the level value, dividing first: a level of 3,600,000 gives
        // 450,000 then 900,000 ms, shown as 15m.
        long scale = levels[currLevel]/8;
        long timeMillis = scale * 2;
        updateTearText(timeMillis);

        // Runs from 1.0 at a whole level up to just under 2.0 before the next one.
        float scaleRate = 1f + ((float)(progress - currLevel * 100)/100);
        LogUtils.d(logTag,"onZoomprogress="+progress+",currLevel="+currLevel+",scaleRate="+scaleRate);
        fragments[viewPager.getCurrentItem()].onZoom(seekBar, scaleRate, currLevel);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Set before anything else so onLevelChanged stops moving the thumb for the whole drag.
        scrubbing = true;
        seekTearLayout.setVisibility(View.VISIBLE);
        int maxLevel = seekBar.getProgress();
        int currLevel = maxLevel/100;
        int selectedTabPosition = viewPager.getCurrentItem();
        Rect thumbOffset = seekBar.getThumb().getBounds();
        View seekBarContainer = (ViewGroup) seekBar.getParent();
        int containerWidth = seekBarContainer.getWidth();
        int seekbarWidth = seekBar.getWidth();
        int seekbarLeft = containerWidth - seekbarWidth;
        int seekLeft = seekBarContainer.getLeft() + seekbarLeft/2 + seekBar.getPaddingStart() - seekBar.getThumbOffset();
        int max = (seekLeft + thumbOffset.centerX()) - (seekTearLayout.getWidth()/2);
        seekTearLayout.setX(max);
        float scaleRate = (maxLevel - currLevel * 100f) / 200f + 0.5f;
        LogUtils.d(logTag,"onZoomprogress="+maxLevel+",currLevel="+currLevel+",scaleRate="+scaleRate);
        long[] levels = fragments[selectedTabPosition].getScaleLevels();
        long scale = levels[currLevel]/8;
        long timeMillis = scale * 2;
        updateTearText(timeMillis);
        // Tells the active page a zoom gesture has begun, before any onZoom from
        // onProgressChanged.
        fragments[viewPager.getCurrentItem()].onZoomStart(seekBar);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Clearing the flag lets onLevelChanged sync the bar again.
        scrubbing = false;
        seekTearLayout.setVisibility(View.INVISIBLE);
        fragments[viewPager.getCurrentItem()].onZoomStop(seekBar);
    }

    /**
     * Set by refreshCalenderRedData. Until then onMonthChange returns at once, so month changes
     * before the day markers arrive start no loads.
     */
    private volatile boolean calendarReady = false;

    /**
     * Pushes the active page's day markers into the calendar and attaches this activity as select
     * and month listener again. It then marks the calendar ready so onMonthChange starts acting.
     */
    public void refreshCalenderRedData() {
        LogUtils.d(logTag, "refreshCalenderRedData---");
        Map<String, com.haibin.calendarview.Calendar> schemeDateMap = fragments[viewPager.getCurrentItem()].getSchemeMap();
        CalendarView calendarView = datePicker.getCalendarView();
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnMonthChangeListener(this);
        calendarView.setSchemeDate(schemeDateMap);
        calendarReady = true;
    }

    /**
     * Time of the last no-data toast, used to space toasts at least 2 s apart.
     */
    private Long lastToastTime = 0L;
    @Override
    public void onScrollIdle(long startTime, long endTime, long time, long boundaryStartTime, boolean isTouch, long liveStartTime) {
        LogUtils.d(logTag, "onScrollIdle-----------hitEvent:" + isTouch +
                "---startTime:" + startTime +
                "---endTime:" + endTime +
                "---pointTime:" + time +
                "---liveStartTime:" + liveStartTime);
        if (isTouch || getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
            if (scrollSubscription != null) {
                scrollSubscription.unsubscribe();
            }
            playerView.setPlayingStartTime(liveStartTime);
            playerView.setPlayingEndTime(getCurrentFragment().getPlayEndTime());
            scrollSubscription = Observable.timer(800, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxSubscribers.CallbackSubscriber<Long>() {
                                   @Override
                                   public void doOnNext(Long aLong) {
                                       playerView.startPlay();
                                       LogUtils.d(logTag, "onScrollIdle-----startPlay-----liveStartTime:" + liveStartTime);
                                   }
                                   @Override
                                   public void doOnError(Throwable e) {}
                               });
        } else {
            // Throttles the toast: a second call 1.5 s after one shown is silent, a call 2.5 s
            // after shows again.
            if (lastToastTime < System.currentTimeMillis() - 2000) {
                lastToastTime = System.currentTimeMillis();
                ToastUtils.showShort(R.string.sd_no_data_date);
            }
        }
    }

    @Override
    public void onScale(float scale, long currentScaleTime) {
    }

    @Override
    public void onDrawItem(int canvasWidth, long startTime, long endTime, long pointTime) {
    }

    /**
     * Moving back in time shows the new day on the left tip, moving forward on the right tip; the
     * active page is then told so it can load that day.
     */
    @Override
    public void onScrollToNewDay(long time, boolean goToNext) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, matching monthNames directly.
        String month = monthNames[calendar.get(Calendar.MONTH)];
        if (!goToNext) {
            leftDateLayout.clearAnimation();
            leftDayText.setText(String.valueOf(day));
            leftMonthText.setText(month);
            showLeftDateTip();
        } else {
            rightDateLayout.clearAnimation();
            rightDayText.setText(String.valueOf(day));
            rightMonthText.setText(month);
            showRightDateTip();
        }
        fragments[viewPager.getCurrentItem()].onScrollToNewDay(time, goToNext);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_date) {
            // Hands the picker the calendar's current selection as month-day text before it opens
            // or closes.
            String currentSelectedTime="";
            com.haibin.calendarview.Calendar selectedCalendar;
            if (datePicker != null && (selectedCalendar = datePicker.getCalendarView().getSelectedCalendar()) != null) {
                currentSelectedTime = DateLogUtils.formatMonthDay(selectedCalendar.getTimeInMillis());
            }
            datePicker.setSelectedDate(currentSelectedTime);

            // Dims the window to 60% alpha before toggling; onDatePickerDismiss sets it back to
            // full.
            WindowManager.LayoutParams wl = getWindow().getAttributes();
            wl.alpha = 0.60f;
            getWindow().setAttributes(wl);
            // A down arrow while the picker is closing, an up arrow while it is opening.
            if (datePicker.isShowing()) {
                Drawable arrow = getResources().getDrawable(R.mipmap.tnav_arrow_down);
                dateText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,arrow, null);
                datePicker.dismiss();
            } else {
                Drawable arrow = getResources().getDrawable(R.mipmap.tnav_arrow_up);
                dateText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,arrow, null);
                datePicker.showAtLocation(drawerLayout, Gravity.TOP, 0, 0);
            }
        } else if (id == R.id.ll_error_retry) {
            // For a format error, a card already being formatted only needs a reload. Otherwise
            // the card manager opens, and onActivityResult reloads when request 1000 returns.
            if (state == State.SDCARD_FORMAT_ERROR) {
                if (GlobalViewHelper.Companion.getInstance().isSDUpdating(deviceBean.serialNumber)) {
                    fragments[viewPager.getCurrentItem()].updateData();
                } else {
                    Intent intent = new Intent(this, SdcardManageActivity.class);
                    intent.putExtra("DEVICE_BEAN", deviceBean);
                    startActivityForResult(intent, 1000);
                }
            } else {
                // Every other state retries by asking the active page to fetch again.
                fragments[viewPager.getCurrentItem()].updateData();
            }
        } else if (id == R.id.iv_zoom_in) {
            // Zooms in one level, clamped to the last one: with 4 levels, level 3 stays 3. The bar
            // is set from code, so onProgressChanged returns early and the page is zoomed directly
            // with rate 1.0.
            int i = getCurrentFragment().getLevelIndex()+1;
            if (i >= getCurrentFragment().getScaleLevels().length) {
                i = getCurrentFragment().getScaleLevels().length - 1;
            }
            zoomSeekBar.setProgress(i*100);
            fragments[viewPager.getCurrentItem()].onZoom(null, 1.0f, i);
        } else if (id == R.id.iv_zoom_out) {
            // Zooms out one level, clamped at 0.
            int m = getCurrentFragment().getLevelIndex()-1;
            if (m< 0) {
                m = 0;
            }
            zoomSeekBar.setProgress(m*100);
            fragments[viewPager.getCurrentItem()].onZoom(null, 1.0f, m);
        }
    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {

    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
        // Closing the drawer only logs how many devices the filter has selected.
        LogUtils.d("selectedDeviceSize",String.valueOf(filterFragment.getSelectedDevices().size()));
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
        LogUtils.d(logTag,"onCalendarOutOfRange-----calendar:"+calendar.getTimeInMillis());
    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        // Only user taps act. The picker closes, playback stops, and the tapped date slides in on
        // the left if its day of month is below the shown day, otherwise on the right. Months are
        // not compared: tapping the 28th of an earlier month while the shown day is the 5th uses
        // the right tip.
        if (isClick) { //手动点击调用
            if (datePicker != null) {
                datePicker.dismiss();
                playerView.setMStopType("sdcardCalendarSelect");
                playerView.stopPlay();
                // selectedDate is first set when initCalenderPopWindow calls setSelectedCalendar.
                long timeMilli = selectedDate.getTimeInMillis();
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(timeMilli);
                LogUtils.d(logTag,"onCalendarSelect-----timeMilli:"+timeMilli);
                int day = calendar.getDay();
                int monthIndex = calendar.getMonth();
                int currentDay = cal.get(Calendar.DAY_OF_MONTH);
                if (currentDay > day) {
                    leftDateLayout.clearAnimation();
                    leftDayText.setText(String.valueOf(day));
                    // The calendar-view month is one-based, hence minus one.
                    leftMonthText.setText(monthNames[monthIndex-1]);
                    showLeftDateTip();
                } else {
                    rightDateLayout.clearAnimation();
                    rightDayText.setText(String.valueOf(day));
                    rightMonthText.setText(monthNames[monthIndex-1]);
                    showRightDateTip();
                }
                State newState = State.NORMAL;
            }
        }
    }

    /**
     * Disabling the date text keeps the picker from being opened.
     */
    public void setCalenderStatus(boolean enable){
        dateText.setEnabled(enable);
    }

    /**
     * Returns early when the time equals the stored one to the millisecond, so repeated reports of
     * the same point leave the calendar alone. Otherwise it updates the date text, stores the new
     * Calendar and selects that day in the picker, which it expects to exist.
     */
    public void setSelectedCalendar(long newPlayTime) {
        if (selectedDate != null && selectedDate.getTimeInMillis() == newPlayTime) {
            return;
        }
        LogUtils.d(logTag,"setSelectedCalendar--timeMilli:"+newPlayTime);
        if (dateText!= null) {
            dateText.setText(DateLogUtils.formatMonthDay(newPlayTime));
        }
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(newPlayTime);
        this.selectedDate = cal;
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(cal.get(Calendar.YEAR));
        // Converts the zero-based Calendar.MONTH to the picker's one-based month, so 0 becomes 1.
        calendar.setMonth(cal.get(Calendar.MONTH)+1);
        calendar.setDay(cal.get(Calendar.DAY_OF_MONTH));
        CalendarView calendarView = datePicker.getCalendarView();
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnMonthChangeListener(this);
        // Selects the day and scrolls the picker so that month is in view.
        calendarView.setSelectedCalendar(calendar);
        calendarView.scrollToSelectCalendar();
        LogUtils.d(logTag,"setSelectedCalendar----end---timeMilli:"+cal.getTimeInMillis());
    }

    private DatePickerPopupWindow datePicker;

    /**
     * Builds the picker only once; later calls do nothing. The range ends at today so future days
     * cannot be picked. Selecting now also fills selectedDate and the date text.
     */
    public void initCalenderPopWindow() {
        if (datePicker == null) {
            datePicker = new DatePickerPopupWindow(getContext());
            // The dismiss handler gets this activity; onDatePickerDismiss below handles the
            // dismissed state.
            datePicker.setOnDismissListener(new PopupDismissHandler(0, this));
            CalendarView calendarView = datePicker.getCalendarView();
            Calendar initialCalendar = Calendar.getInstance();
            int currentYear = initialCalendar.get(Calendar.YEAR);
            int currentMonth = initialCalendar.get(Calendar.MONTH) + 1;
            int currentDay = initialCalendar.get(Calendar.DAY_OF_MONTH);
            LogUtils.d(logTag,"setRange------currentYear:"+currentYear+"--currentMonth:"+currentMonth);
            calendarView.setRange(2018, 1, 1, currentYear, currentMonth, currentDay);
            setSelectedCalendar(initialCalendar.getTimeInMillis());
        }
    }


    @Override
    protected final void onResume() {
        super.onResume();
        // Registered here and unregistered in onStop, in step with visibility.
        connectionReceiver.register();
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the request code the retry click uses to open SdcardManageActivity; the page
        // reloads whatever the result code.
        if (requestCode==1000){
            fragments[viewPager.getCurrentItem()].updateData();
        }
    }

    /**
     * Applies state to the views. The retry row becomes visible for every state except
     * ERROR_STATE, and only the non-admin format-error branch hides it again.
     */
    public void updateState() {
        LogUtils.e(logTag, "updateState---"+state.toString());
        if (state != State.ERROR_STATE) {
            retryLayout.setVisibility(View.VISIBLE);
        }
        switch (state) {
            case NORMAL:
                normalPage.setVisibility(View.VISIBLE);
                errorPage.setVisibility(View.GONE);
                seekBarLayout.setVisibility(View.VISIBLE);
                // Resets the player UI only when the page has data; null or empty data leaves it
                // as it is.
                AbstractMap<?, ?> data = getCurrentFragment().getData();
                if (!(data == null || data.isEmpty())) {
                    this.playerView.resetStateAndUI();
                }
                break;
            case NETWORK_ERROR:
                // With the phone offline this shows the no-network page. When connected, the
                // failure lies elsewhere, so it shows a no-data icon with a blank message and a
                // retry prompt.
                boolean netConnect = NetworkUtil.isConnected(this);
                if (!netConnect) {
                    if (!netConnect) {
                        errorIcon.setImageResource(R.mipmap.sdcard_no_network);
                        errorPage.setVisibility(View.VISIBLE);
                        normalPage.setVisibility(View.INVISIBLE);
                        errorMsgText.setText(R.string.error_no_net);
                        state = State.NETWORK_ERROR;
                    } else {
                        errorPage.setVisibility(View.GONE);
                        normalPage.setVisibility(View.VISIBLE);
                        state = State.NORMAL;
                    }
                } else {
                    errorIcon.setImageResource(R.mipmap.common_error_no_data);
                    errorPage.setVisibility(View.VISIBLE);
                    errorMsgText.setText("");
                    normalPage.setVisibility(View.INVISIBLE);
                    errorRetryText.setText(R.string.please_retry);
                }
                break;
            case SDCARD_VIDEO_EMPTY:
                errorIcon.setImageResource(R.mipmap.common_error_no_data);
                errorPage.setVisibility(View.VISIBLE);
                errorMsgText.setText(R.string.sdcard_has_no_video);
                errorRetryText.setText(R.string.please_retry);
                normalPage.setVisibility(View.INVISIBLE);
                seekBarLayout.setVisibility(View.INVISIBLE);
                break;
            case SDCARD_NOT_EXIT:
                errorIcon.setImageResource(R.mipmap.playback_sdcard_not_exit);
                errorPage.setVisibility(View.VISIBLE);
                errorMsgText.setText(R.string.sd_card_not_exist);
                normalPage.setVisibility(View.INVISIBLE);
                errorRetryText.setText(R.string.please_retry);
                break;
            case SDCARD_FORMAT_ERROR:
                errorIcon.setImageResource(R.mipmap.playback_sdcard_not_exit);
                errorPage.setVisibility(View.VISIBLE);
                // Admins get a format action, or a refresh action while formatting is in progress.
                // Other users see a message with no retry row.
                if (deviceBean.isAdmin()) {
                    errorMsgText.setText(R.string.sdcard_need_format);
                    normalPage.setVisibility(View.INVISIBLE);
                    if(GlobalViewHelper.Companion.getInstance().isSDUpdating(deviceBean.serialNumber)) {
                        errorMsgText.setText(R.string.sd_card_formating);
                        errorRetryText.setText(R.string.refresh);
                    } else {
                        errorRetryText.setText(R.string.format);
                    }

                } else {
                    errorMsgText.setText(R.string.sdcard_need_format_shared);
                    normalPage.setVisibility(View.INVISIBLE);
                    retryLayout.setVisibility(View.GONE);
                }
                break;
            case TIMEOUT:
                errorIcon.setImageResource(R.mipmap.ic_common_time_out);
                errorPage.setVisibility(View.VISIBLE);
                errorMsgText.setText(R.string.videolist_timeout);
                normalPage.setVisibility(View.INVISIBLE);
                errorRetryText.setText(R.string.please_retry);
                break;
            case GET_LIST_EXCEPTION:
                // Only takes over when the normal page is already hidden, so a list failure during
                // normal viewing keeps the timeline on screen.
                if (normalPage.getVisibility() == View.INVISIBLE) {
                    errorIcon.setImageResource(R.mipmap.common_error_no_data);
                    errorPage.setVisibility(View.VISIBLE);
                    errorMsgText.setText(R.string.videolist_error);
                    normalPage.setVisibility(View.INVISIBLE);
                    errorRetryText.setText(R.string.please_retry);
                }
                break;
            case ERROR_DEVICE_MAX_CONNECT_LIMIT:
                errorIcon.setImageResource(R.mipmap.common_error_no_data);
                errorPage.setVisibility(View.VISIBLE);
                errorMsgText.setText(R.string.videolist_error);
                normalPage.setVisibility(View.INVISIBLE);
                errorRetryText.setText(R.string.please_retry);
                break;
            case NO_NET_WORK:
                errorIcon.setImageResource(R.mipmap.sdcard_no_network);
                errorPage.setVisibility(View.VISIBLE);
                errorMsgText.setText(R.string.phone_no_net);
                normalPage.setVisibility(View.INVISIBLE);
                errorRetryText.setText(R.string.please_retry);
                break;
            case NO_ACCESS:
                errorIcon.setImageResource(R.mipmap.ic_common_warning_no_data);
                errorPage.setVisibility(View.VISIBLE);
                errorMsgText.setText(R.string.videolist_error);
                normalPage.setVisibility(View.INVISIBLE);
                errorRetryText.setText(R.string.please_retry);
                // Besides the error page, shows the shared no-access dialog.
                AddxVideoHolder.Companion.showNoAccessDialog(this, new DelayedNoopRunnable(1));
                break;
            case ERROR_STATE:
            default:
                break;
        }
    }

    /**
     * Mirrors the page's level onto the bar unless the user is dragging, so level 3 gives progress
     * 300. Progress set here reports fromUser false, so onProgressChanged does not zoom again.
     */
    @Override
    public void onLevelChanged(long[] levels, final int worldCurrLevel) {
        if(scrubbing){
            return;
        }
        zoomSeekBar.setProgress(worldCurrLevel*100);
    }

    @Override
    protected final void onDestroy() {
        // Puts the device to sleep, closes the picker, cancels both timers and drops the RxBus
        // subscription made in initListener.
        super.onDestroy();
        keepAliveViewModel.sleepDevice(logTag, deviceBean);
        keepAliveViewModel.onCleared();
        if (datePicker != null) {
            datePicker.dismiss();
        }
        if (scrollSubscription != null) {
            scrollSubscription.unsubscribe();
        }
        if (pollSubscription !=null) {
            pollSubscription.unsubscribe();
        }
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected final void onStop() {
        super.onStop();
        // Puts the device to sleep to pair with onStart, and cancels pending timers so nothing
        // restarts the player while hidden.
        keepAliveViewModel.sleepDevice(logTag, deviceBean);
        keepAliveViewModel.onCleared();
        if (scrollSubscription != null) {
            scrollSubscription.unsubscribe();
        }
        if (pollSubscription != null) {
            pollSubscription.unsubscribe();
        }
        // Saves the active page's point time under PLAYBACK_LAST_POS_ plus the serial number
        // before the player stops.
        long currentPointTime= getCurrentFragment().getPointTime();
        PreferenceStore.getInstance(this).put("PLAYBACK_LAST_POS_" + deviceBean.serialNumber, currentPointTime);
        WakeLockManager.Companion.getInstance().stopKeepScreenOn();
        playerView.stopPlay();
        connectionReceiver.unRegister();
    }

    /**
     * Only applies while the normal page is not visible, so an error reported while content is
     * showing is ignored; showNormalPage has no such guard.
     */
    public void showErrorPage(State state) {
        if (normalPage.getVisibility()!=View.VISIBLE){
            LogUtils.d(logTag,"showErrorPage------");
            setState(state);
            updateState();
        }
    }

    /**
     * Makes the normal page visible itself, then lets updateState finish the NORMAL layout.
     */
    public void showNormalPage() {
        normalPage.setVisibility(View.VISIBLE);
        setState(State.NORMAL);
        updateState();
    }

    /**
     * Stops only when playing or preparing; the event_stop_all_player bus event calls this.
     */
    public void stopPlayer(){
        if (playerView.isPlaying()||playerView.isPrepareing()){
            LogUtils.d(logTag,"doorbell_stop----stopPlay");
            playerView.setMStopType("doorbell_stop");
            playerView.stopPlay();
        }
    }
    /**
     * Created and registered in onCreate, registered again in onResume and unregistered in onStop.
     */
    private OrientationListener connectionReceiver;

    @Override
    protected final void onCreate(@Nullable Bundle savedInstanceState) {
        // Reads the device before super.onCreate runs.
        Intent intent = getIntent();
        deviceBean = (DeviceBean) intent.getSerializableExtra("DEVICE_BEAN");
        // Exceptions are caught here, for example a missing DEVICE_BEAN extra that leaves
        // deviceBean null.
        try {
            PreferenceStore.getInstance(this).getLong("PLAYBACK_LAST_POS_" + deviceBean.serialNumber, 0L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);
        if (connectionReceiver == null) {
            connectionReceiver = new PlaybackOrientationListener(this);
            connectionReceiver.register();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys change call volume for the WebRTC player and music volume otherwise. They
        // return true so the default key handling is skipped.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (playerView.getIAddxPlayer() instanceof WebrtcPlayerWrap) {
                    AudioRouteHelper.raiseCallVolume(this);
                } else {
                    AudioRouteHelper.raiseMusicVolume(this);
                }
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (playerView.getIAddxPlayer() instanceof WebrtcPlayerWrap) {
                    AudioRouteHelper.lowerCallVolume(this);
                } else {
                    AudioRouteHelper.lowerMusicVolume(this);
                }
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Ignores month changes until the calendar is ready, and when the new month equals
     * DateUtils.getMonth of selectedDate. Otherwise the page focuses selectedDate and reloads the
     * markers for the three months around it.
     */
    @Override
    public void onMonthChange(int year, int month) {
        if (!calendarReady) {
            return;
        }
        long timeMilli = selectedDate.getTimeInMillis();
        LogUtils.d(logTag, "onMonthChange------begin---year:" + year + "---month:" + month+"---timeInMillis:"+timeMilli);
        int monthInTime = DateUtils.getMonth(timeMilli);
        if (month == monthInTime ) {
            return;
        }
        // A zero time skips the day load but still requests the markers.
        if (timeMilli != 0) {
            getCurrentFragment().setFocusDayAndGetDatePreAndFocusAndNextDayData(timeMilli, false);
        }
        loadSdHasVideoDays(timeMilli);
        LogUtils.d(logTag,"onMonthChange------end---time:"+timeMilli);
    }

    /**
     * Requests day markers for the month before, the month of and the month after timeMilli as
     * three calls; only the current-month call passes true.
     */
    final void loadSdHasVideoDays(long timeMilli){
        LogUtils.d(logTag,"getListThirdMonthSdHasVideoDays---inTime:"+timeMilli);
        //1.获取前一月的 日期红点
        SdcardPlaybackEntry preParamEntry = new SdcardPlaybackEntry(deviceBean.serialNumber);
        preParamEntry.setStartTime(DateUtils.getFirstDayInPreMonth(timeMilli));
        preParamEntry.setEndTime(DateUtils.getMaxDayInPreMonth(timeMilli));
        getCurrentFragment().getOneMonthSdHasVideoDays(preParamEntry,false);

        //2.获取当前月的 日期红点
        SdcardPlaybackEntry currentParamEntry = new SdcardPlaybackEntry(deviceBean.serialNumber);
        currentParamEntry.setStartTime(DateUtils.getFirstDayInMonth(timeMilli));
        currentParamEntry.setEndTime(DateUtils.getMaxDayInMonth(timeMilli));
        getCurrentFragment().getOneMonthSdHasVideoDays(currentParamEntry,true);

        //3.获取下一月的 日期红点
        SdcardPlaybackEntry nextParamEntry = new SdcardPlaybackEntry(deviceBean.serialNumber);
        nextParamEntry.setStartTime(DateUtils.getFirstDayInNextMonth(timeMilli));
        nextParamEntry.setEndTime(DateUtils.getMaxDayInNextMonth(timeMilli));
        getCurrentFragment().getOneMonthSdHasVideoDays(nextParamEntry,false);
    }

    /**
     * Pages query the SD card through the player via this method and the next one.
     */
    public Observable<SdcardPlaybackResponse> retrieveLocalVideo(SdcardPlaybackEntry entry){
        return playerView.getVideoList(entry);
    }

    public Observable<GetSdHasVideoDayResponse> getSdHasVideoDaysInternal(SdcardPlaybackEntry entry){
        return playerView.getSdHasVideoDays(entry);
    }

    /**
     * Acts only on the SD card page: it moves playback to the end and sets the end point. On the
     * cloud page it does nothing.
     */
    static void endSdcardPlay(PlaybackActivity playbackActivity) {
        com.ai.addxsettings.ui.playback.PlaybackControl f = playbackActivity.getCurrentFragment();
        if (f instanceof SdcardControlFragment) {
            SdcardControlFragment sf = (SdcardControlFragment)f;
            sf.toEndPlay();
            sf.setEndPoint();
        }
    }

    /**
     * isError is unboxed, so it must not be null. Without an error, this acts only while the
     * normal page is hidden: it ends SD playback, applies the state and closes the page's dialog.
     * With an error, it forces the error page visible first, then applies the state and closes the
     * dialog, whatever was showing.
     */
    static void handleSdcardPushError(PlaybackActivity playbackActivity, PlaybackActivity.State newState, Boolean isError) {
        LogUtils.d(playbackActivity.logTag, "optSdcardPushError-----state:" + newState.name());
        com.ai.addxsettings.ui.playback.PlaybackControl f = playbackActivity.getCurrentFragment();
        if (!isError) {
            if (playbackActivity.normalPage.getVisibility() != View.VISIBLE) {
                com.ai.addxsettings.ui.playback.PlaybackControl currentFragment = playbackActivity.getCurrentFragment();
                if (currentFragment instanceof SdcardControlFragment) {
                    ((SdcardControlFragment)currentFragment).toEndPlay();
                }
                playbackActivity.setState(newState);
                playbackActivity.updateState();
                if (f instanceof SdcardControlFragment) {
                    ((SdcardControlFragment)f).dismissDialog();
                }
            }
        } else {
            playbackActivity.normalPage.setVisibility(View.INVISIBLE);
            playbackActivity.errorPage.setVisibility(View.VISIBLE);
            playbackActivity.setState(newState);
            playbackActivity.updateState();
            if (f instanceof SdcardControlFragment) {
                ((SdcardControlFragment)f).dismissDialog();
            }
        }
    }

    /**
     * Restores the down arrow and full window alpha. If the calendar has a selection, the active
     * page focuses that day and loads it with the days around it. No selection leaves time at 0
     * and loads nothing.
     */
    public static void onDatePickerDismiss(PlaybackActivity playbackActivity) {
        Drawable arrow = ResourcesCompat.getDrawable(playbackActivity.getResources(), R.mipmap.tnav_arrow_down, null);
        playbackActivity.dateText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,arrow, null);
        WindowManager.LayoutParams wl = playbackActivity.getWindow().getAttributes();
        wl.alpha = 1.00f;
        playbackActivity.getWindow().setAttributes(wl);
        long time = 0;
        if (playbackActivity.datePicker != null) {
            Calendar calendar;
            com.haibin.calendarview.Calendar selectedCalendar = playbackActivity.datePicker.getCalendarView().getSelectedCalendar();
            if (selectedCalendar != null) {
                calendar = Calendar.getInstance();
                calendar.setTimeInMillis(selectedCalendar.getTimeInMillis());
                time = calendar.getTimeInMillis();
            }
        }
        LogUtils.d(playbackActivity.logTag,"setOnDismissListener--------timeInMillis--begin:" + time);
        if (time != 0) {
            playbackActivity.getCurrentFragment().setFocusDayAndGetDatePreAndFocusAndNextDayData(time, true);
        }
    }

    /**
     * Stores the state without touching the views; callers follow with updateState.
     */
    public void setState(State state) {
        this.state = state;
    }
    public void setDeviceBean(DeviceBean deviceBean) {
        this.deviceBean = deviceBean;
    }

    /**
     * max is a level count, so 5 levels give a bar max of 400. Nothing happens before zoomSeekBar
     * exists.
     */
    public void setMaxLevel(int max) {
        if (zoomSeekBar != null) {
            zoomSeekBar.setMax((max-1)*100);
        }
    }
}
