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

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayExcutorImpl implements PaymentStarter {
    /**
     * A wallet app that pays: false here, so nothing is ever paid. Only test code sets it, to see
     * what the app does after a paid order; the wallet's servers then tell the cloud the order was paid.
     */
    public static volatile boolean walletPaysForTests;

    @Override
    public CancellablePayment startPay(AppCompatActivity activity, PayParams params, OutcomeCallback callback) {
        OrderEntry order = new OrderEntry();
        order.outTradeNo = UUID.randomUUID().toString().replace("-", "");
        order.setProductId(Integer.valueOf(params.getId()));
        Observable<AliPayResponse> submit = params.getPayType() == PayType.WeChat
                ? ApiClient.getInstance().getWeChatPayOrder(order) : ApiClient.getInstance().getAlipayOrder(order);
        Subscription s = submit.subscribeOn(Schedulers.io())
                .map(r -> r.getResult() != 0 ? "The order was not placed: " + r.getMsg()
                        : !walletPaysForTests ? "No wallet app to pay with here." : walletServerNotifies(order.outTradeNo))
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

    /** The wallet's servers report the order paid to the cloud; null when the cloud took it, else why not. */
    private static String walletServerNotifies(String outTradeNo) {
        try {
            String base = ApiClient.getInstance().getmBaseUrl().replaceAll("/+$", "");
            HttpURLConnection c = (HttpURLConnection) new URL(base + "/standin/pay/notify").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(("{\"outTradeNo\":\"" + outTradeNo + "\"}").getBytes(StandardCharsets.UTF_8));
            }
            String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            return body.replace(" ", "").contains("\"result\":0,") ? null : "The payment was not accepted: " + body;
        } catch (IOException e) {
            return "The wallet could not reach the cloud: " + e;
        }
    }
}
