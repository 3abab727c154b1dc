/*
 * Lets the user manage the motion-detection zones of one camera, whose serial number arrives in
 * the launching intent. initData looks the device up through CameraViewModel, and
 * handleDeviceLoaded then sets up the zone player, schedules playback and fetches the zone list.
 * handleZoneList rebuilds two shared lists: zones, which holds the server beans, and items, which
 * holds the adapter rows. Taps on rows or on the toolbar open the player's full-screen editor.
 * Add, update and delete requests go through ZoneViewModel, and each success triggers a fresh
 * fetch. initListener reads the adapter and view models that initData assigns, so initData must
 * run first.
 */
package com.ai.addxsettings.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvovia.common.utils.ActivityStartUtils;
import com.belvovia.common.utils.DrawableUtils;
import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.ViewModelUtils;
import android.util.Pair;

import com.ai.addx.model.DeviceBean;
import com.ai.addx.model.ZoneBean;
import com.ai.addx.model.request.ZoneGetEntry;
import com.ai.addx.model.response.BaseResponse;
import com.ai.addxbase.GlobalSwap;
import com.ai.addxbase.adapter.base.BaseQuickAdapter;
import com.ai.addxbase.mvvm.BaseToolBarActivity;
import com.ai.addxbase.mvvm.CameraViewModel;
import com.ai.addxbase.mvvm.RxViewModel;
import com.ai.addxbase.view.dialog.CommonCornerDialog;
import com.ai.addxsettings.R;
import com.ai.addxsettings.adapter.ZoneAdapter;
import com.ai.addxsettings.manager.DeviceSettingHelper;
import app.list.item.MultiItemZone;
import com.ai.addxsettings.utils.ZoneUtils;
import com.ai.addxsettings.viewmodel.ZoneViewModel;
import com.ai.addxvideo.addxvideoplay.AddxBaseVideoView;
import com.ai.addxvideo.addxvideoplay.NoOpVideoPlayCallback;
import com.ai.addxvideo.addxvideoplay.ZoneAddxVideoView;
import com.ai.addxvideo.addxvideoplay.view.ZoneView;
import com.alibaba.fastjson.JSON;
import com.a4x.paymentcore.track.PayTrackKt;
import com.a4x.player.ScreenshotCallback;
import com.blankj.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;

import rx.Subscription;

public class ZoneActivity extends BaseToolBarActivity implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener {

    private LinearLayout goBuyRoot;
    private TextView goBuyOrSettingsText;
    private DeviceBean device;
    /**
     * Raw list of ZoneBean in server order; handleZoneList refills it, and updateZone searches it
     * by id.
     */
    private ArrayList zones;
    /**
     * Raw list of MultiItemZone rows. It is the same instance handed to ZoneAdapter, so changes to
     * it appear after notifyDataSetChanged. Row types are 0 for the add placeholder, 1 for a
     * normal zone, 2 for the bad-zone title and 3 for a bad zone.
     */
    private ArrayList items;
    ZoneAddxVideoView zoneVideoView;
    private LinearLayout failedPage;
    private RecyclerView recyclerView;
    ZoneAdapter adapter;
    private ImageView retryButton;
    Subscription subscription;
    private ZoneViewModel zoneViewModel;
    private CameraViewModel cameraViewModel;

