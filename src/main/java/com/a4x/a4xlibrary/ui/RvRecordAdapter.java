/*
 * Binds library record rows of two item types, both with layouts supplied by the theme object.
 * Type 1 is a full record card with thumbnail, duration, flag, tags and selection checkbox; type 2
 * is an SD review row with only time and device name. Times are epoch seconds, formatted in the
 * device's 12- or 24-hour setting. Thumbnails load through Glide as bitmaps into a rounded target,
 * with a listener that logs failures. Checkbox visibility is read from showCheckbox at bind time,
 * so a change shows only on rows that are bound again.
 */
package com.a4x.a4xlibrary.ui;

import actions.ThemeLibraryBase;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.a4x.a4xlibrary.R;
import com.a4x.a4xlibrary.model.response.RecordEventBean;
import com.a4x.a4xlibrary.utils.LibraryTagHelper;
import com.belvovia.common.ui.FlowLayout;
import com.belvovia.common.utils.DateUtils;
import com.belvovia.common.utils.DensityUtils;
import com.belvovia.common.utils.LogUtils;
import com.ai.addxbase.adapter.base.BaseMultiItemQuickAdapter;
import com.ai.addxbase.adapter.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rounded.magicpic.RoundedMagicPicTarget;
import com.bumptech.glide.request.target.Target;
import app.util.DateLogUtils;

/**
 * recycleView生成adapter
 */
public class RvRecordAdapter extends BaseMultiItemQuickAdapter<RecordEventBean, BaseViewHolder> {
    private boolean showCheckbox;

    /**
     * Type 1 maps to the record card layout and type 2 to the SD review layout; convert binds
     * nothing for any other type.
     */
    public RvRecordAdapter(@Nullable List<RecordEventBean> data, ThemeLibraryBase themeLibraryBase) {
        super(data);
        addItemType(1, themeLibraryBase.getRecordItemView());
        addItemType(2, themeLibraryBase.getSDReviewItemView());
    }

    public boolean isShowCheckbox() {
        return showCheckbox;
    }

    public void setShowCheckbox(boolean showCheckbox) {
        this.showCheckbox = showCheckbox;
    }

