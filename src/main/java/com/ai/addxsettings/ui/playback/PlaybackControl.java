/*
 * Contract between the playback screen and its data source. It has queries for recorded slices
 * keyed by time, calendar markers, zoom scale levels and the current point and end times. It also
 * has commands to load a day or its neighbours, load a month of marker days, zoom, jump to live
 * and attach the axis listener. CloudControlFragment is one implementation.
 */
package com.ai.addxsettings.ui.playback;

import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.ai.addx.model.VideoSliceBean;
import com.ai.addx.model.request.SdcardPlaybackEntry;
import com.ai.addxsettings.view.PlaybackAxisView;
import com.haibin.calendarview.Calendar;

import java.util.Map;
import java.util.TreeMap;

public interface PlaybackControl {
    /**
     * Slices keyed by a Long and kept in key order by TreeMap; an implementation may return null.
     */
    TreeMap<Long, VideoSliceBean> getData();

    void getDayData(long timestamp, boolean isLoadMore, boolean isCloudVideo);

    long getFirstRecordStartTime();

    int getLevelIndex();

    void getNextDayData(long timestamp, boolean isLoadMore, boolean isCloudVideo);

    void getOneMonthSdHasVideoDays(SdcardPlaybackEntry playbackEntry, boolean isLoadMore);

    long getPlayEndTime();

    long getPointTime();

    void getPreDayData(long timestamp, boolean isLoadMore, boolean isCloudVideo);

    long[] getScaleLevels();

    /**
     * Calendar markers keyed by String; an implementation may return null, as CloudControlFragment
     * does.
     */
    Map<String, Calendar> getSchemeMap();

    void loadNewData(long timestamp);

    boolean onClickLiveStartButton();

    void onScrollToNewDay(long timestamp, boolean isCloudVideo);

    void onStartLiving(long timestamp);

    void onZoom(@Nullable SeekBar seekbar, float offset, int level);

    void onZoomStart(SeekBar seekbar);

    void onZoomStop(SeekBar seekbar);

    void setFocusDayAndGetDatePreAndFocusAndNextDayData(long timestamp, boolean isLoadMore);

    void setLevelIndex(int levelIndex);

    void setPlaybackViewListener(PlaybackAxisView.PlaybackListener playbackListener);

    void updateData();

    void updateLivePosition(long timestamp);
}
