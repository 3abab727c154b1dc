/*
 * Serves as either a location selection callback or a pull-to-refresh callback, forwarding each
 * event to a static method that takes the cast target.
 */
package com.ai.guard.vicohome.modules.home;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public final class ClickRefreshDispatcher implements LocationPopupWindow.LocationSelectListener, PullToRefreshBase.OnRefreshListener {
    public final int kind;
    public final Object target;

    public ClickRefreshDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.ai.guard.vicohome.modules.home.LocationPopupWindow.LocationSelectListener
    public final void OnItemClick(int i) {
        // Ignores both the position and kind, and always casts target to CameraFragment.
        CameraFragment.onLocationSelectorDismissed((CameraFragment) this.target);
    }

    @Override // com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener
    public final void onRefresh(PullToRefreshBase refreshView) {
        // Kind 1 refreshes a CameraFragment. Every other kind, including 0, casts target to
        // ApDeviceListActivity.
        switch (this.kind) {
            case 1: {
                CameraFragment.requestRefresh((CameraFragment) this.target);
                return;
            }
            default: {
                ApDeviceListActivity.onRefreshDeviceList((ApDeviceListActivity) this.target);
                return;
            }
        }
    }
}
