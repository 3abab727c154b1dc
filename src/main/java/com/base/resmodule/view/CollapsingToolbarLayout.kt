/*
 * Wraps the Material collapsing toolbar to remember whether its scrims are shown and to tell a
 * registered listener when that state flips.
 */
package com.base.resmodule.view

import android.content.Context
import android.util.AttributeSet

class CollapsingToolbarLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : com.google.android.material.appbar.CollapsingToolbarLayout(
    context,
    attrs,
    defStyleAttr
) {
    private var scrimsListener: OnScrimsListener? = null
    var isScrimsShown = false
        private set

    fun setOnScrimsListener(scrimsListener: OnScrimsListener?) {
        this.scrimsListener = scrimsListener
    }

    override fun setScrimsShown(shown: Boolean, animate: Boolean) {
        // Always forwards to the superclass with animation on, whatever the caller passed, and
        // does so before the change check.
        super.setScrimsShown(shown, true)
        // Notifies only on a change, and since the flag starts false, a first call that hides the
        // scrims reports nothing.
        if (isScrimsShown == shown) {
            return
        }
        isScrimsShown = shown

        scrimsListener?.let {
            it.onScrimsStateChange(this, shown)
        }
    }

    interface OnScrimsListener {
        fun onScrimsStateChange(
            toolbar: com.google.android.material.appbar.CollapsingToolbarLayout?, shown: Boolean
        )
    }
}
