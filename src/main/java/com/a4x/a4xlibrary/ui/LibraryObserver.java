/*
 * Sends LiveData updates to the matching static handler on LibraryFragment. Each observerType
 * value is for one LiveData, and the payload is cast to that handler's type.
 */
package com.a4x.a4xlibrary.ui;

import app.model.RemovedInfo;
import android.util.Pair;

import androidx.lifecycle.Observer;

import kotlin.Triple;

public final class LibraryObserver implements Observer {
    /**
     * 0 handles filter results, 1 library status, 2 deletions, and any other value the device
     * list.
     */
    public final int observerType;
    public final LibraryFragment fragment;

    public LibraryObserver(LibraryFragment libraryFragment, int i) {
        this.observerType = i;
        this.fragment = libraryFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.observerType) {
            case 0:
                // A payload of the wrong type makes this cast throw ClassCastException.
                LibraryFragment.onFilterResult(this.fragment, (Triple) obj);
                return;
            case 1:
                LibraryFragment.applyLibraryStatus(this.fragment, (Pair) obj);
                return;
            case 2:
                LibraryFragment.onDeleteResult(this.fragment, (RemovedInfo) obj);
                return;
            default:
                LibraryFragment.onDeviceListLoaded(this.fragment, (Pair) obj);
                return;
        }
    }
}
