/*
 * Retrofit service interface for the VIP and payment backend: each method POSTs the given body to
 * a fixed path and returns an RxJava 1 Observable of the typed response. Calls cover service info,
 * tier lists, Google order verification, devices that can be bound to a purchase, rolling day
 * updates and the user's bound devices.
 */
package com.fennolor.paymentcore;

import com.a4x.paymentcore.model.request.ProductEntry;
import com.a4x.paymentcore.model.request.RollingDayEntry;
import com.a4x.paymentcore.model.request.Vip4GRequest;
import com.a4x.paymentcore.model.response.PurchaseDevice;
import com.a4x.paymentcore.model.response.TierListResponseV4;
import com.a4x.paymentcore.model.response.VipServiceResponse;
import com.ai.addx.model.OrderEntry;
import com.ai.addx.model.VipManagerResponse;
import com.ai.addx.model.request.BaseEntry;
import com.ai.addx.model.response.BaseResponse;
import com.ai.addx.model.response.PayResultResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface PaymentApi {

    /**
     * 查询用户服务信息接口
     */
    @POST("/vip/user/service/info")
    Observable<VipServiceResponse> getVipUserServiceInfo(@Body BaseEntry baseEntry);
    /**
     *   查询方案产品列表
     */
    @POST("/vip/tier/list/v4")
    Observable<TierListResponseV4> getTierListV4(@Body BaseEntry baseEntry);

    /**
     * Shares the tier-list path with getTierListV4 but sends a Vip4GRequest body, so the two calls
     * differ only in the request body type they send.
     */
    @POST("/vip/tier/list/v4")
    Observable<TierListResponseV4> getSim4gTierListV4(@Body Vip4GRequest data);

    @POST("/pay/google/order/verify")
    Observable<PayResultResponse> uploadGooglePayInfo(@Body OrderEntry orderEntry);

    /**
     * 获取可绑定已购买商品的设备列表
     */
    @POST("/vip/available/purchase/device")
    Observable<PurchaseDevice> getPurchaseDevice(@Body ProductEntry productEntry);
    // 更新用户滚动日
    @POST("/vip/user/rolling/day")
    Observable<BaseResponse> updateUserRollingDay(@Body RollingDayEntry rollingDayEntry);



    /**
     * 查询用户绑定的设备列表
     */
    @POST("/vip/user/device/list")
    Observable<VipManagerResponse> queryVipDevicePosition(@Body BaseEntry baseEntry);
}
