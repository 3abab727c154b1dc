/*
 * Shows a filter panel with five toggle rows (pet, people, car, unread, marked) and a three-column
 * grid of every cached device. Each toggle's state lives in its row view's selected flag, so the
 * getters and setters read and write the views directly and work only after onCreateView has
 * assigned them. Tapping a device adds it to or removes it from selectedDevices and pushes that
 * list to the adapter. Callers read the result through getSelectedDevices and the is...Checked
 * methods.
 */
package com.ai.addxsettings.ui.playback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvovia.common.utils.DensityUtils;
import com.belvovia.common.utils.LogUtils;
import com.ai.addxbase.LocalDevice;
import com.ai.addxbase.adapter.base.BaseQuickAdapter;
import com.ai.addxbase.DeviceCacheManager;
import com.ai.addxbase.view.SpacesItemDecoration;
import com.ai.addxsettings.R;

import java.util.ArrayList;

public class FilterChooseFragment extends Fragment implements View.OnClickListener {
    private DeviceNameAdapter adapter;
    /**
     * Copy of DeviceCacheManager's devices taken in onCreateView; later cache changes do not
     * appear here.
     */
    ArrayList<LocalDevice> allDevices;
    private RelativeLayout carLayout;
    private RelativeLayout markedLayout;
    private RelativeLayout petLayout;
    private RelativeLayout peopleLayout;
    private RecyclerView recyclerView;
    private View rootView;
    /**
     * Devices the user has tapped, in tap order. There are no duplicates because a second tap on a
     * device removes it.
     */
    ArrayList<LocalDevice> selectedDevices;
    private RelativeLayout unreadLayout;

    /**
     * This and the other is/set accessors dereference the row views, which are null until
     * onCreateView runs, so calling them earlier throws NullPointerException.
     */
    public boolean isPetChecked() {
        return this.petLayout.isSelected();
    }

    public boolean isPeopleChecked() {
        return this.peopleLayout.isSelected();
    }

    public boolean isCarChecked() {
        return this.carLayout.isSelected();
    }

    public boolean isUnreadChecked() {
        return this.unreadLayout.isSelected();
    }

    public boolean isMarkedChecked() {
        return this.markedLayout.isSelected();
    }

    public void setPetChecked(boolean petChecked) {
        this.petLayout.setSelected(petChecked);
    }

    public void setPeopleChecked(boolean peopleChecked) {
        this.peopleLayout.setSelected(peopleChecked);
    }

    public void setCarChecked(boolean carChecked) {
        this.carLayout.setSelected(carChecked);
    }

    public void setUnreadChecked(boolean unreadChecked) {
        this.unreadLayout.setSelected(unreadChecked);
    }

    public void setMarkedChecked(boolean markedChecked) {
        this.markedLayout.setSelected(markedChecked);
    }

    /**
     * Sets the three AI-tag rows in one call; humanFlag drives the people row.
     */
    public void setAiTagGroup(boolean carFlag, boolean petFlag, boolean humanFlag) {
        setCarChecked(carFlag);
        setPetChecked(petFlag);
        setPeopleChecked(humanFlag);
    }

    /**
     * Sets the two non-tag rows, unread and marked, together.
     */
    public void setOtherGroup(boolean unreadFlag, boolean markedFlag) {
        setUnreadChecked(unreadFlag);
        setMarkedChecked(markedFlag);
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_filter_choose, container, false);
        this.rootView = inflate;
        // Both lists are recreated on each view creation, so a recreated view starts with no
        // devices selected.
        this.allDevices = new ArrayList<>();
        this.selectedDevices = new ArrayList<>();
        this.petLayout = (RelativeLayout) inflate.findViewById(R.id.rl_pet);
        this.peopleLayout = (RelativeLayout) this.rootView.findViewById(R.id.rl_people);
        this.carLayout = (RelativeLayout) this.rootView.findViewById(R.id.rl_car);
        this.unreadLayout = (RelativeLayout) this.rootView.findViewById(R.id.rl_unread);
        this.markedLayout = (RelativeLayout) this.rootView.findViewById(R.id.rl_marked);
        this.allDevices.addAll(DeviceCacheManager.getInstance().getAll());
        LogUtils.e("allDevice", this.allDevices.size() + "");
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.rv_filter_devices);
        // Three columns, the same span count given to SpacesItemDecoration so the spacing lines up
        // with the grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(3, DensityUtils.sp2px(2.5f), false, false, false, false);
        this.recyclerView.addItemDecoration(spacesItemDecoration);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter is handed allDevices itself, so the adapter's data and allDevices are the
        // same list.
        DeviceNameAdapter deviceNameAdapter = new DeviceNameAdapter(R.layout.item_filter_for_fragment, this.allDevices);
        this.adapter = deviceNameAdapter;
        this.recyclerView.setAdapter(deviceNameAdapter);
        this.petLayout.setOnClickListener(this);
        this.carLayout.setOnClickListener(this);
        this.peopleLayout.setOnClickListener(this);
        this.markedLayout.setOnClickListener(this);
        this.unreadLayout.setOnClickListener(this);
        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override // com.ai.addxbase.adapter.base.BaseQuickAdapter.OnItemClickListener
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data, which is allDevices, so it maps
                // straight to a cached device.
                LocalDevice device = FilterChooseFragment.this.adapter.getData().get(position);
                // contains and remove rely on LocalDevice.equals. Tapping A, then B, then A again
                // leaves selectedDevices as [B].
                if (FilterChooseFragment.this.selectedDevices.contains(device)) {
                    FilterChooseFragment.this.selectedDevices.remove(device);
                    LogUtils.e("selectedDevices1", FilterChooseFragment.this.selectedDevices.size() + "");
                } else {
                    FilterChooseFragment.this.selectedDevices.add(device);
                    LogUtils.e("selectedDevices2", FilterChooseFragment.this.selectedDevices.size() + "");
                }
                // Passes the same list instance after every change so the adapter can redraw the
                // selection.
                FilterChooseFragment.this.adapter.setSelectedList(FilterChooseFragment.this.selectedDevices);
            }
        });
        return this.rootView;
    }

    public ArrayList<LocalDevice> getSelectedDevices() {
        return this.selectedDevices;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Each branch inverts its row's selected flag; true ^ x is the same as !x.
        int id = view.getId();
        if (id == R.id.rl_pet) {
            setPetChecked(true ^ this.petLayout.isSelected());
        } else if (id == R.id.rl_car) {
            setCarChecked(!this.carLayout.isSelected());
        } else if (id == R.id.rl_people) {
            setPeopleChecked(!this.peopleLayout.isSelected());
        } else if (id == R.id.rl_unread) {
            setUnreadChecked(!this.unreadLayout.isSelected());
        } else if (id == R.id.rl_marked) {
            setMarkedChecked(true ^ this.markedLayout.isSelected());
        }
    }
}
