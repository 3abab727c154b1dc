/*
 * Implements PlaybackControl for cloud storage with a view that is a single TextView showing a
 * string resource. Only the level index is stored. Every other query returns a fixed value (0, an
 * empty array, null or true) and every command has an empty body. Callers that switch between
 * controls through the interface therefore get no slices, markers or times from this one.
 */
package com.ai.addxsettings.ui.playback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ai.addx.model.VideoSliceBean;
import com.ai.addx.model.request.SdcardPlaybackEntry;
import com.ai.addxsettings.R;
import com.ai.addxsettings.view.PlaybackAxisView;
import com.haibin.calendarview.Calendar;

import java.util.Map;
import java.util.TreeMap;

public class CloudControlFragment extends Fragment implements PlaybackControl {
    /**
     * Kept only so getLevelIndex returns what setLevelIndex last stored; it starts at 0.
     */
    private int levelIndex;

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built in code, so no layout is inflated and there are no child views to look
        // up.
        TextView textView = new TextView(getContext());
        textView.setText(R.string.cloud_strorage);
        return textView;
    }

    @Override // com.ai.addxsettings.ui.playback.PlaybackControl
    public int getLevelIndex() {
        return this.levelIndex;
    }

    @Override // com.ai.addxsettings.ui.playback.PlaybackControl
    public void setLevelIndex(int levelIndex) {
        this.levelIndex = levelIndex;
    }

    @Override // com.ai.addxsettings.ui.playback.PlaybackControl
    public long getFirstRecordStartTime() {
        return 0L;
    }

    @Override // com.ai.addxsettings.ui.playback.PlaybackControl
    public long[] getScaleLevels() {
        // A new zero-length array on each call, so callers looping over the levels see none.
        return new long[0];
    }

    @Override // com.ai.addxsettings.ui.playback.PlaybackControl
    public long getPointTime() {
        return 0L;
    }

    @Override // com.ai.addxsettings.ui.playback.PlaybackControl
    public Map<String, Calendar> getSchemeMap() {
        // Returns null rather than an empty map, so callers must check for null before reading
        // calendar markers.
        return null;
    }

    @Override // com.ai.addxsettings.ui.playback.PlaybackControl
    public long getPlayEndTime() {
        return 0L;
    }

    @Override // com.ai.addxsettings.ui.playback.PlaybackControl
    public TreeMap<Long, VideoSliceBean> getData() {
        // Also null rather than an empty TreeMap; callers must check before iterating or searching
        // slices.
        return null;
    }

    /**
     * This and the command methods below it have empty bodies, so calls from the playback axis,
     * zoom bar or date picker change nothing here.
     */
    @Override // com.ai.addxsettings.ui.playback.PlaybackControl
    public void updateLivePosition(long pointTime) {
    }

    @Override // com.ai.addxsettings.ui.playback.PlaybackControl
    public boolean onClickLiveStartButton() {
        // Reports true for the live-start click without doing anything else.
        return true;
    }

    @Override // com.ai.addxsettings.ui.playback.PlaybackControl
    public void onScrollToNewDay(long pointTime, boolean isTouchAxis) {
    }

    @Override // com.ai.addxsettings.ui.playback.PlaybackControl
    public void onStartLiving(long pointTime) {
    }

    @Override // com.ai.addxsettings.ui.playback.PlaybackControl
    public void onZoom(@Nullable SeekBar seekBar, float progress, int levelIndex) {
    }

    @Override // com.ai.addxsettings.ui.playback.PlaybackControl
    public void onZoomStart(SeekBar seekBar) {
    }

    @Override // com.ai.addxsettings.ui.playback.PlaybackControl
    public void onZoomStop(SeekBar seekBar) {
    }

    @Override // com.ai.addxsettings.ui.playback.PlaybackControl
    public void updateData() {
    }

    @Override // com.ai.addxsettings.ui.playback.PlaybackControl
    public void getOneMonthSdHasVideoDays(SdcardPlaybackEntry deviceBean, boolean finalHasCloud) {
    }

    @Override // com.ai.addxsettings.ui.playback.PlaybackControl
    public void getDayData(long closeTime, boolean isSwitchCameraDevice, boolean isAuto) {
    }

    @Override // com.ai.addxsettings.ui.playback.PlaybackControl
    public void getPreDayData(long closeTime, boolean isSwitchCameraDevice, boolean isAuto) {
    }

    @Override // com.ai.addxsettings.ui.playback.PlaybackControl
    public void getNextDayData(long closeTime, boolean isSwitchCameraDevice, boolean isAuto) {
    }

    @Override // com.ai.addxsettings.ui.playback.PlaybackControl
    public void setPlaybackViewListener(PlaybackAxisView.PlaybackListener playbackViewListener) {
    }

    @Override // com.ai.addxsettings.ui.playback.PlaybackControl
    public void setFocusDayAndGetDatePreAndFocusAndNextDayData(long timestamp, boolean isAuthorize) {
    }

    @Override // com.ai.addxsettings.ui.playback.PlaybackControl
    public void loadNewData(long timestamp) {
    }
}
