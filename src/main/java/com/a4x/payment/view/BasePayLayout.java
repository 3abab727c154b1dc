/*
 * Abstract LinearLayout base for payment pages that meets CreativePageView by leaving animation,
 * setup and page-data methods abstract, so subclasses build and fill the view, while
 * page-selection listening defaults to doing nothing.
 */
package com.a4x.payment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.a4x.payment.utils.PaymentUIHelper;
import com.ai.addx.model.response.CreativeResponse;

import app.payment.listener.CreativePageView;
import app.payment.listener.PageSelectListener;

import java.util.ArrayList;

public abstract class BasePayLayout extends LinearLayout implements CreativePageView {

    public BasePayLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public abstract void stopAnimate();

    @Override
    public abstract void startAnimate();

    /**
     * Empty default, so subclasses that ignore page selection need not override it; the listener
     * passed here is dropped.
     */
    @Override
    public void setViewPageSelectApi(PageSelectListener pageSelectListener) {}
    @Override
    public abstract void initLayout(FragmentActivity fragmentActivity, FragmentManager fragmentManager);
    @Override
    public abstract void setPageIfs(ArrayList<PaymentUIHelper.PageInfo> pages, CreativeResponse.Solution solution);
}
