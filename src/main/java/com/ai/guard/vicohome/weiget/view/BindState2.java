/*
 * Supplies the layout and the child view ids that the LoadMoreView base uses to show its loading,
 * load-end and load-failed states.
 */
package com.ai.guard.vicohome.weiget.view;

import com.ai.addxbase.adapter.base.loadmore.LoadMoreView;
import com.mb.eooeies.R;

public final class BindState2 extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.layout_customer_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }
}
