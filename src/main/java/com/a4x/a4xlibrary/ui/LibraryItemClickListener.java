/*
 * Ties a list position to a click: each click on the view calls LibraryFragment.onCoverStep with
 * the fragment and the position captured at construction.
 */
package com.a4x.a4xlibrary.ui;

import android.view.View;

public final class LibraryItemClickListener implements View.OnClickListener
{
	public final LibraryFragment fragment;
	public final int position;

	public LibraryItemClickListener( LibraryFragment fragment, int position ) {
		this.fragment = fragment;
		this.position = position;
	}

	@Override    public final void onClick( View view ) {
		LibraryFragment.onCoverStep( this.fragment, this.position );
	}
}
