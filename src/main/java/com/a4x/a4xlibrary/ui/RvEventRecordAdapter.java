/*
 * Binds RecordBean rows into a timeline list with two layouts: type 1 is a full event row with
 * thumbnail, time, duration, mark flag, tags and a share button, and type 2 is a lighter row
 * showing time and highlight only. The row whose holder position equals playPosition is drawn as
 * the playing one. markList, when set, replaces each bean's own marked flag. showCheckbox switches
 * the selection checkbox on and hides the share button of bird rows while selecting. None of the
 * setters trigger a rebind, so callers must refresh the list after changing them.
 */
package com.a4x.a4xlibrary.ui;

import app.util.DateLogUtils;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.a4x.a4xlibrary.R;
import com.a4x.a4xlibrary.model.response.RecordBean;
import com.a4x.a4xlibrary.utils.LibraryMode;
import com.a4x.a4xlibrary.utils.LibraryTagHelper;
import com.a4x.tracker_core.SpmEventType;
import com.a4x.tracker_core.Tracker;
import com.belvovia.common.ui.FlowLayout;
import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.StringUtils;
import com.ai.addxbase.adapter.base.BaseMultiItemQuickAdapter;
import com.ai.addxbase.adapter.base.BaseViewHolder;
import com.airbnb.lottie.LottieAnimationView;
import com.base.resmodule.view.GlideRectTransform;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * desc ===时间轴
 */
public class RvEventRecordAdapter extends BaseMultiItemQuickAdapter {

    /**
     * Holder position of the highlighted row, compared with helper.getPosition() during binding;
     * it starts at 0.
     */
    private int playPosition;
    /**
     * Trace ids held as one string and searched by substring; null means each item's own
     * getMarked() decides.
     */
    private String markList;
    /**
     * Read at bind time only.
     */
    private boolean showCheckbox;//是否显示勾选框


    /**
     * getItemType() of each bean picks the layout: 1 for item_event_record, 2 for
     * item_event_sd_review.
     */
    public RvEventRecordAdapter(List data) {
        super(data);
        addItemType(1, R.layout.item_event_record);
        addItemType(2, R.layout.item_event_sd_review);
    }

