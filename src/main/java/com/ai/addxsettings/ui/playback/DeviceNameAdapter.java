/*
 * Binds LocalDevice items to rows that show each device name. A row is marked selected when its
 * item appears in a separate selection list. The list starts empty and is replaced only through
 * setSelectedList, which redraws every row.
 */
package com.ai.addxsettings.ui.playback;

import com.ai.addxbase.LocalDevice;
import com.ai.addxbase.adapter.base.BaseQuickAdapter;
import com.ai.addxbase.adapter.base.BaseViewHolder;
import com.ai.addxsettings.R;

import java.util.ArrayList;

final class DeviceNameAdapter extends BaseQuickAdapter<LocalDevice, BaseViewHolder> {

        DeviceNameAdapter(int id, ArrayList<LocalDevice> data) {
            super(id, data);
        }

        /**
         * Starts empty so convert can run before any selection is supplied; until then every row
         * is drawn unselected.
         */
        private ArrayList<LocalDevice> selectedList = new ArrayList<>();

        /**
         * Keeps the caller's list (not a copy) and redraws, marking the items it holds as selected.
         */
        void setSelectedList(ArrayList<LocalDevice> selectedList) {
            this.selectedList = selectedList;
            notifyDataSetChanged();
        }

        @Override
        protected final void convert(BaseViewHolder holder, LocalDevice item) {
            holder.setText(R.id.tv_device_name, item.deviceName);
            // ArrayList.contains compares with equals, so a different LocalDevice instance that is
            // equal to a selected one also shows as selected.
            holder.itemView.setSelected(selectedList.contains(item));
        }
    }
