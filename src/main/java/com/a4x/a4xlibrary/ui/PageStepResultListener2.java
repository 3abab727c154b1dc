/*
 * Passes the result of a page step, such as a permission request, to the activity's share handler.
 * It includes the adapter and the position saved when the step started.
 */
package com.a4x.a4xlibrary.ui;

import com.belvovia.common.steps.PageStep;
import com.ai.addxbase.adapter.base.BaseQuickAdapter;

public final class PageStepResultListener2 implements PageStep.StepResultCallback {
    public final LibraryEventPlayActivity activity;
    public final BaseQuickAdapter adapter;
    public final int position;

    public PageStepResultListener2(LibraryEventPlayActivity libraryEventPlayActivity, BaseQuickAdapter baseQuickAdapter, int i) {
        this.activity = libraryEventPlayActivity;
        this.adapter = baseQuickAdapter;
        this.position = i;
    }

    @Override // com.belvovia.common.steps.PageStep.StepResultCallback
    public final void onStepResult(PageStep pageStep, PageStep.PageStepResult pageStepResult) {
        // The PageStep itself is not used; only the result and the saved adapter and position go
        // on.
        LibraryEventPlayActivity.onShareItemPermissionResult(this.activity, this.adapter, this.position, pageStepResult);
    }
}
