/*
 * Drives an AddxPullToRefreshScollView's refresh indicator from a Runnable, so the change can be
 * handed to anything that runs one. The mode set at construction picks between starting and
 * completing a refresh.
 */
package com.ai.theme;

import com.ai.addxbase.view.refreshview.AddxPullToRefreshScollView;

public final class PullRefreshRunnable implements Runnable {
    public final int mode;
    public final AddxPullToRefreshScollView refreshView;

    @Override
    public final void run() {
        // each branch reads the holder's static field, which also triggers its initialization
        switch (mode) {
            case 0: {
                int marker = ThemeDeviceSettingsHolder.ZERO_VALUE;
                refreshView.setRefreshing();
                break;
            }
            // Mode 1 does the same as mode 0 and shows the refreshing state.
            case 1: {
                int marker = ThemeDeviceSettingsHolder.ZERO_VALUE;
                refreshView.setRefreshing();
                break;
            }
            // Every other mode, including negatives, ends the refresh through onRefreshComplete.
            default: {
                int marker = ThemeDeviceSettingsHolder.ZERO_VALUE;
                refreshView.onRefreshComplete();
                break;
            }
        }
    }

    public PullRefreshRunnable(AddxPullToRefreshScollView view, int mode) {
        this.mode = mode;
        this.refreshView = view;
    }
}
