/*
 * Extends the handmark pull-to-refresh scroll view so its loading indicator can be a
 * CustomerRotateLayout as well as the library's flip and rotate layouts. The constructors only
 * pass through to the parent. The indicator is chosen in createLoadingLayout from the animation
 * style the parent holds.
 */
package com.ai.addxbase.view.refreshview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.handmark.pulltorefresh.library.internal.FlipLoadingLayout;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.handmark.pulltorefresh.library.internal.RotateLoadingLayout;

/**
 * @描述: 使用PullToRefreshScrollView实现的自定义下拉刷新view
 */
public class AddxPullToRefreshScollView extends PullToRefreshScrollView {

    public AddxPullToRefreshScollView(Context context) {
        super(context);
    }

    public AddxPullToRefreshScollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddxPullToRefreshScollView(Context context, Mode mode) {
        super(context, mode);
    }

    public AddxPullToRefreshScollView(Context context, Mode mode, AnimationStyle animStyle) {
        super(context, mode, animStyle);
    }

    /**
     * Picks the indicator by mLoadingAnimationStyle. CUSTOMER gives the progress-ring and ripple
     * layout, FLIP gives the flip layout, and any other style falls back to the rotate layout. All
     * three get the same mode, the parent's scroll direction and the styled attributes. The method
     * is final, so subclasses cannot change the choice.
     */
    @Override
    protected final LoadingLayout createLoadingLayout(Context context, Mode mode, TypedArray attrs) {
        LoadingLayout layout;
        switch (mLoadingAnimationStyle) {
            case FLIP:
                layout = new FlipLoadingLayout(context, mode, getPullToRefreshScrollDirection(), attrs);
                break;
            case CUSTOMER:
                //拉取圆dv
                layout = new CustomerRotateLayout(context, mode, getPullToRefreshScrollDirection(), attrs);
                break;

            default:
                layout = new RotateLoadingLayout(context, mode, getPullToRefreshScrollDirection(), attrs);
                break;
        }
        return layout;
    }
}
