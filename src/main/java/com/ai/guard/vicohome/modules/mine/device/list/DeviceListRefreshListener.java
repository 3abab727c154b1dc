/*
 * Forwards each pull-to-refresh gesture on the RecyclerView list to the owning
 * DeviceManagerFragment, whose loadDevices call does the reload.
 */
package com.ai.guard.vicohome.modules.mine.device.list;

import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class DeviceListRefreshListener implements PullToRefreshBase.OnRefreshListener<RecyclerView>{

	final DeviceManagerFragment fragment;

	DeviceListRefreshListener(DeviceManagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
		fragment.loadDevices();
	}

}