    @Override
    protected final void convert(BaseViewHolder helper, final RecordEventBean item) {
        int dst = item.getDst();
        if (dst != 0) {
            dst = dst < 0 ? dst / 60 : dst / 60;
        } else {
            int timeZone = item.getTimeZone();
            if (timeZone != 0) {
                timeZone = timeZone < 0 ? timeZone / 60 : timeZone / 60;
            }
        }
        // Start and end are in seconds; multiplying by 1000L switches to long arithmetic, giving
        // milliseconds without int overflow.
        boolean is24Hour = DateLogUtils.is24HourFormat(mContext);
        String startTime = DateLogUtils.formatHourMinuteSecondFriendly(item.getStartTime() * 1000L, is24Hour, null);
        String endTime = DateLogUtils.formatHourMinuteSecondFriendly(item.getEndTime() * 1000L, is24Hour, null);
        LogUtils.d(TAG, "----->starttime:" + startTime + "-----" + "endtime:" + endTime);
        switch (item.getItemType()) {
            case 1:
                ImageView imageView = (ImageView) helper.getView(R.id.item_thumb);
                ImageView roundImg = helper.getView(R.id.iv_magicpix);
                // The bitmap goes into a RoundedMagicPicTarget that receives both the thumbnail
                // and the round image view.
                Glide.with(mContext)
                        .asBitmap()
                        .load(item.getImageUrl())
                        .addListener(new RecordImageLoadListener(item))
                        .into(new RoundedMagicPicTarget(item, imageView, roundImg));
                // The record count picks the stack shadow. Exactly 2 uses one background, and 3 or
                // more (2 is caught above) use another; both add 8dp bottom padding and show the
                // start-end range. A single record clears the background and shows only the start
                // time.
                if (item.getLibraryCount() == 2) {

                    imageView.setPadding(0, 0, 0, DensityUtils.dp2px(8));
                    imageView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_item_library_shadow));
                    helper.setText(R.id.item_time, startTime + "-" + endTime);
                } else if(item.getLibraryCount() >= 2){
                    imageView.setPadding(0, 0, 0, DensityUtils.dp2px(8));
                    imageView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_item_library_shadow_2));
                    helper.setText(R.id.item_time, startTime + "-" + endTime);
                }else {
                    imageView.setBackground(null);
                    helper.setText(R.id.item_time, startTime);
                }
                // Period is in seconds and is shown as mm:ss, so 125 gives "02:05"; -1 shows "-:-"
                // instead.
                int avg = (int) item.getPeriod();
                String avg_m = String.format(Locale.getDefault(), "%02d:%02d", avg / 60, avg % 60);
                if (avg == -1) {
                    helper.setText(R.id.tv_duration, String.format(Locale.getDefault(), "-:-"));
                } else {
                    helper.setText(R.id.tv_duration, avg_m);
                }
                helper.setText(R.id.item_device_name, item.getDeviceName());
                ImageView flag = (ImageView) helper.getView(R.id.item_flag);
                // Marked takes priority over missing; the flag is cleared only when neither holds.
                if (item.getMarked() == 1) {
                    flag.setImageResource(R.mipmap.library_marked);
                } else {
                    if (item.getMissing() == 0) {
                        flag.setImageDrawable(null);
                    } else {
                        flag.setImageResource(R.mipmap.library_missing);
                    }
                }
                LinkedHashMap<String, Integer> linkedHashMap = item.getTags();
                FlowLayout linearLayout = (FlowLayout) helper.getView(R.id.tag_root);
                // Clearing first matters because recycled rows still hold the tag views of the
                // item they last showed.
                linearLayout.removeAllViews();
                if (null != linkedHashMap) {
                    try {
                        // Only entries with value 1 count, in the map's insertion order. A fifth
                        // active tag is replaced by a single "other" tag and the loop stops, so
                        // six active tags show four tags plus "other".
                        Iterator<Map.Entry<String, Integer>> iter = linkedHashMap.entrySet().iterator();
                        int index = 0;
                        while (iter.hasNext()) {
                            Map.Entry<String, Integer> entry = iter.next();
                            if (entry.getValue() == 1) {
                                if (index == 4) {
                                    LibraryTagHelper.findTag("other", linearLayout);
                                    break;
                                }
                                LibraryTagHelper.findTag(entry.getKey(), linearLayout);
                                ++index;
                            }

                        }
                    } catch (Exception e) {
                        // A null tag value throws on unboxing; any exception is printed and the
                        // row keeps the tags added so far.
                        e.printStackTrace();
                    }
                }

                // Both checked and selected reflect isSelect, so styling driven by either state
                // matches.
                helper.setVisible(R.id.cb_library_record, isShowCheckbox());
                helper.setChecked(R.id.cb_library_record, item.isSelect());
                helper.getView(R.id.cb_library_record).setSelected(item.isSelect());
                helper.addOnClickListener(R.id.cb_library_record);
                // Media type 2 shows the license image and hides the play icon and duration; every
                // other type does the reverse.
                helper.setVisible(R.id.item_license_img, item.getMediaType() == 2);
                helper.setVisible(R.id.item_play, item.getMediaType() != 2);
                helper.setVisible(R.id.tv_duration, item.getMediaType() != 2);
                break;
            case 2:
                // Here any count above 1 shows the range, with no stack shadow handling.
                if (item.getLibraryCount() > 1) {
                    helper.setText(R.id.item_time, startTime + "-" + endTime);
                } else {
                    helper.setText(R.id.item_time, startTime);
                }
                helper.setText(R.id.item_device_name, item.getDeviceName());
                break;
        }

    }

    /**
     * Does nothing until the adapter is attached to a RecyclerView.
     */
    public void scrollTo(int position) {
        if (getRecyclerView() != null) {
            getRecyclerView().scrollToPosition(position);
        }
    }

    /**
     * Static, so it holds no adapter reference, only the item whose URL it logs.
     */
    static final class RecordImageLoadListener implements RequestListener<Bitmap> {
        final RecordEventBean item;

        RecordImageLoadListener(RecordEventBean item) {
            this.item = item;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
            // The start time is kept by the target and the end time is the current date, so the
            // log records how long the failed load took.
            if(target instanceof RoundedMagicPicTarget){
                String startTime = ((RoundedMagicPicTarget) target).getStartTime();
                String endTime = DateUtils.getCurrentDateFormat();
                LogUtils.e(TAG, "图片地址：" + item.getImageUrl() + "----开始时间：" + startTime
                        + "----结束时间：" + endTime
                        + "----GlideException：" + e.getMessage());
            }
            // Returning false lets Glide go on to pass the failure to the target.
            return false;
        }

        @Override
        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
            // Returning false lets Glide deliver the bitmap to the target as usual.
            return false;
        }
    }
}
