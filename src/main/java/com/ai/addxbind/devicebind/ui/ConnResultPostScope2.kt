/*
 * Waits for the given delay, then settles one row of the bind progress list in
 * bind_state_container. It either fails the page, completes the bind on the final row, or moves
 * the loading mark to the next row.
 */
package com.ai.addxbind.devicebind.ui

import android.widget.LinearLayout
import com.belvovia.common.utils.LogUtils
import com.ai.addxbind.R
import kotlinx.coroutines.delay

suspend fun ConnResultActivity.postScope2(
    delayTime: Long,
    viewIndex: Int,
    isLastItem: Boolean,
    success: Boolean,
) {
    try {
        // 延时
        delay(delayTime)
        val ll = findViewById<LinearLayout>(R.id.bind_state_container)
        val currentView = ll.getChildAt(viewIndex)
        // Only a failed last item shows an error; a failure on an earlier item still marks its row
        // SUCCESS.
        if (isLastItem && !success) {
            updateBindStateView(currentView, ConnResultActivity.BindUiState.ERROR)
            showFailedPage()
        } else {
            updateBindStateView(currentView, ConnResultActivity.BindUiState.SUCCESS)
            if (viewIndex == ll.childCount - 1) {
                onBindSuccess()
            }
        }
        // This is the negation of the error test above, so the next row loads exactly when the
        // current one was marked SUCCESS. For example, viewIndex 2 of 4 rows marks row 3 LOADING,
        // while on the final row getChildAt returns null and the return exits early.
        if (success || !isLastItem) {
            updateBindStateView(
                ll.getChildAt(viewIndex + 1) ?: return,
                ConnResultActivity.BindUiState.LOADING
            )
        }
    } finally {
        // Runs on normal return, on the early return, and when the coroutine is cancelled during
        // delay.
        LogUtils.d(TAG, "postScope cancel ")
    }
}
