/*
 * Removes a filter chip when its close icon is tapped, then refreshes the record list under the
 * smaller filter set. The tap clears the chip's selection flag, and for a device-type filter also
 * the wrapped zone's flag. It then drops the item from the adapter, saves the filter conditions,
 * and reloads both the records and the library status.
 */
package com.a4x.a4xlibrary.ui;

import android.view.View;

import com.a4x.a4xlibrary.R;
import com.ai.addx.model.FilterItemBean;
import com.ai.addx.model.FilterType;
import com.ai.addx.model.MultiItemFilterDevice;
import com.ai.addx.model.ZoneBean;
import com.ai.addxbase.adapter.base.BaseQuickAdapter;

final class DeviceCloseClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    final LibraryFragment fragment;

    DeviceCloseClickListener(LibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            // Taps are ignored while manager mode is on and when there are no filters.
            if (!fragment.filterAdapter.isManagerMode() && fragment.filterItems.size() != 0) {
                MultiItemFilterDevice filterItem = fragment.filterItems.get(position);
                if (fragment.filterItems.contains(filterItem)) {
                    MultiItemFilterDevice filterItemDevice = fragment.filterItems.get(fragment.filterItems.indexOf(filterItem));
                    filterItemDevice.setSelected(false);
                    final FilterItemBean filterItemBean = (FilterItemBean) filterItem.getData();
                    // Only device filters wrap a ZoneBean, so the cast runs only for that type.
                    if (filterItemBean.getFilterType() == FilterType.DEVICE) {
                        ((ZoneBean) filterItemBean.getData()).setIsSelect(false);
                    }
                }
                filterItem.setSelected(false);
                // The item leaves the adapter's data before notifyItemRemoved, so the adapter's
                // count matches the removal it reports.
                adapter.getData().remove(position);
                LibraryFragment.saveFilterCondition(fragment);
                fragment.filterAdapter.notifyItemRemoved(position);
                fragment.updateFilterVisibility();
                // Records reload from 0 with one page size for the current day range.
                fragment.loadRecords(0, fragment.pageSize, fragment.currentDayRange());
                fragment.queryLibraryStatus();
            }
        }
    }
}
