/*
 * Handles clicks on a library mode option. The clickType given when the listener is built picks
 * the branch. Every branch sets the toolbar to the cloud library mode through the page listener.
 * One branch also tracks a pay click and opens the 4G plan page, and the default branch also
 * notifies the listener and stores the mode in LibraryMode.
 */
package com.a4x.a4xlibrary.ui;

import actions.ThemeLibraryBase;
import android.content.Intent;
import android.view.View;

import com.a4x.a4xlibrary.R;
import com.a4x.a4xlibrary.utils.LibraryMode;
import com.payment.activity.Sim4GPlanActivity;
import com.a4x.paymentcore.track.PaymentTrack;
import com.a4x.tracker_core.SpmEventType;
import com.a4x.tracker_core.Tracker;

import java.util.HashMap;

public final class LibraryModeClickListener implements View.OnClickListener {
    public final int clickType;
    /**
     * Gives access to the fragment and its toolbarPresenter; it is also passed as the callback for
     * setLibraryMode.
     */
    public final LibraryPageListener listener;

    public LibraryModeClickListener(LibraryPageListener libraryPageListener, int i) {
        this.clickType = i;
        this.listener = libraryPageListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LibraryPageListener listener = this.listener;
        // Types 0 and 2 do the same thing.
        switch (this.clickType) {
            case 0:
                listener.fragment.toolbarPresenter.setLibraryMode(
                        ThemeLibraryBase.Companion.getLIBRARY_CLOUD(), listener);
                return;
            case 1: {
                LibraryFragment fragment = listener.fragment;
                fragment.toolbarPresenter.setLibraryMode(
                        ThemeLibraryBase.Companion.getLIBRARY_CLOUD(), listener);
                // Track the pay button click before opening the 4G plan page
                view.setTag(R.id.tag_track_node, new TrackNode2(2));
                // The tag must be set first, because the tracker reads the node from the view it
                // posts for.
                Tracker.postTrack(view, SpmEventType.CLK,
                        PaymentTrack.Companion.get().getPayCommon(new HashMap<>()));
                Intent intent = new Intent(fragment.requireActivity(), Sim4GPlanActivity.class);
                // Carries the clicked view's node to the plan page as its referrer.
                Tracker.putReferrerTrackNode(intent, view);
                fragment.startActivity(intent);
                return;
            }
            case 2:
                listener.fragment.toolbarPresenter.setLibraryMode(
                        ThemeLibraryBase.Companion.getLIBRARY_CLOUD(), listener);
                return;
            default: {
                // Only this branch calls onCloudLibrary and saves the mode in LibraryMode, besides
                // updating the toolbar.
                listener.onCloudLibrary();
                ThemeLibraryBase modeView = listener.fragment.toolbarPresenter;
                ThemeLibraryBase.Companion companion = ThemeLibraryBase.Companion;
                modeView.setLibraryMode(companion.getLIBRARY_CLOUD(), listener);
                LibraryMode.setLibraryMode(companion.getLIBRARY_CLOUD());
                return;
            }
        }
    }
}
