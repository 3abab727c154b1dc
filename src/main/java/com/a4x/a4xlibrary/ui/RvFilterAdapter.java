/*
 * Binds each filter chip in a list. It turns the wrapped filter item into a display label, shows
 * it, and routes taps on the close icon to the adapter's child-click handling. It also gives the
 * chip an outlined pill background. The label depends on the filter type and on the kind of
 * payload. The corner radius comes from the row's measured height, so the background and the
 * horizontal padding are rebuilt on every bind.
 */
package com.a4x.a4xlibrary.ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.a4x.a4xlibrary.R;
import com.belvovia.common.utils.DensityUtils;
import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.SelectorDrawables;
import com.ai.addx.model.DeviceBean;
import com.ai.addx.model.FilterItemBean;
import com.ai.addx.model.FilterItemObjectNamesBean;
import com.ai.addx.model.FilterType;
import com.ai.addx.model.MultiItemFilterDevice;
import com.ai.addx.model.ZoneBean;
import com.ai.addxbase.adapter.base.BaseQuickAdapter;
import com.ai.addxbase.adapter.base.BaseViewHolder;

import java.util.List;

public class RvFilterAdapter
        extends BaseQuickAdapter<MultiItemFilterDevice, BaseViewHolder> {

    /**
     * Read and written only through its accessors; convert does not consult it.
     */
    private boolean managerMode;


    public RvFilterAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected final void convert(BaseViewHolder helper, MultiItemFilterDevice item) {
        // The item's data must be a FilterItemBean; any other type throws ClassCastException here.
        FilterItemBean filterItemBean = (FilterItemBean) item.getData();
        String name = "";

        if (filterItemBean.getFilterType() == FilterType.DEVICE) {
            if (filterItemBean.getData() instanceof ZoneBean) {
                ZoneBean zoneBean = (ZoneBean) filterItemBean.getData();
                // A zero resource id means the zone has only a free-text name; otherwise the
                // localized resource is used instead. E.g. device "Front" with zone "Gate" gives
                // "Front·Gate".
                if (zoneBean.getZoneNameId() == 0) {
                    name = zoneBean.getDeviceName() + "·" + zoneBean.getZoneName();
                } else {
                    name = zoneBean.getDeviceName() + "·" + mContext.getString(zoneBean.getZoneNameId());
                }
            } else {
                // Any device-type payload that is not a ZoneBean is cast to DeviceBean.
                DeviceBean deviceBean = (DeviceBean) filterItemBean.getData();
                name = deviceBean.deviceName;
            }
        } else {
            if (filterItemBean.getData() instanceof FilterItemObjectNamesBean) {
                FilterItemObjectNamesBean temp = (FilterItemObjectNamesBean) filterItemBean.getData();
                temp.getNameList();
                name = mContext.getString(R.string.bird) + ": " + temp.getBirdName();
            } else {
                // Non-device filters without an object-names payload show only their string
                // resource.
                name = mContext.getString(filterItemBean.getStringResId());
            }
        }

        LogUtils.d(TAG, "name===========convert====" + name);
        helper.setText(R.id.filter_value, name)
                .addOnClickListener(R.id.iv_close);
        int shaderColor = Color.parseColor("#E5E5E5");
        // Measuring with UNSPECIFIED gives the row's natural height before layout, so a 32px row
        // yields a 16px radius, which makes fully rounded ends.
        helper.itemView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        float radius = helper.itemView.getMeasuredHeight() / 2F;
        GradientDrawable rectGraientDrawble = SelectorDrawables.getRectGraientDrawble(
                DensityUtils.dp2px(0.6F),
                shaderColor, shaderColor,
                radius);
        helper.getView(R.id.ll_item).setBackground(rectGraientDrawble);

        int paddingTop = helper.itemView.getPaddingTop();
        // Start and end padding is half the radius (8px in that example) to keep the text off the
        // curved ends; the top padding value is reused for the bottom.
        helper.itemView.setPaddingRelative((int) radius / 2, paddingTop, (int) radius / 2, paddingTop);

    }

    public boolean isManagerMode() {
        return managerMode;
    }

    public void setManagerMode(boolean managerMode) {
        this.managerMode = managerMode;
    }
}
