/*
 * Opens AiBirdAnalysisActivity with the trace id passed in the "data" extra, and Java callers can
 * call it on the class itself.
 */
package com.a4x.a4xvideoanalysis

import android.content.Context
import android.content.Intent

class AiBirdAnalysisLauncher {
    companion object {
        @JvmStatic
        fun launchAiBirdAnalysisPage(context: Context, traceId: String) {
            val intent = Intent(context, AiBirdAnalysisActivity::class.java)
            intent.putExtra("data", traceId)
            context.startActivity(intent)
        }
    }
}
