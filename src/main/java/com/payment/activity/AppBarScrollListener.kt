/*
 * Runs once after the next layout pass. It hands the stored banScroll flag to the activity's
 * banAppBarScroll, then unregisters itself from the observer of the abl_payment_bar app bar.
 */
package com.payment.activity

import android.view.ViewTreeObserver
import com.payment.R
import com.google.android.material.appbar.AppBarLayout

class AppBarScrollListener(
    private val awarenessActivity: AwarenessActivity,
    private val banScroll: Boolean,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        awarenessActivity.banAppBarScroll(banScroll)
        // one-shot: stop listening after the first layout pass
        val viewTreeObserver =
            awarenessActivity.findViewById<AppBarLayout>(R.id.abl_payment_bar).viewTreeObserver
        viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
