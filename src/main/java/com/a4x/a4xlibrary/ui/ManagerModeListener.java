/*
 * Handles the library toolbar: opening the filter screen, entering and leaving manager
 * (multi-select) mode, and selecting all records. Entering the mode dims and locks the filter bar
 * and calendar, and shows checkboxes and the edit panel. onDoneClick undoes each of these and
 * clears every record's selection, so the two work as a pair.
 */
package com.a4x.a4xlibrary.ui;

import actions.ThemeLibraryBase;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.a4x.a4xlibrary.model.response.RecordEventBean;

final class ManagerModeListener implements ThemeLibraryBase.ToolbarListener {

    final LibraryFragment fragment;

    ManagerModeListener(LibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFilterClick(@Nullable View view) {
        // A non-empty device name marks the filter screen as opened for an SD card; null and ""
        // both give false.
        boolean isSDCard = !(fragment.deviceName == null || fragment.deviceName.equals(""));
        Intent intent = new Intent(fragment.getContext(), FilterActivity.class);
        intent.putExtra("EXTRA_FILTER_LIST", fragment.filterItems);
        intent.putExtra("EXTRA_FILTER_ISSDCARD", isSDCard);
        intent.putExtra("EXTRA_FILTER_SN", fragment.deviceSerialNumber);
        // Request code 1 identifies this screen's result when it comes back to the fragment.
        fragment.startActivityForResult(intent, 1);
    }

    @Override
    @NonNull
    public String onManagerModeChange() {

        fragment.isManagerMode = true;
        fragment.filterRefreshView.getRefreshableView().setAlpha(0.4f);
        fragment.filterAdapter.setManagerMode(true);

        fragment.calendarLayout.shrink();
        fragment.calendarView.setWeekViewScrollable(false);
        fragment.calendarView.setAlpha(0.4f);
        fragment.calendarView.setSelectable(false);
        fragment.recordAdapter.setShowCheckbox(true);
        fragment.refreshRecordAdapter();
        LibraryFragment.setEditPanelVisible(fragment, true);

        // Returns the selected calendar day as text; for example, day 7 gives "7".
        return fragment.calendarView.getSelectedCalendar().getDay() + "";
    }

    @Override
    public void onSelectAll(@NonNull View v, boolean check) {
        // Both branches set every record's flag to check and then redraw; an empty records list
        // only redraws.
        if (check) {
            for (RecordEventBean recordEventBean : fragment.records) {
                recordEventBean.setSelect(true);
            }
            fragment.refreshRecordAdapter();
        } else {
            for (RecordEventBean recordEventBean : fragment.records) {
                recordEventBean.setSelect(false);
            }
            fragment.refreshRecordAdapter();
        }
    }

    @Override
    public void onDoneClick() {
        fragment.isManagerMode = false;
        LibraryFragment.setEditPanelVisible(fragment, false);

        // calendarView and recordAdapter are null-checked here, unlike in onManagerModeChange.
        if (fragment.calendarView != null) {
            fragment.calendarView.setWeekViewScrollable(true);
            fragment.calendarView.setSelectable(true);
            fragment.calendarView.setAlpha(1.0f);
            fragment.calendarView.setSelectable(true);
        }

        if (fragment.recordAdapter != null) {
            fragment.recordAdapter.setShowCheckbox(false);
            fragment.refreshRecordAdapter();
        }

        for (RecordEventBean recordEventBean : fragment.records) {
            recordEventBean.setSelect(false);
        }

        fragment.filterRefreshView.getRefreshableView().setAlpha(1.0f);
        fragment.filterAdapter.setManagerMode(false);
    }
}
