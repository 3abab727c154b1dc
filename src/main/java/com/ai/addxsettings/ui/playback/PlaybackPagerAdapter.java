/*
 * Serves the activity's prebuilt fragments array as pager pages. The page count is the array
 * length, and each position returns the instance already stored at that index, so the array must
 * be filled before the pager asks for pages.
 */
package com.ai.addxsettings.ui.playback;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ai.addxbase.mvvm.BaseActivity;

final class PlaybackPagerAdapter extends FragmentStateAdapter {
        final PlaybackActivity activity;

        PlaybackPagerAdapter(PlaybackActivity activity, BaseActivity baseActivity) {
            super(baseActivity);
            this.activity = activity;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Every array entry must also be a Fragment, or this cast throws ClassCastException.
            return (Fragment) activity.fragments[position];
        }

        @Override
        public int getItemCount() {
            return activity.fragments.length;
        }
    }
