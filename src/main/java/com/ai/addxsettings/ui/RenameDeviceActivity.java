/*
 * Lets the user edit a device's name and submit it, either to the device over a local AP
 * connection or to the server. Each edit trims the text and compares it with the name passed in,
 * and only a non-empty, different name enables the toolbar save button and sets nameChanged.
 * Pressing back with nameChanged set opens a yes/no dialog instead of closing. The AP path and
 * finishWithRename both post the new name on RxBus under "RENAME_DEVICE" before finishing. The
 * server path sends a DeviceNameEntry asynchronously and hands the result to RenameDeviceCallback.
 */
package com.ai.addxsettings.ui;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.belvovia.common.utils.TextHelper;
import com.ai.addx.model.request.DeviceNameEntry;
import com.ai.addxbase.GlobalSwap;
import com.ai.addxbase.bluetooth.APDeviceManager;
import com.ai.addxbase.view.dialog.CommonCornerDialog;
import com.ai.addxnet.ApiClient;
import com.ai.addxsettings.R;
import com.ai.addxsettings.utils.DeviceAttributes;
import com.ai.addxsettings.view.ClearEditText;
import com.base.resmodule.view.MyToolBar;
import com.blankj.rxbus.RxBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RenameDeviceActivity extends BaseDeviceConfigActivity implements TextWatcher {
    public static final int DEFAULT_VALUE = 0;

    private ClearEditText renameEditText;
    private TextView saveView;
    private String originalName;
    private String newName;

    /**
     * True only when the trimmed text is non-empty and differs from originalName; it gates both
     * the save button and the back-button prompt.
     */
    private boolean nameChanged;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming means typing "Cam " over an original "Cam" counts as no change, and a name of
        // only spaces becomes empty.
        String name = s.toString().trim();
        boolean equals = TextUtils.equals(originalName, name);
        // With an original name of "Cam": "Cam2" gives true, "Cam" gives false and "" gives false.
        nameChanged = !TextUtils.isEmpty(name) && !equals;
        newName = name;
        // The full theme color marks an enabled save button and the 30% variant a disabled one,
        // kept in step with setEnabled below.
        int textColor = getResources().getColor(nameChanged ? R.color.theme_color : (R.color.theme_color_a30));
        saveView.setTextColor(textColor);
        saveView.setEnabled(nameChanged);
    }

    @Override
    protected final int getLayoutId2() {
        return R.layout.activity_rename_device;
    }

    @Override
    public String getToolBarTitle() {
        return null;
    }

    @Override
    protected final void initData() {
        MyToolBar myToolBar = getMyToolBar();
        saveView = myToolBar.getRightTextView();
        saveView.setText(R.string.save);
        int textColor = getResources().getColor(R.color.theme_color_a30);
        saveView.setTextColor(textColor);
        // Save starts disabled and only afterTextChanged can enable it.
        saveView.setEnabled(false);

        // If the extra is absent, originalName is null, and TextUtils.equals(null, name) is false
        // for any non-empty name, so any text enables save.
        originalName = getIntent().getStringExtra("DEVICE_NAME");

        MyToolBar toolBar = getMyToolBar();
        GlobalSwap instance = GlobalSwap.INSTANCE;
        int device_name = R.string.device_name;
        // The title and the hint below use the same string resource, resolved for the current
        // device's model category.
        String configByDevice = instance.resConfig(device_name)
                .configByDevice(DeviceAttributes.getINSTANCE().getModelCategory());
        toolBar.setTitle(configByDevice);

        renameEditText = findViewById(R.id.et_rename);
        renameEditText.setText(originalName);
        renameEditText.setHint(instance.resConfig(device_name)
                .configByDevice(DeviceAttributes.getINSTANCE().getModelCategory()));
        renameEditText.setFocusable(true);
        TextHelper.disableEmoji(renameEditText);
        renameEditText.setFocusableInTouchMode(true);
        renameEditText.requestFocus();
    }

    @Override
    public final void updateUI() {

    }

    @Override
    protected final void initListener() {
        renameEditText.addTextChangedListener(this);
        getMyToolBar().setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null is passed because no dialog is open on this path, so submitRename has
                // nothing to dismiss.
                RenameDeviceActivity.submitRename(RenameDeviceActivity.this, null);
            }
        }).setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (nameChanged) {
                    CommonCornerDialog dialog = new CommonCornerDialog(RenameDeviceActivity.this);
                    dialog.setMessage(R.string.change_not_save);
                    // The dialog stays open after "yes" and is handed to the right-click listener,
                    // so closing it is left to that listener.
                    dialog.setDismissAfterRightClick(false);
                    dialog.setRightClickListener(new RenameConfirmListener(RenameDeviceActivity.this, dialog));
                    dialog.setLeftClickListener(new RenameFinishListener(RenameDeviceActivity.this));
                    dialog.setRightText(R.string.yes);
                    dialog.setLeftText(R.string.no);
                    dialog.show();
                } else {
                    finish();
                }
            }
        });
        // Results of attribute updates through the shared view model go to RenameStateObserver.
        getDeviceConfigViewModel().getUpdateAttributesData().observe(this, new RenameStateObserver());
    }

    // Renames locally over the AP connection, otherwise through the server.
    static void submitRename(RenameDeviceActivity activity, CommonCornerDialog dialog) {

        boolean connection = APDeviceManager.getINSTANCE().getApConn();
        if (connection) {
            String sn = DeviceAttributes.getINSTANCE().getSN();
            // The name is stored against getSN() and the activity finishes right away, with no
            // loading dialog or network round trip.
            APDeviceManager.getINSTANCE().updateLocalApDeviceName(sn, activity.newName);
            if (dialog != null) {
                dialog.dismiss();
            }
            RxBus.getDefault().post(activity.newName, "RENAME_DEVICE");
            activity.finish();
        } else {
            DeviceNameEntry entry = new DeviceNameEntry();
            // The server request identifies the device by getSerialNumber(), whereas the AP path
            // uses getSN().
            entry.setSerialNumber(DeviceAttributes.getINSTANCE().getSerialNumber());
            entry.setDeviceName(activity.newName);
            // The loading dialog opens before the request, which runs on an io thread and delivers
            // its result on the main thread to RenameDeviceCallback along with the possibly null
            // dialog.
            activity.showLoadingDialog();
            Subscription subscribe = ApiClient.getInstance()
                    .updateDeviceName(entry)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RenameDeviceCallback(activity, dialog));

            // The subscription is kept in the activity's subscriptions collection, which the base
            // class holds.
            activity.subscriptions.add(subscribe);
        }

    }

    /**
     * Shares its ending with the AP branch of submitRename: dismiss the optional dialog, broadcast
     * newName, then finish. The post comes before finish, so subscribers receive the name while
     * the activity is still closing.
     */
    static void finishWithRename(RenameDeviceActivity activity, Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
        RxBus.getDefault().post(activity.newName, "RENAME_DEVICE");
        activity.finish();
    }
}
