/*
 * Passes each PageStep result, without the step, to LibraryFragment.downloadSelectedEvents for the
 * stored fragment.
 */
package com.a4x.a4xlibrary.ui;

import com.belvovia.common.steps.PageStep;

public final class RtcPlayer implements PageStep.StepResultCallback
{
	public final LibraryFragment fragment;

	public RtcPlayer( LibraryFragment fragment ) {
		this.fragment = fragment;
	}

	@Override public final void onStepResult( PageStep step , PageStep.PageStepResult result ) {
		LibraryFragment.downloadSelectedEvents( this.fragment, result );
	}
}
