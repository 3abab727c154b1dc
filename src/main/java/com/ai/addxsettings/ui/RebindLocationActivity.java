/*
 * Shows the user's locations for one device, flags the location the device is in now, and lets the
 * user move the device to another location. setupStatusBar seeds the list from the
 * "CACHE_LOCATION_LIST" cache entry and marks the current location. initData builds a
 * pull-to-refresh list with a "create location" footer and then reloads from the server, and each
 * server result replaces both the cache and the adapter data. Tapping an item calls
 * selectLocation, which sends setDeviceLocation with a LocationSelectCallback. A RESULT_OK result
 * that carries a location also triggers a reload.
 */
package com.ai.addxsettings.ui;

import app.cache.CacheManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvovia.common.utils.DensityUtils;
import com.belvovia.common.utils.LogUtils;
import com.ai.addx.model.DeviceBean;
import com.ai.addx.model.LocationBean;
import com.ai.addxbase.DeviceLocationCore;
import com.ai.addxbase.ResultListener;
import com.ai.addxbase.adapter.base.BaseQuickAdapter;
import com.ai.addxbase.mvvm.BaseToolBarActivity;
import com.ai.addxsettings.R;
import com.ai.addxsettings.view.CustomerRecycleView;
import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RebindLocationActivity extends BaseToolBarActivity {

    DeviceBean deviceBean;
    /**
     * initData hands this list to the adapter, so it relies on setupStatusBar having assigned it
     * first.
     */
    ArrayList locationList;
    RebindLocationAdapter adapter;
    private CustomerRecycleView refreshView;
    private RecyclerView recyclerView;

    @Override
    protected final int getLayoutId2() {
        return R.layout.activity_rebind_location;
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.location);
    }

    @Override
    protected final void initData() {
        CustomerRecycleView customerRecycleView = (CustomerRecycleView) findViewById(R.id.crv_location);
        this.refreshView = customerRecycleView;
        customerRecycleView.getLoadingLayoutProxy().setRefreshingLabel(null);
        // Only pulling from the top starts a refresh; there is no load-more from the bottom.
        this.refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        int itemLayoutId = R.layout.item_rebind_location;
        // The footer row below reuses this same item layout.
        this.adapter = new RebindLocationAdapter(itemLayoutId, this.locationList);
        RecyclerView recyclerView = this.refreshView.getRefreshableView();
        this.recyclerView = recyclerView;
        recyclerView.setAdapter(this.adapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Footer row that leads to creating a new location
        View inflate = LayoutInflater.from(getContext()).inflate(itemLayoutId, null, false);
        // -1 is MATCH_PARENT, so the footer spans the full width at a height of 58dp converted to
        // pixels.
        inflate.setLayoutParams(new LinearLayout.LayoutParams(-1, DensityUtils.dp2px(58.0f)));
        ((ImageView) inflate.findViewById(R.id.iv_flag)).setImageResource(R.mipmap.arrow_right_grey);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_location_name);
        textView.setText(R.string.create_location);
        textView.setTextColor(getResources().getColor(R.color.theme_color));
        // Footer clicks go to their own listener, separate from the adapter's item click listener.
        inflate.setOnClickListener(new RebindLocationClickListener(this));
        this.adapter.addFooterView(inflate);
        // Cached items are shown at once, and this call then fetches fresh ones.
        loadLocations();
    }

    @Override
    protected final void initListener() {
        this.refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> pullToRefreshBase) {
                RebindLocationActivity.this.loadLocations();
            }
        });
        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                RebindLocationActivity.selectLocation(RebindLocationActivity.this, i);
            }
        });
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        LocationBean locationBean;
        super.onActivityResult(requestCode, resultCode, intent);
        // The list is reloaded only for a RESULT_OK result that carries a LOCATION_BEAN. The
        // bean itself is not used; fresh data comes from the server.
        if (intent == null || resultCode != RESULT_OK || (locationBean = (LocationBean) intent.getSerializableExtra("LOCATION_BEAN")) == null) {
            return;
        }
        loadLocations();
    }

    @Override
    protected final void setupStatusBar(Bundle bundle) {
        super.setupStatusBar(bundle);
        // Starts with an empty list so the loop below and the adapter still work when the cache
        // has no entry.
        this.locationList = new ArrayList();
        this.deviceBean = (DeviceBean) getIntent().getSerializableExtra("DEVICE_BEAN");
        ArrayList arrayList = (ArrayList) CacheManager.getInstance().get("CACHE_LOCATION_LIST");
        if (arrayList != null) {
            this.locationList = arrayList;
        }
        Iterator it = this.locationList.iterator();
        while (it.hasNext()) {
            LocationBean locationBean = (LocationBean) it.next();
            LogUtils.d(this.logTag, JSON.toJSONString(locationBean) + "  " + this.deviceBean.locationId);
            // Only the location whose id equals the device's locationId is marked; locationId is
            // unboxed, so it must not be null.
            locationBean.setSelect(locationBean.getId() == this.deviceBean.locationId.intValue());
        }
    }

    private void loadLocations() {
        // Shows the spinner for the request; both callbacks end it with onRefreshComplete.
        this.refreshView.setRefreshing(true);
        DeviceLocationCore.Companion companion = DeviceLocationCore.Companion;
        companion.getInstance().getUserDeviceLocationList(new ResultListener<List<LocationBean>>() {
            @Override
            public void onError(int i, @Nullable String str) {
                Toaster.showShort(R.string.other_error_with_code);
                RebindLocationActivity.this.refreshView.onRefreshComplete();
            }

            @Override
            public void onSuccess(int i, @NonNull String str, @Nullable List<LocationBean> list) {
                RebindLocationActivity.this.refreshView.onRefreshComplete();
                // A negative code counts as a failure even though it arrives in onSuccess.
                if (i < 0) {
                    Toaster.showShort(R.string.other_error_with_code);
                } else {
                    // A null list keeps the rows already shown and leaves the cache unchanged.
                    if (list == null) {
                        return;
                    }
                    // Storing the list lets the next opening of this screen start from these
                    // items.
                    CacheManager.getInstance().put("CACHE_LOCATION_LIST", list);
                    Iterator<LocationBean> it = list.iterator();
                    while (it.hasNext()) {
                        LocationBean next = it.next();
                        // The selection flags are recomputed here because server items do not
                        // carry the device-specific selection.
                        next.setSelect(next.getId() == RebindLocationActivity.this.deviceBean.locationId.intValue());
                    }
                    RebindLocationActivity.this.adapter.replaceData(list);
                }
            }
        });
    }

    /**
     * The clicked position is used as an index into locationList, so it only picks the right
     * location while that list and the adapter's rows line up.
     */
    static void selectLocation(RebindLocationActivity rebindLocationActivity, int i) {
        DeviceLocationCore.Companion.getInstance().setDeviceLocation(rebindLocationActivity.deviceBean.serialNumber,
                ((LocationBean) rebindLocationActivity.locationList.get(i)).getId(),
                new LocationSelectCallback(rebindLocationActivity, i));
    }
}
