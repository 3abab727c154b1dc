package com.payment

import android.content.Context
import com.belvovia.common.utils.LogUtils
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor

@Interceptor(name = "支付拦截器", priority = 8)
class PaymentInterceptor : IInterceptor {

    override fun init(context: Context?) {
        LogUtils.d("PaymentInterceptor", "PaymentInterceptor init")
    }

    // Only the free trial guide page is allowed to continue
    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        LogUtils.d("PaymentInterceptor", postcard?.path)
        // A null postcard falls back to an empty path, so it never matches. Only this exact path
        // calls onContinue; any other path is interrupted.
        if ((postcard?.path ?: "") == "/payment/free_trail_guide_page") {
            callback?.onContinue(postcard)
        } else {
            callback?.onInterrupt(RuntimeException("Route not allowed: ${postcard?.path}"))
        }

    }
}
