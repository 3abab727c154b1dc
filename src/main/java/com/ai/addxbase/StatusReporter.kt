package com.ai.addxbase

import android.view.View

/** Listener that reports a status of a view; run answers that status. */
object StatusReporter {
    interface Listener {
        fun run(view: View): Boolean
    }
}
