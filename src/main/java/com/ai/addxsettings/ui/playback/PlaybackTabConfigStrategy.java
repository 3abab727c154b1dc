/*
 * Gives each tab created by a TabLayoutMediator the title at the same position in
 * PlaybackActivity's tabTitles array.
 */
package com.ai.addxsettings.ui.playback;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

final class PlaybackTabConfigStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    final PlaybackActivity activity;

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // tabTitles must have an entry for every page, or this throws
        // ArrayIndexOutOfBoundsException.
        tab.setText(this.activity.tabTitles[position]);
    }

    PlaybackTabConfigStrategy(PlaybackActivity playbackActivity) {
        this.activity = playbackActivity;
    }
}
