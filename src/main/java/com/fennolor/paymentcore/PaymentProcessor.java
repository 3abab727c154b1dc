/*
 * Contract for the platform side of payments: verifying an order with the server, turning a
 * PayResult into a callback, querying Google product details, processing server tier lists
 * alongside local data, and handling purchases not yet verified. Methods taking a Continuation are
 * Kotlin suspend functions seen from Java; their Object return is either the result or the
 * coroutine suspension marker. Most take the PaymentStarter that launches payments.
 */
package com.fennolor.paymentcore;

import androidx.appcompat.app.AppCompatActivity;

import com.a4x.paymentcore.model.response.TierListResponseV4;
import com.a4x.paymentcore.track.PaymentTrack;
import com.ai.addx.model.OrderEntry;
import com.ai.addx.model.response.ProductDescReponse;
import com.ai.addx.model.response.TierListResponseV2;

import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

public interface PaymentProcessor {
    /**
     * 上传Google订单验证
     */
    Object verifyOrder(OrderEntry entry, PaymentStarter starter, PayParams productItem, Object purchase, Continuation<? super ApiResult<Integer>> continuation);

    /**
     * 处理支付结果回调
     */
    void dealPayResultAndCallback(AppCompatActivity activity, PaymentStarter starter, @PaymentTrack.PaymentSource int srouce, final ResultListener<Integer> callBack, PayParams payParams, PayResult payResult);

    Object queryGoogleProductList(PaymentStarter starter, List<PayParams> payParams, Continuation<? super ApiResult<List<ProductInfo>>> continuation);

    Object queryGoogleProduct(PaymentStarter starter, PayParams payParams, Continuation<? super ApiResult<ProductInfo>> continuation);

    Object dealSim4gV4ServerProductList(final PaymentStarter starter, final TierListResponseV4.DataBean localDataBean, Continuation<? super ApiResult<TierListResponseV4.DataBean>> continuation);

    Object dealV4ServerProductList(final PaymentStarter starter, final TierListResponseV4.DataBean localDataBean, Continuation<? super ApiResult<TierListResponseV4.DataBean>> continuation);

    /**
     * Takes a pair of V2 tier data and product descriptions and resumes with the same pair shape
     * wrapped in an ApiResult.
     */
    Object dealServerProductList(final PaymentStarter starter, final Pair<? extends TierListResponseV2.DataBean, ? extends ProductDescReponse.ProductDescData> localDataBean, Continuation<? super ApiResult<Pair<TierListResponseV2.DataBean, ProductDescReponse.ProductDescData>>> continuation);

    /**
     * Resumes with a plain list of Booleans for the given product list, with no ApiResult wrapper.
     */
    Object dealUnVerifyProduct(PaymentStarter starter, List<String> productList, Continuation<? super List<Boolean>> continuation);

    Object dealPayProcessProduct(PayParams productList,  ResultListener<Integer> callBack, Continuation<? super Boolean> continuation);


}