    @Override
    protected final void convert(final BaseViewHolder helper, Object o) {
        RecordBean item = (RecordBean) o;
        // Prefers dst and falls back to timeZone when dst is 0, dividing by 60 with truncation
        // toward zero, e.g. 150 gives 2 and -90 gives -1.
        int timeOffset = 0;
        if (item.getDst() != 0) {
            if (item.getDst() < 0) {
                timeOffset = item.getDst() / 60;
            } else {
                timeOffset = item.getDst() / 60;
            }
        } else if (item.getTimeZone() != 0) {
            if (item.getTimeZone() < 0) {
                timeOffset = item.getTimeZone() / 60;
            } else {
                timeOffset = item.getTimeZone() / 60;
            }
        }
        switch (item.getItemType()) {
            case 1: {
                //是否显示提问按钮
                if (LibraryMode.getIsLibraryCloud()) {
                    helper.setGone(R.id.question_reply, true);
                } else {
                    helper.setGone(R.id.question_reply, false);
                }

                ImageView imageView = helper.getView(R.id.item_thumb);
                Glide.with(mContext).load(item.getImageUrl()).transform(new GlideRectTransform(mContext, 12)).placeholder(R.color.eee).into(imageView);
                String timeStr;
                // A timestamp of 0 shows a placeholder; otherwise seconds are scaled by 1000L to
                // milliseconds, so the product is computed as a long, e.g. 1700 s becomes
                // 1,700,000 ms.
                if (item.getTimestamp() == 0) {
                    timeStr = "--:--:--";
                    helper.setText(R.id.item_time, timeStr);
                } else {
                    boolean is24Time = DateLogUtils.is24HourFormat(mContext);
                    timeStr = DateLogUtils.formatHourMinuteSecondFriendly(item.getTimestamp() * 1000L, is24Time, null);
                    LogUtils.d(TAG, "----->timeStr:" + timeStr);
                    helper.setText(R.id.item_time, timeStr);
                }
                // The period is cut to whole seconds and shown as mm:ss, e.g. 125 shows 02:05; -1
                // shows "-:-".
                int duration = (int) item.getPeriod();
                int minutes = duration / 60;
                int seconds = duration % 60;
                if (duration == -1) {
                    helper.setText(R.id.tv_duration, String.format(Locale.getDefault(), "-:-"));
                } else {
                    helper.setText(R.id.tv_duration, String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds));
                }

                final ImageView imgLockVideoFlag = helper.getView(R.id.item_flag);
                // Without markList the bean's own marked flag (1) decides; with it, the item is
                // marked when its trace id appears anywhere in the string. The drawable is cleared
                // otherwise, because recycled holders keep the previous icon.
                if (markList == null && item.getMarked() == 1) {
                    imgLockVideoFlag.setImageResource(R.mipmap.library_marked);
                } else if (markList != null && markList.contains(String.valueOf(item.getTraceId()))) {
                    imgLockVideoFlag.setImageResource(R.mipmap.library_marked);
                } else {
                    imgLockVideoFlag.setImageDrawable(null);
                }

                // Tags go into tag_root_isplay on the playing row and into tag_root on every other
                // row.
                int tagRootResId = R.id.tag_root;
                if (helper.getPosition() == playPosition) {
                    helper.setVisible(R.id.item_play, false);
                    tagRootResId = R.id.tag_root_isplay;
                    helper.setGone(R.id.tag_root, false);
                    helper.setGone(R.id.tag_root_isplay, true);
                    helper.setTextColor(R.id.item_time, mContext.getResources().getColor(R.color.bnav_text_selected));
                    helper.setBackgroundRes(R.id.iv_round, R.drawable.a4x_shape_green_circle);
                    helper.setBackgroundColor(R.id.view_line, mContext.getResources().getColor(R.color.theme_color));
                    // The playing animation is shown only for items whose type is not 2, but it is
                    // started on every playing row.
                    helper.setVisible(R.id.la_playing, item.getType() != 2);
                    LottieAnimationView bleLoading = helper.getView(R.id.la_playing);
                    bleLoading.loop(true);
                    bleLoading.playAnimation();
                } else {
                    if (getData().size() == helper.getPosition() && helper.getView(R.id.tag_root).getVisibility() == View.GONE) {
                        helper.setVisible(R.id.tag_root_isplay, true);
                    } else {
                        helper.setGone(R.id.tag_root_isplay, false);
                    }
                    helper.setGone(R.id.tag_root, true);
                    //视频播放
                    helper.setVisible(R.id.item_play, item.getType() != 2);
                    helper.setGone(R.id.tag_root_isplay, false);

                    helper.setTextColor(R.id.item_time, mContext.getResources().getColor(R.color.black));
                    helper.setBackgroundRes(R.id.iv_round, R.drawable.a4x_shape_gray_circle);
                    helper.setBackgroundColor(R.id.view_line, mContext.getResources().getColor(R.color.common_gray_press));
                    helper.setGone(R.id.la_playing, false);
                }
                // tags is comma-separated, and tag i is paired with eventInfoList.get(i); pairs
                // with empty info are skipped. Any exception, such as eventInfoList being shorter
                // than the tag array, is caught and printed, keeping the tags added before it.
                String tags = item.getTags();
                FlowLayout flowLayout = helper.getView(tagRootResId);
                // Clears tags left by a previously bound item on a recycled holder.
                flowLayout.removeAllViews();
                if (!TextUtils.isEmpty(tags)) {
                    LogUtils.i(TAG, tags);
                    try {
                        String[] tag = tags.split(",");
                        for (int i = 0; i < tag.length; i++) {
                            if (item.eventInfoList != null && !StringUtils.isEmpty(item.eventInfoList.get(i))) {
                                LogUtils.i(TAG, tag[i] + item.eventInfoList.get(i));
                                String iconUrl = "";
                                String text = "";
                                // For bird tags with subcategory data, the first subcategory's
                                // icon URL and object name are used, the name as both label and
                                // text; other tags use their event info with an empty icon URL and
                                // empty text.
                                if ("bird".contains(tag[i]) && hasBirdEvent(item) && item.getSubcategoryInfoList() != null && !item.getSubcategoryInfoList().isEmpty()) {
                                    iconUrl = item.getSubcategoryInfoList().get(0).getUrl();
                                    text = item.getSubcategoryInfoList().get(0).getObjectName();
                                    LibraryTagHelper.findTagWithIconUrl(tag[i], flowLayout, text, iconUrl, text, item.isHasPossibleSubcategory(), item.getTraceId());
                                } else {
                                    LibraryTagHelper.findTagWithIconUrl(tag[i], flowLayout, item.eventInfoList.get(i), iconUrl, text, item.isHasPossibleSubcategory(), item.getTraceId());
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    flowLayout.setVisibility(View.GONE);
                }

                // Registering these ids routes their clicks to the OnItemChildClickListener set by
                // the pager adapter.
                helper.addOnClickListener(R.id.question_reply);
                // Bird rows get a share button with TrackNode2(5) as its track tag, and an
                // exposure event is posted on every bind of such a row.
                if (hasBirdEvent(item)) {
                    ImageView imageVideoShare = helper.getView(R.id.cb_library_video_share);
                    imageVideoShare.setVisibility(View.VISIBLE);
                    helper.addOnClickListener(R.id.cb_library_video_share);
                    imageVideoShare.setTag(R.id.tag_track_node, new TrackNode2(5));
                    Tracker.postTrack(imageVideoShare, SpmEventType.EXP, new HashMap());
                } else {
                    helper.setVisible(R.id.cb_library_video_share, false);
                }
                helper.addOnClickListener(R.id.item_thumb);
                helper.setVisible(R.id.item_license_img, item.getType() == 2);
                helper.setVisible(R.id.tv_duration, item.getType() != 2);
            }
            break;
            // SD review rows show only the time and the playing highlight.
            case 2: {
                String timeStr;
                if (item.getTimestamp() == 0) {
                    timeStr = "--:--:--";
                    helper.setText(R.id.item_time, timeStr);
                } else {
                    boolean is24Time = DateLogUtils.is24HourFormat(mContext);
                    timeStr = DateLogUtils.formatHourMinuteSecondFriendly(item.getTimestamp() * 1000L, is24Time, null);
                    helper.setText(R.id.item_time, timeStr);
                }
                if (helper.getPosition() == playPosition) {
                    helper.setTextColor(R.id.item_time, mContext.getResources().getColor(R.color.bnav_text_selected));
                    helper.setBackgroundColor(R.id.view_line, mContext.getResources().getColor(R.color.theme_color));
                    helper.setBackgroundRes(R.id.iv_round, R.drawable.a4x_shape_green_circle);
                } else {
                    helper.setTextColor(R.id.item_time, mContext.getResources().getColor(R.color.black));
                    helper.setBackgroundColor(R.id.view_line, mContext.getResources().getColor(R.color.common_gray_press));
                    helper.setBackgroundRes(R.id.iv_round, R.drawable.a4x_shape_gray_circle);
                }
            }
            break;
        }

        // Runs for both row types after the switch. While checkboxes show, the bird share button
        // is hidden, and it is shown again when they are off.
        if (isShowCheckbox()) {
            helper.setVisible(R.id.cb_library_record, true);
            if (hasBirdEvent(item)) {
                helper.setVisible(R.id.cb_library_video_share, false);
            }
        } else {
            helper.setVisible(R.id.cb_library_record, false);
            if (hasBirdEvent(item)) {
                helper.setVisible(R.id.cb_library_video_share, true);
            }
        }

        int checkboxResId = R.id.cb_library_record;
        // The checkbox mirrors the bean's select state on every bind, so a recycled holder does
        // not keep the previous item's check.
        helper.setChecked(checkboxResId, item.isSelect());
        helper.addOnClickListener(checkboxResId);
    }

    /**
     * Null-safe test for "bird" in the device AI event list.
     */
    private static boolean hasBirdEvent(RecordBean item) {
        return item.getDeviceAiEventList() != null && item.getDeviceAiEventList().contains("bird");
    }

    public String getIsMarkList() {
        return markList;
    }


    public int getIsPlay() {
        return playPosition;
    }


    public boolean isShowCheckbox() {
        return showCheckbox;
    }

    /**
     * Sets playPosition only, like scrollTo; the caller must rebind the affected rows for the
     * highlight to move.
     */
    public void isplay(int bitmapList) {
        this.playPosition = bitmapList;
    }

    public void scrollTo(int bitmapList) {
        this.playPosition = bitmapList;
    }

    /**
     * Passing null returns marking to each item's own flag.
     */
    public void setIsMarkList(String markList) {
        this.markList = markList;
    }

    public void setShowCheckbox(boolean hasSelected) {
        this.showCheckbox = hasSelected;
    }
}
