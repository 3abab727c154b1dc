/*
 * Builds one pager page per RecordEventBean, each holding a video player configured from that
 * record and an event-record list driven by an RvEventRecordAdapter. Built pages are cached in
 * views, a list seeded with one null slot per record. instantiateItem fills a slot the first time
 * its position is shown and reuses it afterwards, while destroyItem only detaches the view. The
 * page count follows views rather than records, so removeViewByPos shrinks the pager. expLayout
 * sends one exposure event per video event key, remembered in expKeys for the adapter's lifetime.
 */
package com.a4x.a4xlibrary.ui;

import app.ui.CustomLoadMoreView;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.a4x.a4xlibrary.R;
import com.a4x.a4xlibrary.model.response.RecordBean;
import com.a4x.a4xlibrary.model.response.RecordEventBean;
import com.a4x.a4xlibrary.videoview.VideoPlayer;
import com.a4x.a4xlibrary.view.WrapContentLinearLayoutManager;
import com.a4x.paymentcore.track.PaymentTrack;
import com.a4x.tracker_core.SpmEventType;
import com.a4x.tracker_core.Tracker;
import com.belvovia.common.utils.LogUtils;
import com.ai.a4xstandarddesign.CustomerRecycleView;
import com.ai.addxbase.BaseSdk;
import com.ai.addxvideo.addxvideoplay.addxplayer.LiveManagerInstance;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LibraryViewPagerAdapter extends PagerAdapter {

    /**
     * Chooses the storage_type value, "sd_card" or "cloud", reported in exposure events.
     */
    private final boolean sdCard;
    private final LibraryEventPlayActivity activity;
    /**
     * Read by pager position in instantiateItem and expLayout; removeViewByPos does not change it.
     */
    private final List<RecordEventBean> records;
    /**
     * Page cache indexed by position: null until that page is built, and its size is the count
     * reported to the pager.
     */
    private final ArrayList views;
    /**
     * Video event keys already reported by expLayout, so scrolling back to a page does not send
     * its exposure again.
     */
    private final ArrayList expKeys = new ArrayList();
    VideoAllCallBack videoCallback;

 /**
  * records must be non-null, since its size sizes the cache; filling the slots with null lets
  * instantiateItem call views.set(position, ...) without an index error.
  */
 public LibraryViewPagerAdapter(boolean is_sdCard, LibraryEventPlayActivity activity, List<RecordEventBean> records, VideoAllCallBack videoAllCallback) {
        this.records = records;
        views = new ArrayList(records.size());
        for (int i = 0; i < records.size(); i++) {
            views.add(null);
        }
        this.activity = activity;
        this.videoCallback = videoAllCallback;
        this.sdCard = is_sdCard;
        this.expKeys.clear();
    }

    //全屏
    public static void resolveFullScreen(LibraryViewPagerAdapter adapter, VideoPlayer player) {
        // Static entry point that hands the tapped player to the activity's resolveFullBtn.
        adapter.activity.resolveFullBtn(player);
    }

    /**
     * Skips a null view or an already-reported key; the key is stored only after the event is
     * posted. media_type is "image" when getMediaType() is 2 and "video" otherwise, and
     * is_merged_events is true when getLibraryCount() is above 1, e.g. 3 gives true and 1 gives
     * false.
     */
    public void expLayout(View view, int position) {
        if (view == null) {
            return;
        }
        RecordEventBean bean = records.get(position);
        if(expKeys.contains(bean.getVideoEventKey())){
            return;
        }
        HashMap<String, Object> params = new HashMap();
        params.put("spmB", "library_player_page");
        params.put("spmC", "media_module");
        params.put("media_type", bean.getMediaType() == 2 ? "image" : "video");
        params.put("storage_type", this.sdCard ? "sd_card" : "cloud");
        params.put("is_merged_events", bean.getLibraryCount() > 1);
        // The same map is handed to PaymentTrack's getPayCommon before Tracker posts it.
        PaymentTrack.Companion.get().getPayCommon(params);
        Tracker.postTrack(view, SpmEventType.EXP, params);
        expKeys.add(bean.getVideoEventKey());
    }

    /**
     * 获取当前视频view
     */
    public View getViewByPos(int position) {
        if (views.size() > position) {
            return (View) views.get(position);
        }
        return null;
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View v;
        if (views.size() > position && views.get(position) != null) {
            v = (View) views.get(position);
        } else {
            v = View.inflate(activity, R.layout.item_library_play, null);
            // With no usable record the bare layout is attached but not cached, so the next call
            // inflates it again.
            if (records == null || records.isEmpty() ||records.get(position) == null){
                container.addView(v);
                return v;
            }
            CustomerRecycleView pullToRefresh = v.findViewById(R.id.item_library_morevideo);
            pullToRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
            // The inner list starts with no data and playPosition 0, with pull-to-refresh disabled
            // and load-more enabled.
            final RecyclerView mRvRecordList = pullToRefresh.getRefreshableView();
            WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(activity);
            mRvRecordList.setLayoutManager(linearLayoutManager);
            List<RecordBean> data = new ArrayList<>();
            RvEventRecordAdapter rvEventRecordAdapter = new RvEventRecordAdapter(data);
            rvEventRecordAdapter.isplay(0);
            CustomLoadMoreView view = new CustomLoadMoreView();
            rvEventRecordAdapter.setLoadMoreView(view);
            rvEventRecordAdapter.setOnItemClickListener(activity);
            rvEventRecordAdapter.setOnItemChildClickListener(activity);
            mRvRecordList.setAdapter(rvEventRecordAdapter);
            rvEventRecordAdapter.setUpFetchEnable(true);
            mRvRecordList.addOnScrollListener(new LoadEndScrollListener(view));
            pullToRefresh.getLoadingLayoutProxy().setRefreshingLabel(null);
            rvEventRecordAdapter.setShowCheckbox(false);
            rvEventRecordAdapter.setEnableLoadMore(true);


            VideoPlayer videoPlayer = v.findViewById(R.id.video_player);
            videoPlayer.loadCoverImage(records.get(position).getImageUrl(), R.mipmap.video_blue);

            String videoUrl = records.get(position).getVideoUrl();
            String cameraName = records.get(position).getDeviceName();
            // MagicPix is offered only when both the record supports it and the SDK-wide setting
            // allows it.
            boolean isShowMagicPix = records.get(position).isSupportMagicPix() && BaseSdk.getInstance().isShowVideoMagicPix();
            LogUtils.i("LibraryViewPagerAdapter", "videoUrl------->:" + videoUrl + "====position:+" + position + "isShowMagicPix---------->" + isShowMagicPix);
            // The play tag and play position carry the page index, e.g. page 3 is tagged
            // "LibraryViewPagerAdapter-3". Controls hide after 5 * 1000 = 5000 ms, and the RTC
            // session id is looked up by the record's serial number.
            new GSYVideoOptionBuilder()
                    .setIsSupportMagicPix(isShowMagicPix)
                    .setIsEnableMagicPix(records.get(position).isMagicPixEnable())
                    .setUrlType(records.get(position).getMediaType())
                    .setUrl(videoUrl)
                    .setVideoTitle(cameraName)
                    .setIsTouchWigetFull(false)
                    .setDismissControlTime(5 * 1000)
                    .setCacheWithPlay(false)
                    .setIsTouchWiget(false)
                    .setRotateViewAuto(true)
                    .setStartAfterPrepared(true)
                    .setPlayTag("LibraryViewPagerAdapter-" + position)
                    .setShowFullAnimation(false)
                    .setEnlargeImageRes(R.mipmap.full_screen)
                    .setShrinkImageRes(R.mipmap.scale_srceen)
                    .setLockLand(true)
                    .setNeedShowWifiTip(false)
                    .setPlayPosition(position)
                    .setRtcSessionId(LiveManagerInstance.getInstance().getRtcSessionId(records.get(position).getSerialNumber()))
                    .setBxSn("")
                    .setCameraSn(records.get(position).getSerialNumber())
                    .setTraceId(records.get(position).getTraceIds())
                    .setMode(0)
                    .setVideoAllCallBack(videoCallback)
                    .build(videoPlayer);
            videoPlayer.getBackButton().setVisibility(View.GONE);
            //全屏按钮
            videoPlayer.getFullscreenButton().setOnClickListener(new LibraryActionClickListener(5, this, videoPlayer));
            // Caching the configured page is what lets later calls for this position skip the
            // setup above.
            views.set(position,v);
        }

        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view stays in views, so a later instantiateItem for this position reattaches the
        // same instance.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the page view itself as its key, so identity comparison is
        // enough.
        return arg0 == arg1;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and re-request every page on notifyDataSetChanged;
        // cached pages come back from views, so shifted slots appear at their new positions.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // Counts cache slots, not records, so this falls after removeViewByPos while records keeps
        // its size.
        return views.size();
    }

    /**
     * Removes the slot and shifts later pages down by one, e.g. removing 1 from [A, B, C] leaves
     * [A, C]. Returns false when position is past the end.
     */
    public boolean removeViewByPos(int position) {
        if (views.size() > position) {
            views.remove(position);
            return true;
        }
        return false;
    }
}
