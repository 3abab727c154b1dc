/*
 * Serves three device lists from one fragment, chosen by a Type argument. ADMIN and SHARE are
 * cloud lists: they ask the view model for devices, and handleListResult splits the result by
 * whether the current user is the admin. WIFI_AP reads the local hotspot device list directly and
 * has pull-to-refresh and retry turned off. The devices list is shared with the adapter and
 * changed in place, so each change is followed by a notify call. Becoming visible or resuming
 * reloads the list. Bus events delete or rename rows by serial number.
 */
package com.ai.guard.vicohome.modules.mine.device.list;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.OperationRunnable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvovia.common.utils.ViewModelUtils;
import com.ai.addx.model.DeviceBean;
import com.ai.addxbase.ADDXBind;
import com.ai.addxbase.AccountManager;
import com.ai.addxbase.adapter.base.BaseQuickAdapter;
import com.ai.addxbase.bluetooth.APDeviceManager;
import com.ai.addxbase.mvvm.BaseFragment;
import com.ai.addxbase.mvvm.CameraViewModel;
import com.ai.addxbind.devicebind.ui.ScanQrCodeOtherActivity;
import com.ai.addxsettings.ui.DeviceSettingActivity;
import com.ai.addxsettings.ui.fragment.LiveDataObserver;
import com.ai.guard.vicohome.weiget.view.CustomerRecycleView;
import com.blankj.rxbus.RxBus;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.mb.app.R;

