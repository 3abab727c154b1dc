/*
 * Click listener for a PickerView that chooses its action by index. Index 0 calls
 * PickerView.handleCancel, and any other index calls handleConfirm. Both calls pass the stored
 * picker.
 */
package ui.picker;

import android.view.View;

import com.ai.addxsettings.view.picker.PickerView;

public final class PickerClickListener implements View.OnClickListener {
    public final PickerView picker;
    public final int index;

    public PickerClickListener(PickerView picker, int index) {
        this.index = index;
        this.picker = picker;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                PickerView.handleCancel(this.picker);
                break;
            default:
                PickerView.handleConfirm(this.picker);
        }
    }
}
