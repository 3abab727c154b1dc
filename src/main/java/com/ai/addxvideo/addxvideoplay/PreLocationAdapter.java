/*
 * Shows one camera's preset positions as a grid of thumbnails with an optional trailing "+" item,
 * and turns taps into rotate, delete or add actions. Adding is a chain: startAddPreLocation asks
 * the player for a screenshot, ScreenShotListener posts a SaveBitmapTask to the main looper, that
 * task compresses the frame to a temp file and opens the naming dialog, and confirmAddLocation
 * sends the name and bitmap through the player. Deleting removes the row before the server
 * replies; on failure onChange rebuilds the list from RockerControlManager's data. setPlayer and
 * setBean must run before any tap or onChange, because those paths read both fields without null
 * checks.
 */
package com.ai.addxvideo.addxvideoplay;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.payment.activity.ClickDispatcher;
import com.a4x.player.ResultCallback;
import com.a4x.player.ScreenshotCallback;
import com.belvovia.common.utils.BitmapUtils2;
import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.OrientationUtils;
import com.belvovia.common.utils.TextHelper;
import com.ai.addx.model.DeviceBean;
import com.ai.addx.model.response.PreLocationResponse;
import com.ai.addxbase.BaseSdk;
import com.ai.addxbase.DirManager;
import com.ai.addxbase.adapter.base.BaseQuickAdapter;
import com.ai.addxbase.adapter.base.BaseViewHolder;
import com.ai.addxvideo.R;
import com.ai.addxvideo.addxvideoplay.addxplayer.WebrtcPlayerWrap;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textfield.TextInputEditText;

