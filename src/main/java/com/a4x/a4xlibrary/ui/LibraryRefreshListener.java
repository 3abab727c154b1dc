/*
 * Serves both pull-to-refresh and adapter load-more for a LibraryFragment. A pull calls
 * refreshAfterEdit, and a load-more request calls loadNextPage, each through the fragment's static
 * helpers.
 */
package com.a4x.a4xlibrary.ui;

import com.ai.addxbase.adapter.base.BaseQuickAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public final class LibraryRefreshListener implements PullToRefreshBase.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
	public final LibraryFragment fragment;

	public LibraryRefreshListener( LibraryFragment fragment ) {
		this.fragment = fragment;
	}

	@Override public final void onLoadMoreRequested() {
		LibraryFragment.loadNextPage( fragment );
	}

	@Override public final void onRefresh(PullToRefreshBase pullToRefreshBase ) {
		LibraryFragment.refreshAfterEdit( fragment );
	}
}
