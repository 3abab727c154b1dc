/*
 * Binds activity-zone rows of four types. Types 1 and 3 show one zone with its name, a thumbnail
 * or a loading spinner, and an outline of that zone alone; types 0 and 2 show a tip line. Type 3
 * rows are deletable and expose their icon for child clicks, while type 1 rows show a settings
 * icon instead. Type 2 is the warning tip in red, and type 0 the normal tip in grey.
 */
package com.ai.addxsettings.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvovia.common.utils.DrawableUtils;
import com.ai.addxbase.GlobalSwap;
import com.ai.addxbase.adapter.base.BaseMultiItemQuickAdapter;
import com.ai.addxbase.adapter.base.BaseViewHolder;
import com.ai.addxsettings.R;
import com.ai.addxvideo.addxvideoplay.view.ZoneView;
import com.ai.addxvideo.addxvideoplay.view.ZoneView.ZoneInfo;

import app.list.item.MultiItemZone;

import java.util.ArrayList;
import java.util.List;

public class ZoneAdapter extends BaseMultiItemQuickAdapter<MultiItemZone, BaseViewHolder> {
    public ZoneAdapter(List<MultiItemZone> data) {
        super(data);
        addItemType(3, R.layout.item_activity_zone);
        addItemType(1, R.layout.item_activity_zone);
        addItemType(2, R.layout.item_activity_zone_tips);
        addItemType(0, R.layout.item_activity_zone_tips);
    }

    @Override
    protected final void convert(BaseViewHolder helper, MultiItemZone item) {
        switch (item.getItemType()) {
            case 1:
            case 3: {
                boolean deletable = item.getItemType() == 3;
                // Only deletable rows register the icon, so clicks on a type 1 icon are not
                // reported through the adapter's child-click path.
                if (deletable) {
                    helper.addOnClickListener(R.id.iv_zone_setting);
                }
                ImageView ivSetting = (ImageView) helper.getView(R.id.iv_zone_setting);
                ivSetting.setImageResource(deletable?
                        R.mipmap.delete_black:R.mipmap.setting_black);
                ZoneInfo zoneInfo = (ZoneInfo) item.getData();
                helper.setText(R.id.tv_zone_name, zoneInfo.getZoneName());
                // A recycled bitmap cannot be drawn, so it is treated like a missing one: the
                // thumbnail is cleared and the spinner shows until the row is bound again with a
                // live bitmap.
                if (null == item.getBitmap() || item.getBitmap().isRecycled()) {
                    helper.setImageBitmap(R.id.sfv_thumbnail, null);
                    helper.setVisible(R.id.pb_loading, true);
                } else {
                    helper.setImageBitmap(R.id.sfv_thumbnail, item.getBitmap());
                    helper.setVisible(R.id.pb_loading, false);
                }
                ProgressBar pbLoading = (ProgressBar) helper.getView(R.id.pb_loading);
                // The spinner is tinted with theme_color on every bind.
                Drawable drawable = pbLoading.getIndeterminateDrawable();
                int colorPro = mContext.getResources().getColor(R.color.theme_color);
                drawable = DrawableUtils.tintDrawable(drawable, colorPro);
                pbLoading.setIndeterminateDrawable(drawable);

                ZoneView zoneView = (ZoneView) helper.getView(R.id.zone_view);
                // A fresh one-element list makes ZoneView draw only this row's zone.
                List<ZoneInfo> zones = new ArrayList<>();
                zones.add(zoneInfo);
                zoneView.setZones(zones);
            }
            break;
            case 0:
            case 2: {
                TextView tvTip = (TextView) helper.getView(R.id.tv_tips);
                boolean isWrong = item.getItemType() == 2;
                if (isWrong) {
                    tvTip.setText(R.string.wrong_az_tips);
                    tvTip.setTextColor(Color.parseColor("#E04F33"));
                } else {
                    // The tip text comes from GlobalSwap's device-specific config of the string
                    // rather than the plain resource.
                    tvTip.setText(GlobalSwap.instance.resConfig(R.string.activity_zone_tips).configDevice());
                    tvTip.setTextColor(Color.parseColor("#999999"));
                }
            }
            break;
        }
    }

}