    @Override
    protected final int getLayoutId2() {
        return R.layout.zone_activity;
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.activity_zones);
    }

    @Override
    protected final void initListener() {
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        retryButton.setOnClickListener(this);
        goBuyOrSettingsText.setOnClickListener(this);
        // The toolbar's right icon is the add-zone button.
        getMyToolBar().setOnRightClickListener(v -> onAddZoneClick());
        zoneViewModel.addResult.observe(this, pair -> handleSaveResult(pair));
        zoneViewModel.deleteResult.observe(this, pair -> handleDeleteResult(pair));
        zoneViewModel.updateResult.observe(this, pair -> handleUpdateResult(pair));
        zoneViewModel.zoneListResult.observe(this, triple -> handleZoneList(triple));
        cameraViewModel.getMSingleDeviceData().observe(this, pair -> handleDeviceLoaded(pair));
        // Any post on this tag stops live playback here; onDestroy unregisters the subscription.
        RxBus.getDefault().subscribe(this, "event_stop_all_player", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String activity) {
                stopPlayer();
            }
        });
    }

    void onAddZoneClick() {
        // The limit is three saved zones, counting normal and bad rows alike.
        int count = countAddedZones();
        if (count >= 3) {
            Toaster.INSTANCE.showShort(R.string.toast_add_zone_total_3);
        } else if (failedPage.getVisibility() != View.VISIBLE) {
            ZoneView.ZoneInfo zoneData = new ZoneView.ZoneInfo();
            // The name uses the next ordinal. With one zone saved (count 1), it gets "2" and the
            // second colour pair.
            zoneData.setZoneName(getString(R.string.zone_with_args, String.valueOf(count + 1)));
            int borderColor = ContextCompat.getColor(getContext(), R.color.zone_border_color_1);
            int fillColor = ContextCompat.getColor(getContext(), R.color.zone_fill_color_1);
            if (count == 1) {
                borderColor = ContextCompat.getColor(getContext(), R.color.zone_border_color_2);
                fillColor = ContextCompat.getColor(getContext(), R.color.zone_fill_color_2);
            } else if (count == 2) {
                borderColor = ContextCompat.getColor(getContext(), R.color.zone_border_color_3);
                fillColor = ContextCompat.getColor(getContext(), R.color.zone_fill_color_3);
            }
            zoneData.setZoneBorderColor(borderColor);
            zoneData.setZoneFillColor(fillColor);
            // The default shape is a square from 0.2 to 0.8 on both axes, with a vertex at each
            // corner and at each side's midpoint. The order runs down the left edge, along the
            // bottom, up the right edge and back along the top.
            ZoneView.ZonePoint[] points = new ZoneView.ZonePoint[8];
            int pointSize = 8;
            for (int i = 0; i < pointSize; i++) {
                points[i] = new ZoneView.ZonePoint();
            }
            points[0].set(0.2f, 0.2f);//1
            points[1].set(0.2f, 0.5f);//2
            points[2].set(0.2f, 0.8f);//3
            points[3].set(0.5f, 0.8f);//4
            points[4].set(0.8f, 0.8f);//5
            points[5].set(0.8f, 0.5f);//6
            points[6].set(0.8f, 0.2f);//7
            points[7].set(0.5f, 0.2f);//8
            zoneData.setZonePoints(points);
            // The editor is full screen, so the back key and exitFullScreen close it again.
            if (zoneVideoView != null) {
                zoneVideoView.startFullScreen(false);
                zoneVideoView.setEditZone(zoneData);
            }
        }
    }

    /**
     * Counts rows of type 1 and 3 only, so the bad-zone title and the add placeholder are ignored.
     * For items [1,1,2,3] the result is 3.
     */
    private int countAddedZones() {
        int count = 0;
        for (MultiItemZone item : (ArrayList<MultiItemZone>) items) {
            if (item.getItemType() == 1 || item.getItemType() == 3) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns true only when it actually left full screen; onBackPressed relies on this to swallow
     * the back key.
     */
    private boolean exitFullScreen() {
        boolean full = zoneVideoView.getMIsFullScreen();
        if (full) {
            zoneVideoView.backToNormal();
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        if (exitFullScreen()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * A create result.
     */
    void handleSaveResult(Pair<RxViewModel.State, BaseResponse> pair) {
        BaseResponse value = pair.second;
        RxViewModel.State state = pair.first;
        // Any state other than LOADING dismisses the dialog, so an error or success never leaves
        // the spinner up.
        if (state == RxViewModel.State.LOADING) {
            showLoadingDialog();
        } else {
            dismissLoadingDialog();
        }
        if (state == RxViewModel.State.NET_ERROR) {
            Toaster.INSTANCE.showShort(R.string.network_low);
        } else if (state == RxViewModel.State.ERROR) {
            // A result code of -2002 gets the device-access message; every other ERROR gets the
            // generic failure toast.
            if (value.getResult() == -2002) {
                Toaster.INSTANCE.showShort(GlobalSwap.INSTANCE.resConfig(R.string.device_no_access).configDevice());
            } else {
                Toaster.INSTANCE.showShort(R.string.failed_to_delete_and_try);
            }
        } else if (state == RxViewModel.State.SUCCESS) {
            // On success the list is refetched from the server instead of being patched locally,
            // and the editor is closed.
            fetchZones();
            exitFullScreen();
        }
    }

    /**
     * A delete result.
     */
    void handleDeleteResult(Pair<RxViewModel.State, BaseResponse> pair) {
        // Same state handling as handleSaveResult, applied to delete results.
        BaseResponse value = pair.second;
        RxViewModel.State state = pair.first;
        if (state == RxViewModel.State.LOADING) {
            showLoadingDialog();
        } else {
            dismissLoadingDialog();
        }
        if (state == RxViewModel.State.NET_ERROR) {
            Toaster.INSTANCE.showShort(R.string.network_low);
        } else if (state == RxViewModel.State.ERROR) {
            if (value.getResult() == -2002) {
                Toaster.INSTANCE.showShort(GlobalSwap.INSTANCE.resConfig(R.string.device_no_access).configDevice());
            } else {
                Toaster.INSTANCE.showShort(R.string.failed_to_delete_and_try);
            }
        } else if (state == RxViewModel.State.SUCCESS) {
            fetchZones();
            exitFullScreen();
        }
    }

    /**
     * An update result.
     */
    void handleUpdateResult(Pair<RxViewModel.State, BaseResponse> pair) {
        // Same state handling as handleSaveResult, applied to update results.
        BaseResponse value = pair.second;
        RxViewModel.State state = pair.first;
        if (state == RxViewModel.State.LOADING) {
            showLoadingDialog();
        } else {
            dismissLoadingDialog();
        }
        if (state == RxViewModel.State.NET_ERROR) {
            Toaster.INSTANCE.showShort(R.string.network_low);
        } else if (state == RxViewModel.State.ERROR) {
            if (value.getResult() == -2002) {
                Toaster.INSTANCE.showShort(GlobalSwap.INSTANCE.resConfig(R.string.device_no_access).configDevice());
            } else {
                Toaster.INSTANCE.showShort(R.string.failed_to_delete_and_try);
            }
        } else if (state == RxViewModel.State.SUCCESS) {
            fetchZones();
            exitFullScreen();
        }
    }

    /**
     * The zone list of this device.
     */
    void handleZoneList(Triple<RxViewModel.State, List<ZoneBean>, Integer> triple) {
        List<ZoneBean> value = triple.getSecond();
        RxViewModel.State state = triple.getFirst();
        // Unboxed straight into an int, so the third element must be non-null for every state.
        int errorCode = triple.getThird();
        if (state == RxViewModel.State.LOADING) {
            showLoadingDialog();
        } else {
            dismissLoadingDialog();
        }
        if (state == RxViewModel.State.NET_ERROR) {
            Toaster.INSTANCE.showShort(R.string.network_low);
            // On failure the add icon switches to the getAddIcon tint, and onAddZoneClick stays
            // inert while failedPage is visible.
            failedPage.setVisibility(View.VISIBLE);
            getMyToolBar().setRightDrawable(getAddIcon());
        } else if (state == RxViewModel.State.ERROR) {
            failedPage.setVisibility(View.VISIBLE);
            getMyToolBar().setRightDrawable(getAddIcon());
            if (errorCode == -2001) {
                Toaster.INSTANCE.showShort(R.string.error_2002);
            } else if (errorCode == -2002) {
                Toaster.INSTANCE.showShort(GlobalSwap.INSTANCE.resConfig(R.string.device_no_access).configDevice());
            } else {
                Toaster.INSTANCE.showShort(R.string.other_error_with_code);
            }
        } else if (state == RxViewModel.State.SUCCESS) {
            // A null list on success is treated as an empty one.
            zones.clear();
            if (value != null) {
                zones.addAll(value);
            }
            failedPage.setVisibility(View.INVISIBLE);
            items.clear();
            ArrayList<ZoneView.ZoneInfo> normalZones = new ArrayList<>();
            ArrayList<ZoneView.ZoneInfo> badZones = new ArrayList<>();
            for (ZoneBean zone : (ArrayList<ZoneBean>) zones) {
                ZoneView.ZoneInfo zoneData = ZoneUtils.parseZone(zone);
                // The colour comes from the zone's position in the server list, not from its
                // position in the split lists.
                ZoneUtils.setZoneColor(getContext(), zoneData, zones.indexOf(zone));
                if (ZoneUtils.checkZoneIsBad(zone)) {
                    badZones.add(zoneData);
                } else {
                    normalZones.add(zoneData);
                }
            }
            if (!normalZones.isEmpty()) {
                for (ZoneView.ZoneInfo normalZone : normalZones) {
                    MultiItemZone itemZone = new MultiItemZone(1, normalZone);
                    items.add(itemZone);
                }
            }
            // Bad zones are listed after the normal ones, under one title row of type 2 that is
            // added only when there is at least one bad zone.
            if (!badZones.isEmpty()) {
                MultiItemZone badTitleItem = new MultiItemZone(2, null);
                items.add(badTitleItem);
                for (ZoneView.ZoneInfo badZone : badZones) {
                    MultiItemZone itemZone = new MultiItemZone(3, badZone);
                    items.add(itemZone);
                }
            }
            // With no zones at all, a single type-0 placeholder row is shown.
            if (items.isEmpty()) {
                MultiItemZone addItem = new MultiItemZone(0, null);
                items.add(addItem);
            }
            adapter.notifyDataSetChanged();
            ArrayList<ZoneView.ZoneInfo> allZones = new ArrayList<>();
            allZones.addAll(normalZones);
            allZones.addAll(badZones);
            // The player gets normal zones first and then bad ones, matching the row order.
            zoneVideoView.setZones(allZones);
            // At three zones the icon takes the getAddIcon tint; below three it is tinted with
            // theme_color.
            if (countAddedZones() >= 3) {
                getMyToolBar().setRightDrawable(getAddIcon());
            } else {
                getMyToolBar().setRightDrawable(DrawableUtils.tintDrawable(getContext(), R.mipmap.add_device_no_bg, R.color.theme_color));
            }
            // Broadcasts the number of zones the server returned, including bad ones.
            RxBus.getDefault().post(zones.size(), "EVENT_ADD_ACTIVITY_ZONE");
        }
    }

    /**
     * The device reload: on success the player and the zones are set up.
     */
    void handleDeviceLoaded(kotlin.Pair<Boolean, DeviceBean> pair) {
        // The device field is overwritten even on failure, so it can become null.
        device = pair.getSecond();
        boolean success = pair.getFirst();
        if (success && device != null) {
            refreshVipState();
            if (zoneVideoView != null) {
                // The player's own callbacks are not used on this screen.
                zoneVideoView.init(this, device, new NoOpVideoPlayCallback());
                // Add and update go straight to the screen; delete asks first (ZoneActionHandler).
                zoneVideoView.setZoneOperaCallback(new ZoneActionHandler(this));
            }
            // Playback starts 400 ms later through playRunnable; onDestroy removes it so it cannot
            // fire after teardown.
            baseMainHandler.postDelayed(playRunnable, 400);
            fetchZones();
        } else {
            Toaster.INSTANCE.showShort(R.string.network_low);
        }
    }

    /**
     * Sends an edited zone. The record, alarm and push flags are copied from the stored bean with
     * the same id, and the name and vertices come from the editor. If no stored zone matches the
     * id, nothing is sent.
     */
    void updateZone(ZoneView.ZoneInfo data) {
        ZoneBean curZone = null;
        for (int i = 0; i < zones.size(); i++) {
            ZoneBean zone = (ZoneBean) zones.get(i);
            if (zone.getId() == data.getZoneId()) {
                curZone = zone;
                break;
            }
        }
        if (curZone == null) {
            return;
        }
        ZoneBean entry = new ZoneBean();
        entry.setSerialNumber(device.serialNumber);
        entry.setZoneName(data.getZoneName());
        entry.setNeedRecord(curZone.getNeedRecord());
        entry.setId(data.getZoneId());
        entry.setNeedAlarm(curZone.getNeedAlarm());
        entry.setNeedPush(curZone.getNeedPush());
        ZoneView.ZonePoint[] zonePoints = data.getZonePoints();
        StringBuilder stringBuilder = new StringBuilder();
        int index = 0;
        // Vertices are flattened to "x,y,x,y,…", with a comma only between values. Two points
        // (0.2,0.2) and (0.2,0.5) give "0.2,0.2,0.2,0.5".
        for (ZoneView.ZonePoint point : zonePoints) {
            if (index != 0) {
                stringBuilder.append(",");
            }
            index++;
            stringBuilder.append(point.x);
            stringBuilder.append(",");
            stringBuilder.append(point.y);
        }
        entry.setVertices(stringBuilder.toString());
        LogUtils.e("entry", JSON.toJSONString(entry));
        zoneViewModel.updateActivityZone(entry);
    }

    /**
     * Builds a new zone with record and push set to 1. No id is set on the bean, and the vertices
     * are serialised the same way as in updateZone.
     */
    void addZone(ZoneView.ZoneInfo data) {
        ZoneBean entry = new ZoneBean();
        entry.setSerialNumber(device.serialNumber);
        entry.setZoneName(data.getZoneName());
        entry.setNeedRecord(1);
        entry.setNeedPush(1);
        ZoneView.ZonePoint[] zonePoints = data.getZonePoints();
        StringBuilder stringBuilder = new StringBuilder();
        int index = 0;
        for (ZoneView.ZonePoint point : zonePoints) {
            if (index != 0) {
                stringBuilder.append(",");
            }
            index++;
            stringBuilder.append(point.getX());
            stringBuilder.append(",");
            stringBuilder.append(point.getY());
        }
        entry.setVertices(stringBuilder.toString());
        zoneViewModel.addActivityZone(entry);
    }

    private void onDeleteZone(final ZoneView.ZoneInfo data) {
        // The confirm callback reads the confirmDialog field when it is clicked, so it uses
        // whichever dialog is stored there at that moment.
        confirmDialog = new CommonCornerDialog(this, "Confirmation",
                "Are you sure you want to delete the area?", null,
                getString(R.string.sure), new Consumer<View>() {
            @Override
            public void accept(View view) {
                onDeleteZoneConfirmed(confirmDialog, data);
            }
        });
        confirmDialog.setCanceledEvenTouchOutside(false);
        // Cancelling also clears the zone being edited in the player.
        confirmDialog.setOnCancelBtnClick(new Consumer<View>() {
            @Override
            public void accept(View view) {
                confirmDialog.dismiss();
                if (zoneVideoView != null) {
                    zoneVideoView.setEditZone(null);
                }
            }
        });
        confirmDialog.show();

    }

    /** The delete dialog's confirm, for listeners outside this screen. */
    public static void onDeleteZoneConfirmed(ZoneActivity activity, CommonCornerDialog dialog, ZoneView.ZoneInfo data) {
        activity.onDeleteZoneConfirmed(dialog, data);
    }

    /**
     * Always dismisses the dialog first. A real id becomes a delete request carrying only the id
     * and the serial number.
     */
    private void onDeleteZoneConfirmed(CommonCornerDialog dialog, ZoneView.ZoneInfo data) {
        dialog.dismiss();
        // a zone that was never saved on the server only needs the editor closed
        if (data.getZoneId() == -1000) {
            exitFullScreen();
        } else {
            int zoneId = data.getZoneId();
            ZoneBean entry = new ZoneBean();
            entry.setId(zoneId);
            entry.setSerialNumber(device.serialNumber);
            zoneViewModel.deleteActivityZone(entry);
        }
    }

    /**
     * Kept as a field so the same instance can be removed from baseMainHandler in onDestroy.
     */
    private Runnable playRunnable = new Runnable() {
        @Override
        public void run() {
            zoneVideoView.startPlay();
        }
    };

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        // Only unsubscribes when a subscription was stored.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        baseMainHandler.removeCallbacks(playRunnable);
        RxBus.getDefault().unregister(this);
    }

    private CommonCornerDialog confirmDialog;

    @Override
    protected final void initData() {
        // Tracking calls for the page view and for the buy area.
        PayTrackKt.payAZPVTrack(this);
        items = new ArrayList();
        zones = new ArrayList();
        zoneViewModel = ViewModelUtils.get(ZoneViewModel.class, this);
        cameraViewModel = ViewModelUtils.get(CameraViewModel.class, this);
        goBuyRoot = findViewById(R.id.go_buy_root);
        PayTrackKt.payAZSPMCTrack(goBuyRoot);
        goBuyOrSettingsText = findViewById(R.id.go_buy_or_settings);
        findViewById(R.id.rl_parent).setVisibility(View.VISIBLE);
        zoneVideoView = findViewById(R.id.live_wetrtc_zone);
        failedPage = findViewById(R.id.ll_failed_page);
        retryButton = findViewById(R.id.iv_retry);
        // The adapter is bound to the items list created two lines up, so later clear/add calls on
        // items reach the RecyclerView.
        adapter = new ZoneAdapter(items);
        recyclerView = findViewById(R.id.rv_zone);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        String dsn = getIntent().getStringExtra("DEVICE_SERIAL_NO");
        if (TextUtils.isEmpty(dsn)) {
            finish();
        }
        // The loading dialog is dismissed by handleZoneList, or by the device handler's later
        // flow, once a non-LOADING state arrives.
        showLoadingDialog();
        cameraViewModel.getSingleDevice(dsn);
    }

    protected final void takeScreenShot() {
        // Applies one screenshot to every zone row (types 1 and 3). The adapter refresh is posted
        // through the player view to run on its message queue. A null bitmap or an error changes
        // nothing.
        zoneVideoView.getIAddxPlayer().screenShot(new ScreenshotCallback() {
            @Override
            public void onSuccess(int channelId, Bitmap bitmap) {
                if (bitmap != null) {
                    for (MultiItemZone item : (ArrayList<MultiItemZone>) items) {
                        if (item.getItemType() == 3 || item.getItemType() == 1) {
                            item.setBitmap(bitmap);
                        }
                    }
                    zoneVideoView.post(() -> adapter.notifyDataSetChanged());
                }
            }

            @Override
            public void onError(int channelId, String error) {

            }
        });
    }

    @Override
    protected final void onPause() {
        super.onPause();
        // Only saves the state and stops when the player is playing or preparing; onResume reads
        // that saved state.
        if (zoneVideoView != null && (zoneVideoView.isPlaying() || zoneVideoView.isPrepareing())) {
            zoneVideoView.savePlayState();
            zoneVideoView.stopPlay();
        }
    }

    @Override
    protected final void onResume() {
        super.onResume();
        refreshVipState();
        // Resumes only if playback was active when onPause saved the state.
        if (zoneVideoView != null && zoneVideoView.savePlayStatePlayingOrPrepareing()) {
            zoneVideoView.startPlay();
        }
    }

    /**
     * Called from the RxBus event. It marks the stop type before stopping so the player can tell
     * this stop apart.
     */
    public void stopPlayer() {
        if (zoneVideoView.isPlaying() || zoneVideoView.isPrepareing()) {
            LogUtils.d(logTag, "doorbell_stop" + "----stopPlay");
            zoneVideoView.setMStopType("doorbell_stop");
            zoneVideoView.stopPlay();
        }
    }

    /**
     * Hides the failed page before the request, and handleZoneList shows it again on failure.
     * device must already be loaded, because its serial number is read here.
     */
    private void fetchZones() {
        failedPage.setVisibility(View.INVISIBLE);
        ZoneGetEntry entry = new ZoneGetEntry();
        entry.setSerialNumber(device.serialNumber);
        zoneViewModel.getActivityZones(entry);
    }

    private Drawable getAddIcon() {
        return DrawableUtils.tintDrawable(getContext(), R.mipmap.add_device_no_bg, R.color.theme_color_a30);
    }

    /**
     * A child tap on a bad-zone row deletes it right away, with no confirmation dialog. Other row
     * types ignore child taps.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtils.d(logTag, "onItemChildClick" + "----");
        MultiItemZone data = (MultiItemZone) items.get(position);
        if (data.getItemType() == 3) {
            LogUtils.d(logTag, "onItemChildClick" + "----deleteZoneFormServer--");
            int zoneId = ((ZoneView.ZoneInfo) data.getData()).getZoneId();
            ZoneBean entry = new ZoneBean();
            entry.setId(zoneId);
            entry.setSerialNumber(device.serialNumber);
            zoneViewModel.deleteActivityZone(entry);
        }
    }

    /**
     * Only normal zones (type 1) open the full-screen editor; bad zones and placeholder rows
     * ignore plain taps.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtils.d(logTag, "onItemClick" + "----");
        MultiItemZone data = (MultiItemZone) items.get(position);
        if (data.getItemType() == 1) {
            ZoneView.ZoneInfo zoneData = (ZoneView.ZoneInfo) data.getData();
            if (zoneData != null) {
                if (zoneVideoView != null) {
                    zoneVideoView.startFullScreen(false);
                    zoneVideoView.setEditZone(zoneData);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_retry) {
            fetchZones();
        } else if (v.getId() == R.id.go_buy_or_settings) {
            PayTrackKt.payAZSPMDTrack(v);
            // The pay page is opened only if some activity can handle the built intent.
            Intent intent = DeviceSettingHelper.buildPayPageIntent(v, this);
            if (ActivityStartUtils.canStartActivity(this, intent)) {
                startActivity(intent);
            }
        }
    }

    /**
     * A VIP device hides the buy banner and shows the add icon. A non-VIP device shows the banner
     * and leaves the toolbar icon unchanged. Runs on device load and on each resume.
     */
    private void refreshVipState() {
        if (device == null) {
            return;
        }
        boolean deviceVip = DeviceSettingHelper.isDeviceVip(device);
        if (deviceVip) {
            goBuyRoot.setVisibility(View.GONE);
            getMyToolBar().setRightDrawable(getAddIcon()).setRightShowDrawable(true);
        } else {
            goBuyRoot.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Holds the screen whose zone list an ActivityRunnable (opcode 0) refreshes.
     */
    static final class ZoneAdapterHolder {
        /**
         * Set once in the constructor and never reassigned.
         */
        final ZoneActivity activity;

        ZoneAdapterHolder(ZoneActivity activity) {
            this.activity = activity;
        }
    }
}
