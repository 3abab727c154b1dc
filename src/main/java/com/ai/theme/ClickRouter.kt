package com.ai.theme

import android.view.View

// Forwards a click to the owner's listener with a fixed click code
internal class ClickRouter(
    private val owner: ThemeMainTabs,
    private val clickType: Int
) : View.OnClickListener {
    /**
     * clickType 0 sends code 2061, and any other value sends 2062. Nothing is sent when the owner
     * has no listener.
     */
    override fun onClick(v: View?) {
        when (clickType) {
            0 -> owner.mListener?.onClickListener(
                v!!,
                2061
            )
            else -> owner.mListener?.onClickListener(
                v!!,
                2062
            )
        }
    }
}
