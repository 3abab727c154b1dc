/*
 * Click handler for AwarenessActivity whose action code picks the behavior: 0 finishes the
 * activity, and every other value calls AwarenessActivity.onPayClicked.
 */
package com.payment.activity

import android.view.View

class AwarenessClickListener(
    private val awarenessActivity: AwarenessActivity,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                awarenessActivity.finish()
            }
            else -> {
                AwarenessActivity.onPayClicked(awarenessActivity)
            }
        }
    }
}
