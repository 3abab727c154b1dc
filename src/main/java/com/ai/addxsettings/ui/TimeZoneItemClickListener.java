/*
 * Makes a tap on a time-zone row the single selected entry and redraws the list; rows of item type
 * 1 ignore taps.
 */
package com.ai.addxsettings.ui;

import android.view.View;

import com.ai.addx.model.MultiItemTimeZone;
import com.ai.addxbase.adapter.base.BaseQuickAdapter;
import com.ai.addxsettings.adapter.SelectTimeZoneAdapter;

import java.util.List;

public final class TimeZoneItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        int defaultValue = SelectTimeZoneActivity.DEFAULT_VALUE;
        List<MultiItemTimeZone> timeZoneList = ((SelectTimeZoneAdapter) baseQuickAdapter).getData();
        // Example: tapping position 2 of four rows sets selected on index 2 and clears it on
        // indices 0, 1 and 3.
        if (timeZoneList.get(i).getItemType() != 1) {
            for (int index = 0; index < timeZoneList.size(); index++) {
                (timeZoneList.get(index)).setSelected(index == i);
            }
            baseQuickAdapter.notifyDataSetChanged();
        }
    }
}
