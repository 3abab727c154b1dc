/*
 * Click handler for ExchangeActivity whose action code picks the behavior: 0 finishes the
 * activity, and any other value calls ExchangeActivity.submitExchangeCode.
 */
package com.payment.activity

import android.view.View

class ExchangeClickListener(
    private val exchangeActivity: ExchangeActivity,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                exchangeActivity.finish()
            }
            else -> {
                ExchangeActivity.submitExchangeCode(exchangeActivity)
            }
        }
    }
}
