/*
 * Shows a guest who shared the device with them and which permissions they hold. setupStatusBar
 * reads the DEVICE_BEAN extra and builds a fixed list of two permissions, both enabled. initData
 * relies on both being set. The header shows the admin's name, with the phone number preferred
 * over the account. Pulling to refresh only ends the refresh state.
 */
package com.ai.addxsettings.ui.share;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.addx.model.DeviceBean;
import com.ai.addx.model.Permission;
import com.ai.addxbase.mvvm.BaseToolBarActivity;
import com.ai.addxsettings.R;
import com.ai.addxsettings.view.CustomerRecycleView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;

/**
 * 我的分享界面
 */
public class DeviceSharedGuestActivity extends BaseToolBarActivity {
    private ArrayList permissions;
    private CustomerRecycleView listView;
    private DeviceShareGuestAdapter adapter;
    private DeviceBean device;
    private RecyclerView recyclerView;

    @Override
    protected void setupStatusBar(Bundle savedInstanceState) {
        super.setupStatusBar(savedInstanceState);
        permissions = new ArrayList();
        // `device` is dereferenced in initData without a null check, so the extra must be present.
        device = (DeviceBean) getIntent().getSerializableExtra("DEVICE_BEAN");
        // Both entries are enabled, and the list is never changed afterwards.
        permissions.add(new Permission(getString(R.string.live_feed), true));
        permissions.add(new Permission(getString(R.string.playback_video), true));
    }

    @Override
    protected void initData() {
        listView = (CustomerRecycleView) findViewById(R.id.crv_permission_list);
        listView.getLoadingLayoutProxy()
                .setAllLabelSpace();
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // The list is fixed, so a pull only needs to end the refresh state.
                refreshView.onRefreshComplete();
            }
        });
        adapter = new DeviceShareGuestAdapter(permissions);
        recyclerView = listView.getRefreshableView();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        View header = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_header_share_device_list, null, false);
        header.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ((TextView) header.findViewById(R.id.tv_user_name)).setText(device.adminName);
        TextView tvUserEmail = (TextView) header.findViewById(R.id.tv_user_email);

        // TextUtils.isEmpty treats both null and "" as missing, so either falls back to the
        // account.
        if (!TextUtils.isEmpty(device.adminPhone)) {
            tvUserEmail.setText(device.adminPhone);
        } else {
            tvUserEmail.setText(device.getAdminAccount());
        }
        TextView textView = header.findViewById(R.id.iv_list_type);
        // The header layout is shared with the admin screen; here its list-type label is switched
        // to the permission title.
        textView.setText(R.string.permission);
        adapter.addHeaderView(header);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_device_share_guest;
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.shared_by);
    }
}
