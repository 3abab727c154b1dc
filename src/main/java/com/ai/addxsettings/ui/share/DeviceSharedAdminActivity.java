/*
 * Shows an admin which users a device is shared with. setupStatusBar reads the DEVICE_BEAN extra
 * and seeds the list from the CACHE_SHARE_DEVICE_LIST cache entry. It also starts a
 * DeviceShareCore load, whose ShareUserCallback later replaces the adapter's data. initData builds
 * a pull-to-refresh list: a header shows the admin, and the footer's clicks go to
 * ShareClickListener. Tapping a row's swipe_right view opens a delete confirmation. Its delete
 * button goes through ClickDispatcher with code 4, and deleteShareUser2 then calls DeviceShareCore
 * with RemoveShareCallback.
 */
package com.ai.addxsettings.ui.share;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.payment.activity.ClickDispatcher;
import com.belvovia.common.utils.DensityUtils;
import com.ai.addx.model.DeviceBean;
import com.ai.addx.model.SharedUserList;
import com.ai.addxbase.adapter.base.BaseQuickAdapter;
import com.ai.addxbase.mvvm.BaseToolBarActivity;
import com.ai.addxbase.view.dialog.CommonCornerDialog;
import com.ai.addxsettings.R;
import com.ai.addxsettings.view.CustomerRecycleView;
import com.ai.devicesharecore.DeviceShareCore;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import app.cache.CacheManager;

import java.util.ArrayList;

/**
 * 显示某一个设备共享给了哪些用户
 */
public class DeviceSharedAdminActivity extends BaseToolBarActivity implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Becomes the cached list object itself when one exists, and that same object is handed to the
     * adapter.
     */
    ArrayList shareUsers;
    CustomerRecycleView listView;
    DeviceShareAdminAdapter adapter;
    DeviceBean device;
    private RecyclerView recyclerView;

    @Override
    protected void setupStatusBar(Bundle savedInstanceState) {
        super.setupStatusBar(savedInstanceState);
        shareUsers = new ArrayList();
        // `device` is dereferenced without a null check here and in initData, so callers must
        // supply this extra.
        device = (DeviceBean) getIntent().getSerializableExtra("DEVICE_BEAN");
        // The cached list gives the screen content before the network load returns.
        ArrayList tmp = (ArrayList) CacheManager.getInstance().get("CACHE_SHARE_DEVICE_LIST");
        if (tmp != null) {
            shareUsers = tmp;
        }
        if (device.serialNumber != null) {
            // This load starts before initData creates listView and adapter; ShareUserCallback
            // null-checks both.
            DeviceShareCore.getInstance().loadShareUser(device.serialNumber, new ShareUserCallback(this));
        }
    }

    @Override
    protected void initData() {
        listView = (CustomerRecycleView) findViewById(R.id.crv_share_list);
        listView.getLoadingLayoutProxy()
                .setRefreshingLabel(null);
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        adapter = new DeviceShareAdminAdapter(shareUsers);
        recyclerView = listView.getRefreshableView();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The header is inflated without a parent, so its layout params are set explicitly on the
        // next line.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.layout_header_share_device_list, null, false);
        header.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ((TextView) header.findViewById(R.id.tv_user_name)).setText(device.adminName);
        ((TextView) header.findViewById(R.id.tv_user_email)).setText(device.getAdminAccount());
        adapter.addHeaderView(header);

        View footer = LayoutInflater.from(getContext()).inflate(R.layout.layout_footer_share_device_list, null, false);
        // -1 is MATCH_PARENT; the footer height is fixed at 43 dp.
        footer.setLayoutParams(new LinearLayout.LayoutParams(-1, DensityUtils.dp2px(43.0F)));
        footer.setOnClickListener(new ShareClickListener(this));
        adapter.addFooterView(footer);
    }

    @Override
    protected void initListener() {
        adapter.setOnItemChildClickListener(this);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // A pull reissues the load, and ShareUserCallback ends the refresh state on both
                // success and error.
                loadShareUsers(DeviceSharedAdminActivity.this);
            }
        });
    }



    @Override
    protected int getLayoutId2() {
        return R.layout.activity_device_share_admin;
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.share);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.swipe_right) {
            // Assumes `position` indexes shareUsers directly.
            SharedUserList.SharedUser user = (SharedUserList.SharedUser) shareUsers.get(position);
            CommonCornerDialog dialog = new CommonCornerDialog(getContext());
            // Not cancelable, so the user must pick cancel or delete.
            dialog.setCancelable(false);
            dialog.setRightText(R.string.delete);
            dialog.setLeftText(R.string.cancel);
            dialog.setTitleText(R.string.remove_share_device_title);
            String dialog_message_cancel_share = getString(R.string.dialog_message_cancel_share, user.getUserEmail(), device.deviceName);
            // Html.fromHtml turns the formatted message into plain text with its markup removed.
            dialog_message_cancel_share = Html.fromHtml(dialog_message_cancel_share).toString();
            dialog.setMessage(dialog_message_cancel_share);
            // The dialog and user are passed on so the delete path decides when the dialog closes;
            // setDismissAfterRightClick(false) keeps it open after the click.
            dialog.setRightClickListener(new ClickDispatcher(this, 4, dialog, user));
            dialog.setDismissAfterRightClick(false);
            dialog.show();
        }
    }

    static void loadShareUsers(DeviceSharedAdminActivity activity) {
        // When the serial number is null, no request is made.
        if (activity.device.serialNumber != null) {
            DeviceShareCore.getInstance().loadShareUser(activity.device.serialNumber, new ShareUserCallback(activity));
        }
    }

    public static void deleteShareUser2(DeviceSharedAdminActivity activity, CommonCornerDialog dialog, SharedUserList.SharedUser user) {
        // Removes the share by the user's own serial number and user id. RemoveShareCallback
        // receives the dialog and the user.
        DeviceShareCore.getInstance().deleteShareUser(user.getSerialNumber(), user.getUserId(), new RemoveShareCallback(activity, dialog, user));
    }

    static void startInviteActivity(DeviceSharedAdminActivity activity, String sn) {
        Intent intent = new Intent(activity, InviteActivity.class);
        // The invite screen receives the serial under DEVICE_SERIAL_NO.
        intent.putExtra("DEVICE_SERIAL_NO", sn);
        activity.startActivity(intent);
    }


}
