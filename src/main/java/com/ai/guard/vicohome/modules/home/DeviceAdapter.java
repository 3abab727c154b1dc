/*
 * Binds each device row of a two-type list (type 1 normal, type 3 split-screen) to a live video
 * view and keeps those views in a registry keyed by play key, so a view can survive row recycling.
 * On each bind, convert either reuses the registered view for the row's key, detaching it from its
 * old parent, or inflates, initializes and registers a new one, then places it in the row's
 * container. The other methods walk the registry to query, stop, save, resume, retarget or adjust
 * playback across all views. Because entries are weak references, a view may be gone, and most
 * loops skip those entries. A separate per-serial flag map, filled when one view is chosen to play
 * over the others, lets resumePlayerView restart a view later.
 */
package com.ai.guard.vicohome.modules.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.belvovia.common.utils.DensityUtils;
import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.OrientationUtils;
import com.ai.addx.model.DeviceBean;
import com.ai.addx.model.TypedItem;
import com.ai.addxbase.adapter.base.BaseMultiItemQuickAdapter;
import com.ai.addxbase.adapter.base.BaseViewHolder;
import com.ai.addxbase.BaseSdk;
import com.ai.addxvideo.addxvideoplay.AddxBaseVideoView;
import com.ai.addxvideo.addxvideoplay.AddxPlayerBase;
import com.ai.addxvideo.addxvideoplay.AddxVideoHolder;
import com.ai.addxvideo.addxvideoplay.AudioRouteHelper;
import com.ai.addxvideo.addxvideoplay.LiveAddxVideoView;
import com.ai.addxvideo.addxvideoplay.VideoViewListener;
import com.ai.addxvideo.addxvideoplay.addxplayer.WebrtcPlayerWrap;
import com.ai.guard.vicohome.MyApp;
import com.mb.eooeies.R;

