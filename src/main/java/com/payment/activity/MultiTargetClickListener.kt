/*
 * One listener serves three screens, and the action code decides how the untyped target and
 * payload are cast. Action 0 forwards to VipServiceActivity's video history handler. Action 1 goes
 * to PaymentFreeActivity's subscribe handler. Any other code opens the privacy policy page.
 */
package com.payment.activity

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.a4x.paymentcore.model.response.ProductList
import com.a4x.paymentcore.model.response.VipServiceResponse
import com.ai.addxbase.mvvm.WebViewActivity
import app.util.AppUrlManager
import com.payment.R

class MultiTargetClickListener(val target: KeyEvent.Callback?, val payload: Any?, val action:Int):View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // The casts are unchecked, so a target or payload that doesn't match the action
                // throws at click time.
                VipServiceActivity.onVideoHistoryClick(target as VipServiceActivity, payload as VipServiceResponse, v)
            }
            1 -> {
                PaymentFreeActivity.onSingleProductSubscribeClick(target as PaymentFreeActivity, payload as ProductList)
            }
            else -> {
                val textView = target as TextView
                val planActivity = payload as Sim4GPlanActivity
                WebViewActivity.start(textView.context, AppUrlManager.getInstance().privacyPolicy,
                    planActivity.getString(R.string.privacy_policy))
            }
        }
    }
}
