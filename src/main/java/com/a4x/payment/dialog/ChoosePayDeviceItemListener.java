/*
 * Adapter item-click listener for a device-choice list in a payment dialog. It holds the dialog's
 * product, device and pay-method lists, its title, price and tip views, and the pay type and
 * yearly flag, all fixed at construction. On each click it passes them, with the adapter, clicked
 * view and position, to ChoosePayDeviceHelper.handleDeviceCheckChanged, where the work is done.
 */
package com.a4x.payment.dialog;

import android.view.View;
import android.widget.TextView;

import com.ai.addxbase.adapter.base.BaseQuickAdapter;
import com.ai.addxbase.mvvm.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public final class ChoosePayDeviceItemListener implements BaseQuickAdapter.OnItemClickListener {

    public final List productList;

    public final List deviceList;

    public final BaseActivity activity;

    public final List payMethodList;

    public final TextView titleView;

    public final TextView priceView;

    public final int payType;

    public final boolean yearly;

    public final TextView tipView;

    /**
     * Lists are stored by reference, not copied, so later changes the dialog makes to them are
     * seen on the next click. deviceList is taken as an ArrayList but kept as a plain List.
     */
    public ChoosePayDeviceItemListener(List productList, ArrayList deviceList, BaseActivity activity, List payMethodList,
                                       TextView titleView, TextView priceView, int payType, boolean yearly,
                                       TextView tipView) {
        this.productList = productList;
        this.deviceList = deviceList;
        this.activity = activity;
        this.payMethodList = payMethodList;
        this.titleView = titleView;
        this.priceView = priceView;
        this.payType = payType;
        this.yearly = yearly;
        this.tipView = tipView;
    }

    /**
     * The position i is the adapter position of the clicked row; this method adds no bounds check
     * and leaves all range handling to the helper.
     */
    @Override
    public final void onItemClick(final BaseQuickAdapter badapter, View view, int i) {
        ChoosePayDeviceHelper.handleDeviceCheckChanged(productList,
                deviceList,
                activity,
                payMethodList,
                titleView,
                priceView,
                payType,
                yearly,
                tipView,
                badapter,
                view,
                i);
    }
}
