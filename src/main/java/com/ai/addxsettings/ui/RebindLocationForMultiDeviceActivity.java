/*
 * Lists the devices passed in "DEVICE_BEAN_LIST", each with its status, icon, current location and
 * a checkbox row for every other location the user has. initData fetches the user's locations
 * once, adds them in place to a list the adapter shares, and notifies the adapter so the rows
 * rebind with their move options. Each checkbox change goes to MultiDeviceCheckListener.
 * moveDeviceToLocation shows a loading dialog and calls setDeviceLocation with a
 * RebindLocationCallback. The adapter holds the activity weakly, so it binds and sends nothing
 * once that activity is gone.
 */
package com.ai.addxsettings.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.addx.model.DeviceBean;
import com.ai.addx.model.LocationBean;
import com.ai.addxbase.DeviceLocationCore;
import com.ai.addxbase.ResultListener;
import com.ai.addxbase.adapter.base.BaseQuickAdapter;
import com.ai.addxbase.adapter.base.BaseViewHolder;
import com.ai.addxbase.mvvm.BaseActivity;
import com.ai.addxbase.mvvm.BaseToolBarActivity;
import com.ai.addxsettings.R;
import com.ai.addxsettings.view.CustomerRecycleView;
import com.bumptech.glide.Glide;
import com.google.android.material.checkbox.MaterialCheckBox;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RebindLocationForMultiDeviceActivity extends BaseToolBarActivity {
    private Adapter adapter;
    /**
     * The adapter gets this same list object as its locations, so filling it in place is enough
     * for new rows to appear.
     */
    private ArrayList locationList;
    private ArrayList<DeviceBean> deviceList;
    private RecyclerView recyclerView;

    @Override
    protected final void setupStatusBar(Bundle bundle) {
        super.setupStatusBar(bundle);
        // The device list becomes the adapter's row data.
        this.deviceList = (ArrayList) getIntent().getSerializableExtra("DEVICE_BEAN_LIST");
    }

    @Override
    protected final int getLayoutId2() {
        return R.layout.activity_rebind_location_for_multi_device;
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.location_selection);
    }

    @Override
    protected final void initData() {
        // The list is created before the adapter so both refer to the same instance.
        this.locationList = new ArrayList();
        CustomerRecycleView customerRecycleView = (CustomerRecycleView) findViewById(R.id.crv_device);
        // Only the inner RecyclerView is used; no refresh listener is attached, so pulling does
        // not reload.
        RecyclerView recyclerView = customerRecycleView.getRefreshableView();
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        Adapter adapter = new Adapter(R.layout.item_rebind_location_for_multi_device, this.deviceList, this.locationList, this);
        this.adapter = adapter;
        this.recyclerView.setAdapter(adapter);
        DeviceLocationCore.Companion companion = DeviceLocationCore.Companion;
        companion.getInstance().getUserDeviceLocationList(new ResultListener<List<LocationBean>>() {
            // Errors show a message. The location list stays empty, and devices show no move rows.
            @Override
            public void onError(int i, @Nullable String str) {
                Toaster.showShort(R.string.other_error_with_code);
            }

            @Override
            public void onSuccess(int i, @NonNull String str, @Nullable List<LocationBean> list) {
                if (i < 0) {
                    Toaster.showShort(R.string.other_error_with_code);
                } else {
                    // When there are no locations, nothing changes and the rows keep no move
                    // options.
                    if (list == null || list.isEmpty()) {
                        return;
                    }
                    RebindLocationForMultiDeviceActivity.this.locationList.addAll(list);
                    // A full rebind is needed because every device row builds its move options
                    // from the location list.
                    RebindLocationForMultiDeviceActivity.this.adapter.notifyDataSetChanged();
                }
            }
        });
    }

    public static class Adapter extends BaseQuickAdapter {
        /**
         * A weak reference keeps the adapter and pending calls from holding the activity alive.
         */
        WeakReference<BaseActivity> activityRef;
        /**
         * This is the same list object as the activity's locationList.
         */
        private List<LocationBean> locations;

        public Adapter(int i, @Nullable List<DeviceBean> list, List<LocationBean> locations, BaseActivity baseActivity) {
            super(i, list);
            this.locations = locations;
            this.activityRef = new WeakReference<>(baseActivity);
        }

        static void moveDeviceToLocation(Adapter adapter, DeviceBean deviceBean, LocationBean locationBean, MaterialCheckBox materialCheckBox) {
            BaseActivity baseActivity = adapter.activityRef.get();
            if (baseActivity != null) {
                baseActivity.showLoadingDialog();
                // RebindLocationCallback receives the adapter, the target location and the
                // checkbox that started the move.
                DeviceLocationCore.Companion.getInstance().setDeviceLocation(deviceBean.serialNumber, locationBean.getId(), new RebindLocationCallback(adapter, locationBean, materialCheckBox));
            }
        }

        @Override
        protected final void convert(BaseViewHolder baseViewHolder, Object obj) {
            DeviceBean deviceBean = (DeviceBean) obj;
            LinearLayout linearLayout = (LinearLayout) baseViewHolder.getView(R.id.ll_location_container);
            Activity activity = this.activityRef.get();
            // Once the activity has been collected, the row is left exactly as it was.
            if (activity == null) {
                return;
            }
            // online 0 means offline. awake 1, or a model that cannot stand by, means online, and
            // anything else means sleep; for example online 1, awake 0 and canStandby true gives
            // sleep.
            if (deviceBean.online.intValue() == 0) {
                baseViewHolder.setText(R.id.tv_device_statue, R.string.offline);
                baseViewHolder.setImageResource(R.id.iv_camera_statue, R.drawable.camera_statue_point_offline);
            } else if (deviceBean.awake.intValue() == 1 || !deviceBean.getDeviceModel().canStandby) {
                baseViewHolder.setText(R.id.tv_device_statue, R.string.online);
                baseViewHolder.setImageResource(R.id.iv_camera_statue, R.drawable.camera_statue_point_online);
            } else {
                baseViewHolder.setText(R.id.tv_device_statue, R.string.sleep);
                baseViewHolder.setImageResource(R.id.iv_camera_statue, R.drawable.camera_statue_point_sleep);
            }
            Glide.with(this.mContext).load(deviceBean.icon).placeholder(R.mipmap.ic_camera_place_holder_small).into((ImageView) baseViewHolder.getView(R.id.iv_camera));
            // Fills the current_location format string with the device's location name.
            baseViewHolder.setText(R.id.tv_current_location, activity.getString(R.string.current_location, new Object[]{deviceBean.locationName}));
            baseViewHolder.setText(R.id.tv_camera_name, deviceBean.deviceName);
            // Row views are recycled, so move rows from an earlier binding are removed before new
            // ones are added.
            linearLayout.removeAllViews();
            // One row per location the device is not already in
            for (LocationBean locationBean : this.locations) {
                // The device's own location is skipped; for example, a device in location 3 with
                // locations 1, 2 and 3 gets rows for 1 and 2.
                if (deviceBean.locationId.intValue() != locationBean.getId()) {
                    View inflate = View.inflate(activity, R.layout.layout_location_move, null);
                    TextView textView = (TextView) inflate.findViewById(R.id.tv_location_name);
                    MaterialCheckBox materialCheckBox = (MaterialCheckBox) inflate.findViewById(R.id.cb_);
                    textView.setText(locationBean.getLocationName());
                    linearLayout.addView(inflate);
                    // Clicks on the whole row are forwarded to a listener that holds this row's
                    // checkbox.
                    inflate.setOnClickListener(new CheckBoxClickListener(materialCheckBox));
                    // Each checkbox's listener is bound to this exact device and location, so a
                    // check change knows which move to request.
                    materialCheckBox.setOnCheckedChangeListener(new MultiDeviceCheckListener(this, deviceBean, locationBean, materialCheckBox));
                }
            }
        }
    }
}
