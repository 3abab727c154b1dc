package com.a4x.payment.activity.payment;

import android.view.View;
import android.widget.LinearLayout;

import com.payment.activity.PaymentFreeActivity;
import com.fennolor.paymentcore.ApiResult;

/**
 * 支付底部视图管理
 */
public interface PaymentBottomView {

    /***所选商品是否为年度产品***/
    boolean isYearlyProduct();

    /***商品是否装载完毕(可购买状态)***/
    boolean isProductReady();

    /***初始化相关数据***/
    void initBottomView(PaymentFreeActivity activity, LinearLayout ll_need);

    /***获得底部购买按钮***/
    View getToBuyButton();

    /***设置底部购买按钮与商品数据***/
    void setBottomPayButtonAndProductData(Object ob);

    /***上报支付结果***/
    void reportPayResult(ApiResult<? extends Object> result);
}
