/*
 * Forwards clicks to the GuideView's click callback when one is set, and hides the guide only if
 * hideOnClick is set.
 */
package com.ai.guard.vicohome.weiget.view;

import android.view.View;

import com.a4x.a4xlibrary.view.GuideView;

public final class GuideViewClickListener implements View.OnClickListener {
    final GuideView guideView;
    final boolean   hideOnClick;



    public GuideViewClickListener(GuideView guideView) {
        super();
        this.guideView = guideView;
        // Fixed to false, so onClick never hides the guide.
        hideOnClick = false;
    }

    @Override
    public void onClick(View v) {
        if (guideView.onClickCallback != null) {
            guideView.onClickCallback.onClickedGuideView();
        }

        if (hideOnClick) {
            guideView.hide();
        }
    }
}