import drawee.ControllerBuilder;
import drawee.DraweeControllers;
import report.ReportHelper;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PreLocationAdapter extends BaseQuickAdapter<PreLocationResponse.PreLocationData.PresetPoint, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener, RockerControlManager.PreLocationListener {

    /**
     * One static path shared by every adapter instance, so each add overwrites the same file.
     */
    public static String tempPicturePath = DirManager.getInstance().getRootPath() + "prepostion_temp.jpg";//存放压缩后的截图
    /**
     * Receives the raw preset list, without the "+" item, each time onChange accepts data.
     */
    private final DataListener dataListener;

    /**
     * Read for the full-screen flag in reports and by the delete and confirm flows.
     */
    AddxVideoControl player;
    /**
     * While true, tapping a preset row deletes it instead of rotating, and convert draws the
     * delete badge on each preset row.
     */
    private boolean preDeletePositionMode;
    DeviceBean bean;

    /**
     * Decides which of the two name views each row shows; BG_TEXT is the default.
     */
    private BgMode bgMode = BgMode.BG_TEXT;

    /**
     * Item clicks are routed back to this adapter's own onItemClick.
     */
    public PreLocationAdapter(@Nullable List<PreLocationResponse.PreLocationData.PresetPoint> data, DataListener listener) {
        super(R.layout.item_pre_location, data);
        setOnItemClickListener(this);
        this.dataListener = listener;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Stops RockerControlManager from calling onChange once the adapter has left its
        // RecyclerView.
        RockerControlManager.getInstance().removePrelocationListener(this);
    }

    /**
     * Holders are recycled between "+" rows and preset rows, so each branch resets every view the
     * other branch sets, including the delete badge's image and background.
     */
    @Override
    protected final void convert(BaseViewHolder helper, PreLocationResponse.PreLocationData.PresetPoint item) {
        if (item.isAddItem) {
            //设置 +，所有位置都是这个
            boolean isAddFull = bgMode == BgMode.BG;
            helper.setGone(R.id.tv_location_name, !isAddFull);
            helper.setGone(R.id.tv_location_name_full, isAddFull);

            helper.setImageResource(R.id.item_location, !isAddFull ? R.drawable.bg_gray_corners_8 : R.drawable.common_selector_theme_bg);
            // Clears any delete-badge background left over from a recycled preset row.
            helper.setBackgroundRes(R.id.iv_delete, 0);
            helper.setImageResource(R.id.iv_delete, !isAddFull ? R.mipmap.pre_location_add : 0);

            helper.setText(R.id.tv_location_name, R.string.pre_position_add);
            helper.setText(R.id.tv_location_name_full, R.string.pre_position_add);
        } else {
            boolean isTextAndBg = bgMode == BgMode.BG_TEXT;
            helper.setGone(R.id.tv_location_name, isTextAndBg);
            helper.setGone(R.id.tv_location_name_full, !isTextAndBg);
            //删除按钮
            helper.setImageResource(R.id.iv_delete, preDeletePositionMode ? R.mipmap.pre_location_delete : 0);
            helper.setBackgroundRes(R.id.iv_delete, preDeletePositionMode ? R.drawable.white_round_bg_alpha_80 : 0);

            SimpleDraweeView view = helper.getView(R.id.item_location);
            // Reusing the view's old controller lets the image library recycle it when a holder is
            // rebound; tap-to-retry lets a failed thumbnail be reloaded by tapping it.
            ControllerBuilder controller = DraweeControllers
                    .newDraweeControllerBuilder()
                    .setUri(item.thumbnailUrl)
                    .setTapToRetryEnabled(true)
                    .setOldController(view.getController());
            view.setController(controller.build());

            //位置名称
            helper.setText(R.id.tv_location_name, item.rotationPointName);
            helper.setText(R.id.tv_location_name_full, item.rotationPointName);
        }
    }

    /**
     * Set before a delete request and cleared in either callback; while set, further delete taps
     * are ignored.
     */
    boolean deleting = false;

    /**
     * Optimistic delete: the row is removed right after the request is sent, without waiting for
     * the reply, and the manager's data changes only on success. position must be a valid index in
     * getData(). Example: five presets and no "+" (five means no add item) [A,B,C,D,E]; deleting B
     * gives [A,C,D,E], the last row is not "+", so one is appended, giving [A,C,D,E,+].
     */
    public void deleteServerLocation(final DeviceBean deviceBean, int position) {
        if (deleting) {
            return;
        }
        // 发起删除请求
        deleting = true;
        // Read before remove() so presetId belongs to the tapped row.
        PreLocationResponse.PreLocationData.PresetPoint pointData = getData().get(position);
        final int presetId = pointData.presetId;
        player.getAddxPlayer().deletePreLocationPoint(presetId, new ResultCallback() {
            @Override
            public void onSuccess(int id, String message) {
                deleting = false;
                // A successful reply with a negative id still counts as a failure. In that case
                // local data is kept, the list shows it again and the event is reported.
                if (id < 0) {
                    reportLocationEvent(player != null && player.isFullScreen(), false, "server_delete_failure:response=" + message);
                    // The manager still holds the deleted point, so rebuilding from it puts the
                    // removed row back.
                    onChange(deviceBean.serialNumber, RockerControlManager.getInstance().getProLocationData(deviceBean.serialNumber));
                    return;
                }
                ToastUtils.showShort(R.string.position_deleted);
                //清理本地该条数据
                RockerControlManager.getInstance().removeProLocationData(deviceBean.serialNumber, presetId);
                reportLocationEvent(player != null && player.isFullScreen(), true, null);
            }

            @Override
            public void onError(int id, String message) {
                deleting = false;
                LogUtils.e(TAG, "删除预设位置失败", message);
                reportLocationEvent(player != null && player.isFullScreen(), false, "server_delete_failure:exception=" + message);
                // Same rebuild as for a negative id: the row removed below reappears.
                onChange(deviceBean.serialNumber, RockerControlManager.getInstance().getProLocationData(deviceBean.serialNumber));
            }
        });
        // 删除 UI
        remove(position);
        //删除某个位置后，至少保证一个+按钮
        if (getData().size() == 0) {
            PreLocationResponse.PreLocationData.PresetPoint addItem = new PreLocationResponse.PreLocationData.PresetPoint();
            addItem.isAddItem = true;
            getData().add(addItem);
            notifyItemRangeInserted(getData().size() - 1, 1);
        } else {
            // Avoids a second "+" when the list already ends with one.
            int lastIndex = getData().size() - 1;
            if (getData().get(lastIndex).isAddItem) {
                return;
            }
            PreLocationResponse.PreLocationData.PresetPoint addItem = new PreLocationResponse.PreLocationData.PresetPoint();
            addItem.isAddItem = true;
            getData().add(addItem);
            notifyItemRangeInserted(getData().size() - 1, 1);
        }
    }

    /**
     * No notify call here, so rows already bound keep their old layout until they are rebound.
     */
    public void setBgMode(BgMode mode) {
        bgMode = mode;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtils.d(TAG, "onItemClick");
        // -1 means the holder no longer has an adapter position, so there is no row to act on.
        if (position == -1) {
            return;
        }
        if (getData().get(position).isAddItem) {
            startAddPreLocation(player, bean);
        } else {
            if (preDeletePositionMode) {
                deleteServerLocation(bean, position);
            } else {
                // 旋转至该点
                PreLocationResponse.PreLocationData.PresetPoint pointData = getData().get(position);
                // A preset without a coordinate does nothing on tap and is not reported.
                if (!TextUtils.isEmpty(pointData.coordinate)) {

                    RockerControlManager.getInstance().onRotateToProLocation(mContext, bean, pointData.coordinate);
                    int pointId = pointData.presetId;
                    // 预设位置点击事件统计
                    HashMap<String, Object> map = ReportHelper.get().getSegmentation(ReportHelper.Events.POINT_CLICK);
                    map.put("live_player_way", player != null && player.isFullScreen() ? "fullScreen" : "halfScreen");
                    map.put("property_save_point_id", "" + pointId);
                    ReportHelper.get().reportEvent(map);
                }
            }
        }
    }

    /**
     * Uses the player passed in, not the field. At the limit it only shows a toast and reports;
     * otherwise the rest of the flow continues in ScreenShotListener.
     */
    public void startAddPreLocation(AddxVideoControl player, final DeviceBean bean) {
        if (isMaxCount()) {
            ToastUtils.showShort(R.string.pre_location_max_5);
            reportPlayerEvent("more than 5", player.isFullScreen(), false);
            return;
        }
        player.getScreenShotPicture(new ScreenShotListener(this, player, bean));
    }

    public boolean isMaxCount() {
        return isMaxCount(getData());
    }

    // 返回数据是否已达到 5条
    public boolean isMaxCount(List<PreLocationResponse.PreLocationData.PresetPoint> data) {
        if (data == null) {
            return false;
        }
        int count = 0;
        for (PreLocationResponse.PreLocationData.PresetPoint point : data) {
            if (!point.isAddItem) {
                count++;
            }
        }
        return count < 5 ? false : true;
    }

    @Override
    public int addFooterView(View footer, int index, int orientation) {
        int result = super.addFooterView(footer, index, orientation);
        // Checked only when a footer is added; INVISIBLE hides it but keeps its space.
        footer.setVisibility(isMaxCount() ? View.INVISIBLE : View.VISIBLE);
        return result;
    }

    public boolean getPreDeletePositionMode() {
        return preDeletePositionMode;
    }

    public void setBean(DeviceBean bean) {
        this.bean = bean;
    }

    public void setPlayer(AddxVideoControl player) {
        this.player = player;
    }

    public void setPreDeletePositionMode(boolean preDeletePositionMode) {
        this.preDeletePositionMode = preDeletePositionMode;
    }

    @Override
    public void onChange(String deviceId, List<PreLocationResponse.PreLocationData.PresetPoint> data) {
        // Updates for other devices are ignored; bean must already be set or this throws.
        if (deviceId.equals(bean.serialNumber)) {
            // The adapter gets a new list that may include "+", while the listener below gets the
            // manager's list unchanged.
            setNewData(adapterListerForAddItem(bean, data));
            dataListener.getData(data);
        }
    }

    public interface DataListener {
        void getData(List<PreLocationResponse.PreLocationData.PresetPoint> data);
    }

    //动态展示是否是添加按钮，通过是否有管理员权限进行判断。
    public static List<PreLocationResponse.PreLocationData.PresetPoint> adapterListerForAddItem(DeviceBean bean, List<PreLocationResponse.PreLocationData.PresetPoint> data) {
        List<PreLocationResponse.PreLocationData.PresetPoint> list;
        if (!bean.isAdmin() || data.size() >= 5) {
            // a copy: rows the adapter removes must not leave the manager's list before the server confirms
            list = new ArrayList<>(data);
        } else {
            // A new list in this branch too, so appending "+" never touches the caller's list.
            list = new ArrayList<>();
            list.addAll(data);
            PreLocationResponse.PreLocationData.PresetPoint addItem = new PreLocationResponse.PreLocationData.PresetPoint();
            addItem.isAddItem = true;
            list.add(addItem);
        }
        return list;
    }


    /**
     * 压缩保存截图，并弹出添加预设位置的对话框
     */
    private static class SaveBitmapTask implements Runnable {

        /**
         * Runs on the main thread because ScreenShotListener posts it there. Any exception from
         * compressing or building the dialog ends in the same failure toast and report.
         */
        private ScreenShotListener listener;
        private Bitmap bitmap;

        public SaveBitmapTask(ScreenShotListener listener, Bitmap bitmap) {
            this.listener = listener;
            this.bitmap = bitmap;
        }

        @Override
        public void run() {
            try {
                if (this.bitmap == null) {
                    ToastUtils.showShort(R.string.failed_to_add_location);
                    reportPlayerEvent("shot bitmap=null", listener.player.isFullScreen(), false);
                    return;
                }
                // 320 by 180 keeps a 16:9 frame for the stored thumbnail.
                int saveWidth = 320;
                int saveHeight = 180;
                LogUtils.d(TAG, "saveAndCompressBitmap--------begin");
                BitmapUtils2.saveAndCompressBitmap(this.bitmap, saveWidth, saveHeight, PreLocationAdapter.tempPicturePath);
                LogUtils.d(TAG, "showAddPreLocationDialog--------begin");
                // The dialog gets the full screenshot; only the saved file is compressed.
                listener.owner.showAddLocationDialog(listener.player, listener.bean, this.bitmap);
                LogUtils.d(TAG, "showAddPreLocationDialog--------end");
            } catch (Exception e) {
                ToastUtils.showShort(R.string.failed_to_add_location);
                reportPlayerEvent("shot bitmap exception:" + e.getMessage(), listener.player.isFullScreen(), false);
            }
        }
    }


    /**
     * Keeps the adapter, player and device captured when the add began, so later changes to the
     * adapter's fields do not affect this add.
     */
    private static class ScreenShotListener implements ScreenshotCallback {
        private PreLocationAdapter owner;
        private AddxVideoControl player;
        private DeviceBean bean;

        ScreenShotListener(PreLocationAdapter adapter, AddxVideoControl player, DeviceBean bean) {
            this.owner = adapter;
            this.player = player;
            this.bean = bean;
        }

        @Override
        public void onError(int id, String message) {

        }

        @Override
        public void onSuccess(int id, Bitmap bitmap) {
            // Posting to the main looper makes the save and the dialog run on the main thread
            // whatever thread delivers the screenshot.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new SaveBitmapTask(this, bitmap));
        }
    }


    /**
     * player must be an AddxPlayerBase, because it is cast for the cancel and confirm listeners.
     * Landscape width is two thirds of screen height, portrait width five sixths of screen width,
     * with integer division first: a height of 1000 gives 1000 / 3 * 2 = 666.
     */
    final void showAddLocationDialog(final AddxVideoControl player, final DeviceBean bean, final Bitmap bitmap) {
        // Orientation is read from the SDK's context, not the adapter's mContext.
        boolean portrait = OrientationUtils.isPortrait(BaseSdk.getInstance().getmContext());
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View rootView = View.inflate(mContext, R.layout.dialog_add_pre_location, null);
        builder.setView(rootView);
        AlertDialog dialog = builder.create();
        dialog.setOnCancelListener(new PreLocationCancelListener(this, (AddxPlayerBase) player));

        TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
        final TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
        final TextInputEditText editText = rootView.findViewById(R.id.text_input_edit_text_pre_location);
        // Keeps the name within the length rule of LengthLimitWatcher while typing.
        editText.addTextChangedListener(new LengthLimitWatcher(editText));
        ImageView snapshotView = rootView.findViewById(R.id.sdv_location_icon);
        snapshotView.setBackground(new BitmapDrawable(bitmap));

        tvCancel.setOnClickListener(new ClickDispatcher(this, 7, dialog, player));
        tvConfirm.setOnClickListener(new PreLocationConfirmClickListener(this, editText, tvConfirm, (AddxPlayerBase) player, bitmap, bean, dialog));
        // Background and width are set after show(), once the dialog's window exists.
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            //去除默认背景
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            if (!portrait) {
                params.width = OrientationUtils.getScreenHeight(BaseSdk.getInstance().getmContext()) / 3 * 2;
                dialogWindow.setAttributes(params);
            } else {
                params.width = OrientationUtils.getScreenWidth(BaseSdk.getInstance().getmContext()) / 6 * 5;
                dialogWindow.setAttributes(params);
            }
        }
    }

    /**
     * Dismisses first, then reports the cancel through reportCancel.
     */
    public static void reportCancelByUser(PreLocationAdapter that, AlertDialog dialog, AddxVideoControl player) {
        dialog.dismiss();
        reportCancel(that, player);
    }

    /**
     * An empty name is replaced by a default string written into the field, so the name read back
     * includes it. Confirm is disabled to block a second submit. Only a WebrtcPlayerWrap player
     * can add points; any other player gets a failure toast and report. The dialog closes either
     * way.
     */
    public static void confirmAddLocation(PreLocationAdapter adapter, TextInputEditText editText, TextView tvConfirm, AddxVideoControl player, Bitmap bitmap, DeviceBean bean, AlertDialog dialog) {
        if (TextUtils.isEmpty(editText.getText())) {
            //1、让editText显示默认text
            editText.setText(R.string.preset_location);
        }
        //2、通过播放器添加预设位置
        tvConfirm.setEnabled(false);
        String name = editText.getText().toString();
        String serialNumber = bean.serialNumber;

        if (player.getAddxPlayer() instanceof WebrtcPlayerWrap) {
            player.getAddxPlayer().addPreLocationPoint(name, bitmap, new PreLocationPlayerCallback(adapter, (AddxPlayerBase) player, serialNumber));
        } else {
            ToastUtils.showShort(R.string.failed_to_add_location);
            reportPlayerEvent("get_point_failure_from_camera:iAddxPlayer is not WebRtc", player.isFullScreen(), false);
        }
        dialog.dismiss();
        // Reads the adapter's player field, not the player argument. In full screen, hiding
        // navigation is posted so it runs after the dismiss.
        if (adapter.player.isFullScreen()) {
            ((View) adapter.player).post(() -> hideNavigation(adapter));
        }
    }

    /**
     * Reports a failed player event marked as a user cancel.
     */
    public static void reportCancel(PreLocationAdapter adapter, AddxVideoControl player) {
        reportPlayerEvent("cancel by user:", player.isFullScreen(), false);
    }

    public static void hideNavigation(PreLocationAdapter adapter) {
        ((AddxPlayerBase) adapter.player).hideNav();
    }

    /**
     * Every call is reported with a player-way value; error_msg is added only when errorMsg is
     * non-null.
     */
    static void reportPlayerEvent(String errorMsg, boolean isFullScreen, boolean result) {
        HashMap<String, Object> map = ReportHelper.get().getSegmentation(ReportHelper.Events.PLAYER_EVENT);
        map.put("live_player_way", isFullScreen ? "fullScreen" : "halfScreen");
        map.put("result", result);
        if (errorMsg != null) {
            map.put("error_msg", errorMsg);
        }
        ReportHelper.get().reportEvent(map);
    }

    /**
     * Same shape as reportPlayerEvent, but sent as a location event, and errorMsg comes last in
     * the argument list.
     */
    static void reportLocationEvent(boolean isFullScreen, boolean result, String errorMsg) {
        HashMap<String, Object> map = ReportHelper.get().getSegmentation(ReportHelper.Events.LOCATION_EVENT);
        map.put("live_player_way", isFullScreen ? "fullScreen" : "halfScreen");
        map.put("result", result);
        if (errorMsg != null) {
            map.put("error_msg", errorMsg);
        }
        ReportHelper.get().reportEvent(map);
    }

    public enum BgMode {
        BG,
        BG_TEXT
    }


    /**
     * Once the text is longer than 9 characters, it is rewritten through TextHelper.handleText
     * with 18.
     */
    private static class LengthLimitWatcher implements TextWatcher {
        private TextInputEditText text;

        LengthLimitWatcher(TextInputEditText text) {
            this.text = text;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 9) {
                // 去掉监听器
                text.removeTextChangedListener(this);
                // 进行内容处理
                text.setText(TextHelper.handleText(text.getText().toString(), 18));
                // 重新设置光标位置
                Selection.setSelection(text.getText(), text.getText().length());
                // 重新建立监听器
                text.addTextChangedListener(this);
            }
        }
    }
}
