/*
 * Keeps a view's selected item index through Android state saving. The parent's saved state goes
 * into the parcel first and one int follows it. The Parcel constructor, reached through CREATOR,
 * reads them back in that same order.
 */
package com.ai.a4xstandarddesign.segmented;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class SelectedItemState extends View.BaseSavedState {
    private int selectedItem;

    SelectedItemState(Parcelable superState) {
        super(superState);
    }

    SelectedItemState(Parcel source) {
        super(source);
        // Must come after super(source) has read the parent's data; reading in any order other
        // than writeToParcel's would misread the parcel.
        selectedItem = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(selectedItem);
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
    }

    public static final Parcelable.Creator CREATOR= new Parcelable.Creator<SelectedItemState>() {
        @Override
        public SelectedItemState createFromParcel(Parcel source) {
            return new SelectedItemState(source);
        }

        @Override
        public SelectedItemState[] newArray(int size) {
            return new SelectedItemState[size];
        }
    };
}
