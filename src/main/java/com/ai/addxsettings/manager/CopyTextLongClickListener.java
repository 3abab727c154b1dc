/*
 * Copies a setting row's description text to the clipboard on long press and shows a short
 * "copied" toast; the row it reads is fixed when the listener is built.
 */
package com.ai.addxsettings.manager;

import android.view.View;

import com.belvovia.common.utils.TextHelper;
import com.ai.addxbase.view.CommonSettingItemView;
import com.ai.addxsettings.R;
import com.ai.addxsettings.ui.Toaster;

public final class CopyTextLongClickListener implements View.OnLongClickListener {
    public final CommonSettingItemView $settingItem;

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        TextHelper.copyText(this.$settingItem.getDescText());
        Toaster.showShort(R.string.add_copied_pwd);
        // Returning false reports the long click as not consumed.
        return false;
    }

    public CopyTextLongClickListener(CommonSettingItemView commonSettingItemView) {
        this.$settingItem = commonSettingItemView;
    }
}
