/*
 * One listener type serves both check-change and segment-change events for a
 * PaymentFreeBottomView, with tabIndex choosing which static handler receives the bottom view and
 * the event data.
 */
package com.a4x.payment.fragment;

import android.view.View;

import com.ai.a4xstandarddesign.segmented.SegmentedControlView;
import com.ai.guard.vicohome.weiget.view.CheckLinearLayoutContainer;

import app.list.model.ItemInfo;

public final class PaymentTabListener implements SegmentedControlView.OnSegmentChangeListener, CheckLinearLayoutContainer.OnCheckedChangeListener {

    public final int tabIndex;

    public final PaymentFreeBottomView bottomView;

    public PaymentTabListener(PaymentFreeBottomView controller, int i) {
        tabIndex = i;
        bottomView = controller;
    }

    @Override
    public final void onChange(int i, View view) {
        // Cases are matched by value, not order: 3 goes to the month handler, 2 to the cloud
        // handler, and 0, 1 and any other value go to the yearly handler.
        switch (tabIndex) {

            case 0:
            case 1:
            default:
                PaymentFreeBottomView.onYearCheckChanged(bottomView, i);
                return;

            case 3:
                PaymentFreeBottomView.onMonthCheckChanged(bottomView, i);
                break;

            case 2:
                PaymentFreeBottomView.onCloudCheckChanged(bottomView, i);
                break;
        }
    }

    @Override
    public final void onItemClick(ItemInfo iteminfo, int i) {
        // For segment clicks, tabIndex 0 uses the second-tag handler, while 1 and all other values
        // use the first, so the mapping is the reverse of the numeric order.
        switch (tabIndex) {

            case 1:
            default:
                PaymentFreeBottomView.onSegmentTagSelectedFirst(bottomView, iteminfo);
                break;

            case 0:
                PaymentFreeBottomView.onSegmentTagSelectedSecond(bottomView, iteminfo);
                break;
        }
    }
}
