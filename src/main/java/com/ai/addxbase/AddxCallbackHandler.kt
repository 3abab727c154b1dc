package com.ai.addxbase

import android.app.Activity
import com.ai.guard.vicohome.GiveAMarkHelper
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/**
 * Second step of the Play in-app review: once the review flow request completes, launches the
 * flow on the activity; the listener hears when the flow ends, or that the request failed.
 */
class AddxCallbackHandler(
    private val manager: ReviewManager,
    private val activity: Activity,
    private val listener: GiveAMarkHelper.ResultListener?
) : OnCompleteListener<ReviewInfo> {

    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            manager.launchReviewFlow(activity, task.result)
                .addOnCompleteListener { listener?.onCompleteListener() }
        } else {
            listener?.onErrorListener()
        }
    }
}