import app.prefs.AppPrefs;
import util.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DeviceAdapter extends BaseMultiItemQuickAdapter {
    /**
     * Starts as the four-character text "null", not a null reference; it is only read and written
     * through getFullKey and setFullKey.
     */
    private String fullKey="null";
    /**
     * -1 until set; only read and written through getLivingPos and setLivingPos.
     */
    private int livingPos=-1;

    /**
     * VideoView的集合
     */
    public LinkedHashMap<String, WeakReference<AddxBaseVideoView>> videoViews = new LinkedHashMap<>();
    /**
     * Serial number to whether that view was the one kept playing by
     * stopOtherPrepraingOrPlayingView; resumePlayerView reads it. It is keyed by serial rather
     * than play key, so a device's normal and split views share one flag.
     */
    private HashMap<String,Boolean>playStates=new HashMap<>();
    /**
     * Handed to each newly inflated view in convert, so views created before setAddxViewCallBack
     * is called get whatever value it held then.
     */
    @SuppressLint("UseSparseArrays")
    private VideoViewListener viewCallBack;
    /**
     * Once setApTpye sets this, nothing here clears it; convert copies it onto every bean it
     * binds.
     */
    private boolean apType=false;
    /**
     * The type codes 1 and 3 registered here are the ones convert tests to choose a play key and
     * the split UI.
     */
    public DeviceAdapter(@Nullable List data) {
        super(data);
        addItemType(1, R.layout.item_device);
        addItemType(3, R.layout.split_item_device);
    }

    /**
     * For example, serial "A1" gives "issplit_A1" in split mode and "A1" otherwise; the split and
     * resume-in-split methods test this prefix, and setPlayerViewVoice rebuilds it.
     */
    public static String getPlayKey(boolean isSplitScreen, String sn) {
        return isSplitScreen ? "issplit_" + sn : sn;
    }

    /**
     * Both base overloads cast to LiveViewHolder and funnel into the typed overload; a holder of
     * any other class would throw ClassCastException here.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((LiveViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        onBindViewHolder((LiveViewHolder) holder, position);
    }

    /**
     * Adds nothing yet; it defers straight to the base class binding.
     */
    public void onBindViewHolder(@NonNull LiveViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    /** Rows are LiveViewHolders (the raw base type names no holder class to build). */
    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new LiveViewHolder(view);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Width of one of three columns once two 15dp margins and two 8dp gaps are removed; for
        // example, 1080px wide at 3px per dp gives (1080 - 90 - 48) / 3 = 314.
        int imgWitdth = (OrientationUtils.getScreenWidth(MyApp.getInstance().getApplicationContext()) - DensityUtils.dp2px(15) * 2 - DensityUtils.dp2px(8) * 2) / 3;
        final TextView textView = new TextView(recyclerView.getContext());
        textView.setTextSize(12);
        // Unspecified specs let the 12sp text view take its natural size, so its measured height
        // is one line of that text.
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int hight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(width, hight);
        int textViewHeight = textView.getMeasuredHeight();
        int liveImgTopHeight = DensityUtils.dp2px(13);
        int layoutGap = DensityUtils.dp2px(12);
    }

    @Override
    protected final void convert(BaseViewHolder helper, Object object) {
        // The item must be a TypedItem wrapping a DeviceBean, or the casts throw.
        LiveViewHolder holder = (LiveViewHolder) helper;
        DeviceBean bean = (DeviceBean) ((TypedItem) object).getData();
        bean.mApType=getApTpye();
        FrameLayout parentView = holder.getView(R.id.rl_parent);
        // Clearing the container keeps a recycled row from still showing the previous device's
        // view.
        parentView.removeAllViews();

        int viewType = holder.getItemViewType();
        String playKey =
                viewType == 3 ? getPlayKey(true, bean.serialNumber) : bean.serialNumber;
        // Null comes back both when the key was never registered and when its view has been
        // collected; either case falls into the branch that builds a new view.
        AddxBaseVideoView beanView = getVideoView(playKey);
        LiveAddxVideoView videoView = null;
        if (beanView instanceof LiveAddxVideoView) {
            videoView = (LiveAddxVideoView) beanView;
            videoView.refreshVideoViewWhenNotPlayingAndPrepareing(bean);
            // A view can have only one parent, and Android's addView throws IllegalStateException
            // for a child that still has one, so the reused view is detached from its old row
            // first.
            final ViewGroup oldParent = (ViewGroup) videoView.getParent();
            if (oldParent != null) {
                oldParent.removeView(videoView);
            }
        } else {
            // The new view is inflated without a parent, marked split or not before init, and
            // registered under the play key, replacing any entry whose view was collected.
            videoView =
                    (LiveAddxVideoView) View.inflate(BaseSdk.getInstance().getmContext(), R.layout.item_device_default_new, null);
            videoView.setUiSplit(viewType == 3);
            videoView.init(getRecyclerView().getContext(), bean, viewCallBack);
            putWeakPlayer(playKey, videoView);
        }
        parentView.addView(videoView);
    }

    /**
     * 保存VideoView
     *
     * @param player
     */
    public void putWeakPlayer(String sn, AddxBaseVideoView player) {
        // Replaces any earlier entry for the same key; holding the view weakly means the registry
        // alone does not keep it alive.
        videoViews.put(sn, new WeakReference<>(player));
    }

    /**
     * 按key获取VideoView
     */
    public AddxBaseVideoView getVideoView(String sn) {
        // When the key is present but its view was collected, get() on the reference still yields
        // null.
        if (videoViews != null && videoViews.containsKey(sn)) {
            return videoViews.get(sn).get();
        }
        return null;
    }

    /**
     * Linear scan by serial number in insertion order, so when both the normal and split views of
     * one device exist, the one registered first is returned.
     */
    public AddxBaseVideoView getVideoViewByBean(DeviceBean bean) {
        if (bean == null) return null;
        for (Map.Entry<String, WeakReference<AddxBaseVideoView>> entry : videoViews.entrySet()) {
            AddxBaseVideoView player = entry.getValue().get();
            if (player != null) {
                if (player.getDataSourceBean().serialNumber.equals(bean.serialNumber)) {
                    return player;
                }
            }
        }
        return null;
    }

    /**
     * Same scan as the bean overload, matching on the given serial number directly.
     */
    public AddxBaseVideoView getVideoViewByBean(String sn) {
        for (Map.Entry<String, WeakReference<AddxBaseVideoView>> entry : videoViews.entrySet()) {
            AddxBaseVideoView player = entry.getValue().get();
            if (player != null) {
                if (player.getDataSourceBean().serialNumber.equals(sn)) {
                    return player;
                }
            }
        }
        return null;
    }

    /**
     * Shows the data-usage toast and clears the network-dialog preference once, for the first live
     * view found playing or preparing; with none active it does nothing.
     */
    public void netNoWifiTip(Context context) {
        for (Map.Entry<String, WeakReference<AddxBaseVideoView>> entry : videoViews.entrySet()) {
            AddxBaseVideoView player = entry.getValue().get();
            if (player != null) {

                if (player.isPlaying() || player.isPrepareing()) {
                    ToastUtils.showShort(R.string.pay_attention_data);
                    AppPrefs.getInstance(context).setShowNetworkDialog(false);
                    break;
                }
            }
        }
    }

    /**
     * 获取正在播放的playerView
     *
     * @return 正在播放的playerView列表
     */
    public List<AddxBaseVideoView> getCurrentPlayingPlayerView() {
        // Builds a fresh list of views that are playing; views still preparing are left out,
        // unlike hasCurrentPlayingOrPreparingPlayerView.
        Collection<WeakReference<AddxBaseVideoView>> playerSet = this.videoViews.values();
        ArrayList<AddxBaseVideoView> playings = new ArrayList<AddxBaseVideoView>();
        for (WeakReference<AddxBaseVideoView> parentViewHolder : playerSet) {
            AddxBaseVideoView playerView = parentViewHolder.get();
            if (playerView != null) {
                if (playerView.isPlaying()) {
                    playings.add(playerView);
                }
            }
        }
        return playings;
    }

    /**
     * true refreash liveAddxview library status on header-----device layout
     * */
    public void refreshAllVideoViewLibraryStatusOnHeader(){
        // instanceof is also false for a collected reference, so cleared entries and non-live
        // views are both logged instead of refreshed.
        for (Map.Entry<String, WeakReference<AddxBaseVideoView>> entry : videoViews.entrySet()) {
            AddxBaseVideoView addxBaseVideoView = entry.getValue().get();
            if (addxBaseVideoView instanceof LiveAddxVideoView){
                ((LiveAddxVideoView) addxBaseVideoView).refreshVideoViewLibraryStatusOnHeaderUI();
            }else {
                LogUtils.d("DeviceAdapter", "refreshClearAllVideoViewLibraryStatusOnHeader----this AddxBaseVideoView is null");
            }
        }
    }


    /**
     * Only the first view matching the bean's serial is refreshed, per getVideoViewByBean's
     * insertion order.
     */
    public void refreshVideoViewWhenNotPlayingAndPrepareing(DeviceBean bean) {
        AddxBaseVideoView addxBaseVideoView = getVideoViewByBean(bean);
        if (addxBaseVideoView != null) {
            addxBaseVideoView.refreshVideoViewWhenNotPlayingAndPrepareing(bean);
        } else {
            LogUtils.d("DeviceAdapter", "refreshVideoViewWhenNotPlayingAndPrepareing----this AddxBaseVideoView is null");
        }
    }

    /**
     * Returns on the first view that is playing or preparing; an empty registry gives false.
     */
    public boolean hasCurrentPlayingOrPreparingPlayerView() {
        for (Map.Entry<String, WeakReference<AddxBaseVideoView>> entry : videoViews.entrySet()) {
            AddxBaseVideoView addxBaseVideoView = entry.getValue().get();
            if (addxBaseVideoView != null) {
                if (addxBaseVideoView.isPlaying() || addxBaseVideoView.isPrepareing()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Normal and split views alike are stopped; idle views are left untouched.
     */
    public void stopCurrentPreparingOrPlayingPlayerView() {
        for (Map.Entry<String, WeakReference<AddxBaseVideoView>> entry : videoViews.entrySet()) {
            AddxBaseVideoView addxBaseVideoView = entry.getValue().get();
            if (addxBaseVideoView != null) {
                if (addxBaseVideoView.isPlaying() || addxBaseVideoView.isPrepareing()) {
                    addxBaseVideoView.stopPlay();
                }
            }
        }
    }

    /**
     * Stops every other active view and records false for it; the clicked view is recorded true
     * whatever its state, and idle others keep their old flag. For example, with A playing, B idle
     * and C clicked: A stops and gets false, C gets true, B is unchanged.
     */
    public void stopOtherPrepraingOrPlayingView(AddxBaseVideoView clickPlayer) {
        for (Map.Entry<String, WeakReference<AddxBaseVideoView>> entry : videoViews.entrySet()) {
            AddxBaseVideoView v = entry.getValue().get();
            if (v != null) {
                if (v != clickPlayer) {
                    if (v.isPlaying() || v.isPrepareing()) {
                        v.stopPlay();
                        playStates.put(v.getDataSourceBean().serialNumber, false);
                    }
                } else {
                    playStates.put(v.getDataSourceBean().serialNumber, true);
                }
            }
        }
    }

    /**
     * Returns true on every path. When a player that is not yet playing is switched on, it counts
     * the other active views, and at four or more it stops one of them before the new one starts.
     */
    public Boolean toLimitMaxPlayerCount(boolean checked, AddxPlayerBase addxPlayerBase) {
        //当前的状态为选中的状态，并且没有在播放
        if (null == addxPlayerBase) {
            return true;
        }
        if (checked && !addxPlayerBase.isPlaying()) {
            // The player being started is skipped so it does not count itself; only the size of
            // this list is used afterwards.
            ArrayList<String> playingSns = new ArrayList<>();
            Set<Map.Entry<String, WeakReference<AddxBaseVideoView>>> playerSet = videoViews.entrySet();
            for (Map.Entry<String, WeakReference<AddxBaseVideoView>> entry : playerSet) {
                AddxPlayerBase value = entry.getValue().get();
                if (value == addxPlayerBase) {
                    continue;
                }
                String sn = entry.getKey();
                if (null != value) {
                    if (value.isPlaying() || value.isPrepareing()) {
                        playingSns.add(sn);
                    }
                }

            }
            LogUtils.d("d", "onClickStart-------55:" + playingSns.size());
            //播放的数量超过了3个
            if (playingSns.size() >= 4) {
                // Only the first active view in insertion order (the oldest registered) is
                // stopped. For example, four others active plus the new start leaves three others
                // and the new one, four in all.
                for (Map.Entry<String, WeakReference<AddxBaseVideoView>> entry : playerSet) {
                    AddxPlayerBase value = entry.getValue().get();
                    if (value == addxPlayerBase) {
                        continue;
                    }

                    if(null != value) {
                        if (value.isPlaying() || value.isPrepareing()) {
                            entry.getValue().get().stopPlay();
                            break;
                        }
                    }
                }
                ToastUtils.showShort(R.string.same_time_play_most);
            }
        }
        return true;
    }

    public void setAddxViewCallBack(VideoViewListener onVideoViewCallBack) {
        this.viewCallBack = onVideoViewCallBack;
    }

    /**
     * Each audio stream moves at most one step per call, however many views there are. For
     * example, three WebRTC views and one other view give one call-volume step and one
     * music-volume step; an empty registry changes nothing.
     */
    public void adjustVolume(boolean raise) {
        boolean adjustedMusicVolume = false;
        boolean adjustedCallVolume = false;
        for (Map.Entry<String, WeakReference<AddxBaseVideoView>> entry : videoViews.entrySet()) {
            AddxBaseVideoView player = entry.getValue().get();
            if (player != null) {
                // 如果是webrtc ,音量调整
                if (player.getIAddxPlayer() instanceof WebrtcPlayerWrap) {
                    if (!adjustedCallVolume) {
                        adjustedCallVolume = true;
                        LogUtils.w("DeviceAdapter", "adjustVolume---------raiseCallVolume-----------");
                        if (raise) {
                            AudioRouteHelper.raiseCallVolume(BaseSdk.getInstance().getmContext());
                        } else {
                            AudioRouteHelper.lowerCallVolume(BaseSdk.getInstance().getmContext());
                        }
                    }
                } else {
                    if (!adjustedMusicVolume) {
                        adjustedMusicVolume = true;
                        LogUtils.w("DeviceAdapter", "-adjustVolume--------raiseMusicVolume-----------");
                        if (raise) {
                            AudioRouteHelper.raiseMusicVolume(BaseSdk.getInstance().getmContext());
                        } else {
                            AudioRouteHelper.lowerMusicVolume(BaseSdk.getInstance().getmContext());
                        }
                    }
                }
            }
        }

    }

    /**
     * Only keys with the split prefix are saved; resumePlayerInSplitMode later reads the state
     * savePlayState recorded.
     */
    public void savePlayerStateSplitMode() {
        for (Map.Entry<String, WeakReference<AddxBaseVideoView>> entry : videoViews.entrySet()) {
            String key = entry.getKey();
            if (key.startsWith("issplit_")) {
                AddxBaseVideoView player = entry.getValue().get();
                if (player != null) {
                    player.savePlayState();
                    LogUtils.d("DeviceAdapter", "savePlayerStateSplitMode---name:" + player.getDataSourceBean().deviceName + "---playing or prepare:" + player.savePlayStatePlayingOrPrepareing());
                }
            }
        }
    }

    /**
     * Records each live view's playing-or-preparing state for resumeAllPlayer to read back.
     */
    public void saveAllPlayerState() {
        for (Map.Entry<String, WeakReference<AddxBaseVideoView>> entry : videoViews.entrySet()) {
            AddxBaseVideoView player = entry.getValue().get();
            if (player != null) {
                player.savePlayState();
                LogUtils.d("DeviceAdapter", "saveAllPlayerState---name:" + player.getDataSourceBean().deviceName + "---playing or prepare:" + player.savePlayStatePlayingOrPrepareing());
            }
        }
    }

    /**
     * Restarts only views whose saved state says playing or preparing; the others stay stopped.
     */
    public void resumeAllPlayer() {
        for (Map.Entry<String, WeakReference<AddxBaseVideoView>> entry : videoViews.entrySet()) {
            AddxBaseVideoView player = entry.getValue().get();
            if (player != null) {
                LogUtils.w("DeviceAdapter", "resumeAllPlayer----name:" + player.getDataSourceBean().deviceName + "---saveState:" + player.savePlayStatePlayingOrPrepareing());
                if (player.savePlayStatePlayingOrPrepareing()) {
                    player.startPlay();
                }
            }
        }
    }
    /**
     * Split-prefixed counterpart of resumeAllPlayer, restarting only those split views saved as
     * active.
     */
    public void resumePlayerInSplitMode() {
        for (Map.Entry<String, WeakReference<AddxBaseVideoView>> entry : videoViews.entrySet()) {
            String key = entry.getKey();
            if (key.startsWith("issplit_")) {
                AddxBaseVideoView player = entry.getValue().get();
                if (player != null) {
                    LogUtils.w("DeviceAdapter", "resumePlayerInSplitMode----name:" + player.getDataSourceBean().deviceName + "---saveState:" + player.savePlayStatePlayingOrPrepareing());
                    if (player.savePlayStatePlayingOrPrepareing()) {
                        player.startPlay();
                    }
                }
            }
        }
    }

    /**
     * getDimension returns pixels, so the scroll distance is lastPos minus that size. For example,
     * lastPos 600 with a 360px dimension scrolls down 240; a negative result scrolls up. Nothing
     * happens when no recycler view is attached.
     */
    public void scrollToTop(int lastPos) {
        if (null != getRecyclerView()) {
            int scrollDY = lastPos - (int) mContext.getResources().getDimension(R.dimen.dp_120);
            getRecyclerView().smoothScrollBy(0, scrollDY);
        }


    }

    /**
     * Expects "serial#addx#flag". For example, "A1#addx#true" splits into ["A1", "true"]; the
     * normal key is tried before the split key. Any other count of parts is ignored, including
     * "A1#addx#", whose trailing empty part split drops.
     */
    public void setPlayerViewVoice(String sn) {
        LogUtils.d("DeviceAdapter", "setPlayerViewVoice-------sn:" + sn);
        AddxBaseVideoView videoView = null;
        String[] arr = sn.split("#addx#");
        if (arr.length != 2) {
            return;
        }
        if (videoViews.isEmpty()) {
            return;
        }
        if (videoViews.containsKey(arr[0])) {
            if (null != videoViews.get(arr[0])) {
                videoView = videoViews.get(arr[0]).get();
            }
        } else if (videoViews.containsKey("issplit_" + arr[0])) {
            if (null != videoViews.get("issplit_" + arr[0])) {
                videoView = videoViews.get("issplit_" + arr[0]).get();
            }
        }
        if (null != videoView) {
            // Boolean.parseBoolean treats any text other than "true", in any letter case, as
            // false.
            videoView.updateLiveAudioToggleOn(Boolean.parseBoolean(arr[1]));
        }
    }

    /**
     * Copies only the thumbnail time and URL onto the matching list bean; no row is rebound or
     * redrawn here.
     */
    public void setPlayerViewThumbImg(DeviceBean bean) {
        if (bean == null) return;
        DeviceBean inlist = getDeviceBean(bean.serialNumber);
        if (inlist != null) {
            inlist.thumbImgTime = bean.thumbImgTime;
            inlist.thumbImgUrl = bean.thumbImgUrl;
        }
    }

    /**
     * Pushes the same stop type to every live view in the registry.
     */
    public void setStopType(String stopType) {
        LogUtils.d("DeviceAdapter", "setStopType-----------stopType:" + stopType);

        for (Map.Entry<String, WeakReference<AddxBaseVideoView>> entry : videoViews.entrySet()) {
            AddxBaseVideoView view = entry.getValue().get();
            if (null != view) {
                view.setMStopType(stopType);

            }
        }
    }

    /**
     * Scans the list data in order and returns the first bean with this serial, or null; every
     * item must wrap a DeviceBean.
     */
    public DeviceBean getDeviceBean(String sn) {
        for (Object item : mData) {
            DeviceBean bean = (DeviceBean) ((TypedItem) item).getData();
            if (bean.serialNumber.equals(sn)) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Restarts the view only when its flag is true; a missing or false flag leaves it alone.
     */
    public void resumePlayerView(LiveAddxVideoView videoView) {
        Boolean state=playStates.get(videoView.getDataSourceBean().serialNumber);
        if(state!=null&&state){
            videoView.startPlay();
        }
    }

    public String getFullKey() {
        return fullKey;
    }

    public void setFullKey(String fullKey) {
        this.fullKey = fullKey;
    }

    public int getLivingPos() {
        return livingPos;
    }

    public void setLivingPos(int livingPos) {
        this.livingPos = livingPos;
    }

    /**
     * Takes no argument and only ever turns the flag on.
     */
    public void setApTpye() {
        this.apType = true;
    }

    public boolean getApTpye() {
        return this.apType;
    }
    /**
     * Only preparing views count here; playing ones do not.
     */
    public boolean isHasPrepareingPlayerView() {
        for (Map.Entry<String, WeakReference<AddxBaseVideoView>> entry : videoViews.entrySet()) {
            AddxBaseVideoView addxBaseVideoView = entry.getValue().get();
            if (addxBaseVideoView != null) {
                if (addxBaseVideoView.isPrepareing()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first full-screen view in insertion order, or null when none is full screen.
     */
    public AddxBaseVideoView getFullScreenVideoView() {
        for (Map.Entry<String, WeakReference<AddxBaseVideoView>> entry : videoViews.entrySet()) {
            AddxBaseVideoView addxBaseVideoView = entry.getValue().get();
            if (addxBaseVideoView != null) {
                if (addxBaseVideoView.getMIsFullScreen()) {
                    LogUtils.d("DeviceAdapter", addxBaseVideoView.getDataSourceBean().serialNumber + "---------isInFullScreen-------true----");
                    return addxBaseVideoView;
                }
            }
        }
        return null;
    }
    /**
     * Only the first full-screen view found is returned to normal.
     */
    public void backToNormalVideoView(){
        for (Map.Entry<String, WeakReference<AddxBaseVideoView>> entry : videoViews.entrySet()) {
            AddxBaseVideoView addxBaseVideoView = entry.getValue().get();
            if (addxBaseVideoView != null) {
                if (addxBaseVideoView.getMIsFullScreen()) {
                    addxBaseVideoView.backToNormal();
                    break;
                }
            }
        }
    }

    /**
     * Only the registry is emptied; views are not stopped here, and later binds inflate new ones.
     */
    public void removeAllPlayerView() {
        videoViews.clear();
    }
    /**
     * Each entry's view, possibly null once collected, goes to the holder helper until it reports
     * true, which ends the loop.
     */
    public void changeVideoScreen(boolean isSnapshot, boolean alarmShow) {
        for (Map.Entry<String, WeakReference<AddxBaseVideoView>> entry : videoViews.entrySet()) {
            AddxBaseVideoView addxBaseVideoView = entry.getValue().get();
            if(AddxVideoHolder.Companion.changeVideoScreen(addxBaseVideoView,isSnapshot,alarmShow)){
                break;
            }
        }
    }

    /**
     * Both the split and normal keys for the serial are tried; an entry is removed only while its
     * view is still alive, so one whose view was collected stays in the map.
     */
    public void removePlayerView(String sn) {
        ArrayList<String> playerKeys = new ArrayList<>();
        playerKeys.add(getPlayKey(true, sn));
        playerKeys.add(getPlayKey(false, sn));

        Iterator<String> playerSaveIt = playerKeys.iterator();
        while (playerSaveIt.hasNext()) {
            String sn_ = playerSaveIt.next();
            WeakReference<AddxBaseVideoView> weakRefPlayer = videoViews.get(sn_);
            if (weakRefPlayer != null && weakRefPlayer.get() != null) {
                videoViews.remove(sn_);
            }
        }
    }
}
