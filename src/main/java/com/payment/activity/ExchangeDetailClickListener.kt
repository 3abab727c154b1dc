/*
 * Handles clicks on ExchangeDetailActivity, and the action code given at construction picks what
 * happens. Action 0 reads the serialized DataBean under the "data" extra and goes back to a
 * service page. Any other code opens TierContrastActivity with its buy button hidden.
 */
package com.payment.activity

import android.content.Intent
import android.view.View
import com.ai.addx.model.ExchangeCodeDetail

class ExchangeDetailClickListener(val activity: ExchangeDetailActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.apply {

                    val dataBean: ExchangeCodeDetail.DataBean? =
                        intent?.getSerializableExtra("data") as? ExchangeCodeDetail.DataBean
                    // If the extra is missing or has another type, the cast gives null and the
                    // click does nothing.
                    dataBean?.let {

                        // A null tierServiceType counts as 0 and leads to VipServiceActivity;
                        // every other value leads to Vip4GServiceActivity.
                        val cls = if((it.tierServiceType?:0)==0){
                            VipServiceActivity::class.java
                        }else{
                            Vip4GServiceActivity::class.java
                        }

                        val intent = Intent(context, cls)
                        // CLEAR_TOP together with finish() closes this detail screen and returns
                        // to the service page.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(intent)
                        finish()
                    }
                }
            }
            else -> {
                //查看会员权益
                val intent = Intent(activity.context, TierContrastActivity::class.java)
                intent.putExtra("HIDE_BUY_BUTTON", true)
                activity.context.startActivity(intent)
            }
        }
    }
}
