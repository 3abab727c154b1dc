/*
 * Routes clicks on two FilterActivity buttons: kind 0 clears the filter selection and any other
 * kind confirms the filter.
 */
package com.a4x.a4xlibrary.ui;

import android.view.View;

public final class FilterClickListener implements View.OnClickListener {
    public final int kind;
    public final FilterActivity activity;

    public FilterClickListener(FilterActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FilterActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.clearFilterSelection();
                return;
            default:
                activity.confirmFilter();
                return;
        }
    }
}
