/*
 * Shows a non-cancelable, full-screen dialog for pending device share requests, one at a time.
 * Requests are queued by share id through addNewData, and show() displays the oldest queued one,
 * which becomes currHandlerBean. Accept and reject send that request to DeviceShareCore, and a
 * successful reply removes it and shows the next, or dismisses the dialog once the queue is empty.
 * One static instance is handed out by getInstance, and dismissing it clears that reference, so
 * the next call starts with an empty queue. Items must be added before show(), because show() does
 * nothing while the queue is empty.
 */
package com.ai.deviceshareui.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvovia.common.ui.BaseDialog;
import com.belvovia.common.utils.SelectorDrawables;
import com.belvovia.common.utils.DensityUtils;
import com.ai.addx.model.response.ShareList;
import com.ai.addxbase.GlobalSwap;
import com.ai.addxbase.ResultListener;
import com.ai.devicesharecore.DeviceShareCore;
import com.ai.deviceshareui.R;

import util.ToastUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class HandlerShareRequestDialog extends BaseDialog implements DialogInterface.OnDismissListener, View.OnClickListener {

    /**
     * The shared dialog; onDismiss sets it back to null.
     */
    private static HandlerShareRequestDialog instance;
    private Context hostContext;
    private TextView acceptButton;
    private ImageView closeButton;
    /**
     * The request on screen and the one acted on; updateViews sets it from the first queued entry,
     * and removing that entry does not clear it.
     */
    private ShareList.ShareItem currHandlerBean;
    /**
     * A LinkedHashMap keeps insertion order, so the earliest-added request is shown first;
     * re-adding a share id replaces the item but keeps its place.
     */
    private LinkedHashMap<String, ShareList.ShareItem> dataMap = new LinkedHashMap<>();
    private TextView deviceNameView;
    private TextView emailView;
    private DialogInterface.OnClickListener closeListener;
    private TextView permissionView;
    private TextView userNameView;
    private TextView rejectButton;

    public HandlerShareRequestDialog(@NonNull Context context) {
        super(context);
        this.hostContext = context;
        // Back presses and outside touches cannot close the dialog; only dismiss() or the close
        // listener's own handling can.
        setCancelable(false);
    }

    private synchronized void updateViews() {
        if (this.dataMap == null) {
            return;
        }
        // Only the first key is read, so a single request is shown at a time.
        Iterator<String> iterator = this.dataMap.keySet().iterator();
        if (iterator.hasNext()) {
            String shareId = iterator.next();
            this.currHandlerBean = this.dataMap.get(shareId);
        }
        // With an empty map the previous currHandlerBean is kept; if none was ever set, the views
        // are left as they are.
        if (this.currHandlerBean == null) {
            return;
        }
        String deviceName = this.currHandlerBean.getDeviceName();
        this.deviceNameView.setText(deviceName);
        String targetEmail = this.currHandlerBean.getTargetEmail();
        this.emailView.setText(targetEmail);
        String targetName = this.currHandlerBean.getTargetName();
        this.userNameView.setText(targetName);
        // The permission text is always both strings joined by a comma, whatever the item holds.
        String liveFeed = this.getContext().getString(R.string.live_feed);
        String playbackVideo = this.getContext().getString(R.string.playback_video);
        permissionView.setText(liveFeed + "," + playbackVideo);
    }

    /**
     * The context of the first caller is kept while the dialog is on screen. A different context
     * rebuilds the dialog, keeping queued requests, when it is not on screen.
     */
    public static HandlerShareRequestDialog getInstance(Context context) {
        synchronized (HandlerShareRequestDialog.class) {
            // Example: created for activity A, then requested from activity B while A's dialog is
            // hidden, a new dialog bound to B inherits A's queue and close listener; if A's dialog
            // is still attached and showing, B gets A's dialog.
            if (instance != null && instance.hostContext != context && (!instance.isShowing()
                    || instance.getWindow() == null || !instance.getWindow().getDecorView().isAttachedToWindow())) {
                HandlerShareRequestDialog old = instance;
                instance = new HandlerShareRequestDialog(context);
                instance.dataMap = old.dataMap;
                instance.closeListener = old.closeListener;
            }
        }
        // Double-checked creation, so concurrent first callers get the same dialog.
        if (instance == null) {
            synchronized (HandlerShareRequestDialog.class) {
                if (instance == null) {
                    instance = new HandlerShareRequestDialog(context);
                }
            }
        }
        return instance;
    }

    public synchronized void addNewData(List<ShareList.ShareItem> shareItemList) {
        if (shareItemList == null || shareItemList.isEmpty()) {
            return;
        }
        for (int i = 0; i < shareItemList.size(); i++) {
            ShareList.ShareItem shareItem = shareItemList.get(i);
            // Keyed by share id, so duplicates in the list or across calls overwrite one another.
            HandlerShareRequestDialog.this.dataMap.put(shareItem.getShareId(), shareItem);
        }

    }

    @Override
    protected final void setupWindowBackground() {
        super.setupWindowBackground();
        // getWindow() may be null, so the rounded 8dp background is only set when a window exists.
        if (this.getWindow() != null) {
            this.getWindow()
                    .getDecorView()
                    .setBackground(SelectorDrawables.getRectGraientDrawble(0, 0, 0, DensityUtils.dp2px(8F)));
        }
    }

    // action: 0 accepts the share request, -1 rejects it
    final synchronized void handleRequest(int action) {
        // The success callback reads currHandlerBean when the reply arrives, not when the request
        // was sent.
        DeviceShareCore.getInstance().handleShareDeviceInfo(currHandlerBean.getId(), currHandlerBean.getTargetId(), action,
                currHandlerBean.getShareId(), new ResultListener<Object>() {
                    @Override
                    public void onError(int icode, @Nullable String imessage) {
                        // -3012 shows the expired-request message and any other code shows the
                        // generic one; on error the request stays queued and on screen.
                        if (icode == -3012) {
                            ToastUtils.showShort(R.string.request_expired);
                        } else {
                            ToastUtils.showShort(R.string.other_error_with_code);
                        }
                    }

                    @Override
                    public void onSuccess(int icode, @NonNull String imessage, @Nullable Object data) {
                        ToastUtils.showShort(R.string.handler_success);
                        // Example: with two requests queued, accepting the first leaves one, so
                        // updateViews shows the second; accepting that one empties the map and
                        // dismisses.
                        if (!dataMap.isEmpty()) {
                            dataMap.remove(currHandlerBean.getShareId());
                        }
                        if (dataMap.isEmpty()) {
                            HandlerShareRequestDialog.this.dismiss();
                        } else {
                            updateViews();
                        }

                    }
                });
    }

    @Override
    public void initListener() {
        // Registering this as dismiss listener lets onDismiss clear the shared instance.
        setOnDismissListener(this);
        acceptButton.setOnClickListener(this);
        rejectButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void initView() {
        emailView = findViewById(R.id.tv_user_email);
        userNameView = findViewById(R.id.tv_user_name);
        deviceNameView = findViewById(R.id.tv_device_name);
        permissionView = findViewById(R.id.tv_permission);
        acceptButton = findViewById(R.id.btn_accept);
        closeButton = findViewById(R.id.btn_close);
        rejectButton = findViewById(R.id.btn_reject);
        TextView tvCamera = findViewById(R.id.top_camera);
        //设置标题
        tvCamera.setText(GlobalSwap.instance.resConfig(R.string.device_name, getContext()).configDevice());
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_accept) {
            handleRequest(0);
        } else if (viewId == R.id.btn_close) {
            // The close button does not dismiss by itself; it only forwards to closeListener, with
            // the button id as the which argument.
            if (closeListener != null) {
                closeListener.onClick(HandlerShareRequestDialog.this, R.id.btn_close);
            }
        } else if (viewId == R.id.btn_reject) {
            handleRequest(-1);
        }

    }

    /**
     * Drops the displayed request locally with no server call; currHandlerBean still points to it,
     * and the views are not refreshed.
     */
    public ShareList.ShareItem removeHandlerBean() {
        ShareList.ShareItem bean = null;
        if (!dataMap.isEmpty()) {
            bean = dataMap.remove(currHandlerBean.getShareId());
        }
        return bean;
    }

    @Override
    public void show() {
        // updateViews runs before super.show() so the first request is filled in as the dialog
        // appears.
        if (dataMap != null && !dataMap.isEmpty()) {
            updateViews();
            super.show();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public ShareList.ShareItem getCurrHandlerBean() {
        return this.currHandlerBean;
    }

    /**
     * Returns the live map, so callers' changes alter the queue directly.
     */
    public LinkedHashMap<String, ShareList.ShareItem> getDataMap() {
        return this.dataMap;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_handler_share_request;
    }

    public DialogInterface.OnClickListener getOnCloseListener() {
        return this.closeListener;
    }

    @Override
    public boolean isFullDialog() {
        return true;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The check means a dismissed dialog that was already replaced by getInstance does not
        // clear its replacement.
        if (instance == this) {
            instance = null;
        }
    }

    public void setOnCloseListener(DialogInterface.OnClickListener listener) {
        this.closeListener = listener;
    }
}
