package com.payment

import android.view.View
import com.google.android.material.internal.ViewUtils

// action 0 re-enables the view; other values hand the view to the material helpers
class DelayedViewAction(val view: View, val action: Int) : Runnable {
    /**
     * Runs after the delay it was posted with; any action other than 0 or 1 takes the last branch.
     */
    override fun run() {
        when (action) {
            0 -> {
                view.isEnabled = true
            }
            1 -> {
                view.requestLayout()
            }
            else -> {
                ViewUtils.requestFocusAndShowKeyboard(view)
            }
        }
    }
}
