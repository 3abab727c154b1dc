/*
 * Reacts to a banner payment outcome: only when the result reports success does it hide the given
 * layout (GONE, so it takes no space) and call closeBannerSyncToServer on the helper with the
 * activity. Any other result leaves both untouched.
 */
package com.ai.guard.vicohome.modules

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.fennolor.paymentcore.OutcomeCallback
import com.fennolor.paymentcore.PayResult

public class BannerCloseResultListener(private val layout:ConstraintLayout,
                                       private val helper: PayDisacountHelper,
                                       private val activity: AppCompatActivity):OutcomeCallback{
    override fun onResult(result: PayResult) {
        if (result.isSuccess) {
            layout.visibility = View.GONE
            helper.closeBannerSyncToServer(activity);
        }
    }
}
