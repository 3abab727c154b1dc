/*
 * Lets the user edit their display name and save it through ApiClient. setupStatusBar loads the
 * stored name for a logged-in user, and initData fills the field with it. The TextWatcher decides
 * whether the trimmed text is a real change, which gates the save button and the unsaved-changes
 * prompt shown on back.
 */
package com.ai.guard.vicohome.modules.mine.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import com.belvovia.common.utils.TextHelper;
import com.ai.addx.model.request.NickNameEntry;
import com.ai.addxbase.AccountManager;
import com.ai.addxbase.mvvm.BaseToolBarActivity;
import com.ai.addxbase.view.dialog.CommonCornerDialog;
import com.ai.addxnet.ApiClient;
import com.ai.addxsettings.view.ClearEditText;
import com.mb.app.R;

public class RenameNickNameActivity extends BaseToolBarActivity implements TextWatcher {
    String currentName;
    private ClearEditText nameEditText;
    private TextView saveButton;
    private String originalName;
    /**
     * True only when the trimmed text is non-empty and differs from originalName; it drives both
     * save enabling and the back-confirm dialog.
     */
    private boolean hasChanges;

    /**
     * Sends the field's text as typed, without trimming, to setUserNiceName. The dialog, which is
     * null when saving from the toolbar, is handed to RenameNickNameCallback together with the
     * activity.
     */
    static void saveNickName(RenameNickNameActivity cancelActivity, CommonCornerDialog dialog) {
        NickNameEntry entry = new NickNameEntry();
        entry.setName(cancelActivity.nameEditText.getText().toString());
        ApiClient.getInstance().setUserNiceName(entry, new RenameNickNameCallback(cancelActivity, cancelActivity.getContext(), dialog));
    }

    @Override
    protected final int getLayoutId2() {
        return R.layout.activity_rename_nickname;
    }

    @Override
    protected final void initListener() {
        nameEditText.addTextChangedListener(this);
        getMyToolBar().setOnRightClickListener(v -> saveNickName(RenameNickNameActivity.this, null))
                .setOnLeftClickListener(v -> {
                    // With unsaved changes, back asks for confirmation. The dialog stays open
                    // after "Yes" and is given to RenameConfirmClickListener, while "No" goes to
                    // RenameCancelClickListener; without changes, back simply finishes.
                    if (hasChanges) {
                        CommonCornerDialog confirmDialog = new CommonCornerDialog(this);
                        confirmDialog.setMessage(R.string.change_not_save);
                        confirmDialog.setDismissAfterRightClick(false);
                        confirmDialog.setRightClickListener(new RenameConfirmClickListener(this, confirmDialog));
                        confirmDialog.setLeftClickListener(new RenameCancelClickListener(this));
                        confirmDialog.setRightText(R.string.yes);
                        confirmDialog.setLeftText(R.string.no);
                        confirmDialog.show();
                    } else {
                        finish();
                    }
                });
    }

    @Override
    protected final void initData() {
        saveButton = getMyToolBar().getRightTextView();
        saveButton.setText(R.string.save);
        int textColor = getResources().getColor(R.color.theme_color_a30);
        saveButton.setTextColor(textColor);
        // Save starts disabled and faded because the field first holds the stored name, which does
        // not count as a change.
        saveButton.setEnabled(false);
        getMyToolBar().setTitle(R.string.user_name);
        nameEditText = findViewById(R.id.et_rename);
        nameEditText.setFocusable(true);
        nameEditText.setFocusableInTouchMode(true);
        nameEditText.requestFocus();
        TextHelper.disableEmoji(nameEditText);
        // originalName is set in setupStatusBar only for a logged-in user; when it is null the
        // field stays empty, and otherwise the cursor goes after the trimmed name.
        if (originalName == null) {
            return;
        }
        nameEditText.setText(originalName.trim());
        nameEditText.setSelection(originalName.trim().length());
    }

    @Override
    protected final void setupStatusBar(Bundle savedInstanceState) {
        super.setupStatusBar(savedInstanceState);
        if (AccountManager.getInstance().isLogin()) {
            originalName = AccountManager.getInstance().getUser().getName();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String nameText = s.toString().trim();
        // isEmpty is true when the trimmed text equals originalName. With original "Amy", " Amy "
        // trims to "Amy" and gives no change, "Ann" enables save, and blank input disables it.
        boolean isEmpty = TextUtils.equals(originalName, nameText);
        hasChanges = TextUtils.isEmpty(nameText) || isEmpty;
        currentName = nameText;
        // Inverting the flag makes hasChanges mean a non-empty name that differs from the
        // original; the save button's colour and enabled state follow it.
        hasChanges = !hasChanges;
        saveButton.setTextColor(getResources().getColor(hasChanges ? R.color.theme_color : R.color.theme_color_a30));
        saveButton.setEnabled(hasChanges);
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.user_name);
    }
}
