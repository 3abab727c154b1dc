/*
 * Lists the firmware versions available for a device and returns the tapped version to the
 * activity that launched it. The list is requested through DeviceOTACore when the screen starts
 * and on every pull-down refresh, with FirmwareListCallback receiving each result. A loading
 * dialog is shown before each request. FirmwareAdapter displays each item's version, and a tap
 * reads the item at the same position from firmwareList.
 */
package com.ai.addxsettings.ui;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.addx.model.response.AllFirewareResponse;
import com.ai.addxbase.DeviceOTACore;
import com.ai.addxbase.adapter.base.BaseQuickAdapter;
import com.ai.addxbase.adapter.base.BaseViewHolder;
import com.ai.addxbase.mvvm.BaseToolBarActivity;
import com.ai.addxsettings.R;
import com.ai.addxsettings.view.CustomerRecycleView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

public class ChooseFirmwareActivity extends BaseToolBarActivity {
    FirmwareAdapter adapter;
    /**
     * Raw list handed to the adapter at creation; item clicks index into it, so it must stay in
     * step with the rows the adapter shows.
     */
    ArrayList firmwareList;
    CustomerRecycleView refreshView;
    private RecyclerView recyclerView;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_choose_fireware;
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.available_fireware);
    }

    @Override
    protected final void initData() {
        this.firmwareList = new ArrayList();
        CustomerRecycleView customerRecycleView = (CustomerRecycleView) findViewById(R.id.recycle_fireware_version);
        this.refreshView = customerRecycleView;
        // Only the pull-down gesture from the top of the list triggers a refresh.
        customerRecycleView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        RecyclerView recyclerView = this.refreshView.getRefreshableView();
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        FirmwareAdapter firmwareAdapter = new FirmwareAdapter(R.layout.item_fireware, this.firmwareList);
        this.adapter = firmwareAdapter;
        this.recyclerView.setAdapter(firmwareAdapter);
        showLoadingDialog();
        // The device is identified by the sn string extra of the launching intent.
        DeviceOTACore.Companion.getInstance().getListFirmware(getIntent().getStringExtra("sn"), new FirmwareListCallback(this));
    }

    @Override
    protected final void initListener() {
        this.refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public final void onRefresh(PullToRefreshBase<RecyclerView> pullToRefreshBase) {
                ChooseFirmwareActivity.loadFirmwareList(ChooseFirmwareActivity.this);
            }
        });
        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent();
                // The tapped position is used directly as an index into firmwareList, and the
                // element found there is cast to FirmwareItem.
                intent.putExtra("FIREWARE_VERSION", ((AllFirewareResponse.FirmwareListData.FirmwareItem) ChooseFirmwareActivity.this.firmwareList.get(i)).getVersion());
                // The caller reads the version from the FIREWARE_VERSION extra.
                ChooseFirmwareActivity.this.setResult(RESULT_OK, intent);
                // Finishing right after setResult hands the result back to the launching activity.
                ChooseFirmwareActivity.this.finish();
            }
        });
    }

    /**
     * Binds each firmware item's version string to the tv_item_fireware text of an item_fireware
     * row.
     */
    final class FirmwareAdapter extends BaseQuickAdapter<AllFirewareResponse.FirmwareListData.FirmwareItem, BaseViewHolder> {
        @Override
        protected final void convert(BaseViewHolder baseViewHolder, AllFirewareResponse.FirmwareListData.FirmwareItem firmwareItem) {
            baseViewHolder.setText(R.id.tv_item_fireware, firmwareItem.getVersion());
        }

        public FirmwareAdapter(int i, @Nullable List<AllFirewareResponse.FirmwareListData.FirmwareItem> list) {
            super(i, list);
        }
    }

    /**
     * Sends the same request as initData and shows the loading dialog again; the pull-to-refresh
     * listener calls this.
     */
    static void loadFirmwareList(final ChooseFirmwareActivity chooseFirmwareActivity) {
        chooseFirmwareActivity.showLoadingDialog();
        DeviceOTACore.Companion.getInstance().getListFirmware(chooseFirmwareActivity.getIntent().getStringExtra("sn"), new FirmwareListCallback(chooseFirmwareActivity));
    }
}
