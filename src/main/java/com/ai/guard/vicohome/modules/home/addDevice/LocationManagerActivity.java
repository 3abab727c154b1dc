/*
 * Shows the user's saved locations in an editable list and opens the location editor, either empty
 * to create a location or with a tapped entry to edit it. The list is fetched again on every
 * resume. LocationListCallback writes the result into locations and refreshes adapter, the two
 * fields it shares with this activity.
 */
package com.ai.guard.vicohome.modules.home.addDevice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.addx.model.LocationBean;
import com.ai.addxbase.DeviceLocationCore;
import com.ai.addxbase.adapter.base.BaseQuickAdapter;
import com.ai.addxbase.mvvm.BaseToolBarActivity;
import com.ai.guard.vicohome.utils.JumpUtils;
import com.mb.eooeies.R;

import java.util.ArrayList;

public class LocationManagerActivity extends BaseToolBarActivity implements BaseQuickAdapter.OnItemClickListener {
    LocationManagerAdapter adapter;
    ArrayList locations;
    private TextView createLocationView;
    private RecyclerView locationRecycler;

    @Override
    protected final void setupStatusBar(Bundle bundle) {
        // Created before the base setup runs; initData hands this same list to the adapter, and
        // the callback clears and refills it.
        this.locations = new ArrayList<>();
        super.setupStatusBar(bundle);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_create_new_location:
                // Request code 3 opens the editor with no location, for creating a new one.
                JumpUtils.toLocationActivityForResult(getContext(), 3, null, false, false);
                break;
        }
    }

    @Override
    protected final void initData() {
        getMyToolBar()
                .setLeftDrawable(R.mipmap.ic_arrow_black)
                .setTitle(R.string.location_management);
        this.locationRecycler = this.findViewById(R.id.rv_location);
        this.createLocationView = this.findViewById(R.id.tv_create_new_location);
        this.locationRecycler.setLayoutManager(new LinearLayoutManager(this));
        this.adapter = new LocationManagerAdapter(R.layout.item_location_simple, this.locations);
        // Edit mode is always on here, so every row shows its edit icon and any tap opens the
        // editor.
        this.adapter.setEditMode(true);
        this.adapter.setOnItemClickListener(this);
        this.locationRecycler.setAdapter(this.adapter);
    }

    @Override
    protected final void onResume() {
        super.onResume();
        // Fetching on each resume lets locations added or changed in the editor appear when this
        // screen comes back.
        DeviceLocationCore.Companion.getInstance().getUserDeviceLocationList(new LocationListCallback(this));
    }

    @Override
    public String getToolBarTitle() {
        return null;
    }

    @Override
    protected final int getLayoutId2() {
        return R.layout.activity_location_manager;
    }

    @Override
    protected final void initListener() {
        this.createLocationView.setOnClickListener(this);
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LocationBean location = (LocationBean) adapter.getData().get(position);
        // Request code 2 with the tapped LocationBean opens it for editing; with edit mode off, a
        // tap would do nothing.
        if (((LocationManagerAdapter) adapter).isEditMode()) {
            JumpUtils.toLocationActivityForResult(this, 2, location, false, false);
        }
    }
}
