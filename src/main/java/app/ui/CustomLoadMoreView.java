/*
 * Supplies the LoadMoreView base class with the resource ids of a custom load-more footer layout
 * and of that layout's loading, load-failed and load-end child views.
 */
package app.ui;

import com.a4x.a4xlibrary.R;
import com.ai.addxbase.adapter.base.loadmore.LoadMoreView;

public final class CustomLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.layout_customer_load_more;
    }

    @Override
    protected final int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected final int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected final int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
