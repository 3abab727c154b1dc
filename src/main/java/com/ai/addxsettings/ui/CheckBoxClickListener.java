/*
 * Click handler that only ever checks its checkbox, so repeated clicks never uncheck it and it
 * always ends up checked.
 */
package com.ai.addxsettings.ui;

import android.view.View;

import com.google.android.material.checkbox.MaterialCheckBox;

final class CheckBoxClickListener implements View.OnClickListener {
    final MaterialCheckBox checkBox;

    CheckBoxClickListener(MaterialCheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        checkBox.setChecked(true);
    }
}
