// Stand-in for the optional Ali / WeChat pay library of com.a4x.paymentcore (not in this project), which PayManager loads by name: no wallet app and no store behind it. Product lists from the server pass as they are, Google queries answer unsupported, and a payment always ends failed, so nothing is ever paid through it.
package com.a4x.paymentcore.pay;

import androidx.appcompat.app.AppCompatActivity;

import com.a4x.paymentcore.model.response.TierListResponseV4;
import com.ai.addx.model.OrderEntry;
import com.ai.addx.model.response.ProductDescReponse;
import com.ai.addx.model.response.TierListResponseV2;
import com.fennolor.paymentcore.ApiResult;
import com.fennolor.paymentcore.PayParams;
import com.fennolor.paymentcore.PayResult;
import com.fennolor.paymentcore.PaymentProcessor;
import com.fennolor.paymentcore.PaymentStarter;
import com.fennolor.paymentcore.ProductInfo;
import com.fennolor.paymentcore.ResultListener;

import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

public class PayProcessManager implements PaymentProcessor {
    /** The code PayManager's callers get for a payment that did not go through. */
    static final int PAY_FAILED = 3010;

    @Override
    public Object verifyOrder(OrderEntry entry, PaymentStarter starter, PayParams productItem, Object purchase,
                              Continuation<? super ApiResult<Integer>> continuation) {
        return new ApiResult<Integer>(PAY_FAILED, "no such payment");
    }

    @Override
    public void dealPayResultAndCallback(AppCompatActivity activity, PaymentStarter starter, int srouce,
                                         ResultListener<Integer> callBack, PayParams payParams, PayResult payResult) {
        callBack.onResult(new ApiResult<Integer>(payResult.isSuccess() ? 0 : PAY_FAILED, payResult.getMessage()));
    }

    @Override
    public Object queryGoogleProductList(PaymentStarter starter, List<PayParams> payParams,
                                         Continuation<? super ApiResult<List<ProductInfo>>> continuation) {
        return new ApiResult<List<ProductInfo>>(PAY_FAILED, "no Google store in this pay library");
    }

    @Override
    public Object queryGoogleProduct(PaymentStarter starter, PayParams payParams,
                                     Continuation<? super ApiResult<ProductInfo>> continuation) {
        return new ApiResult<ProductInfo>(PAY_FAILED, "no Google store in this pay library");
    }

    @Override
    public Object dealSim4gV4ServerProductList(PaymentStarter starter, TierListResponseV4.DataBean localDataBean,
                                               Continuation<? super ApiResult<TierListResponseV4.DataBean>> continuation) {
        return withData(localDataBean);
    }

    @Override
    public Object dealV4ServerProductList(PaymentStarter starter, TierListResponseV4.DataBean localDataBean,
                                          Continuation<? super ApiResult<TierListResponseV4.DataBean>> continuation) {
        return withData(localDataBean);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object dealServerProductList(PaymentStarter starter,
                                        Pair<? extends TierListResponseV2.DataBean, ? extends ProductDescReponse.ProductDescData> localDataBean,
                                        Continuation<? super ApiResult<Pair<TierListResponseV2.DataBean, ProductDescReponse.ProductDescData>>> continuation) {
        return withData((Pair<TierListResponseV2.DataBean, ProductDescReponse.ProductDescData>) localDataBean);
    }

    @Override
    public Object dealUnVerifyProduct(PaymentStarter starter, List<String> productList, Continuation<? super List<Boolean>> continuation) {
        return Collections.<Boolean>emptyList();
    }

    @Override
    public Object dealPayProcessProduct(PayParams productList, ResultListener<Integer> callBack, Continuation<? super Boolean> continuation) {
        return Boolean.TRUE;
    }

    private static <T> ApiResult<T> withData(T data) {
        ApiResult<T> r = new ApiResult<>(0, "success");
        r.setData(data);
        return r;
    }
}
