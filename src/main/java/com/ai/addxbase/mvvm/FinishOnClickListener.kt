/*
 * Handles clicks for a ToolBarActivity; when getActivity() returns null, the click does nothing.
 */
package com.ai.addxbase.mvvm

import android.view.View

class FinishOnClickListener(private val target: ToolBarActivity, private val opcode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Every variant finishes the hosting activity
        when (opcode) {
            0 -> {
                target.getActivity()?.finish()
            }

            else -> {
                target.getActivity()?.finish()
            }
        }
    }
}
