/*
 * Redeclares every PaymentBottomView method unchanged and adds one more initializer. The new
 * initializer takes a BaseActivity rather than PaymentFreeActivity, plus the hosting
 * PaymentFreeFragment and reminder data from ShouldReminderResponse.
 */
package com.a4x.payment.activity.payment;

import android.view.View;
import android.widget.LinearLayout;

import com.payment.activity.PaymentFreeActivity;
import com.a4x.payment.fragment.PaymentFreeFragment;
import com.fennolor.paymentcore.ApiResult;
import com.ai.addx.model.response.cloudsave.ShouldReminderResponse;
import com.ai.addxbase.mvvm.BaseActivity;

public interface PaymentFreeBottomView extends PaymentBottomView {

    /***所选商品是否为年度产品***/
    @Override
    boolean isYearlyProduct();

    /***商品是否装载完毕(可购买状态)***/
    @Override
    boolean isProductReady();

    /***设置底部购买按钮与商品数据***/
    @Override
    void setBottomPayButtonAndProductData(Object ob);

    /***上报支付结果***/
    @Override
    void reportPayResult(ApiResult<? extends Object> result);

    /***获得底部购买按钮***/
    @Override
    View getToBuyButton();

    /***初始化相关数据***/
    @Override
    void initBottomView(PaymentFreeActivity activity, LinearLayout ll_need);

    /***使用提醒数据初始化相关数据***/
    void initBottomViewWithData(BaseActivity activity, PaymentFreeFragment fragment, ShouldReminderResponse.ShouldReminderData data, LinearLayout ll_need);
}
