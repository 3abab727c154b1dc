/*
 * Shows firmware version, size and description in a full-screen dialog. The caller supplies the
 * update button's click handler, and the "later" button dismisses the dialog.
 * setOnUpdateClickListener and setDialog use the views that initView looks up, so call them only
 * after initView has run.
 */
package com.ai.addxsettings.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belvovia.common.ui.BaseDialog;
import com.ai.addxsettings.R;

public class FirewareUpdateDialog extends BaseDialog implements View.OnClickListener {
    @Override
    public void initView() {
        descriptionText = findViewById(R.id.tv_fireware_description);
        sizeText = findViewById(R.id.tv_fireware_size);
        versionText = findViewById(R.id.tv_fireware_version_name);
        otaText = findViewById(R.id.tv_dialog_ota);
        updateButton = findViewById(R.id.btn_update);
        laterButton = findViewById(R.id.btn_later);
    }

    private TextView descriptionText, versionText, sizeText, otaText;
    private View updateButton, laterButton;

    @Override
    public void onClick(View v) {
        // Only the "later" button is registered with this listener. Update clicks go to whatever
        // setOnUpdateClickListener installed.
        if (v.getId() == R.id.btn_later) {
            dismiss();
        }
    }

    public FirewareUpdateDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_fireware_update;
    }

    @Override
    public void initListener() {
        laterButton.setOnClickListener(this);
    }

    @Override
    public boolean isFullDialog() {
        return true;
    }

    /**
     * View.setOnClickListener replaces any earlier listener, so only the last one passed here
     * receives update clicks.
     */
    public void setOnUpdateClickListener(View.OnClickListener listener) {
        updateButton.setOnClickListener(listener);
    }

    public void setDialog(String version, String size, String description, boolean needUpdate) {
        descriptionText.setText(description);
        versionText.setText(version);
        // INVISIBLE rather than GONE keeps the hidden button's space, so the dialog layout does
        // not shift between the two modes.
        if (needUpdate) {
            // Forced update: the "later" option is hidden
            laterButton.setVisibility(View.INVISIBLE);
            otaText.setText(R.string.fireware_need_force_update_tips);
        } else {
            laterButton.setVisibility(View.VISIBLE);
            // The version string fills the placeholder in the optional-update tip.
            otaText.setText(getContext().getString(R.string.fireware_need_update_tips, version));
        }
        sizeText.setText(size);
    }
}
