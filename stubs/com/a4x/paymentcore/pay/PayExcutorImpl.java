// Stand-in for the optional Ali / WeChat pay library of com.a4x.paymentcore (not in this project): it places the order with the cloud as the library does, but there is no wallet app to pay with, so every payment it starts ends failed and the order stays unpaid.
package com.a4x.paymentcore.pay;

import androidx.appcompat.app.AppCompatActivity;

import com.ai.addx.model.OrderEntry;
import com.ai.addx.model.response.AliPayResponse;
import com.ai.addxnet.ApiClient;
import com.fennolor.paymentcore.CancellablePayment;
import com.fennolor.paymentcore.OutcomeCallback;
import com.fennolor.paymentcore.PayCode;
import com.fennolor.paymentcore.PayParams;
import com.fennolor.paymentcore.PayResult;
import com.fennolor.paymentcore.PayType;
import com.fennolor.paymentcore.PaymentStarter;

import java.util.UUID;
import java.util.function.Function;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayExcutorImpl implements PaymentStarter {
    /**
     * The wallet app that pays an order (given its number: null once paid, else why not): none
     * here, so nothing is ever paid. Only test code sets one, to see what the app does after a paid order.
     */
    public static volatile Function<String, String> wallet;

    @Override
    public CancellablePayment startPay(AppCompatActivity activity, PayParams params, OutcomeCallback callback) {
        OrderEntry order = new OrderEntry();
        order.outTradeNo = UUID.randomUUID().toString().replace("-", "");
        order.setProductId(Integer.valueOf(params.getId()));
        Observable<AliPayResponse> submit = params.getPayType() == PayType.WeChat
                ? ApiClient.getInstance().getWeChatPayOrder(order) : ApiClient.getInstance().getAlipayOrder(order);
        Subscription s = submit.subscribeOn(Schedulers.io())
                .map(r -> r.getResult() != 0 ? "The order was not placed: " + r.getMsg()
                        : wallet == null ? "No wallet app to pay with here." : wallet.apply(order.outTradeNo))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(failure -> callback.onResult(failure == null
                                ? new PayResult(PayCode.Success, params.getPayType(), 0, "paid", null)
                                : new PayResult(PayCode.Failed, params.getPayType(), -1, failure, null)),
                        e -> callback.onResult(new PayResult(PayCode.Failed, params.getPayType(), -1, String.valueOf(e), null)));
        return new CancellablePayment() {
            @Override
            public void cancel() {
                s.unsubscribe();
            }
        };
    }
}
