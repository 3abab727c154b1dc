/*
 * Toggles a device in or out of the filter fragment's selection when its row is tapped, and sets
 * the row's selected look to match. The click position indexes the fragment's allDevices list, so
 * the adapter's rows must be in the same order as that list.
 */
package com.ai.addxsettings.ui.playback;

import android.view.View;

import com.ai.addxbase.LocalDevice;
import com.ai.addxbase.adapter.base.BaseQuickAdapter;

final class FilterItemClickListener implements BaseQuickAdapter.OnItemClickListener {
        final FilterChooseFragment fragment;

        FilterItemClickListener(FilterChooseFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            FilterChooseFragment fragment = this.fragment;
            // Both the membership test and the removal use equals, and remove drops only the first
            // equal entry.
            if (fragment.selectedDevices.contains(fragment.allDevices.get(position))) {
                fragment.selectedDevices.remove(fragment.allDevices.get(position));
                view.setSelected(false);
            } else {
                view.setSelected(true);
                fragment.selectedDevices.add(fragment.allDevices.get(position));
            }
        }
    }
