/*
 * Passes the result of a PageStep, together with the stored activity and item list, to
 * LibraryEventPlayActivity.onSharePermissionResult. The step itself is not passed on.
 */
package com.a4x.a4xlibrary.ui;

import com.belvovia.common.steps.PageStep;

import java.util.ArrayList;
import java.util.List;

public final class EventPlayStepListener implements PageStep.StepResultCallback
{
	public final LibraryEventPlayActivity activity;
	public final List items;

	public EventPlayStepListener(LibraryEventPlayActivity activity, ArrayList items ) {
		this.activity = activity;
		this.items = items;
	}

	@Override public final void onStepResult(PageStep step, PageStep.PageStepResult result ) {
		LibraryEventPlayActivity.onSharePermissionResult( this.activity, items, result );
	}
}