import util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DeviceManagerFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    private CustomerRecycleView refreshView;
    private TextView bottomText;
    private View emptyView;
    private TextView errorTips;
    private ImageView errorIcon;
    /**
     * Holds the layout's default empty-list text, so a later successful load can restore it after
     * an error message has replaced it.
     */
    private CharSequence emptyTips;

    private Type type;
    /**
     * Runnable queued on refreshView by postRefreshComplete. It is removed before re-posting, on
     * visible and on resume, and in onDestroy, so at most one is pending.
     */
    private OperationRunnable pendingRefresh;
    /**
     * The same list instance is handed to the adapter, so rows reflect direct edits to it once the
     * adapter is notified.
     */
    ArrayList devices;
    DeviceManagerAdapter adapter;
    private CameraViewModel viewModel;

    /**
     * Stores the enum name under "TYPE", and onViewCreated parses it back with valueOf. Fragments
     * should be built this way, because the switch below needs a non-null type.
     */
    public static DeviceManagerFragment createInstance(Type type) {
        DeviceManagerFragment deviceManagerFragment = new DeviceManagerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TYPE", type.name());
        deviceManagerFragment.setArguments(bundle);
        return deviceManagerFragment;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_device_manager;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = ViewModelUtils.get(CameraViewModel.class, this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            type = Type.valueOf(bundle.getString("TYPE"));
        }

        devices = new ArrayList<>();
        refreshView = view.findViewById(R.id.crv_device);
        bottomText = view.findViewById(R.id.bottom_text);

        // Cloud mode means every type except WIFI_AP, and only cloud lists get pull-to-refresh.
        if (isCloudMode()) {
            refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            refreshView.setMode(PullToRefreshBase.Mode.DISABLED);
        }

        RecyclerView recyclerView = refreshView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DeviceManagerAdapter(R.layout.item_device_manager, devices);
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);

        emptyView = View.inflate(getContext(), R.layout.layout_device_manager_empty_view, null);
        errorIcon = emptyView.findViewById(R.id.iv_error_icon);
        errorTips = emptyView.findViewById(R.id.tv_error_tips);
        // Captured before any error text can overwrite the view.
        emptyTips = errorTips.getText();
        ViewGroup retry = emptyView.findViewById(R.id.ll_error_retry);
        // INVISIBLE rather than GONE, so the empty view keeps the same layout while the local list
        // hides retry.
        if (!isCloudMode()) {
            retry.setVisibility(View.INVISIBLE);
        }

        errorIcon.setImageResource(R.mipmap.error_device_list_empty);
        // Action 1 makes the retry button run postRefreshComplete.
        retry.setOnClickListener(new DeviceManagerClickListener(this, 1));
        adapter.setEmptyView(emptyView);
        adapter.setDeviceType(type);
        adapter.setOnItemClickListener(this);

        // The switch covers all three Type values, so bottomText always gets a label.
        switch (type) {
            case ADMIN: {
                bottomText.setText(R.string.add_device_WiFi);
                break;
            }

            case WIFI_AP: {
                bottomText.setText(R.string.add_device_AP);
                break;
            }

            case SHARE: {
                bottomText.setText(R.string.add_device_shared);
                break;
            }
        }

        if (isCloudMode()) {
            refreshView.setOnRefreshListener(new DeviceListRefreshListener(this));
        }
        // Action 0 makes the bottom text open the add flow for this type.
        bottomText.setOnClickListener(new DeviceManagerClickListener(this, 0));

        RxBus.getDefault().subscribe(this, "DELETE_DEVICE", new RxBus.Callback<DeviceBean>() {
            @Override
            public void onEvent(DeviceBean bean) {
                if (devices == null || bean == null) {
                    return;
                }

                // Compares by serialNumber and removes only the first match, notifying that single
                // position instead of reloading the list.
                for (int i = 0; i< devices.size(); i++) {
                    if (((DeviceBean) devices.get(i)).serialNumber.equals(bean.serialNumber)) {
                        devices.remove(i);
                        adapter.notifyItemRemoved(i);
                        break;
                    }
                }
            }
        });

        RxBus.getDefault().subscribe(this, "RENAME_DEVICE", new RxBus.Callback<DeviceBean>() {
            @Override
            public void onEvent(DeviceBean bean) {
                if (devices == null || bean == null) {
                    return;
                }

                // Copies only deviceName from the event bean into the existing row and leaves its
                // other fields unchanged.
                for (int i = 0; i< devices.size(); i++) {
                    if (((DeviceBean) devices.get(i)).serialNumber.equals(bean.serialNumber)) {
                        ((DeviceBean) devices.get(i)).deviceName = bean.deviceName;
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        });

        // Tied to the view lifecycle, so the observer detaches when the view is destroyed, even
        // though the fragment itself may live on.
        viewModel.getListDeviceLiveData().observe(getViewLifecycleOwner(), new LiveDataObserver(this, 9));

    }

    @Override
    protected final void onVisible() {
        super.onVisible();
        // For cloud lists, any queued refresh runnable is dropped and the spinner is stopped
        // without animation before a fresh request goes out.
        if (isCloudMode()) {
            if (refreshView != null) {
                if (pendingRefresh != null) {
                    refreshView.removeCallbacks(pendingRefresh);
                }
                refreshView.onRefreshCompleteNoAnim();
                loadDevices();
            }
        } else {
            loadDevices();
        }
    }

    private boolean isCloudMode() {
        return type != Type.WIFI_AP;
    }

    @Override
    protected final void onInvisible() {
        super.onInvisible();
        if (refreshView != null) {
            refreshView.onRefreshCompleteNoAnim();
        }
    }

    @Override
    protected final void onVisibleFragmentResume() {
        super.onVisibleFragmentResume();

        // Same as onVisible, but it also restores pull-from-start mode on each resume.
        if (isCloudMode()) {
            refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            if (refreshView != null) {
                if (pendingRefresh != null) {
                    refreshView.removeCallbacks(pendingRefresh);
                }
                refreshView.onRefreshCompleteNoAnim();
                loadDevices();
            }
        } else {
            loadDevices();
        }
    }

    /**
     * Cloud lists only start an asynchronous request, with the result arriving through the
     * observed live data. The local list is rebuilt at once from APDeviceManager, skipping entries
     * marked deleted.
     */
    final void loadDevices() {
        if (isCloudMode()) {
            viewModel.listDevice();
        } else {
            devices.clear();
            devices.addAll(APDeviceManager.getINSTANCE().getAPDeviceListExcludeIsDeleted());
            adapter.setNewData(devices);
        }
    }

    public static void startRefresh(DeviceManagerFragment fragment) {
        fragment.refreshView.setRefreshing(true);
    }

    /**
     * Cancels any earlier queued runnable, stops the spinner without animation, then posts a new
     * OperationRunnable to the view's message queue, so it runs after the current work. Without
     * the removal, repeated retry taps would queue duplicates.
     */
    public static void postRefreshComplete(DeviceManagerFragment fragment) {
        if (fragment.refreshView != null) {
            if (fragment.pendingRefresh != null) {
                fragment.refreshView.removeCallbacks(fragment.pendingRefresh);
            }

            fragment.refreshView.onRefreshCompleteNoAnim();
            fragment.pendingRefresh = new OperationRunnable(fragment, 29);
            fragment.refreshView.post(fragment.pendingRefresh);
        }
    }

    // first: 0 on success, 1 without network, otherwise failed; second: the device list
    public static void handleListResult(DeviceManagerFragment fragment, Pair pair) {
        // On failure, an existing list is kept and only a toast is shown. An empty list switches
        // the empty view instead: code 1 shows the no-network text and icon, and any other
        // non-zero code, such as 2, shows the failed-information text and icon.
        if ((Integer) pair.first != 0) {
            int errorCode = (Integer)pair.first;
            if (!fragment.devices.isEmpty()) {
                ToastUtils.showShort(errorCode == 1 ? R.string.phone_no_net : R.string.failed_to_get_information_and_try);
            } else {
                fragment.errorTips.setText(errorCode == 1 ? R.string.error_no_net : R.string.failed_information);
                fragment.errorIcon.setImageResource(errorCode == 1 ? R.mipmap.error_network_unavailable : R.mipmap.error_failed_get_info);
            }
            fragment.refreshView.onRefreshComplete();
        } else {
            // On success the list is rebuilt from scratch, and the empty view goes back to its
            // default text and icon in case an earlier error changed them.
            List<DeviceBean> data = (List) pair.second;
            fragment.devices.clear();
            fragment.errorTips.setText(fragment.emptyTips);
            fragment.errorIcon.setImageResource(R.mipmap.error_device_list_empty);

            for (DeviceBean deviceBean : data) {
                // With a current user id of 5, a device whose adminId is 5 goes to the ADMIN list
                // and one with adminId 7 goes to SHARE. WIFI_AP adds nothing here.
                boolean isAdmin = deviceBean.adminId == AccountManager.getInstance().getUserId();
                if (fragment.type == Type.ADMIN && isAdmin || fragment.type == Type.SHARE && !isAdmin) {
                    fragment.devices.add(deviceBean);
                }
            }

            if (fragment.adapter != null) {
                // The contents were replaced wholesale, so a full data-set change is reported
                // rather than single-item notifications.
                fragment.adapter.notifyDataSetChanged();
            }

            fragment.refreshView.onRefreshComplete();
        }
    }

    /**
     * ADMIN starts the bind flow with the Wi-Fi entry source. WIFI_AP sets the LOCAL_AP bind type.
     * SHARE opens the share QR scanner with EXTRA_IS_FLOW_REGISTER set to false.
     */
    public static void onAddClick(DeviceManagerFragment fragment) {
        switch (fragment.type) {
            case ADMIN:
                ADDXBind.lanchBind(fragment.requireActivity(), new ADDXBind.BindBuilder().withEnterSource("device_manager_wifi_add"));
                break;
            case WIFI_AP:
                ADDXBind.lanchBind(fragment.requireActivity(), new ADDXBind.BindBuilder().setBindTypeConfig(ADDXBind.BindType.LOCAL_AP).withEnterSource("device_manager_ap_add"));
                break;
            case SHARE:
                Intent intent = new Intent();
                intent.putExtra("EXTRA_IS_FLOW_REGISTER", false);
                ScanQrCodeOtherActivity.Companion.startShareQr(fragment.requireActivity(), intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the DELETE_DEVICE and RENAME_DEVICE subscriptions made in onViewCreated.
        RxBus.getDefault().unregister(this);
        // Keeps a queued refresh runnable from running after the fragment is destroyed.
        if (pendingRefresh != null) {
            refreshView.removeCallbacks(pendingRefresh);
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes devices directly, which relies on the adapter rows being this same
        // list in the same order.
        DeviceSettingActivity.Companion.startSetting(this.requireActivity(), (DeviceBean) devices.get(position));
    }

    /**
     * Picks the data source, the filter applied in handleListResult, the bottom label and the add
     * flow.
     */
    public enum Type {
        ADMIN,
        WIFI_AP,
        SHARE
    }
}
