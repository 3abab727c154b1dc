/*
 * Bridges a PageStep result back to the play activity. It passes the activity, adapter, records
 * and ids captured at construction, plus the step's result, to onDownloadPermissionResult; the
 * step object itself is not used.
 */
package com.a4x.a4xlibrary.ui;

import com.belvovia.common.steps.PageStep;

import java.util.ArrayList;
import java.util.List;

public final class PageStepResultListener implements PageStep.StepResultCallback {
    public final LibraryEventPlayActivity activity;
    public final RvEventRecordAdapter adapter;
    public final List records;
    public final List ids;


    public PageStepResultListener(LibraryEventPlayActivity activity, RvEventRecordAdapter adapter, List records, ArrayList ids) {
        this.activity = activity;
        this.adapter = adapter;
        this.records = records;
        this.ids = ids;
    }

    @Override
    public final void onStepResult(PageStep step, PageStep.PageStepResult pageStepResult) {
        LibraryEventPlayActivity.onDownloadPermissionResult(this.activity, this.adapter, this.records, this.ids, pageStepResult);
    }
}
