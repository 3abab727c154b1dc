/*
 * Click listener tied to one fixed position; each click goes to a static handler on
 * SdCardReviewPopup.
 */
package app.ui;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final int position;
    public final SdCardReviewPopup actions;

    public ItemClickListener( SdCardReviewPopup actions, int position) {
        this.position = position;
        this.actions = actions;
    }

    @Override
    public final void onClick(View it) {
        // Position 0 goes to onCloudLibraryClick. Any other value, negative ones included, goes to
        // onReviewDoneClick, which also receives the clicked view.
        switch (this.position) {
            case 0:
                SdCardReviewPopup.onCloudLibraryClick(actions);
                break;
            default:
                SdCardReviewPopup.onReviewDoneClick(actions, it);
        }

    }


}
