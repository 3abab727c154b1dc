/*
 * Keeps a view enabled only while the watched text has at least one non-whitespace character, and
 * rechecks after every edit.
 */
package app.animation.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import kotlin.text.StringsKt;

public final class EmptyTextEnableWatcher implements TextWatcher {
    final View view;

    public EmptyTextEnableWatcher(View view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text of only spaces, such as "  ", trims to length 0 and disables the view; null text
        // disables it too.
        boolean hasText = s != null && StringsKt.trim(s).length() != 0;
        view.setEnabled(hasText);
    }
}
